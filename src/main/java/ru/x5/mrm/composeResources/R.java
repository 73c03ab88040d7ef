package ru.x5.mrm.composeResources;

/**
 * Resource file to take reference to library module's resources.
 */
public final class R {
  private R() { }

  public static final class drawable {
    public static int cic_16_alcohol_full = 0x7f0800a9;

    public static int cic_16_arrow_down = 0x7f0800aa;

    public static int cic_16_arrow_up = 0x7f0800ac;

    public static int cic_16_attach = 0x7f0800ad;

    public static int cic_16_box = 0x7f0800af;

    public static int cic_16_camera = 0x7f0800b0;

    public static int cic_16_check = 0x7f0800b1;

    public static int cic_16_check_double = 0x7f0800b2;

    public static int cic_16_check_filled = 0x7f0800b3;

    public static int cic_16_check_polygon_filled = 0x7f0800b4;

    public static int cic_16_check_shield_filled = 0x7f0800b5;

    public static int cic_16_chevron_down = 0x7f0800b6;

    public static int cic_16_chevron_right = 0x7f0800b7;

    public static int cic_16_clock = 0x7f0800b8;

    public static int cic_16_cloud_crossed = 0x7f0800ba;

    public static int cic_16_cross = 0x7f0800bb;

    public static int cic_16_cross_filled = 0x7f0800bc;

    public static int cic_16_cross_octagon_outlined = 0x7f0800bd;

    public static int cic_16_cross_polygon_filled = 0x7f0800be;

    public static int cic_16_info = 0x7f0800c4;

    public static int cic_16_location = 0x7f0800c5;

    public static int cic_16_lockpad = 0x7f0800c6;

    public static int cic_16_lockpad_opened = 0x7f0800c7;

    public static int cic_16_message_bubble = 0x7f0800c8;

    public static int cic_16_pallet = 0x7f0800c9;

    public static int cic_16_percent_polygon_filled = 0x7f0800ca;

    public static int cic_16_person = 0x7f0800cb;

    public static int cic_16_price_tag = 0x7f0800cc;

    public static int cic_16_printer = 0x7f0800cd;

    public static int cic_16_printer_air = 0x7f0800ce;

    public static int cic_16_progress = 0x7f0800cf;

    public static int cic_16_question_polygon_filled = 0x7f0800d0;

    public static int cic_16_sandclock = 0x7f0800d1;

    public static int cic_16_sorting = 0x7f0800d2;

    public static int cic_16_stock = 0x7f0800d3;

    public static int cic_16_warning_filled = 0x7f0800d4;

    public static int cic_16_warning_outlined = 0x7f0800d5;

    public static int cic_add = 0x7f0800d6;

    public static int cic_add_filled = 0x7f0800d7;

    public static int cic_admin = 0x7f0800d8;

    public static int cic_alcohol = 0x7f0800d9;

    public static int cic_arrow_back = 0x7f0800da;

    public static int cic_arrow_export = 0x7f0800db;

    public static int cic_arrow_forward = 0x7f0800dc;

    public static int cic_arrow_import = 0x7f0800dd;

    public static int cic_arrows = 0x7f0800de;

    public static int cic_babyfood = 0x7f0800df;

    public static int cic_bag = 0x7f0800e0;

    public static int cic_box = 0x7f0800e1;

    public static int cic_box_1 = 0x7f0800e2;

    public static int cic_box_2 = 0x7f0800e3;

    public static int cic_box_arrows = 0x7f0800e4;

    public static int cic_box_closed_2 = 0x7f0800e6;

    public static int cic_box_cross = 0x7f0800e7;

    public static int cic_bread = 0x7f0800e8;

    public static int cic_calendar = 0x7f0800e9;

    public static int cic_calendar_attention = 0x7f0800ea;

    public static int cic_calendar_check = 0x7f0800eb;

    public static int cic_calendar_clock = 0x7f0800ec;

    public static int cic_calendar_percent = 0x7f0800ed;

    public static int cic_camera = 0x7f0800ee;

    public static int cic_camera_add = 0x7f0800ef;

