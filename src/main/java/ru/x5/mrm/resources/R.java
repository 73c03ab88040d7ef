package ru.x5.mrm.resources;

public final class R {

    private R() {}

    public static final class animator {

        public static int collapse_arrow = 0x7f020002;

        public static int expand_arrow = 0x7f020006;

        public static int highlight = 0x7f02000d;

        public static int loading_item = 0x7f02000e;

        public static int rotate_0_180 = 0x7f02002c;

        public static int rotate_180_0 = 0x7f02002d;

        private animator() {}

    }

    public static final class array {

        public static int create_defect_requirements = 0x7f030000;

        public static int create_defect_requirements_v2 = 0x7f030001;

        private array() {}

    }

    public static final class attr {

        public static int barHeightPercent = 0x7f04006d;

        public static int color = 0x7f04010a;

        public static int dotRadius = 0x7f0401cb;

        public static int emptyColor = 0x7f0401ef;

        public static int filledColor = 0x7f04023c;

        public static int footerButtonV1_Icon = 0x7f04027e;

        public static int footerButtonV1_Primary = 0x7f04027f;

        public static int footerButtonV1_Secondary = 0x7f040280;

        public static int rangeCount = 0x7f040471;

        public static int sliderRadiusPercent = 0x7f0404d0;

        public static int slotRadiusPercent = 0x7f0404d2;

        public static int textBottomPadding = 0x7f040580;

        public static int textSize = 0x7f040593;

        public static int thumbRadius = 0x7f0405a2;

        public static int unselectedColor = 0x7f0405f8;

        public static int unselectedTextColor = 0x7f0405f9;

        private attr() {}

    }

    public static final class bool {

        public static int isSmallPhone = 0x7f050005;

        public static int isTablet = 0x7f050006;

        private bool() {}

    }

    public static final class color {

        public static int accent40 = 0x7f060019;

        public static int accent70 = 0x7f06001a;

        public static int action_btn_dark_text_color = 0x7f06001d;

        public static int action_btn_material_dark_selector = 0x7f06001e;

        public static int action_btn_material_selector = 0x7f06001f;

        public static int action_btn_text_color = 0x7f060020;

        public static int active_text_selector = 0x7f060021;

        public static int background = 0x7f060024;

        public static int backgroundDark = 0x7f060025;

        public static int backgroundV1 = 0x7f060026;

        public static int black = 0x7f06002b;

        public static int black12 = 0x7f06002c;

        public static int black22 = 0x7f06002d;

        public static int black7E = 0x7f06002e;

        public static int blackDark = 0x7f06002f;

        public static int blackLight = 0x7f060030;

        public static int blackV1 = 0x7f060031;

        public static int black_65 = 0x7f060032;

        public static int blue = 0x7f060033;

        public static int blue688 = 0x7f060034;

        public static int blueDark = 0x7f060035;

        public static int blueEC = 0x7f060036;

        public static int buttonSecondaryBgV1 = 0x7f060041;

        public static int buttonSecondaryTextV1 = 0x7f060042;

        public static int button_error_bg_color_selector = 0x7f060043;

        public static int button_icon_color_selector = 0x7f060044;

        public static int button_icon_color_selector_v1 = 0x7f060045;

        public static int button_negative_bg_color_selector_v1 = 0x7f060048;

        public static int button_positive_bg_color_selector_v1 = 0x7f060049;

        public static int button_success_bg_color_selector = 0x7f06004a;

        public static int button_text_color_selector = 0x7f06004b;

        public static int button_warning_bg_color_selector = 0x7f06004c;

        public static int checkBox = 0x7f060053;

        public static int checkbox_selector = 0x7f060054;

        public static int checkbox_selector_green = 0x7f060055;

        public static int checkbox_selector_green_v1 = 0x7f060056;

        public static int checked_text_selector = 0x7f060057;

        public static int colorAccent = 0x7f060078;

        public static int colorPrimary = 0x7f060079;

        public static int colorSecondaryV1 = 0x7f06007a;

        public static int dialog_button_text_color_selector = 0x7f0600ae;

        public static int disabledBtn = 0x7f0600b3;

        public static int editableHintColorV1 = 0x7f0600b4;

        public static int enabledBtn = 0x7f0600b5;

        public static int errorColor = 0x7f0600b6;

        public static int errorColorV1 = 0x7f0600b7;

        public static int filter_button_icon_color_selector = 0x7f0600ba;

        public static int filter_button_stroke_color_selector = 0x7f0600bb;

        public static int filter_button_text_color_selector = 0x7f0600bc;

        public static int footer_primary_button_selector = 0x7f0600bd;

        public static int grayUnselected = 0x7f0600c0;

        public static int green600 = 0x7f0600c1;

        public static int green9F = 0x7f0600c2;

        public static int greenBase = 0x7f0600c3;

        public static int greenCC = 0x7f0600c4;

        public static int greenLight = 0x7f0600c5;

        public static int greenLightV1 = 0x7f0600c6;

        public static int greenPale = 0x7f0600c7;

