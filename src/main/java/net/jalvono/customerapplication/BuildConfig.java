package net.jalvono.customerapplication;

/**
 * What the Android build would generate for this app; written by hand since no Gradle runs here.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.jalvono.customerapplication";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
