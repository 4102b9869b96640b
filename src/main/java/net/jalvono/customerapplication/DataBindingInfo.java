/*
 * Declares an empty public class with no fields or methods.
 */
package net.jalvono.customerapplication;

public class DataBindingInfo {
}
