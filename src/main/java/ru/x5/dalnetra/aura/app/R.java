package ru.x5.dalnetra.aura.app;

/**
 * Utility class to get resources
 */
public final class R {
  private R() { }

  public static final class color {
    public static int background = 0x7f060024;

    public static int launcher_icon_background = 0x7f0600df;

    public static int splash_background = 0x7f060450;

    private color() { }
  }

  public static final class drawable {
    public static int ic_aura_splash_logo = 0x7f0801c2;

    public static int ic_launcher_foreground = 0x7f080230;

    public static int ic_launcher_monochrome = 0x7f080231;

    private drawable() { }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100001;

    private mipmap() { }
  }

  public static final class raw {
    public static int gs_root_r46 = 0x7f120001;

    public static int x5_rootca = 0x7f120003;

    private raw() { }
  }

  public static final class string {
    public static int app_name = 0x7f1300c6;

    public static int gcm_defaultSenderId = 0x7f130583;

    public static int google_api_key = 0x7f13058c;

    public static int google_app_id = 0x7f13058d;

    public static int google_crash_reporting_api_key = 0x7f13058e;

    public static int google_storage_bucket = 0x7f13058f;

    public static int project_id = 0x7f1308eb;

    private string() { }
  }

  public static final class style {
    public static int AuraAppTheme = 0x7f14000d;

    public static int AuraAppTheme_Splash = 0x7f14000e;

    private style() { }
  }

  public static final class xml {
    public static int data_extraction_rules = 0x7f160003;

    public static int full_backup_content = 0x7f160005;

    public static int locales_config = 0x7f160007;

    public static int network_security_config = 0x7f16000d;

    private xml() { }
  }
}