        public static int greenSuccess = 0x7f0600c8;

        public static int grey10 = 0x7f0600c9;

        public static int grey100 = 0x7f0600ca;

        public static int grey20 = 0x7f0600cb;

        public static int grey40 = 0x7f0600cc;

        public static int grey50 = 0x7f0600cd;

        public static int grey60 = 0x7f0600ce;

        public static int grey70 = 0x7f0600cf;

        public static int grey80 = 0x7f0600d0;

        public static int grey85 = 0x7f0600d1;

        public static int greyBg = 0x7f0600d2;

        public static int greyD4 = 0x7f0600d3;

        public static int greyE7 = 0x7f0600d4;

        public static int greyEA = 0x7f0600d5;

        public static int greyEE = 0x7f0600d6;

        public static int greyF5 = 0x7f0600d7;

        public static int greyLight = 0x7f0600d8;

        public static int greyVeryLight = 0x7f0600d9;

        public static int highlightV1 = 0x7f0600da;

        public static int hintColor = 0x7f0600dd;

        public static int icon_button_selector = 0x7f0600de;

        public static int lightBlue = 0x7f0600e0;

        public static int lightBlue81B = 0x7f0600e1;

        public static int lightOrange = 0x7f0600e2;

        public static int lightOrangeFF = 0x7f0600e3;

        public static int lightPink = 0x7f0600e4;

        public static int link = 0x7f0600e5;

        public static int orange = 0x7f060431;

        public static int pink = 0x7f060432;

        public static int primary_button_bg_color_selector = 0x7f060433;

        public static int priority_button_selector = 0x7f06043c;

        public static int purple = 0x7f06043d;

        public static int radio_button_selector = 0x7f06043f;

        public static int red = 0x7f060440;

        public static int red500 = 0x7f060441;

        public static int redEB = 0x7f060442;

        public static int redLight = 0x7f060443;

        public static int rippleColor = 0x7f060444;

        public static int rippleColorV1 = 0x7f060445;

        public static int secondary_button_text_color_selector = 0x7f060448;

        public static int send_selector = 0x7f06044d;

        public static int separator = 0x7f06044e;

        public static int separatorV1 = 0x7f06044f;

        public static int success = 0x7f060451;

        public static int tab_icon_selector = 0x7f060458;

        public static int textBackgroundDark = 0x7f060459;

        public static int textBackgroundDarkV1 = 0x7f06045a;

        public static int textBackgroundLight = 0x7f06045b;

        public static int textBackgroundLightV1 = 0x7f06045c;

        public static int textPrimary = 0x7f06045d;

        public static int textPrimaryLightV1 = 0x7f06045e;

        public static int textPrimaryV1 = 0x7f06045f;

        public static int textSecondary = 0x7f060460;

        public static int textSecondaryV1 = 0x7f060461;

        public static int textWhiteV1 = 0x7f060462;

        public static int viewBackgroundV1 = 0x7f060467;

        public static int warningDarkV1 = 0x7f060468;

        public static int white = 0x7f060469;

        public static int whiteF8 = 0x7f06046a;

        public static int whiteV1 = 0x7f06046b;

        public static int yellowLight = 0x7f06046c;

        private color() {}

    }

    public static final class dimen {

        public static int act_image_width_height_v1 = 0x7f070051;

        public static int auth_enter_text_size = 0x7f070056;

        public static int auth_input_margin_top = 0x7f070057;

        public static int auth_input_text_size = 0x7f070058;

        public static int auth_input_width = 0x7f070059;

        public static int auth_sign_in_button_margin_top = 0x7f07005a;

        public static int base_action_btn_start_end_padding = 0x7f07005c;

        public static int base_action_btn_top_bottom_padding = 0x7f07005d;

        public static int base_text_H7_size_v1 = 0x7f07005e;

        public static int base_text_heading_1_size = 0x7f07005f;

        public static int base_text_heading_1_size_v1 = 0x7f070060;

        public static int base_text_heading_2_size = 0x7f070061;

        public static int base_text_hint_size = 0x7f070062;

        public static int base_text_hint_size_v1 = 0x7f070063;

        public static int base_text_main_size = 0x7f070064;

        public static int base_text_main_size_v1 = 0x7f070065;

        public static int base_text_main_tab = 0x7f070066;

        public static int base_text_main_tab_small = 0x7f070067;

        public static int base_text_small_main_size = 0x7f070068;

        public static int base_text_small_size = 0x7f070069;

        public static int base_text_small_size_v1 = 0x7f07006a;

        public static int base_text_support_size = 0x7f07006b;

        public static int big_margin_v1 = 0x7f07006d;

        public static int bottom_moved_edittext_padding_bottom_v1 = 0x7f07006e;

        public static int bottom_moved_edittext_padding_end_v1 = 0x7f07006f;

        public static int bottom_moved_edittext_padding_start_v1 = 0x7f070070;

        public static int bottom_moved_edittext_padding_top_v1 = 0x7f070071;

        public static int bottom_sheet_round_radius_v1 = 0x7f070073;

        public static int button_corner_radius_v1 = 0x7f070076;

