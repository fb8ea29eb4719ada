/*
 * Holds one constant: the string name of the TT_PANGOLIN permission.
 */
package com.dalnorex.game.pcdr.mi;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.dalnorex.game.pcdr.mi.openadsdk.permission.TT_PANGOLIN";
  }
}
