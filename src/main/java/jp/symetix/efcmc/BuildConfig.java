package jp.symetix.efcmc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "jp.symetix.efcmc";
  public static final String BUILD_TYPE = "publishRelease";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 83;
  public static final String VERSION_NAME = "3.7.11";
  public static final String CLOAK_BASE_URL = "https://shop-api.example/api/3.0/";
  public static final String EFCMC_BASE_URL = "https://shop-api.example/api/3.0/";
}