    public static int cic_candy = 0x7f0800f0;

    public static int cic_cash_box = 0x7f0800f1;

    public static int cic_check = 0x7f0800f2;

    public static int cic_check_filled = 0x7f0800f3;

    public static int cic_check_list = 0x7f0800f4;

    public static int cic_check_outlined = 0x7f0800f5;

    public static int cic_check_shield_filled = 0x7f0800f6;

    public static int cic_chevron_down = 0x7f0800f7;

    public static int cic_chevron_left = 0x7f0800f8;

    public static int cic_chevron_right = 0x7f0800f9;

    public static int cic_chevron_up = 0x7f0800fa;

    public static int cic_clock = 0x7f0800fb;

    public static int cic_clock_history = 0x7f0800fc;

    public static int cic_clover = 0x7f0800fd;

    public static int cic_cook_cap = 0x7f0800fe;

    public static int cic_cookery = 0x7f0800ff;

    public static int cic_cross = 0x7f080100;

    public static int cic_cross_filled = 0x7f080101;

    public static int cic_cross_octagon_outlined = 0x7f080102;

    public static int cic_cross_outlined = 0x7f080103;

    public static int cic_data_matrix = 0x7f080104;

    public static int cic_data_matrix_percent = 0x7f080105;

    public static int cic_develop = 0x7f080106;

    public static int cic_diagram_2 = 0x7f080108;

    public static int cic_document = 0x7f080109;

    public static int cic_document_cross = 0x7f08010a;

    public static int cic_document_exclamation = 0x7f08010b;

    public static int cic_document_plus = 0x7f08010d;

    public static int cic_dot = 0x7f08010e;

    public static int cic_dropdown = 0x7f08010f;

    public static int cic_dropup = 0x7f080110;

    public static int cic_dry = 0x7f080111;

    public static int cic_dto = 0x7f080112;

    public static int cic_emoji_smile = 0x7f080113;

    public static int cic_eye = 0x7f080116;

    public static int cic_eye_off = 0x7f080117;

    public static int cic_file_archive = 0x7f080118;

    public static int cic_file_audio = 0x7f080119;

    public static int cic_file_excel = 0x7f08011a;

    public static int cic_file_image = 0x7f08011b;

    public static int cic_file_pdf = 0x7f08011c;

    public static int cic_file_powerpoint = 0x7f08011d;

    public static int cic_file_unknown = 0x7f08011e;

    public static int cic_file_video = 0x7f08011f;

    public static int cic_file_word = 0x7f080120;

    public static int cic_filter = 0x7f080121;

    public static int cic_fish = 0x7f080122;

    public static int cic_fish_products = 0x7f080123;

    public static int cic_five_post = 0x7f080124;

    public static int cic_flash_auto = 0x7f080125;

    public static int cic_flash_off = 0x7f080126;

    public static int cic_flash_on = 0x7f080127;

    public static int cic_freezer = 0x7f080128;

    public static int cic_fruits = 0x7f080129;

    public static int cic_full_screen = 0x7f08012a;

    public static int cic_grocery = 0x7f08012b;

    public static int cic_hourglass = 0x7f08012d;

    public static int cic_image = 0x7f08012e;

    public static int cic_image_broken = 0x7f08012f;

    public static int cic_image_not_found = 0x7f080130;

    public static int cic_incoming_inner = 0x7f080131;

    public static int cic_incoming_outer = 0x7f080132;

    public static int cic_info = 0x7f080133;

    public static int cic_juce_water = 0x7f080134;

    public static int cic_link = 0x7f080138;

    public static int cic_link_off = 0x7f080139;

    public static int cic_list = 0x7f08013a;

    public static int cic_lockpad = 0x7f08013d;

    public static int cic_lockpad_check = 0x7f08013e;

    public static int cic_lockpad_opened = 0x7f08013f;

    public static int cic_logout = 0x7f080140;

    public static int cic_meat_bird = 0x7f080141;

    public static int cic_meat_gastronomy = 0x7f080142;

    public static int cic_message = 0x7f080143;

    public static int cic_milk = 0x7f080144;

