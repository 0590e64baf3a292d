package com.example.kpdarbuapskaita;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "terrait.kpdarbuapskaita";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "live";

  public static final int VERSION_CODE = 17;

  public static final String VERSION_NAME = "17";

  public static final String APP_NAME = "Demo Company - Darbų APP";

  public static final String BASE_URL = "https://app-server.example/api/";

  public static final String BASE_URLPING = "https://app-server.example";
}
