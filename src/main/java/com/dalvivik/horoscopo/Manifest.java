/*
 * Exposes the C2D_MESSAGE permission name as a nested string constant.
 */
package com.dalvivik.horoscopo;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "horoscope.apps.free.permission.C2D_MESSAGE";
  }
}
