package app.alderex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.alderex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "1.1.2";
  public static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
  public static final String URL_API = "https://api.dating-service.example/v1/";
}