        public static int button_height_v1 = 0x7f07007f;

        public static int buttons_bottom_margin = 0x7f070083;

        public static int card_elevation = 0x7f070084;

        public static int card_elevation_v1 = 0x7f070085;

        public static int cards_bottom_margin = 0x7f070086;

        public static int checkbox_padding_start = 0x7f07008a;

        public static int chip_corner_radius_extended_v1 = 0x7f07008b;

        public static int chip_corner_radius_v1 = 0x7f07008c;

        public static int chip_stroke_width = 0x7f07008d;

        public static int chip_stroke_width_v1 = 0x7f07008e;

        public static int comment_avatar_width = 0x7f070096;

        public static int comment_button_height = 0x7f070097;

        public static int comment_button_width = 0x7f070098;

        public static int comment_buttons_margin = 0x7f070099;

        public static int comment_edit_icons_offset = 0x7f07009a;

        public static int comment_fab_margin_bottom = 0x7f07009b;

        public static int comment_normal_padding = 0x7f07009c;

        public static int comment_offset = 0x7f07009d;

        public static int comment_photo_placeholder_height = 0x7f07009e;

        public static int comment_photo_placeholder_width = 0x7f07009f;

        public static int comment_small_padding = 0x7f0700a0;

        public static int comment_top_bottom_padding = 0x7f0700a1;

        public static int comments_title_margin_top = 0x7f0700a2;

        public static int day_calendar = 0x7f0700b0;

        public static int default_button_corner_radius = 0x7f0700b6;

        public static int default_corner_radius = 0x7f0700b7;

        public static int default_corner_radius_big = 0x7f0700b8;

        public static int default_corner_radius_v1 = 0x7f0700b9;

        public static int default_elevation = 0x7f0700bd;

        public static int default_elevation_v1 = 0x7f0700be;

        public static int default_flex_box_item_offset = 0x7f0700bf;

        public static int default_icon_size = 0x7f0700c0;

        public static int default_item_offset = 0x7f0700c1;

        public static int default_margin_half_v1 = 0x7f0700c2;

        public static int default_margin_padding = 0x7f0700c3;

        public static int default_margin_padding_half = 0x7f0700c4;

        public static int default_margin_padding_half_v1 = 0x7f0700c5;

        public static int default_margin_padding_icon = 0x7f0700c6;

        public static int default_margin_padding_large_v1 = 0x7f0700c7;

        public static int default_margin_padding_one_and_a_half = 0x7f0700c8;

        public static int default_margin_padding_v1 = 0x7f0700c9;

        public static int default_margin_time_choice_item = 0x7f0700ca;

        public static int default_margin_title_top = 0x7f0700cb;

        public static int default_margin_v1 = 0x7f0700cc;

        public static int default_radius_v1 = 0x7f0700cf;

        public static int default_recycler_padding_top_bottom_v1 = 0x7f0700d0;

        public static int default_toolbar_title_text_size = 0x7f0700d1;

        public static int delegation_to_employee_avatar_side = 0x7f0700d3;

        public static int equipment_detail_title_width = 0x7f070110;

        public static int filter_item_min_height_v1 = 0x7f07011c;

        public static int footer_button_button_height_v1 = 0x7f07011e;

        public static int footer_button_height_v1 = 0x7f07011f;

        public static int footer_elevation = 0x7f070120;

        public static int footer_elevation_v1 = 0x7f070121;

        public static int grade_dot_radius = 0x7f070123;

        public static int grade_margin_default_item = 0x7f070124;

        public static int grade_margin_end_item = 0x7f070125;

        public static int grade_margin_text = 0x7f070126;

        public static int grade_padding_left_view = 0x7f070127;

        public static int grade_selected_dot_radius = 0x7f070128;

        public static int grade_selected_dot_radius_stroke = 0x7f070129;

        public static int grade_selected_line_stroke = 0x7f07012a;

        public static int grade_selected_text_bottom_padding = 0x7f07012b;

        public static int grade_selected_text_padding_top = 0x7f07012c;

        public static int grade_text_bottom_padding = 0x7f07012d;

        public static int grade_text_bottom_size = 0x7f07012e;

        public static int grade_text_height_padding_bottom = 0x7f07012f;

        public static int grade_text_size = 0x7f070130;

        public static int grade_thumb_radius = 0x7f070131;

        public static int grade_unselected_dot_radius_stroke = 0x7f070132;

        public static int icon_padding_v1 = 0x7f07013a;

        public static int icon_width_height_v1 = 0x7f07013d;

        public static int item_info_bottom_top = 0x7f070140;

        public static int item_margin_v1 = 0x7f070141;

        public static int main_avatar_width_height_v1 = 0x7f070405;

        public static int margin_act_fields_v1 = 0x7f070406;

        public static int no_comments_bottom_margin = 0x7f0704f6;

        public static int photo_equipment_control_height = 0x7f070508;

        public static int photo_equipment_control_width = 0x7f070509;

        public static int photo_equipment_description_height = 0x7f07050a;

