/*
 * Integer ids for bindable variables; setVariable matches stringsFactory, value 1.
 */
package net.jalvono.customerapplication;

public class BR {
  public static final int _all = 0;

  public static final int stringsFactory = 1;
}
