package ru.x5.una.providers.errorMessage;

public final class R {
  private R() {}

  public static final class string {
    public static int errors__access_denied = 2131952372;
    public static int errors__access_time_expired_log_in_again = 2131952373;
    public static int errors__bad_request = 2131952374;
    public static int errors__camera_could_not_be_opened_because_do_not_disturb_mode_active = 2131952375;
    public static int errors__camera_disabled_by_device_policy = 2131952376;
    public static int errors__camera_fatal_error = 2131952377;
    public static int errors__camera_is_already_in_use = 2131952378;
    public static int errors__camera_recovery_error = 2131952379;
    public static int errors__configuring_camera_has_failed = 2131952380;
    public static int errors__connection_error_backend = 2131952381;
    public static int errors__connection_error_five_post = 2131952382;
    public static int errors__connection_error_gk = 2131952383;
    public static int errors__connection_error_keycloak = 2131952384;
    public static int errors__contact_director_to_solve_problem = 2131952385;
    public static int errors__internal_server_error_backend = 2131952386;
    public static int errors__internal_server_error_five_post = 2131952387;
    public static int errors__internal_server_error_gk = 2131952388;
    public static int errors__internal_server_error_keycloak = 2131952389;
    public static int errors__invalid_configuration_five_post = 2131952390;
    public static int errors__invalid_format_backend = 2131952391;
    public static int errors__invalid_format_five_post = 2131952392;
    public static int errors__invalid_format_gk = 2131952393;
    public static int errors__invalid_format_keycloak = 2131952394;
    public static int errors__keycloak_auth_screen_error = 2131952395;
    public static int errors__network_no_connection_error = 2131952396;
    public static int errors__new_app_version_is_released = 2131952397;
    public static int errors__open_cameras_limit_reached = 2131952398;
    public static int errors__resource_not_found = 2131952399;
    public static int errors__server_backend_unavailable = 2131952400;
    public static int errors__server_five_post_unavailable = 2131952401;
    public static int errors__server_gk_unavailable = 2131952402;
    public static int errors__server_keycloak_unavailable = 2131952403;
    public static int errors__server_no_connection_error_backend = 2131952404;
    public static int errors__server_no_connection_error_five_post = 2131952405;
    public static int errors__server_no_connection_error_gk = 2131952406;
    public static int errors__server_no_connection_error_keycloak = 2131952407;
    public static int errors__source_backend = 2131952408;
    public static int errors__source_camera = 2131952409;
    public static int errors__source_five_post_system = 2131952410;
    public static int errors__source_gk_system = 2131952411;
    public static int errors__source_scan = 2131952412;
    public static int errors__source_x5_keycloak = 2131952413;
    public static int errors__timeout_backend = 2131952414;
    public static int errors__timeout_five_post = 2131952415;
    public static int errors__timeout_gk = 2131952416;
    public static int errors__timeout_keycloak = 2131952417;
    public static int errors__una_no_longer_available = 2131952418;
    public static int errors__unknown_2D_scanner_error = 2131952419;
    public static int errors__unknown_business_process_error = 2131952420;
    public static int errors__unknown_camera_error = 2131952421;
    public static int errors__unknown_camera_scanning_error = 2131952422;
    public static int errors__unknown_client_error_backend = 2131952423;
    public static int errors__unknown_client_error_five_post = 2131952424;
    public static int errors__unknown_client_error_gk = 2131952425;
    public static int errors__unknown_client_error_keycloak = 2131952426;
    public static int errors__unknown_error_message = 2131952427;
    public static int errors__unknown_server_error_backend = 2131952428;
    public static int errors__unknown_server_error_five_post = 2131952429;
    public static int errors__unknown_server_error_gk = 2131952430;
    public static int errors__unknown_server_error_keycloak = 2131952431;

    private string() {}
  }
}