        public static int photo_equipment_description_width = 0x7f07050b;

        public static int photo_height = 0x7f07050c;

        public static int photo_landscape_equipment_control_width = 0x7f07050d;

        public static int photo_landscape_width = 0x7f07050e;

        public static int photo_width = 0x7f07050f;

        public static int photo_width_v1 = 0x7f070510;

        public static int profile_container_elevation = 0x7f07051a;

        public static int radio_padding_start = 0x7f07051c;

        public static int section_item_height = 0x7f07051f;

        public static int separator_bottom_margin = 0x7f070520;

        public static int separator_default_top_margin = 0x7f070521;

        public static int separator_top_margin = 0x7f070522;

        public static int small_icon_width_height_v1 = 0x7f070527;

        public static int statistic_check_expiration_padding = 0x7f07052f;

        public static int statistic_detail_filter_padding = 0x7f070530;

        public static int statistic_fragment_list_filter_bottom_buttons_height = 0x7f070531;

        public static int text_button_height_v1 = 0x7f07053a;

        public static int text_button_min_height = 0x7f07053b;

        public static int text_icon_drawable_padding = 0x7f07053c;

        public static int text_icon_drawable_padding_big = 0x7f07053d;

        public static int text_icon_drawable_padding_big_v1 = 0x7f07053e;

        public static int text_icon_drawable_padding_large_v1 = 0x7f07053f;

        public static int text_icon_drawable_padding_top = 0x7f070540;

        public static int text_icon_drawable_padding_v1 = 0x7f070541;

        public static int thumbnail_big_width_height_v1 = 0x7f070542;

        public static int thumbnail_small_height_v1 = 0x7f070543;

        public static int thumbnail_width_height_v1 = 0x7f070544;

        public static int time_calendar = 0x7f070545;

        public static int tiny_icon_width_height_v1 = 0x7f070546;

        public static int title_bottom_margin = 0x7f070547;

        public static int toolbar_elevation_v1 = 0x7f070549;

        public static int zero_elevation = 0x7f070552;

        private dimen() {}

    }

