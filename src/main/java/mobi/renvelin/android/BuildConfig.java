package mobi.renvelin.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);

  public static final String APPLICATION_ID = "mobi.renvelin.android";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 274;

  public static final String VERSION_NAME = "6.8.4";

  public static final boolean isProd = true;
}
