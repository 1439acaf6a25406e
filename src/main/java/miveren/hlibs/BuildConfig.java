package miveren.hlibs;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "miveren.hlibs";
  public static final String BUILD_TYPE = "release";
  public static final String LIB_VERSION = "1.1.1860";
  public static final String LIB_BUILD_DATE = "11:42 PM 30/12/2024";
  public static final String APPID = "hlibs";
}