    public static final class string {
        public static int store_not_selected = 2131954391;
        public static int store_not_selected_select_to_continue = 2131954392;
        public static int submitted_to_markdown = 2131954393;
        public static int submitted_to_write_off = 2131954394;
        public static int success_price_tag_list = 2131954395;
        public static int successfully = 2131954396;
        public static int sum = 2131954397;
        public static int sum_of_acceptance = 2131954398;
        public static int sum_of_coins = 2131954399;
        public static int sunday_short = 2131954400;
        public static int super_price_failing = 2131954401;
        public static int supermarket = 2131954402;
        public static int supermarket_sm = 2131954403;
        public static int supplier = 2131954404;
        public static int supplier_from_a = 2131954405;
        public static int supplier_number = 2131954406;
        public static int supplier_to_a = 2131954407;
        public static int supplies = 2131954408;
        public static int switch_to_writeOff = 2131954410;
        public static int take_over_quantity = 2131954412;
        public static int take_photo = 2131954413;
        public static int task = 2131954414;
        public static int task_all_count = 2131954415;
        public static int task_completed = 2131954416;
        public static int task_completion_date_title = 2131954417;
        public static int task_created = 2131954418;
        public static int task_done = 2131954419;
        public static int task_empty_list = 2131954420;
        public static int task_list = 2131954421;
        public static int task_not_complete = 2131954422;
        public static int task_reopened = 2131954423;
        public static int task_took_to_work = 2131954424;
        public static int tasks = 2131954425;
        public static int tasks_by_departments = 2131954426;
        public static int tasks_default_priority_channel_id = 2131954427;
        public static int tasks_high_priority_channel_id = 2131954428;
        public static int template = 2131954429;
        public static int test_server = 2131954431;
        public static int text_task_check_markable_cis = 2131954432;
        public static int text_task_fresh = 2131954433;
        public static int text_task_frov = 2131954434;
        public static int text_task_print_price = 2131954435;
        public static int there_are_no_products_to_be_worked_out = 2131954436;
        public static int there_is_active_collection_from_another_device = 2131954437;
        public static int this_action_cannot_be_undone = 2131954438;
        public static int this_alcohol_set_will_not_be_added_to_write_off = 2131954439;
        public static int this_alcohol_set_will_not_be_saved = 2131954440;
        public static int this_alcohol_stamp_cannot_be_removed_as_it_has_not_been_added_before = 2131954441;
        public static int this_alcohol_stamp_has_already_been_marked_for_deletion = 2131954442;
        public static int this_alcohol_stamp_has_already_been_scanned = 2131954443;
        public static int this_cis_cannot_be_removed_as_it_has_not_been_added_before = 2131954444;
        public static int this_cis_has_already_been_marked_for_deletion = 2131954445;
        public static int this_cis_has_already_been_scanned = 2131954446;
        public static int this_datamatrix_sold_or_in_another_write_off_document = 2131954447;
        public static int this_local_inventory_calculated_is_completed = 2131954448;
        public static int this_pallet_may_not_be_sorted = 2131954449;
        public static int this_position_will_be_cleared = 2131954450;
        public static int this_product_cannot_be_added = 2131954451;
        public static int this_product_in_doc_is_not_on_pallet = 2131954452;
        public static int this_product_is_not_in_local_inventory_document = 2131954453;
        public static int this_product_not_found_in_application = 2131954454;
        public static int this_product_not_in_list_add = 2131954455;
        public static int this_task_will_be_auto_closed_after_requirements_are_satisfied = 2131954456;
        public static int thursday_short = 2131954457;
        public static int time = 2131954458;
        public static int time_placeholder = 2131954459;
        public static int time_receiving = 2131954460;
        public static int timeout_five_post = 2131954461;
        public static int timeout_gk = 2131954462;
        public static int timeout_mrm = 2131954463;
        public static int timetable = 2131954464;
        public static int title_all_old_price = 2131954465;
        public static int title_all_product_action = 2131954466;
        public static int title_all_staff_tasks = 2131954467;
        public static int title_all_supermarket_tasks = 2131954468;
        public static int title_all_task_admin = 2131954469;
        public static int title_all_task_old_price = 2131954470;
        public static int title_all_task_staff = 2131954471;
        public static int title_all_tasks = 2131954472;
        public static int title_defect_type_list = 2131954473;
        public static int title_expiration_date_unit_list = 2131954474;
        public static int tn = 2131954475;
        public static int tn_count = 2131954476;
        public static int to = 2131954477;
        public static int to_add_manually = 2131954478;
        public static int to_approve = 2131954479;
        public static int to_be_shipped = 2131954480;
        public static int to_be_shipped_total = 2131954481;
        public static int to_comment_poll = 2131954482;
        public static int to_comment_product = 2131954483;
        public static int to_comment_task = 2131954484;
        public static int to_complete_task_work_out_all_products = 2131954485;
        public static int to_complete_task_work_out_all_products_and_price_tags = 2131954486;
        public static int to_complete_this_task_reassign_it = 2131954487;
        public static int to_count_or_add_item_you_must_scan_dm = 2131954488;
        public static int to_ellipsis = 2131954489;
        public static int to_enter_bottling_date = 2131954490;
        public static int to_markdown = 2131954491;
        public static int to_open_with = 2131954492;
        public static int to_print = 2131954493;
        public static int to_print_air_layout_invalid_message = 2131954494;
        public static int to_process = 2131954495;
        public static int to_put_and_scan_price_tag = 2131954496;
        public static int to_put_comma_scan = 2131954497;
        public static int to_put_on_shelf = 2131954498;
        public static int to_replace_and_scan_price_tag = 2131954499;
        public static int to_restore_alcohol_stamp = 2131954500;
        public static int to_roll_cage_number = 2131954501;
        public static int to_scan = 2131954502;
        public static int to_scan_alcohol_stamp_for_delete = 2131954503;
        public static int to_scan_alcohol_stamp_from_set_for_delete = 2131954504;
        public static int to_scan_alcohol_stamps = 2131954505;
        public static int to_scan_alcohol_stamps_from_set = 2131954506;
        public static int to_scan_alcohol_stamps_from_set_counter = 2131954507;
        public static int to_scan_cis = 2131954508;
        public static int to_scan_cis_for_delete = 2131954509;
        public static int to_scan_datamatrix = 2131954510;
        public static int to_scan_one_cis = 2131954511;
        public static int to_scan_only_alcohol_stamps_of_product = 2131954512;
        public static int to_scan_only_cises_of_product = 2131954513;
        public static int to_scan_price_tag = 2131954514;
        public static int to_scan_product = 2131954515;
        public static int to_storage = 2131954516;
        public static int to_write_off = 2131954517;
        public static int today_shift = 2131954518;
        public static int total = 2131954521;
        public static int total_quantity = 2131954522;
        public static int total_stock = 2131954523;
        public static int try_again = 2131954524;
        public static int try_againt_variant = 2131954525;
        public static int try_an_attempt = 2131954526;
        public static int ttn = 2131954527;
        public static int ttn_count = 2131954528;
        public static int ttn_date = 2131954529;
        public static int ttn_number = 2131954530;
        public static int tuesday_short = 2131954531;
        public static int turn_on_new_una_home = 2131954532;
        public static int twenty_four_hours = 2131954533;
        public static int typesetting = 2131954534;
        public static int typesetting_price_tag = 2131954535;
        public static int typesetting_price_tag_on_shelf = 2131954536;
        public static int una_no_longer_available = 2131954569;
        public static int unit_coin = 2131954570;
        public static int unit_kg = 2131954571;
        public static int unit_rub = 2131954572;
        public static int unit_rub_short = 2131954573;
        public static int unit_st = 2131954574;
        public static int unit_up = 2131954575;
        public static int unknown = 2131954576;
        public static int unknown_barcode_type = 2131954577;
        public static int unknown_choice_title = 2131954578;
        public static int unknown_client_error_five_post = 2131954579;
        public static int unknown_client_error_gk = 2131954580;
        public static int unknown_client_error_mrm = 2131954581;
        public static int unknown_department = 2131954582;
        public static int unknown_error_message = 2131954583;
        public static int unknown_male = 2131954584;
        public static int unknown_product_or_rc_was_scanned = 2131954585;
        public static int unknown_server_error_five_post = 2131954586;
        public static int unknown_server_error_gk = 2131954587;
        public static int unknown_server_error_mrm = 2131954588;
        public static int unprocessed_expire = 2131954589;
        public static int unselect_all = 2131954590;
        public static int until = 2131954591;
        public static int until_is_completed_MPM_functionality_be_unavailable = 2131954592;
        public static int update_app = 2131954600;
        public static int updated_at = 2131954601;
        public static int v = 2131954602;
        public static int vacation = 2131954603;
        public static int vacation_mask = 2131954604;
        public static int valid_for = 2131954605;
        public static int valid_price_tag = 2131954606;
        public static int valid_until = 2131954607;
        public static int valid_until_value = 2131954608;
        public static int vet_risk = 2131954609;
        public static int view_one_of = 2131954610;
        public static int violations = 2131954611;
        public static int violations_select_type_in_parentheses = 2131954612;
        public static int volume_error_message = 2131954613;
        public static int vsd_accident = 2131954614;
        public static int vsd_accident_description = 2131954615;
        public static int vsd_error = 2131954616;
        public static int vsd_error_description = 2131954617;
        public static int vsd_exist = 2131954618;
        public static int vsd_exist_description = 2131954619;
        public static int vsd_manual_selection = 2131954620;
        public static int vsd_manual_selection_description = 2131954621;
        public static int vsd_not_exist = 2131954622;
        public static int vsd_not_exist_description = 2131954623;
        public static int vsd_request = 2131954624;
        public static int vsd_request_description = 2131954625;
        public static int want_finish_printing_CIS = 2131954626;
        public static int warning = 2131954627;
        public static int was = 2131954628;
        public static int was_deleted = 2131954629;
        public static int wednesday_short = 2131954630;
        public static int weight_range_0_1_999 = 2131954631;
        public static int what_print = 2131954632;
        public static int what_quantity_you_want_to_delete = 2131954633;
        public static int when_counting_recyclables_you_must_indicate_quantity_in_packages = 2131954634;
        public static int when_display_is_checked_add_segment_photo = 2131954635;
        public static int will_be_deleted = 2131954636;
        public static int with_deviations = 2131954637;
        public static int without_departments = 2131954638;
        public static int without_deviations = 2131954639;
        public static int without_employees = 2131954640;
        public static int work_continuation_with_local_inventory_available_in_gk = 2131954641;
        public static int work_history = 2131954642;
        public static int work_out = 2131954643;
        public static int worked_out = 2131954644;
        public static int working_with_items = 2131954645;
        public static int would_you_like_to_markdown_another_unit = 2131954646;
        public static int write_comment = 2131954647;
        public static int write_off = 2131954648;
        public static int write_off_action = 2131954649;
        public static int write_off_document = 2131954650;
        public static int write_off_document_been_generated_spend_in_MRM_or_GK = 2131954651;
        public static int write_off_document_loading_error = 2131954652;
        public static int write_off_document_positions_empty = 2131954653;
        public static int write_off_document_positions_loading_error = 2131954654;
        public static int write_off_documents_loading_error = 2131954655;
        public static int write_off_gk = 2131954656;
        public static int write_off_position = 2131954657;
        public static int write_off_product_added = 2131954658;
        public static int write_off_quantity_saved = 2131954659;
        public static int write_off_quantity_sort_type = 2131954660;
        public static int write_off_quantity_value_will_be_replaced = 2131954661;
        public static int written_off = 2131954662;
        public static int wrong_arrival = 2131954663;
        public static int wrong_date_error = 2131954664;
        public static int wrong_done_price_tag = 2131954665;
        public static int wrong_login_or_password = 2131954666;
        public static int wrong_mark_scanned = 2131954667;
        public static int wrong_price_tag = 2131954668;
        public static int wrong_price_tags = 2131954669;
        public static int year = 2131954670;
        public static int yes = 2131954671;
        public static int yes_complete = 2131954672;
        public static int yes_it_is_me = 2131954673;
        public static int yes_print = 2131954674;
        public static int you_add_more_ten_photos_remove = 2131954675;
        public static int you_add_ten_photos_this_is_maximum = 2131954676;
        public static int you_can_continue_scan_later = 2131954677;
        public static int you_don_t_processed_all_products_on_shelf = 2131954678;
        public static int you_don_t_put_label_in_transit_for_previous_product = 2131954679;
        public static int you_don_t_scan_previous_price_tag = 2131954680;
        public static int you_don_t_scan_previous_product = 2131954681;
        public static int you_have_completed_local_inventory_calculation_message = 2131954682;
        public static int you_scanned_not_alcohol_stamp = 2131954684;
        public static int you_scanned_not_cis = 2131954685;
        public static int you_sure_product_is_not_on_rc = 2131954686;
        public static int you_sure_want_complete_task = 2131954687;
        public static int you_sure_you_want_release_document = 2131954688;
        public static int you_want_print_accompanying_documents = 2131954689;
        public static int your_answer = 2131954690;
        public static int your_app_is_outdated_message = 2131954691;
        public static int your_shift = 2131954692;
        public static int zero_price_items_message = 2131954693;