    public static int cic_minus = 0x7f080145;

    public static int cic_moon_filled = 0x7f080147;

    public static int cic_more_horizontal = 0x7f080148;

    public static int cic_more_vertical = 0x7f080149;

    public static int cic_num_pad = 0x7f08014a;

    public static int cic_pallet_warning = 0x7f08014b;

    public static int cic_pause_circle = 0x7f08014c;

    public static int cic_pencil = 0x7f08014d;

    public static int cic_pencil_writing = 0x7f08014e;

    public static int cic_percent_polygon_filled = 0x7f08014f;

    public static int cic_percent_polygon_outlined = 0x7f080150;

    public static int cic_perekrestok = 0x7f080151;

    public static int cic_persons = 0x7f080152;

    public static int cic_planogram = 0x7f080154;

    public static int cic_point_selected = 0x7f080155;

    public static int cic_point_unselected = 0x7f080156;

    public static int cic_pots_1 = 0x7f080158;

    public static int cic_pots_2 = 0x7f080159;

    public static int cic_price_tag = 0x7f08015a;

    public static int cic_price_tag_down = 0x7f08015b;

    public static int cic_price_tag_exclamation = 0x7f08015c;

    public static int cic_printer = 0x7f08015d;

    public static int cic_printer_add_to_queue = 0x7f08015e;

    public static int cic_printer_air = 0x7f08015f;

    public static int cic_printer_settings = 0x7f080162;

    public static int cic_priority_critical = 0x7f080163;

    public static int cic_priority_high = 0x7f080164;

    public static int cic_priority_low = 0x7f080165;

    public static int cic_priority_medium = 0x7f080166;

    public static int cic_priority_none = 0x7f080167;

    public static int cic_qr_code = 0x7f080168;

    public static int cic_question_outlined = 0x7f080169;

    public static int cic_refresh = 0x7f08016b;

    public static int cic_restart = 0x7f08016c;

    public static int cic_scan_barcode_ray = 0x7f08016d;

    public static int cic_scan_check = 0x7f08016e;

    public static int cic_search = 0x7f08016f;

    public static int cic_search_off = 0x7f080171;

    public static int cic_selector = 0x7f080172;

    public static int cic_shelf_planogram_3 = 0x7f080175;

    public static int cic_shelf_planogram_4 = 0x7f080176;

    public static int cic_shield_cross_stroke = 0x7f080177;

    public static int cic_shopping_cart = 0x7f080178;

    public static int cic_smile = 0x7f080179;

    public static int cic_sorting = 0x7f08017a;

    public static int cic_star_selected = 0x7f08017c;

    public static int cic_star_unselected = 0x7f08017d;

    public static int cic_steak = 0x7f08017f;

    public static int cic_store = 0x7f080180;

    public static int cic_structure_3 = 0x7f080181;

    public static int cic_target = 0x7f080182;

    public static int cic_trash = 0x7f080183;

    public static int cic_truck = 0x7f080184;

    public static int cic_user_arrow = 0x7f080186;

    public static int cic_user_outlined = 0x7f080187;

    public static int cic_warning_triangle_filled = 0x7f08018a;

    public static int cic_warning_triangle_outlined = 0x7f08018b;

    public static int cic_weight_mismatch_down = 0x7f08018c;

    private drawable() { }
  }

  public static final class font {
    public static int nunito_bold = 0x7f090000;

    public static int roboto_black = 0x7f090001;

    public static int roboto_black_italic = 0x7f090002;

    public static int roboto_bold_italic = 0x7f090003;

    public static int roboto_italic = 0x7f090004;

    public static int roboto_light = 0x7f090005;

    public static int roboto_light_italic = 0x7f090006;

    public static int roboto_medium_italic = 0x7f090007;

    public static int roboto_thin = 0x7f090008;

    public static int roboto_thin_italic = 0x7f090009;

    public static int x5_sans_bold = 0x7f09000a;

    public static int x5_sans_medium = 0x7f09000b;

    public static int x5_sans_regular = 0x7f09000c;

    private font() { }
  }
}
