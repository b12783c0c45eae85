package app.quatenix.irangardiandroid;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.quatenix.irangardiandroid";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "site";
  public static final int VERSION_CODE = 134;
  public static final String VERSION_NAME = "2.0.34";
  public static final String STORE = "site";
  public static final String STORE_LABEL = "سایت برنامه";
  public static final String STORE_URL = "https://app.example";
}