        private string() {
        }
    }


    public static final class style {
        public static int AppTheme = 2132017163;
        public static int AppThemeV1 = 2132017164;
        public static int AuthTextInputEditText = 2132017167;
        public static int AuthTextInputLayout = 2132017168;
        public static int BaseActionButton_Material = 2132017464;
        public static int BaseActionButton_Material_Dark = 2132017465;

        public static int BaseActionButton_TextButton = 2132017466;
        public static int BaseMaterialCardView = 2132017467;
        public static int BaseMaterialCardViewV1 = 2132017468;
        public static int BaseRadioButtonStyle = 2132017469;
        public static int BaseRadioGroupStyle = 2132017470;
        public static int BaseSwitchV1 = 2132017471;
        public static int BaseTextHeaderV1 = 2132017472;
        public static int BaseTextHeading1 = 2132017473;
        public static int BaseTextHeading1_Medium = 2132017474;

        public static int BaseTextHeading2 = 2132017475;
        public static int BaseTextHeading2_Medium = 2132017476;
        public static int BaseTextHint = 2132017477;
        public static int BaseTextHintV1 = 2132017480;
        public static int BaseTextHintV1_AllCaps = 2132017481;
        public static int BaseTextHintV1_Bold = 2132017482;
        public static int BaseTextHintV1_Primary_Light = 2132017483;
        public static int BaseTextHint_Primary = 2132017478;
        public static int BaseTextHint_White = 2132017479;
        public static int BaseTextMain = 2132017484;
        public static int BaseTextMain2 = 2132017487;
        public static int BaseTextMainV1 = 2132017488;
        public static int BaseTextMainV1_Light = 2132017489;
        public static int BaseTextMainV1_Medium = 2132017490;
        public static int BaseTextMainV1_Secondary = 2132017491;
        public static int BaseTextMain_Medium = 2132017485;
        public static int BaseTextMain_Secondary = 2132017486;
        public static int BaseTextSmall = 2132017492;
        public static int BaseTextSmallV1 = 2132017494;
        public static int BaseTextSmallV1_Secondary = 2132017495;
        public static int BaseTextSmallV1_Secondary_AllCaps = 2132017496;
        public static int BaseTextSmall_Secondary = 2132017493;
        public static int BaseTextSupport = 2132017497;
        public static int BaseToolbarStyle = 2132017498;
        public static int BaseToolbarStyleNew = 2132017503;
        public static int BaseToolbarStyle_Dark = 2132017499;
        public static int BaseToolbarStyle_Dark_Navigation = 2132017500;
        public static int BaseToolbarStyle_Dark_Theme = 2132017501;
        public static int BaseToolbarStyle_TitleText = 2132017502;
        public static int BottomSheetBaseActionButton = 2132017504;
        public static int BottomSheetDialogThemeV1 = 2132017506;
        public static int ButtonFooterV1 = 2132017513;
        public static int ButtonFooterV1_Button = 2132017514;
        public static int ButtonFooterV1_Button_Icon = 2132017515;
        public static int ButtonFooterV1_Button_Primary = 2132017516;
        public static int ButtonFooterV1_Button_Secondary = 2132017517;
        public static int ButtonFooterV1_Light = 2132017518;
        public static int ButtonV1_Outlined = 2132017519;
        public static int Button_Filled = 2132017507;
        public static int Button_Outlined = 2132017508;
        public static int CalendarTheme = 2132017520;
        public static int CheckboxStyle = 2132017524;
        public static int CheckboxStyle_Green = 2132017525;
        public static int CommentCounterOverflowTextAppearance = 2132017533;
        public static int CommentCounterOverflowTextAppearanceV1 = 2132017534;
        public static int CommentHelperCounterTextAppearance = 2132017535;
        public static int CommentHelperCounterTextAppearanceV1 = 2132017536;
        public static int CommentHelperErrorTextAppearance = 2132017537;
        public static int CommentHelperErrorTextAppearanceV1 = 2132017538;
        public static int DayCalendarText = 2132017557;
        public static int FilterButton = 2132017564;
        public static int HintTextAppearanceV1 = 2132017566;
        public static int IconOnlyButton = 2132017567;
        public static int IconOnlyButton_Checkable = 2132017568;
        public static int InputEditText = 2132017569;
        public static int InputEditTextV1 = 2132017573;
        public static int InputEditTextV1_BottomMoved = 2132017574;
        public static int InputEditTextV1_Clickable = 2132017575;
        public static int InputEditTextV1_NonEdit = 2132017576;
        public static int InputEditTextV1_NonEdit_NoOutline = 2132017577;
        public static int InputEditText_NonEdit = 2132017570;
        public static int InputEditText_NonEdit_Small = 2132017571;
        public static int InputEditText_Small = 2132017572;
        public static int LinkText = 2132017578;
        public static int MRMCheckBox = 2132017579;
        public static int MRMChildrenTabLayout = 2132017580;
        public static int MRMNewTabLayoutV1 = 2132017581;
        public static int MRMTabLayout = 2132017582;
        public static int MaterialAlert_Dialog_Button = 2132017583;
        public static int MaterialAlertDialog_Body_Text = 2132017584;
        public static int MaterialAlertDialog_Button_Negative = 2132017585;
        public static int MaterialAlertDialog_Button_Positive = 2132017586;
        public static int MaterialAlertDialog_Title_Text = 2132017612;
        public static int MaterialAlertDialogTitleText = 2132017613;
        public static int MaterialAlertDialogV1_Body_Text = 2132017614;
        public static int MaterialAlertDialogV1_Button = 2132017615;
        public static int MaterialAlertDialogV1_Button_Negative = 2132017616;
        public static int MaterialAlertDialogV1_Button_Positive = 2132017617;
        public static int MaterialAlertDialogV1_Title_Text = 2132017618;
        public static int MaterialCalendar_Day_Selected = 2132017619;
        public static int MaterialCalendar_Day_Today = 2132017620;
        public static int MaterialCalendar_HeaderToggleButton = 2132017621;
        public static int MaterialCalendar_Style = 2132017622;
        public static int MaterialCalendar_Year_Selected = 2132017623;
        public static int MaterialCalendar_Year_Today = 2132017624;
        public static int MaterialSwitch = 2132017625;
        public static int PopupWindow = 2132017654;
        public static int PrimaryMaterialButton = 2132017655;
        public static int RadioButtonStyle = 2132017656;
        public static int RadioButtonStyle_Green = 2132017657;
        public static int RatingBar = 2132017658;
        public static int RoundBottomSheetDialogStyleV1 = 2132017660;
        public static int SearchTextInputEditTextV1 = 2132017678;
        public static int SearchTextInputLayoutV1 = 2132017679;
        public static int SnackBarButtonStyle = 2132017817;
        public static int SnackBarButtonStyleV1 = 2132017818;
        public static int SnackBarTextViewStyle = 2132017819;
        public static int SnackBarTextViewStyleV1 = 2132017820;
        public static int SnackbarStyle = 2132017821;
        public static int SnackbarStyleV1 = 2132017822;
        public static int SwitchV1Theme = 2132017823;
        public static int TabTextAppearance = 2132017824;
        public static int TabTextAppearance_Small = 2132017825;
        public static int TextButton = 2132017976;
        public static int TextButton_Green = 2132017977;
        public static int TextInputEditText_NoPadding = 2132017978;
        public static int TextInputLayout = 2132017979;
        public static int TextInputLayout_Dropdown = 2132017980;
        public static int TextInputLayout_NoOutline = 2132017981;
        public static int TextInputLayout_NonEdit = 2132017982;
        public static int TextInputLayoutV1 = 2132017983;
        public static int TextInputLayoutV1_Clickable = 2132017984;
        public static int TextInputLayoutV1_NonEdit = 2132017985;
        public static int ThemeFilterButton = 2132018182;
        public static int ThemeOverlay_App_MaterialAlertDialog = 2132018183;
        public static int ThemeOverlay_App_MaterialAlertDialogV1 = 2132018184;
        public static int ThemeOverlay_App_MaterialDatePicker = 2132018185;
        public static int TimeCalendarText = 2132018347;
        public static int ToolbarStyleV1 = 2132018354;
        public static int ToolbarStyleV1_Light = 2132018355;
        public static int ToolbarStyleV1_Light_Back = 2132018356;
        public static int ToolbarStyleV1_Light_Close = 2132018357;
        public static int ToolbarStyleV1_Light_NonShadow_Back = 2132018358;


        private style() {
        }
    }

    public static final class styleable {

        public static int ComboSeekBar_color = 0;
        public static int ComboSeekBar_dotRadius = 1;
        public static int ComboSeekBar_textBottomPadding = 2;
        public static int ComboSeekBar_textSize = 3;
        public static int ComboSeekBar_thumbRadius = 4;
        public static int ComboSeekBar_unselectedColor = 5;
        public static int ComboSeekBar_unselectedTextColor = 6;
        public static int RangeSliderView_barHeightPercent = 0;
        public static int RangeSliderView_emptyColor = 1;
        public static int RangeSliderView_filledColor = 2;
        public static int RangeSliderView_rangeCount = 3;
        public static int RangeSliderView_sliderRadiusPercent = 4;
        public static int RangeSliderView_slotRadiusPercent = 5;
        public static int[] ComboSeekBar = new int[] {
                2130968842, 2130969035, 2130969984, 2130970003, 2130970018,
                2130970104, 2130970105
        };
        public static int[] RangeSliderView = new int[] {
                2130968685, 2130969071, 2130969148, 2130969713, 2130969808,
                2130969810
        };

        private styleable() {
        }
    }
}
