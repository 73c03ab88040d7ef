package ru.x5.una.ui.theme;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int cic_16_add = 2131230888;

    public static int cic_16_arrow_right = 2131230891;

    public static int cic_16_attention_filled = 2131230894;

    public static int cic_16_box = 2131230895;

    public static int cic_16_camera = 2131230896;

    public static int cic_16_check = 2131230897;

    public static int cic_16_chevron_down = 2131230902;

    public static int cic_16_clock = 2131230904;

    public static int cic_16_clock_sand = 2131230905;

    public static int cic_16_cross = 2131230907;

    public static int cic_16_cross_filled = 2131230908;

    public static int cic_16_emoji_neutral = 2131230911;

    public static int cic_16_emoji_sad = 2131230912;

    public static int cic_16_emoji_smile = 2131230913;

    public static int cic_16_exchange = 2131230914;

    public static int cic_16_exclamation_round = 2131230915;

    public static int cic_16_message_bubble = 2131230920;

    public static int cic_16_person = 2131230923;

    public static int cic_add = 2131230934;

    public static int cic_admin = 2131230936;

    public static int cic_alcohol = 2131230937;

    public static int cic_arrow_back = 2131230938;

    public static int cic_arrow_export = 2131230939;

    public static int cic_arrows = 2131230942;

    public static int cic_babyfood = 2131230943;

    public static int cic_box_1 = 2131230946;

    public static int cic_box_2 = 2131230947;

    public static int cic_box_arrows = 2131230948;

    public static int cic_box_closed = 2131230949;

    public static int cic_box_cross = 2131230951;

    public static int cic_bread = 2131230952;

    public static int cic_calendar_attention = 2131230954;

    public static int cic_calendar_check = 2131230955;

    public static int cic_calendar_clock = 2131230956;

    public static int cic_calendar_percent = 2131230957;

    public static int cic_camera = 2131230958;

    public static int cic_candy = 2131230960;

    public static int cic_cash_box = 2131230961;

    public static int cic_check = 2131230962;

    public static int cic_chevron_left = 2131230968;

    public static int cic_chevron_right = 2131230969;

    public static int cic_cook_cap = 2131230974;

    public static int cic_cookery = 2131230975;

    public static int cic_cross = 2131230976;

    public static int cic_cross_outlined = 2131230979;

    public static int cic_data_matrix = 2131230980;

    public static int cic_data_matrix_percent = 2131230981;

    public static int cic_diagram = 2131230983;

    public static int cic_document_cross = 2131230986;

    public static int cic_document_exclamation = 2131230987;

    public static int cic_document_list = 2131230988;

    public static int cic_dry = 2131230993;

    public static int cic_dto = 2131230994;

    public static int cic_error = 2131230996;

    public static int cic_exchange = 2131230997;

    public static int cic_file_archive = 2131231000;

    public static int cic_file_audio = 2131231001;

    public static int cic_file_excel = 2131231002;

    public static int cic_file_image = 2131231003;

    public static int cic_file_pdf = 2131231004;

    public static int cic_file_powerpoint = 2131231005;

    public static int cic_file_unknown = 2131231006;

    public static int cic_file_video = 2131231007;

    public static int cic_file_word = 2131231008;

    public static int cic_fish = 2131231010;

    public static int cic_fish_products = 2131231011;

    public static int cic_five_post = 2131231012;

    public static int cic_freezer = 2131231016;

    public static int cic_fruits = 2131231017;

    public static int cic_full_screen = 2131231018;

    public static int cic_grocery = 2131231019;

    public static int cic_home = 2131231020;

    public static int cic_hourglass = 2131231021;

    public static int cic_image = 2131231022;

    public static int cic_image_broken = 2131231023;

    public static int cic_image_not_found = 2131231024;

    public static int cic_juice = 2131231029;

    public static int cic_light_bulb = 2131231030;

    public static int cic_light_bulb_flashing = 2131231031;

    public static int cic_list = 2131231034;

    public static int cic_list_check = 2131231035;

    public static int cic_list_plus = 2131231036;

    public static int cic_lockpad_check = 2131231038;

    public static int cic_meat_bird = 2131231041;

    public static int cic_meat_gastronomy = 2131231042;

    public static int cic_milk = 2131231044;

    public static int cic_money = 2131231046;

    public static int cic_moon_filled = 2131231047;

    public static int cic_more_vertical = 2131231049;

    public static int cic_num_pad = 2131231050;

    public static int cic_pencil = 2131231053;

    public static int cic_percent_polygon_outlined = 2131231056;

    public static int cic_perekrestok = 2131231057;

    public static int cic_persons = 2131231058;

    public static int cic_pin = 2131231059;

    public static int cic_pots = 2131231063;

    public static int cic_price_tag = 2131231066;

    public static int cic_price_tag_down = 2131231067;

    public static int cic_price_tag_exclamation = 2131231068;

    public static int cic_printer = 2131231069;

    public static int cic_printer_dot = 2131231072;

    public static int cic_printer_queue = 2131231073;

    public static int cic_priority_critical = 2131231075;

    public static int cic_priority_high = 2131231076;

    public static int cic_priority_low = 2131231077;

    public static int cic_priority_medium = 2131231078;

    public static int cic_priority_none = 2131231079;

    public static int cic_qr_code = 2131231080;

    public static int cic_question_outlined = 2131231081;

    public static int cic_random_symbols = 2131231082;

    public static int cic_refresh = 2131231083;

    public static int cic_scan_barcode_ray = 2131231085;

    public static int cic_search = 2131231087;

    public static int cic_search_crossed = 2131231088;

    public static int cic_search_off = 2131231089;

    public static int cic_settings = 2131231091;

    public static int cic_shelf_planogram = 2131231092;

    public static int cic_shelf_planogram_3 = 2131231093;

    public static int cic_shopping_cart = 2131231096;

    public static int cic_star_filled = 2131231099;

    public static int cic_statistics = 2131231102;

    public static int cic_steak = 2131231103;

    public static int cic_store = 2131231104;

    public static int cic_trash = 2131231107;

    public static int cic_truck = 2131231108;

    public static int cic_una = 2131231109;

    public static int cic_warning_filled = 2131231112;

    public static int cic_warning_outlined = 2131231113;

    public static int cic_warning_triangle_outlined = 2131231115;

    private drawable() {
    }
  }

  public static final class font {
    public static int nunito_bold = 2131296256;

    public static int roboto_black = 2131296257;

    public static int roboto_black_italic = 2131296258;

    public static int roboto_bold_italic = 2131296259;

    public static int roboto_italic = 2131296260;

    public static int roboto_light = 2131296261;

    public static int roboto_light_italic = 2131296262;

    public static int roboto_medium_italic = 2131296263;

    public static int roboto_thin = 2131296264;

    public static int roboto_thin_italic = 2131296265;

    public static int x5_sans_bold = 2131296266;

    public static int x5_sans_medium = 2131296267;

    public static int x5_sans_regular = 2131296268;

    private font() {
    }
  }
}
