/*
 * Integer keys for bindable properties, with zero standing for all properties.
 */
package com.velreza.common;

public class BR {
  public static final int _all = 0;

  public static final int dateTitle = 1;
}
