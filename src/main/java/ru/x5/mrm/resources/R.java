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

        public static int barHeightPercent = 0x7f01006d;

        public static int color = 0x7f01010a;

        public static int dotRadius = 0x7f0101cb;

        public static int emptyColor = 0x7f0101ef;

        public static int filledColor = 0x7f01023c;

        public static int footerButtonV1_Icon = 0x7f01027e;

        public static int footerButtonV1_Primary = 0x7f01027f;

        public static int footerButtonV1_Secondary = 0x7f010280;

        public static int rangeCount = 0x7f010471;

        public static int sliderRadiusPercent = 0x7f0104d0;

        public static int slotRadiusPercent = 0x7f0104d2;

        public static int textBottomPadding = 0x7f010580;

        public static int textSize = 0x7f010593;

        public static int thumbRadius = 0x7f0105a2;

        public static int unselectedColor = 0x7f0105f8;

        public static int unselectedTextColor = 0x7f0105f9;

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
        public static int absent = 0x7f131000;
        public static int accept = 0x7f131001;
        public static int acceptance_and_return = 0x7f131002;
        public static int acceptance_delete_alcohol_stamp = 0x7f131003;
        public static int acceptance_of_good = 0x7f131004;
        public static int acceptance_shift_gk = 0x7f131005;
        public static int accepted = 0x7f131006;
        public static int accepted_DC = 0x7f131007;
        public static int accepted_total = 0x7f131008;
        public static int accepted_with_datamatrix = 0x7f131009;
        public static int accepted_with_dm = 0x7f13100a;
        public static int accepted_without_dm = 0x7f13100b;
        public static int acceptor = 0x7f13100c;
        public static int access_denied = 0x7f13100d;
        public static int access_time_expired_log_in_again = 0x7f13100e;
        public static int accompanying_documents_be_generated = 0x7f13100f;
        public static int accompanying_sheet_number = 0x7f131010;
        public static int accounting_type = 0x7f131011;
        public static int accounting_type_batch = 0x7f131012;
        public static int accounting_type_marks = 0x7f131013;
        public static int act_creator = 0x7f131014;
        public static int act_defects = 0x7f131015;
        public static int act_has_been_completed = 0x7f131016;
        public static int act_number = 0x7f131017;
        public static int actions_with_product_not_saved = 0x7f131018;
        public static int active_employee_list = 0x7f131019;
        public static int acts_disagreement_act_delete_message = 0x7f13101a;
        public static int acts_disagreement_act_position_count = 0x7f13101b;
        public static int acts_disagreement_act_success_delete_message = 0x7f13101c;
        public static int acts_disagreement_check_position_message = 0x7f13101d;
        public static int acts_disagreement_create_button_title = 0x7f13101e;
        public static int acts_disagreement_defect_description = 0x7f13101f;
        public static int acts_disagreement_defect_fact_hint = 0x7f131020;
        public static int acts_disagreement_defect_quantity_hint = 0x7f131021;
        public static int acts_disagreement_defect_types_title = 0x7f131022;
        public static int acts_disagreement_expiration_date_unit = 0x7f131023;
        public static int acts_disagreement_fields_filling_error_message = 0x7f131024;
        public static int acts_disagreement_in_process_error = 0x7f131025;
        public static int acts_disagreement_list_closed_dummy_message = 0x7f131026;
        public static int acts_disagreement_list_closed_type = 0x7f131027;
        public static int acts_disagreement_list_dummy_message = 0x7f131028;
        public static int acts_disagreement_list_open_dummy_message = 0x7f131029;
        public static int acts_disagreement_list_open_type = 0x7f13102a;
        public static int acts_disagreement_number_title = 0x7f13102b;
        public static int acts_disagreement_other_product_title = 0x7f13102c;
        public static int acts_disagreement_pallet_count = 0x7f13102d;
        public static int acts_disagreement_pallet_count_in_acceptance = 0x7f13102e;
        public static int acts_disagreement_percent_defect = 0x7f13102f;
        public static int acts_disagreement_photo_defect_title = 0x7f131030;
        public static int acts_disagreement_photo_palette_empty_list_message = 0x7f131031;
        public static int acts_disagreement_product_with_defect_title = 0x7f131032;
        public static int acts_disagreement_quantity_empty_list_message = 0x7f131033;
        public static int acts_disagreement_quantity_expiration_date_required_message = 0x7f131034;
        public static int acts_disagreement_quantity_positions_counters = 0x7f131035;
        public static int acts_disagreement_quantity_sort_type_discrepancy = 0x7f131036;
        public static int acts_disagreement_quantity_sort_type_product_unit = 0x7f131037;
        public static int acts_disagreement_quantity_title = 0x7f131038;
        public static int acts_disagreement_save_action_title = 0x7f131039;
        public static int acts_disagreement_section_quality_title = 0x7f13103a;
        public static int acts_disagreement_section_quantity_title = 0x7f13103b;
        public static int acts_disagreement_send_error_message = 0x7f13103c;
        public static int acts_disagreement_send_error_title = 0x7f13103d;
        public static int acts_disagreement_sending_error = 0x7f13103e;
        public static int acts_disagreement_status_appr = 0x7f13103f;
        public static int acts_disagreement_status_created = 0x7f131040;
        public static int acts_disagreement_status_del = 0x7f131041;
        public static int acts_disagreement_status_expired = 0x7f131042;
        public static int acts_disagreement_status_fin = 0x7f131043;
        public static int acts_disagreement_status_open = 0x7f131044;
        public static int acts_disagreement_status_part = 0x7f131045;
        public static int acts_disagreement_status_process = 0x7f131046;
        public static int acts_disagreement_status_rejected = 0x7f131047;
        public static int acts_disagreement_success_create_defect = 0x7f131048;
        public static int acts_disagreement_success_update_defect = 0x7f131049;
        public static int acts_disagreement_supplier_hint = 0x7f13104a;
        public static int acts_disagreement_title = 0x7f13104b;
        public static int acts_disagreement_ttn_number_short_title = 0x7f13104c;
        public static int acts_disagreement_ttn_number_title = 0x7f13104d;
        public static int acts_disagreement_type_frov = 0x7f13104e;
        public static int acts_disagreement_type_non_frov = 0x7f13104f;
        public static int actual_weight_short = 0x7f131050;
        public static int add_action = 0x7f131051;
        public static int add_anyway = 0x7f131052;
        public static int add_attachment = 0x7f131053;
        public static int add_attachments = 0x7f131054;
        public static int add_category_to_department = 0x7f131055;
        public static int add_defect_title = 0x7f131056;
        public static int add_department_to_employee = 0x7f131057;
        public static int add_expiration_date_item = 0x7f131058;
        public static int add_pallet_to_act = 0x7f131059;
        public static int add_pallet_to_arrival_question = 0x7f13105a;
        public static int add_photo_action = 0x7f13105b;
        public static int add_photo_incoming = 0x7f13105c;
        public static int add_photos = 0x7f13105d;
        public static int add_product_stack = 0x7f13105e;
        public static int add_product_stacks = 0x7f13105f;
        public static int add_requirements = 0x7f131060;
        public static int add_seal = 0x7f131061;
        public static int add_to_act = 0x7f131062;
        public static int add_to_write_off = 0x7f131063;
        public static int add_without_dm = 0x7f131064;
        public static int added_manually = 0x7f131065;
        public static int added_to_roll_cage = 0x7f131066;
        public static int addition_sort_type = 0x7f131067;
        public static int additional_short = 0x7f131068;
        public static int address = 0x7f131069;
        public static int after = 0x7f13106a;
        public static int after_editing_be_impossible = 0x7f13106b;
        public static int agreement = 0x7f13106c;
        public static int alcohol = 0x7f13106d;
        public static int alcohol_acceptance_confirm_title = 0x7f13106e;
        public static int alcohol_acceptance_confirm_total_count = 0x7f13106f;
        public static int alcohol_acceptance_package_number = 0x7f131070;
        public static int alcohol_acceptance_title = 0x7f131071;
        public static int alcohol_box_acceptance_require_count = 0x7f131072;
        public static int alcohol_box_acceptance_title = 0x7f131073;
        public static int alcohol_create_violation_message = 0x7f131074;
        public static int alcohol_delete_stamp_error_message = 0x7f131075;
        public static int alcohol_delete_stamp_list_success_message = 0x7f131076;
        public static int alcohol_delete_stamp_success_message = 0x7f131077;
        public static int alcohol_double_count_stamp_message = 0x7f131078;
        public static int alcohol_package_shortage = 0x7f131079;
        public static int alcohol_package_title = 0x7f13107a;
        public static int alcohol_scan_stamp_error_message = 0x7f13107b;
        public static int alcohol_set = 0x7f13107c;
        public static int alcohol_set_with_this_alcohol_stamp_has_not_been_added_before = 0x7f13107d;
        public static int alcohol_set_with_this_alcohol_stamp_is_already_marked_for_deletion = 0x7f13107e;
        public static int alcohol_sets_added = 0x7f13107f;
        public static int alcohol_sets_for_write_off = 0x7f131080;
        public static int alcohol_sets_to_be_shipped = 0x7f131081;
        public static int alcohol_stamp_kind = 0x7f131082;
        public static int alcohol_stamp_number = 0x7f131083;
        public static int alcohol_stamp_sent_for_restore = 0x7f131084;
        public static int alcohol_stamp_series = 0x7f131085;
        public static int all = 0x7f131086;
        public static int all_cargo_checked = 0x7f131087;
        public static int all_categories = 0x7f131088;
        public static int all_changes_will_be_discarded = 0x7f131089;
        public static int all_checked = 0x7f13108a;
        public static int all_employees = 0x7f13108b;
        public static int all_marks_from_task_been_scanned = 0x7f13108c;
        public static int all_products_are_marked_want_to_mark_over = 0x7f13108d;
        public static int all_products_from_basket_products_be_deleted = 0x7f13108e;
        public static int all_products_marked = 0x7f13108f;
        public static int all_promo = 0x7f131090;
        public static int all_rc_products_will_be_deleted = 0x7f131091;
        public static int all_task_products_completed = 0x7f131092;
        public static int already_scanned_product = 0x7f131093;
        public static int always_off = 0x7f131094;
        public static int always_on = 0x7f131095;
        public static int amount_collection = 0x7f131096;
        public static int amount_surrendered = 0x7f131097;
        public static int another_arrivals_pallet_message = 0x7f131098;
        public static int another_categories = 0x7f131099;
        public static int another_departments = 0x7f13109a;
        public static int answer_all_questions = 0x7f13109b;
        public static int any_symbols_before_and_after_comma = 0x7f13109c;
        public static int app_needs_following_permissions = 0x7f13109d;
        public static int appeal_to_administrator = 0x7f13109e;
        public static int application = 0x7f13109f;
        public static int application_created = 0x7f1310a0;
        public static int application_deleted = 0x7f1310a1;
        public static int application_markdown = 0x7f1310a2;
        public static int application_name = 0x7f1310a3;
        public static int application_not_created = 0x7f1310a4;
        public static int application_position = 0x7f1310a5;
        public static int application_quantity_value_will_be_replaced = 0x7f1310a6;
        public static int application_rejected = 0x7f1310a7;
        public static int application_released = 0x7f1310a8;
        public static int application_send_rd = 0x7f1310a9;
        public static int application_type = 0x7f1310aa;
        public static int apply_action = 0x7f1310ab;
        public static int apply_new = 0x7f1310ac;
        public static int apply_new_female = 0x7f1310ad;
        public static int archive_is_in_development = 0x7f1310ae;
        public static int are_you_sure = 0x7f1310af;
        public static int are_you_sure_want_to_delete_document = 0x7f1310b0;
        public static int are_you_sure_want_to_delete_shipment_request_position = 0x7f1310b1;
        public static int are_you_sure_want_to_delete_write_off_document_position = 0x7f1310b2;
        public static int are_you_sure_you_want_overwrite = 0x7f1310b3;
        public static int are_you_sure_you_want_to_delete_application = 0x7f1310b4;
        public static int are_you_sure_you_want_to_delete_product_from_rc = 0x7f1310b5;
        public static int area = 0x7f1310b6;
        public static int area_ = 0x7f1310b7;
        public static int arrival_cant_be_done = 0x7f1310b8;
        public static int arrival_is_blocked_message = 0x7f1310b9;
        public static int arrival_is_locked = 0x7f1310ba;
        public static int arrivals_documents_not_found = 0x7f1310bb;
        public static int arrow_back = 0x7f1310bc;
        public static int ascend = 0x7f1310bd;
        public static int assign = 0x7f1310be;
        public static int assign_employee = 0x7f1310bf;
        public static int at_least = 0x7f1310c0;
        public static int attach_file = 0x7f1310c1;
        public static int attach_photos = 0x7f1310c2;
        public static int attachment_print_message = 0x7f1310c3;
        public static int attachments = 0x7f1310c4;
        public static int auth_account_locked = 0x7f1310c5;
        public static int auth_host_name = 0x7f1310c6;
        public static int auth_login_suffix = 0x7f1310c7;
        public static int author = 0x7f1310c8;
        public static int auto = 0x7f1310c9;
        public static int availability = 0x7f1310ca;
        public static int available_for_printing = 0x7f1310cb;
        public static int available_for_return_value = 0x7f1310cc;
        public static int available_for_sale = 0x7f1310cd;
        public static int available_of_total = 0x7f1310ce;
        public static int back = 0x7f1310cf;
        public static int back_pressed_question_message = 0x7f1310d0;
        public static int bad_request = 0x7f1310d1;
        public static int bag_number = 0x7f1310d2;
        public static int balance = 0x7f1310d3;
        public static int balance_in_store = 0x7f1310d4;
        public static int balance_value = 0x7f1310d5;
        public static int banknotes = 0x7f1310d6;
        public static int barcode = 0x7f1310d7;
        public static int barcode_is_not_pallet_code = 0x7f1310d8;
        public static int based_on_the_check = 0x7f1310da;
        public static int basket_products = 0x7f1310db;
        public static int became = 0x7f1310dc;
        public static int before = 0x7f1310dd;
        public static int best_before_header = 0x7f1310de;
        public static int best_for = 0x7f1310df;
        public static int between = 0x7f1310e0;
        public static int big_shortage_from_above = 0x7f1310e1;
        public static int big_trade_stock = 0x7f1310e2;
        public static int bigger_surplus_on_top = 0x7f1310e3;
        public static int booked = 0x7f1310e4;
        public static int bottling_date = 0x7f1310e5;
        public static int bring_back = 0x7f1310e6;
        public static int bring_back_to_work = 0x7f1310e7;
        public static int bullet = 0x7f1310e8;
        public static int by_doc = 0x7f1310e9;
        public static int by_measurement_units = 0x7f1310ea;
        public static int by_number = 0x7f1310eb;
        public static int by_series = 0x7f1310ec;
        public static int by_tn_with_dm = 0x7f1310ed;
        public static int by_tn_without_dm = 0x7f1310ee;
        public static int calculated_quantity_will_be_replaced_with_one_you_entered_now = 0x7f1310ef;
        public static int calculation_of_main_cash_box = 0x7f1310f0;
        public static int camera = 0x7f1310f1;
        public static int can_not_be_in_future = 0x7f1310f2;
        public static int can_not_calculate_without_datamatrix = 0x7f1310f3;
        public static int can_not_log_in = 0x7f1310f4;
        public static int can_print_stamps_in_GK_BO = 0x7f1310f5;
        public static int cancel = 0x7f1310f6;
        public static int cancel_action = 0x7f1310f7;
        public static int cancel_print = 0x7f1310f8;
        public static int cancel_status_dto_title = 0x7f1310f9;
        public static int cannot_be_earlier_then = 0x7f1310fa;
        public static int cannot_be_earlier_then_hint = 0x7f1310fb;
        public static int cannot_be_edited = 0x7f1310fc;
        public static int cannot_be_greater_than_current_date_and_time = 0x7f1310fd;
        public static int cannot_be_later_then = 0x7f1310fe;
        public static int cannot_be_later_then_hint = 0x7f1310ff;
        public static int cannot_count_without_datamatrix = 0x7f131100;
        public static int cannot_print_price_tag_now = 0x7f131101;
        public static int cannot_save_photos_on_remote_resource = 0x7f131102;
        public static int cant_expose_alarm_message = 0x7f131103;
        public static int cant_expose_dto_title = 0x7f131104;
        public static int cant_write_off = 0x7f131105;
        public static int cant_write_off_description = 0x7f131106;
        public static int car_condition = 0x7f131107;
        public static int car_number = 0x7f131108;
        public static int car_type = 0x7f131109;
        public static int card_price = 0x7f13110a;
        public static int card_price_promo = 0x7f13110b;
        public static int cert_vsd = 0x7f13110c;
        public static int change = 0x7f13110d;
        public static int change_comment = 0x7f13110e;
        public static int change_rc_title = 0x7f13110f;
        public static int check = 0x7f131110;
        public static int check_all_departments = 0x7f131111;
        public static int check_all_employees = 0x7f131112;
        public static int check_expiration_processing = 0x7f131113;
        public static int check_expiration_warning = 0x7f131114;
        public static int check_gk = 0x7f131115;
        public static int check_if_price_tag_correct = 0x7f131116;
        public static int check_invalid_dto_title = 0x7f131117;
        public static int check_not_in_stock_alarm_message = 0x7f131118;
        public static int check_not_in_stock_title = 0x7f131119;
        public static int check_products_quantity_on_rc = 0x7f13111a;
        public static int checked = 0x7f13111b;
        public static int checked_colon_not_in_stock = 0x7f13111c;
        public static int checked_nad_done_text = 0x7f13111d;
        public static int checked_not_in_stock = 0x7f13111e;
        public static int checked_printed_price_tag = 0x7f13111f;
        public static int checked_wrong_price_tag = 0x7f131120;
        public static int checking_mark = 0x7f131121;
        public static int checkout_price = 0x7f131122;
        public static int child_card = 0x7f131123;
        public static int child_card_price_full = 0x7f131124;
        public static int chip_today_date = 0x7f131125;
        public static int choice_action = 0x7f131126;
        public static int choice_store = 0x7f131127;
        public static int choose = 0x7f131128;
        public static int choose_another_one = 0x7f131129;
        public static int choose_category_instruction_default_all = 0x7f13112a;
        public static int choose_category_instruction_text = 0x7f13112b;
        public static int choose_comment = 0x7f13112c;
        public static int choose_date_range = 0x7f13112d;
        public static int choose_day = 0x7f13112e;
        public static int choose_employee_for_reassign = 0x7f13112f;
        public static int choose_file_double_line = 0x7f131130;
        public static int choose_filter_question = 0x7f131131;
        public static int choose_printer = 0x7f131132;
        public static int choose_write_off_reason = 0x7f131133;
        public static int chosen_categories = 0x7f131134;
        public static int cis_has_already_been_scanned_for_this_product_apply_new = 0x7f131135;
        public static int cis_printed = 0x7f131136;
        public static int clear = 0x7f131137;
        public static int clear_entry_content_description = 0x7f131138;
        public static int clear_list = 0x7f131139;
        public static int close = 0x7f13113a;
        public static int close_cd = 0x7f13113b;
        public static int closed_list = 0x7f13113c;
        public static int coins = 0x7f13113d;
        public static int collapse = 0x7f13113e;
        public static int collection_gk = 0x7f13113f;
        public static int collection_in_the_bank = 0x7f131140;
        public static int comment = 0x7f131141;
        public static int comment_hint_for_director = 0x7f131142;
        public static int comment_hint_for_worker = 0x7f131143;
        public static int comment_is_required = 0x7f131144;
        public static int comments = 0x7f131145;
        public static int comments_for_task = 0x7f131146;
        public static int commission_decision = 0x7f131147;
        public static int company_name = 0x7f131148;
        public static int complete = 0x7f131149;
        public static int complete_calculation = 0x7f13114a;
        public static int complete_discrepancy_message = 0x7f13114b;
        public static int complete_marks_checking = 0x7f13114c;
        public static int complete_multi_scan_change_question_message = 0x7f13114d;
        public static int complete_multi_scan_continue_scan_message = 0x7f13114e;
        public static int complete_multi_scan_question_title = 0x7f13114f;
        public static int complete_multi_scan_remove_question_message = 0x7f131150;
        public static int complete_task = 0x7f131151;
        public static int completed = 0x7f131152;
        public static int completed_arrivals_pallet_message = 0x7f131153;
        public static int completed_state = 0x7f131154;
        public static int completed_state_short = 0x7f131155;
        public static int completed_tasks = 0x7f131156;
        public static int condition = 0x7f131157;
        public static int confirm = 0x7f131158;
        public static int confirm_alcohol_position_of_package = 0x7f131159;
        public static int confirm_arrival = 0x7f13115a;
        public static int confirm_delete_pallet = 0x7f13115b;
        public static int confirm_delete_stack = 0x7f13115c;
        public static int confirm_discrepancy_message = 0x7f13115d;
        public static int confirm_quit = 0x7f13115e;
        public static int confirmed_delete_employee_message = 0x7f13115f;
        public static int confirmed_edit_shift_message = 0x7f131160;
        public static int consignment = 0x7f131161;
        public static int consignments = 0x7f131162;
        public static int contact_director_to_solve_problem = 0x7f131163;
        public static int contains = 0x7f131164;
        public static int contains_string = 0x7f131165;
        public static int content_description_arrow_left = 0x7f131166;
        public static int continue_action = 0x7f131167;
        public static int continue_later = 0x7f131168;
        public static int continue_started = 0x7f131169;
        public static int continue_text = 0x7f13116a;
        public static int continue_without_printing = 0x7f13116b;
        public static int continue_working_need_confirm_account = 0x7f13116c;
        public static int correct_price_tags = 0x7f13116d;
        public static int corrected_price_tag = 0x7f13116e;
        public static int correction = 0x7f13116f;
        public static int count_by_tn = 0x7f131170;
        public static int count_by_vsd = 0x7f131171;
        public static int count_by_vsd_short = 0x7f131172;
        public static int count_counted_total = 0x7f131173;
        public static int count_on_pallet = 0x7f131174;
        public static int counted = 0x7f131175;
        public static int counted_positions = 0x7f131176;
        public static int counter_active_tasks = 0x7f131177;
        public static int counter_not_selected = 0x7f131178;
        public static int counters_tasks = 0x7f131179;
        public static int counting_area_not_found = 0x7f13117a;
        public static int counting_completed = 0x7f13117b;
        public static int create = 0x7f13117c;
        public static int create_application = 0x7f13117d;
        public static int create_defect_percent_error = 0x7f13117e;
        public static int create_defect_quantity_error = 0x7f13117f;
        public static int create_defect_requirements_title = 0x7f131180;
        public static int create_defect_type_error = 0x7f131181;
        public static int create_document = 0x7f131182;
        public static int create_in_gk = 0x7f131183;
        public static int create_local_inventory_error = 0x7f131184;
        public static int create_manually = 0x7f131185;
        public static int create_markdown = 0x7f131186;
        public static int create_write_off_document_data_loading_error = 0x7f131187;
        public static int created = 0x7f131188;
        public static int creation_date = 0x7f131189;
        public static int creation_date_sort_type = 0x7f13118a;
        public static int critical_priority = 0x7f13118b;
        public static int critical_priority_full = 0x7f13118c;
        public static int critical_priority_m = 0x7f13118d;
        public static int current_collection_exist = 0x7f13118e;
        public static int current_collection_has_been_started = 0x7f13118f;
        public static int current_date_field_name = 0x7f131190;
        public static int current_set = 0x7f131191;
        public static int dashboard_stopped_fresh = 0x7f131192;
        public static int datamatrix_missing = 0x7f131193;
        public static int date = 0x7f131194;
        public static int date_day_before_yesterday = 0x7f131195;
        public static int date_hint_short = 0x7f131196;
        public static int date_new_first = 0x7f131197;
        public static int date_of_manufacture = 0x7f131198;
        public static int date_old_first = 0x7f131199;
        public static int date_placeholder = 0x7f13119a;
        public static int date_receiving = 0x7f13119b;
        public static int date_today = 0x7f13119c;
        public static int date_yesterday = 0x7f13119d;
        public static int day = 0x7f13119e;
        public static int day_off = 0x7f13119f;
        public static int day_short = 0x7f1311a0;
        public static int day_short_m = 0x7f1311a1;
        public static int days_timer_mask = 0x7f1311a2;
        public static int deadline_mask = 0x7f1311a3;
        public static int defect = 0x7f1311a4;
        public static int defect_approved = 0x7f1311a5;
        public static int defect_delete_question_message = 0x7f1311a6;
        public static int defect_delete_question_title = 0x7f1311a7;
        public static int defect_list_volume = 0x7f1311a8;
        public static int defect_rejected = 0x7f1311a9;
        public static int defect_subscription = 0x7f1311aa;
        public static int defects_loading_error = 0x7f1311ab;
        public static int delete = 0x7f1311ac;
        public static int delete_alcohol_set = 0x7f1311ad;
        public static int delete_alcohol_stamp = 0x7f1311ae;
        public static int delete_alcohol_stamp_dialog_title = 0x7f1311af;
        public static int delete_all = 0x7f1311b0;
        public static int delete_all_cises = 0x7f1311b1;
        public static int delete_all_products = 0x7f1311b2;
        public static int delete_all_stacks_confirmation = 0x7f1311b3;
        public static int delete_all_stacks_confirmation_message = 0x7f1311b4;
        public static int delete_cis = 0x7f1311b5;
        public static int delete_comment_question = 0x7f1311b6;
        public static int delete_employee_question = 0x7f1311b7;
        public static int delete_employee_question_message = 0x7f1311b8;
        public static int delete_employee_title = 0x7f1311b9;
        public static int delete_markdown = 0x7f1311ba;
        public static int delete_markdowns_question = 0x7f1311bb;
        public static int delete_markdowns_question_description = 0x7f1311bc;
        public static int delete_one_alcohol_stamp = 0x7f1311bd;
        public static int delete_position = 0x7f1311be;
        public static int delete_shift_check_title = 0x7f1311bf;
        public static int delete_some = 0x7f1311c0;
        public static int delete_without_datamatrix = 0x7f1311c1;
        public static int deleted = 0x7f1311c2;
        public static int deletion = 0x7f1311c3;
        public static int delivered = 0x7f1311c4;
        public static int delivery_date = 0x7f1311c5;
        public static int delivery_end_date_cannot_be_less_than_the_start_date = 0x7f1311c6;
        public static int delivery_start_date_cannot_be_greater_than_the_end_date = 0x7f1311c7;
        public static int department = 0x7f1311c8;
        public static int department_bind = 0x7f1311c9;
        public static int department_categories = 0x7f1311ca;
        public static int department_employees = 0x7f1311cb;
        public static int department_list_error_message = 0x7f1311cc;
        public static int department_selected = 0x7f1311cd;
        public static int departments = 0x7f1311ce;
        public static int departments_search_title = 0x7f1311cf;
        public static int descend = 0x7f1311d0;
        public static int descr_select = 0x7f1311d1;
        public static int description_back_button = 0x7f1311d2;
        public static int difference = 0x7f1311d3;
        public static int differenceAmount = 0x7f1311d4;
        public static int direct_arrivals = 0x7f1311d5;
        public static int direct_supplier = 0x7f1311d6;
        public static int director = 0x7f1311d7;
        public static int discrepancy = 0x7f1311d8;
        public static int distribute_rc = 0x7f1311d9;
        public static int distribution_center_arrivals = 0x7f1311da;
        public static int distribution_center_short = 0x7f1311db;
        public static int do_until = 0x7f1311dc;
        public static int do_you_confirm_count_completion = 0x7f1311dd;
        public static int do_you_want_release_this_document = 0x7f1311de;
        public static int document_deleted = 0x7f1311df;
        public static int document_name = 0x7f1311e0;
        public static int document_position = 0x7f1311e1;
        public static int document_released = 0x7f1311e2;
        public static int document_successfully_completed = 0x7f1311e3;
        public static int documents_sent_for_printing_to = 0x7f1311e4;
        public static int documents_sent_printing = 0x7f1311e5;
        public static int download_application = 0x7f1302a5;
        public static int download_from_basket = 0x7f1311e6;
        public static int download_updates = 0x7f1311e7;
        public static int driver = 0x7f1311e8;
        public static int due_date = 0x7f1311e9;
        public static int edit_shift_check_title = 0x7f1311ea;
        public static int edit_shift_title = 0x7f1311eb;
        public static int edit_short = 0x7f1311ec;
        public static int egais = 0x7f1311ed;
        public static int egais_is_missing = 0x7f1311ee;
        public static int egais_is_missing_enter_ttn = 0x7f1311ef;
        public static int electronicTransportNumberShort = 0x7f1311f0;
        public static int ellipsis = 0x7f1311f1;
        public static int employee_department = 0x7f1311f2;
        public static int employee_in_shift = 0x7f1311f3;
        public static int employee_selected = 0x7f1311f4;
        public static int employees = 0x7f1311f5;
        public static int employees_search_title = 0x7f1311f6;
        public static int empty = 0x7f1311f7;
        public static int empty_active_employee_list_message = 0x7f1311f8;
        public static int empty_defect_list = 0x7f1311f9;
        public static int empty_department_list_message = 0x7f1311fa;
        public static int empty_employee_list_message = 0x7f1311fb;
        public static int empty_markdowns_in_gk = 0x7f1311fc;
        public static int empty_pallets_rc = 0x7f1311fd;
        public static int empty_product_list_message = 0x7f1311fe;
        public static int empty_rc = 0x7f1311ff;
        public static int empty_supplier_list = 0x7f131200;
        public static int empty_time_ultrafresh = 0x7f131201;
        public static int enter_accompanying_sheet_number = 0x7f131202;
        public static int enter_actual_quantity = 0x7f131203;
        public static int enter_barcode_manually = 0x7f131204;
        public static int enter_barcode_or_plu = 0x7f131205;
        public static int enter_by_qr_code = 0x7f131206;
        public static int enter_date = 0x7f131207;
        public static int enter_keg_details = 0x7f131208;
        public static int enter_name = 0x7f131209;
        public static int enter_name_or_key_word = 0x7f13120a;
        public static int enter_plu = 0x7f13120b;
        public static int enter_plu_weight = 0x7f13120c;
        public static int enter_production_date = 0x7f13120d;
        public static int enter_quantity_items_of_box = 0x7f13120e;
        public static int enter_rc_number = 0x7f13120f;
        public static int enter_sap_order_number = 0x7f131210;
        public static int enter_seal_number = 0x7f131211;
        public static int enter_time = 0x7f131212;
        public static int enter_whole_number = 0x7f131213;
        public static int enter_your_answer = 0x7f131214;
        public static int entered_barcode_does_not_match_plu = 0x7f131215;
        public static int entered_data_will_be_removed = 0x7f131216;
        public static int entered_data_will_lose = 0x7f131217;
        public static int environment = 0x7f131218;
        public static int equipment_id_unknown_dto_message = 0x7f131219;
        public static int equipment_list_date_range_mask = 0x7f13121a;
        public static int equipment_list_description = 0x7f13121b;
        public static int equipment_list_description_mask = 0x7f13121c;
        public static int equipment_list_empty_message = 0x7f13121d;
        public static int equipment_list_title_group = 0x7f13121e;
        public static int equipment_state_active_title = 0x7f13121f;
        public static int equipment_state_inactive_title = 0x7f131220;
        public static int equipment_state_planned_title = 0x7f131221;
        public static int error = 0x7f131222;
        public static int error_append_products_local_inventory = 0x7f131223;
        public static int error_append_tasks = 0x7f131224;
        public static int error_load_markdowns_in_gk = 0x7f131225;
        public static int error_load_products_for_local_inventory = 0x7f131226;
        public static int error_load_tasks = 0x7f131227;
        public static int etrn = 0x7f131228;
        public static int everything_checked = 0x7f131229;
        public static int everything_is_normal = 0x7f13122a;
        public static int executive_commentary = 0x7f13122b;
        public static int executor = 0x7f13122c;
        public static int exit_to_reset_data_message = 0x7f13122d;
        public static int expected_delivery_date = 0x7f13122e;
        public static int expiration_calculator = 0x7f13122f;
        public static int expiration_date = 0x7f131230;
        public static int expiration_date_label = 0x7f131231;
        public static int expiration_date_not_specified = 0x7f131232;
        public static int expiration_date_range_error_message = 0x7f131233;
        public static int expiration_dates = 0x7f131234;
        public static int expired_shelf_life = 0x7f131235;
        public static int expiry_expiration_date = 0x7f131236;
        public static int external = 0x7f131237;
        public static int extra_categories = 0x7f131238;
        public static int face_change = 0x7f131239;
        public static int face_height = 0x7f13123a;
        public static int face_number = 0x7f13123b;
        public static int face_width = 0x7f13123c;
        public static int faces = 0x7f13123d;
        public static int faces_short = 0x7f13123e;
        public static int facing = 0x7f13123f;
        public static int fact = 0x7f131240;
        public static int fact_balance_short = 0x7f131241;
        public static int failed_add_alcohol_stamp_to_markdown = 0x7f131242;
        public static int failed_add_cis_to_markdown = 0x7f131243;
        public static int failed_create_markdown = 0x7f131244;
        public static int failed_to_add_pallet = 0x7f131245;
        public static int failed_to_create_local_inventory_in_gk = 0x7f131246;
        public static int failed_to_load_movements = 0x7f131247;
        public static int failed_to_load_planograms = 0x7f131248;
        public static int failed_to_load_product_info = 0x7f131249;
        public static int failed_to_update_quantity_data = 0x7f13124a;
        public static int fictitious_refund = 0x7f13124d;
        public static int field_accepted_without_datamatrix_will_be_overwritten_by_entered_value = 0x7f13124e;
        public static int field_accepted_without_datamatrix_will_be_overwritten_with_value_from_document = 0x7f13124f;
        public static int filter = 0x7f131250;
        public static int filter_selected_count = 0x7f131251;
        public static int filter_supplier_list_addresses = 0x7f131252;
        public static int filters = 0x7f131253;
        public static int filters_will_be_lost_if_not_confirmed = 0x7f131254;
        public static int final_sum = 0x7f131255;
        public static int find_by_fio = 0x7f131256;
        public static int find_category = 0x7f131257;
        public static int find_counting_zone = 0x7f131258;
        public static int finish_calculation = 0x7f131259;
        public static int finished_at = 0x7f13125a;
        public static int first_put_label_product_in_transit = 0x7f13125b;
        public static int five_post_barcode_and_parcel_code_manual_description = 0x7f13125c;
        public static int five_post_barcode_bind_successfully = 0x7f13125d;
        public static int five_post_barcode_manual_description = 0x7f13125e;
        public static int five_post_button_bag_not_found = 0x7f13125f;
        public static int five_post_button_cargo_not_found = 0x7f131260;
        public static int five_post_cargo_barcode_title = 0x7f131261;
        public static int five_post_cargo_extra_barcode_title = 0x7f131262;
        public static int five_post_cargo_order_number_title = 0x7f131263;
        public static int five_post_change_shelf = 0x7f131264;
        public static int five_post_choose_self_message = 0x7f131265;
        public static int five_post_confirm_redirection_title = 0x7f131266;
        public static int five_post_dialog_bag_not_found_negative_button = 0x7f131267;
        public static int five_post_dialog_bag_not_found_title = 0x7f131268;
        public static int five_post_dialog_cargo_not_found_message = 0x7f131269;
        public static int five_post_dialog_cargo_not_found_negative_button = 0x7f13126a;
        public static int five_post_enter_parcel_barcode_and_parcel_code_description = 0x7f13126b;
        public static int five_post_enter_parcel_barcode_description = 0x7f13126c;
        public static int five_post_free_in_postamat = 0x7f13126d;
        public static int five_post_free_in_tobacco = 0x7f13126e;
        public static int five_post_incident_created_message = 0x7f13126f;
        public static int five_post_incident_marker_text = 0x7f131270;
        public static int five_post_inventory_all_parcels_scanned = 0x7f131271;
        public static int five_post_inventory_all_scanned = 0x7f131272;
        public static int five_post_inventory_cancel_current_inventory_button = 0x7f131273;
        public static int five_post_inventory_cancel_message = 0x7f131274;
        public static int five_post_inventory_cancel_success_message = 0x7f131275;
        public static int five_post_inventory_cancel_title = 0x7f131276;
        public static int five_post_inventory_current_inventory = 0x7f131277;
        public static int five_post_inventory_description_continue = 0x7f131278;
        public static int five_post_inventory_description_start_new = 0x7f131279;
        public static int five_post_inventory_enter_manual = 0x7f13127a;
        public static int five_post_inventory_enter_manual_barcode_label = 0x7f13127b;
        public static int five_post_inventory_enter_manual_reason_label = 0x7f13127c;
        public static int five_post_inventory_finish_all_scanned_message = 0x7f13127d;
        public static int five_post_inventory_finish_button = 0x7f13127e;
        public static int five_post_inventory_finish_not_all_scanned_message = 0x7f13127f;
        public static int five_post_inventory_finished_message = 0x7f131280;
        public static int five_post_inventory_finished_title = 0x7f131281;
        public static int five_post_inventory_need_to_scan_parcels_count = 0x7f131282;
        public static int five_post_inventory_start_dialog_local_inventory = 0x7f131283;
        public static int five_post_inventory_start_dialog_planned_inventory = 0x7f131284;
        public static int five_post_inventory_start_dialog_title = 0x7f131285;
        public static int five_post_inventory_start_planned_message = 0x7f131286;
        public static int five_post_inventory_title = 0x7f131287;
        public static int five_post_inventory_type_planned = 0x7f131288;
        public static int five_post_inventory_unfinished_message = 0x7f131289;
        public static int five_post_inventory_unfinished_title = 0x7f13128a;
        public static int five_post_inventory_unscanned_parcel_extra_barcode = 0x7f13128b;
        public static int five_post_inventory_unscanned_parcel_order = 0x7f13128c;
        public static int five_post_inventory_unscanned_parcel_partner_barcode = 0x7f13128d;
        public static int five_post_is_multi_parcel_title = 0x7f13128e;
        public static int five_post_no_printers_message = 0x7f13128f;
        public static int five_post_no_space_on_shelf = 0x7f131290;
        public static int five_post_obtain = 0x7f131291;
        public static int five_post_obtain_bags_priority = 0x7f131292;
        public static int five_post_obtain_bags_title = 0x7f131293;
        public static int five_post_obtain_cargoes_title = 0x7f131294;
        public static int five_post_parcels_count = 0x7f131295;
        public static int five_post_partner_title = 0x7f131296;
        public static int five_post_point_type = 0x7f131297;
        public static int five_post_print_act_copies_count = 0x7f131298;
        public static int five_post_print_act_print = 0x7f131299;
        public static int five_post_print_act_title = 0x7f13129a;
        public static int five_post_print_cargo_barcode_error_message = 0x7f13129b;
        public static int five_post_receive_bags_barcode = 0x7f13129c;
        public static int five_post_receive_bags_count = 0x7f13129d;
        public static int five_post_receive_bags_delivered = 0x7f13129e;
        public static int five_post_receive_bags_manual_enter_description = 0x7f13129f;
        public static int five_post_receive_bags_point_type = 0x7f1312a0;
        public static int five_post_receive_bags_scan_description = 0x7f1312a1;
        public static int five_post_receive_bags_seal_number = 0x7f1312a2;
        public static int five_post_receive_bags_title = 0x7f1312a3;
        public static int five_post_return_need_act_message = 0x7f1312a4;
        public static int five_post_return_need_act_positive_button = 0x7f1312a5;
        public static int five_post_return_to_distribution_bag_details_car_label = 0x7f1312a6;
        public static int five_post_return_to_distribution_bag_details_car_number_empty_error = 0x7f1312a7;
        public static int five_post_return_to_distribution_bag_details_car_number_wrong_error = 0x7f1312a8;
        public static int five_post_return_to_distribution_bag_details_info_business_name_title = 0x7f1312a9;
        public static int five_post_return_to_distribution_bag_details_info_created_title = 0x7f1312aa;
        public static int five_post_return_to_distribution_bag_details_info_destination_title = 0x7f1312ab;
        public static int five_post_return_to_distribution_bag_details_info_due_date_title = 0x7f1312ac;
        public static int five_post_return_to_distribution_bag_details_info_receiving_address_title = 0x7f1312ad;
        public static int five_post_return_to_distribution_bag_details_need_fill_car_number_message = 0x7f1312ae;
        public static int five_post_return_to_distribution_bag_details_open_button = 0x7f1312af;
        public static int five_post_return_to_distribution_bag_details_parcels_confirm_create_incident_positive_button = 0x7f1312b0;
        public static int five_post_return_to_distribution_bag_details_parcels_header_bag_closed_text = 0x7f1312b1;
        public static int five_post_return_to_distribution_bag_details_parcels_info_title = 0x7f1312b2;
        public static int five_post_return_to_distribution_bag_details_parcels_title = 0x7f1312b3;
        public static int five_post_return_to_distribution_bag_details_seal_button = 0x7f1312b4;
        public static int five_post_return_to_distribution_bag_details_title = 0x7f1312b5;
        public static int five_post_return_to_distribution_bag_details_withdraw_button = 0x7f1312b6;
        public static int five_post_return_to_distribution_bag_details_withdraw_dialog_positive_button = 0x7f1312b7;
        public static int five_post_return_to_distribution_bag_item_created_date = 0x7f1312b8;
        public static int five_post_return_to_distribution_bag_item_due_date = 0x7f1312b9;
        public static int five_post_return_to_distribution_bag_item_sealed_date = 0x7f1312ba;
        public static int five_post_return_to_distribution_bag_opened_message = 0x7f1312bb;
        public static int five_post_return_to_distribution_center_parcel_barcode_title = 0x7f1312bc;
        public static int five_post_return_to_distribution_center_parcel_client_order_title = 0x7f1312bd;
        public static int five_post_return_to_distribution_center_parcel_create_incident_dialog_title = 0x7f1312be;
        public static int five_post_return_to_distribution_center_parcel_extra_barcode_title = 0x7f1312bf;
        public static int five_post_return_to_distribution_center_parcel_not_found_button = 0x7f1312c0;
        public static int five_post_return_to_distribution_center_parcel_point_type_and_shelf_value = 0x7f1312c1;
        public static int five_post_return_to_distribution_center_parcel_point_type_title = 0x7f1312c2;
        public static int five_post_return_to_distribution_center_parcel_withdraw_before_title = 0x7f1312c3;
        public static int five_post_return_to_distribution_center_prepare_enter_barcode_description = 0x7f1312c4;
        public static int five_post_return_to_distribution_center_prepare_header_apvz_text = 0x7f1312c5;
        public static int five_post_return_to_distribution_center_prepare_open_bag_section_title = 0x7f1312c6;
        public static int five_post_return_to_distribution_center_prepare_opened_bag_created_title = 0x7f1312c7;
        public static int five_post_return_to_distribution_center_prepare_opened_bag_parcels_count = 0x7f1312c8;
        public static int five_post_return_to_distribution_center_prepare_opened_bag_placeholder_title = 0x7f1312c9;
        public static int five_post_return_to_distribution_center_prepare_opened_bag_status_title = 0x7f1312ca;
        public static int five_post_return_to_distribution_center_prepare_parcels_section_title = 0x7f1312cb;
        public static int five_post_return_to_distribution_center_prepare_sealed_bag_action_button = 0x7f1312cc;
        public static int five_post_return_to_distribution_center_prepare_sealed_bag_message = 0x7f1312cd;
        public static int five_post_return_to_distribution_center_prepare_title = 0x7f1312ce;
        public static int five_post_return_to_distribution_enter_seal_number_input_field_label = 0x7f1312cf;
        public static int five_post_return_to_distribution_enter_seal_number_negative_button = 0x7f1312d0;
        public static int five_post_return_to_distribution_enter_seal_number_positive_button = 0x7f1312d1;
        public static int five_post_return_to_distribution_enter_seal_number_title = 0x7f1312d2;
        public static int five_post_return_to_distribution_return_title = 0x7f1312d3;
        public static int five_post_return_to_distribution_type_of_bags_apvz = 0x7f1312d4;
        public static int five_post_return_to_distribution_type_of_bags_distribution_center = 0x7f1312d5;
        public static int five_post_shipment_barcode_title = 0x7f1312d6;
        public static int five_post_shipment_cancel_delivery = 0x7f1312d7;
        public static int five_post_shipment_check_birth_date_screen_title = 0x7f1312d8;
        public static int five_post_shipment_enter_sms_code_description = 0x7f1312d9;
        public static int five_post_shipment_enter_sms_code_manual_enter_description = 0x7f1312da;
        public static int five_post_shipment_entered_date_birth_date_title = 0x7f1312db;
        public static int five_post_shipment_entered_date_incorrect_error = 0x7f1312dc;
        public static int five_post_shipment_entered_date_placeholder = 0x7f1312dd;
        public static int five_post_shipment_finish_delivery = 0x7f1312de;
        public static int five_post_shipment_multi_seat_message = 0x7f1312df;
        public static int five_post_shipment_order_title = 0x7f1312e0;
        public static int five_post_shipment_shelf_number_title = 0x7f1312e1;
        public static int five_post_shipment_success_text = 0x7f1312e2;
        public static int five_post_shipment_title = 0x7f1312e3;
        public static int five_post_status = 0x7f1312e4;
        public static int five_post_status_print_barcode_header = 0x7f1312e5;
        public static int five_post_status_print_barcode_title = 0x7f1312e6;
        public static int five_post_status_scan_title = 0x7f1312e7;
        public static int five_post_status_section_title = 0x7f1312e8;
        public static int five_post_status_shipment_date_title = 0x7f1312e9;
        public static int five_post_status_shipment_print_button = 0x7f1312ea;
        public static int five_post_status_title = 0x7f1312eb;
        public static int five_post_status_withdraw_date_title = 0x7f1312ec;
        public static int five_post_title = 0x7f1312ed;
        public static int five_post_type_multi_parcel = 0x7f1312ee;
        public static int five_post_type_of_parcel_postamat = 0x7f1312ef;
        public static int five_post_type_of_parcel_tobacco = 0x7f1312f0;
        public static int five_post_type_single_parcel = 0x7f1312f1;
        public static int for_accounting_scan_datamatrix = 0x7f1312f2;
        public static int for_complete_poll_task_need_requirements = 0x7f1312f3;
        public static int for_complete_segment_add_photo = 0x7f1312f4;
        public static int for_complete_task_need_add_photos = 0x7f1312f5;
        public static int for_complete_task_need_requirements = 0x7f1312f6;
        public static int for_counting_products = 0x7f1312f7;
        public static int for_markdown = 0x7f1312f8;
        public static int for_markdown_creation_need_to_scan_product_or_cis_or_alcohol_stamp = 0x7f1312f9;
        public static int for_marking_production_scan_datamatrix = 0x7f1312fa;
        public static int for_product = 0x7f1312fb;
        public static int for_remove_markdown_scan_cis = 0x7f1312fc;
        public static int for_segment = 0x7f1312fd;
        public static int for_segments = 0x7f1312fe;
        public static int for_shipment = 0x7f1312ff;
        public static int for_sum = 0x7f131300;
        public static int for_this_product_only_alcohol_stamps_scanning_allowed = 0x7f131301;
        public static int for_this_product_only_cis_scanning_allowed = 0x7f131302;
        public static int for_this_product_only_datamatrix_scanning_allowed = 0x7f131303;
        public static int for_write_off = 0x7f131304;
        public static int found = 0x7f131305;
        public static int friday_short = 0x7f131306;
        public static int from = 0x7f131307;
        public static int from_ellipsis = 0x7f131308;
        public static int from_schedule = 0x7f131309;
        public static int from_to = 0x7f13130a;
        public static int from_value = 0x7f13130b;
        public static int full_inventory = 0x7f13130c;
        public static int full_inventory_documents_empty = 0x7f13130d;
        public static int full_inventory_in_progress = 0x7f13130e;
        public static int full_name_short = 0x7f13130f;
        public static int functionality_application_partially_blocked = 0x7f131310;
        public static int further_marked_products_editing_will_be_impossible = 0x7f131311;
        public static int give_permissions = 0x7f131312;
        public static int gk_system = 0x7f131313;
        public static int go_to = 0x7f131315;
        public static int go_to_settings = 0x7f131316;
        public static int goods = 0x7f131317;
        public static int goods_in_transit = 0x7f131318;
        public static int group_selection = 0x7f131319;
        public static int hardware_multi_scan_instruction = 0x7f13131a;
        public static int hardware_scan_instruction = 0x7f13131b;
        public static int has_unmarked_products_please_scan_left_products = 0x7f13131c;
        public static int height = 0x7f13131d;
        public static int high_priority = 0x7f13131e;
        public static int high_priority_full = 0x7f13131f;
        public static int high_priority_m = 0x7f131320;
        public static int honest_sign = 0x7f131323;
        public static int hour = 0x7f131324;
        public static int hour_short = 0x7f131325;
        public static int hour_short_m = 0x7f131326;
        public static int hours_and_minutes_timer_time = 0x7f131327;
        public static int how_do_you_want_to_delete_an_item = 0x7f131328;
        public static int how_many_alcohol_sets_do_you_want_to_delete = 0x7f131329;
        public static int how_many_alcohol_stamps_do_you_want_to_delete = 0x7f13132a;
        public static int how_many_cises_do_you_want_to_delete = 0x7f13132b;
        public static int how_many_product_do_yow_want_to_add_to_rc = 0x7f13132c;
        public static int how_many_product_left_on_rc = 0x7f13132d;
        public static int identify_verification = 0x7f13132e;
        public static int identify_verification_alert = 0x7f13132f;
        public static int if_alcohol_stamp_not_read_info = 0x7f131330;
        public static int if_cis_not_scanned_this_product_need_write_off = 0x7f131331;
        public static int if_leave_empty_document_it_will_be_deleted = 0x7f131332;
        public static int image_capture_file_io_error = 0x7f131333;
        public static int important_contacts = 0x7f131334;
        public static int impossible_state = 0x7f131335;
        public static int impossible_to_create_more_than_one_collection = 0x7f131336;
        public static int in_any_form = 0x7f131337;
        public static int in_application = 0x7f131338;
        public static int in_basket = 0x7f131339;
        public static int in_document = 0x7f13133a;
        public static int in_placing_zone = 0x7f13133b;
        public static int in_progress_tasks = 0x7f13133c;
        public static int in_shift = 0x7f13133d;
        public static int in_stock = 0x7f13133e;
        public static int in_store_check_title = 0x7f13133f;
        public static int in_str = 0x7f131340;
        public static int in_this_write_off_position_there_are_product_units_added_in_different_ways = 0x7f131341;
        public static int inactive_employee_list = 0x7f131342;
        public static int incoming_photos = 0x7f131343;
        public static int incoming_selection_title = 0x7f131344;
        public static int incomings_loading_error = 0x7f131345;
        public static int indicate_quantity_of_only_those_products_that_you_plan_to_ship = 0x7f131346;
        public static int info_about_collection = 0x7f131347;
        public static int info_title = 0x7f131348;
        public static int inner_arrivals = 0x7f131349;
        public static int inner_marking_check = 0x7f13134a;
        public static int inner_marking_title = 0x7f13134b;
        public static int input = 0x7f13134c;
        public static int input_amount = 0x7f13134d;
        public static int input_left_amount = 0x7f13134e;
        public static int input_quantity_product = 0x7f13134f;
        public static int instruction = 0x7f131350;
        public static int internal = 0x7f131351;
        public static int internal_receipts = 0x7f131352;
        public static int internal_server_error_five_post = 0x7f131353;
        public static int internal_server_error_gk = 0x7f131354;
        public static int internal_server_error_mrm = 0x7f131355;
        public static int invalid_barcode = 0x7f131356;
        public static int invalid_barcode_accompanying_sheet = 0x7f131357;
        public static int invalid_barcode_employee_qr = 0x7f131358;
        public static int invalid_barcode_pallet = 0x7f131359;
        public static int invalid_barcode_seal = 0x7f13135a;
        public static int invalid_cis = 0x7f13135b;
        public static int invalid_configuration_five_post = 0x7f13135c;
        public static int invalid_expiration_date_was_entered_cannot_mark_product = 0x7f13135d;
        public static int invalid_format_five_post = 0x7f13135e;
        public static int invalid_format_gk = 0x7f13135f;
        public static int invalid_format_mrm = 0x7f131360;
        public static int invalid_input = 0x7f131361;
        public static int invalid_planogram = 0x7f131362;
        public static int invalid_price_tag_print_and_put_scan = 0x7f131363;
        public static int invalid_rc_was_scanned = 0x7f131364;
        public static int invalid_selling_price_warning = 0x7f131365;
        public static int invalid_sign_in_data = 0x7f131366;
        public static int inventory = 0x7f131367;
        public static int inventory_created = 0x7f131368;
        public static int inventory_list_local_name_sort_type = 0x7f131369;
        public static int inventory_list_local_sort_type = 0x7f13136a;
        public static int inventory_location_display_title = 0x7f13136b;
        public static int inventory_name_create = 0x7f13136c;
        public static int inventory_name_edit_description = 0x7f13136d;
        public static int inventory_of_excise_or_alcohol_illegal = 0x7f13136e;
        public static int inventory_participants = 0x7f13136f;
        public static int inventory_type_adaptation_items = 0x7f131370;
        public static int inventory_type_adaptation_items_description = 0x7f131371;
        public static int inventory_type_auto = 0x7f131372;
        public static int inventory_type_full = 0x7f131373;
        public static int inventory_type_local = 0x7f131374;
        public static int inventory_type_manual = 0x7f131375;
        public static int inventory_type_sap = 0x7f131376;
        public static int inventory_type_schedule = 0x7f131377;
        public static int invoice_list_description = 0x7f131378;
        public static int invoice_list_dummy_message = 0x7f131379;
        public static int invoice_list_frov_dummy_message = 0x7f13137a;
        public static int invoice_list_quantity_dummy_message = 0x7f13137b;
        public static int invoice_list_title = 0x7f13137c;
        public static int is_confirmed = 0x7f13137d;
        public static int is_confirmed_with_defects = 0x7f13137e;
        public static int is_empty_body = 0x7f13137f;
        public static int is_not_confirmed = 0x7f131380;
        public static int is_rc_has_products = 0x7f131381;
        public static int is_sold_out = 0x7f131382;
        public static int item_exhibited = 0x7f131383;
        public static int join_rc_title = 0x7f131384;
        public static int just_plu = 0x7f130604;
        public static int label_price_tag_put = 0x7f131385;
        public static int label_set = 0x7f131386;
        public static int label_set_full = 0x7f131387;
        public static int laid_out_all = 0x7f131388;
        public static int laid_out_nothing = 0x7f131389;
        public static int laid_out_partially = 0x7f13138a;
        public static int last_delivery = 0x7f13138b;
        public static int last_sale = 0x7f13138c;
        public static int last_sale_abbreviated = 0x7f13138d;
        public static int last_update = 0x7f13138e;
        public static int layout = 0x7f13138f;
        public static int layout_all_list_title = 0x7f131390;
        public static int layout_list_title = 0x7f131391;
        public static int layout_price_tag_title = 0x7f131392;
        public static int layout_rc_title = 0x7f131393;
        public static int layout_settings_title = 0x7f131394;
        public static int layout_style = 0x7f131395;
        public static int leave_at_storage = 0x7f131396;
        public static int leave_comment = 0x7f131397;
        public static int leave_task_question = 0x7f131398;
        public static int left = 0x7f131399;
        public static int left_in_stock = 0x7f13139a;
        public static int less = 0x7f13139b;
        public static int list_is_empty = 0x7f13139c;
        public static int list_loading = 0x7f13139d;
        public static int list_of_differences = 0x7f13139e;
        public static int list_sent_to_print_queue = 0x7f13139f;
        public static int load_percent = 0x7f1313a0;
        public static int local_inventory = 0x7f1313a1;
        public static int local_inventory_calculated_is_completed = 0x7f1313a2;
        public static int local_inventory_calculation_will_be_finished = 0x7f1313a3;
        public static int local_inventory_counted_positions = 0x7f1313a4;
        public static int local_inventory_created_in_gk_but_not_released = 0x7f1313a5;
        public static int local_inventory_document_loading_error = 0x7f1313a6;
        public static int local_inventory_documents_empty = 0x7f1313a7;
        public static int local_inventory_documents_loading_error = 0x7f1313a8;
        public static int local_inventory_empty_position_list_message = 0x7f1313a9;
        public static int local_inventory_last_counted_position_sort_type = 0x7f1313aa;
        public static int local_inventory_last_counted_position_sort_type_title = 0x7f1313ab;
        public static int local_inventory_not_counted_position_sort_type = 0x7f1313ac;
        public static int local_inventory_participants_loading_error = 0x7f1313ad;
        public static int local_inventory_position_delete = 0x7f1313ae;
        public static int local_inventory_position_delete_message = 0x7f1313af;
        public static int local_inventory_position_title = 0x7f1313b0;
        public static int local_inventory_short = 0x7f1313b1;
        public static int local_inventory_successfully_completed = 0x7f1313b2;
        public static int local_inventory_will_be_release = 0x7f1313b3;
        public static int location = 0x7f1313b4;
        public static int login = 0x7f1313b5;
        public static int logout = 0x7f1313b6;
        public static int logout_account = 0x7f1313b7;
        public static int low_priority = 0x7f1313b8;
        public static int low_priority_full = 0x7f1313b9;
        public static int low_priority_m = 0x7f1313ba;
        public static int low_selling_in_basket = 0x7f1313bb;
        public static int m_plus_n = 0x7f1313bc;
        public static int m_plus_n_promo = 0x7f1313bd;
        public static int main_cash_box = 0x7f1313be;
        public static int make_photo = 0x7f1313bf;
        public static int make_sure_printed_correctly = 0x7f1313c0;
        public static int manage_rc_title = 0x7f1313c1;
        public static int manager_task_list_gk_title = 0x7f1313c2;
        public static int manual_enter = 0x7f1313c3;
        public static int manual_select = 0x7f1313c4;
        public static int manual_task_created_and_assigned = 0x7f1313c5;
        public static int manufacture = 0x7f1313c6;
        public static int manufacture_list_empty = 0x7f1313c7;
        public static int manufacture_list_load_error = 0x7f1313c8;
        public static int manufacturer = 0x7f1313c9;
        public static int mark_attachment_title = 0x7f1313ca;
        public static int mark_binded = 0x7f1313cb;
        public static int mark_check = 0x7f1313cc;
        public static int mark_list_in_box = 0x7f1313cd;
        public static int mark_not_in_task = 0x7f1313ce;
        public static int mark_number = 0x7f1313cf;
        public static int mark_presence = 0x7f1313d0;
        public static int mark_series = 0x7f1313d1;
        public static int markdown = 0x7f1313d2;
        public static int markdown_action = 0x7f1313d3;
        public static int markdown_created = 0x7f1313d4;
        public static int markdown_created_error = 0x7f1313d5;
        public static int markdown_created_in_gk = 0x7f1313d6;
        public static int markdown_date = 0x7f1313d7;
        public static int markdown_deleted = 0x7f1313d8;
        public static int markdown_indigo_schedule_empty_message = 0x7f1313d9;
        public static int markdown_indigo_schedule_info_text = 0x7f1313da;
        public static int markdown_more = 0x7f1313db;
        public static int markdown_ru = 0x7f1313dc;
        public static int markdown_stock = 0x7f1313dd;
        public static int markdown_until_before_date = 0x7f1313de;
        public static int markdowns_deleted = 0x7f1313df;
        public static int markdowns_gk = 0x7f1313e0;
        public static int marked = 0x7f1313e1;
        public static int marked_position_quantity_will_be_cleared = 0x7f1313e2;
        public static int marked_product = 0x7f1313e3;
        public static int marker = 0x7f1313e4;
        public static int marks_in_box = 0x7f1313e5;
        public static int max_products_number_in_layout_basket = 0x7f1313e6;
        public static int may_not_be_greater_then = 0x7f1313e7;
        public static int medium_priority = 0x7f1313e8;
        public static int medium_priority_full = 0x7f1313e9;
        public static int medium_priority_m = 0x7f1313ea;
        public static int merch_group = 0x7f1313eb;
        public static int minimal_retail_price = 0x7f1313ec;
        public static int minus = 0x7f1313ed;
        public static int minute_short = 0x7f1313ee;
        public static int minute_short_m = 0x7f1313ef;
        public static int minutes_timer_time = 0x7f1313f0;
        public static int mobile_printer = 0x7f1313f1;
        public static int monday_short = 0x7f1313f2;
        public static int month = 0x7f1313f3;
        public static int month_short = 0x7f1313f4;
        public static int more = 0x7f1313f5;
        public static int more_details = 0x7f1313f6;
        public static int movements = 0x7f1313f7;
        public static int movements_history = 0x7f1313f8;
        public static int movements_load_error_message = 0x7f1313f9;
        public static int multi_scan_label_title = 0x7f1313fa;
        public static int must_be = 0x7f1313fb;
        public static int must_be_filled = 0x7f1313fc;
        public static int must_be_more_zero = 0x7f1313fd;
        public static int my_categories = 0x7f1313fe;
        public static int my_departments = 0x7f1313ff;
        public static int my_tasks = 0x7f131400;
        public static int name_editing = 0x7f131401;
        public static int name_or_number = 0x7f131402;
        public static int name_sort_type = 0x7f131403;
        public static int need_permissions = 0x7f131404;
        public static int need_process_one_product_at_least = 0x7f131405;
        public static int need_scan_datamatrix = 0x7f131406;
        public static int need_scan_product_barcode_or_datamatrix = 0x7f131407;
        public static int need_to_enter_bottling_date = 0x7f131408;
        public static int need_to_print = 0x7f131409;
        public static int need_to_process = 0x7f13140a;
        public static int need_to_put_product_to_rc = 0x7f13140b;
        public static int need_to_scan_price_tag = 0x7f13140c;
        public static int need_to_scan_product = 0x7f13140d;
        public static int need_to_specify = 0x7f13140e;
        public static int needs_to_be_done = 0x7f13140f;
        public static int network_no_connection_error = 0x7f131410;
        public static int new_added_by_employees = 0x7f131411;
        public static int new_app_version_is_released = 0x7f131412;
        public static int new_application = 0x7f131413;
        public static int new_comment = 0x7f131414;
        public static int new_planogram_error_message = 0x7f131415;
        public static int new_stack = 0x7f131416;
        public static int new_state = 0x7f131417;
        public static int new_supply = 0x7f131418;
        public static int new_tasks = 0x7f131419;
        public static int new_value_with_param = 0x7f13141a;
        public static int next_month_content_description = 0x7f13141b;
        public static int night_shift = 0x7f13141c;
        public static int no = 0x7f13141d;
        public static int no_application_state_history = 0x7f13141e;
        public static int no_arrivals_with_filters = 0x7f13141f;
        public static int no_categories = 0x7f131420;
        public static int no_checked_products_and_price_tags = 0x7f131421;
        public static int no_closed_tasks = 0x7f131422;
        public static int no_closed_tasks_in_store = 0x7f131423;
        public static int no_comments = 0x7f131424;
        public static int no_completed_products = 0x7f131425;
        public static int no_data = 0x7f131426;
        public static int no_difference_you_can_take_inventory = 0x7f131427;
        public static int no_incomings_found_for_product = 0x7f131428;
        public static int no_it_is_not_me = 0x7f131429;
        public static int no_markdown_applications = 0x7f13142a;
        public static int no_movements_for_this_product = 0x7f13142b;
        public static int no_movements_records = 0x7f13142c;
        public static int no_need_print = 0x7f13142d;
        public static int no_on_shelf = 0x7f13142e;
        public static int no_open_tasks = 0x7f13142f;
        public static int no_open_tasks_in_store = 0x7f131430;
        public static int no_photo_2 = 0x7f131431;
        public static int no_planograms_for_this_product = 0x7f131432;
        public static int no_position_in_document = 0x7f131433;
        public static int no_positions_in_application = 0x7f131434;
        public static int no_price_tags_for_check = 0x7f131435;
        public static int no_problem_stacks = 0x7f131436;
        public static int no_product = 0x7f131437;
        public static int no_product_has_been_marked_yet = 0x7f131438;
        public static int no_product_in_layout_for_add_return_to_hall = 0x7f131439;
        public static int no_product_question = 0x7f13143a;
        public static int no_products = 0x7f13143b;
        public static int no_products_and_price_tags_for_scan = 0x7f13143c;
        public static int no_products_for_check = 0x7f13143d;
        public static int no_products_for_local_inventory = 0x7f13143e;
        public static int no_products_for_marking = 0x7f13143f;
        public static int no_products_for_roll_cage_contact_support = 0x7f131440;
        public static int no_products_for_selected_shelf = 0x7f131441;
        public static int no_products_on_rc = 0x7f131442;
        public static int no_products_or_price_tags_to_be_scanned = 0x7f131443;
        public static int no_products_to_work_out_complete_task = 0x7f131444;
        public static int no_products_with_status_need_to_be_put_out_of_stock = 0x7f131445;
        public static int no_return_reasons = 0x7f131446;
        public static int no_roll_cage = 0x7f131447;
        public static int no_scan_passport_dto_message = 0x7f131448;
        public static int no_seal_actions = 0x7f131449;
        public static int no_shift = 0x7f13144a;
        public static int no_shipment_documents = 0x7f13144b;
        public static int no_shipment_requests = 0x7f13144c;
        public static int no_stacks_for_this_product = 0x7f13144d;
        public static int no_stay = 0x7f13144e;
        public static int no_task_comments = 0x7f13144f;
        public static int no_write_off_documents = 0x7f131450;
        public static int none_priority = 0x7f131451;
        public static int none_products_have_been_completed = 0x7f131452;
        public static int norm = 0x7f131453;
        public static int not_all_marks_from_task_been_scanned = 0x7f131454;
        public static int not_all_price_tags_will_be_printed = 0x7f131455;
        public static int not_all_products_are_processed = 0x7f131456;
        public static int not_all_products_are_scanned = 0x7f131457;
        public static int not_all_products_not_found_gk = 0x7f131458;
        public static int not_all_segments_were_photographed = 0x7f131459;
        public static int not_assigned = 0x7f13145a;
        public static int not_corresponding_cis_was_scanned = 0x7f13145b;
        public static int not_datamatrix_scanned = 0x7f13145c;
        public static int not_finished = 0x7f13145d;
        public static int not_in_assortment_short = 0x7f13145e;
        public static int not_in_doc = 0x7f13145f;
        public static int not_in_shift = 0x7f131460;
        public static int not_in_stock = 0x7f131461;
        public static int not_indicated = 0x7f131462;
        public static int not_price_tag = 0x7f131463;
        public static int not_read = 0x7f131464;
        public static int not_relevant_product_list_message = 0x7f131465;
        public static int not_relevant_product_list_title = 0x7f131466;
        public static int not_scanned = 0x7f131467;
        public static int not_scanned_all_stamps_in_current_set = 0x7f131468;
        public static int not_selected = 0x7f131469;
        public static int not_stamp_scanned = 0x7f13146a;
        public static int not_valid_passport_dto_message = 0x7f13146b;
        public static int not_valid_passport_dto_title = 0x7f13146c;
        public static int not_worked_out = 0x7f13146d;
        public static int note = 0x7f13146e;
        public static int nothing_found = 0x7f13146f;
        public static int nothing_in_basket = 0x7f131470;
        public static int notifications = 0x7f131471;
        public static int now_you_have_aura = 0x7f1307d4;
        public static int number = 0x7f131472;
        public static int number_prefix = 0x7f131473;
        public static int ok = 0x7f131474;
        public static int on_rc = 0x7f131475;
        public static int on_scan = 0x7f131476;
        public static int on_shelf = 0x7f131477;
        public static int on_shift = 0x7f131478;
        public static int on_virtual_stock_will_be_created_and_released_local_inventory = 0x7f131479;
        public static int one_from_other = 0x7f13147a;
        public static int open = 0x7f13147c;
        public static int open_planogram = 0x7f13147d;
        public static int opened_list = 0x7f13147e;
        public static int operation_saved_successfully = 0x7f13147f;
        public static int order_in_exploitation = 0x7f131480;
        public static int order_not_found = 0x7f131481;
        public static int order_numer = 0x7f131482;
        public static int order_successfully_completed = 0x7f131483;
        public static int ordered = 0x7f131484;
        public static int other = 0x7f131485;
        public static int other_categories = 0x7f131486;
        public static int other_departments = 0x7f131487;
        public static int other_product = 0x7f131488;
        public static int outer_arrivals = 0x7f131489;
        public static int output = 0x7f13148a;
        public static int overdue_more = 0x7f13148b;
        public static int overdue_short = 0x7f13148c;
        public static int overdue_state = 0x7f13148d;
        public static int package_accounting_is_restricted_scan_position_by_st = 0x7f13148e;
        public static int packages = 0x7f13148f;
        public static int pallet = 0x7f131490;
        public static int pallet_act = 0x7f131491;
        public static int pallet_doc = 0x7f131492;
        public static int pallet_found = 0x7f131493;
        public static int pallet_identifier = 0x7f131494;
        public static int pallet_not_found = 0x7f131495;
        public static int pallet_not_found_among_available_incomings = 0x7f131496;
        public static int pallet_number = 0x7f131497;
        public static int pallet_number_short = 0x7f131498;
        public static int pallet_photos = 0x7f131499;
        public static int pallet_sorted = 0x7f13149a;
        public static int pallet_sorting_title = 0x7f13149b;
        public static int pallet_was_added_manually = 0x7f13149c;
        public static int pallets = 0x7f13149d;
        public static int pallets_not_confirmed = 0x7f13149e;
        public static int parameter = 0x7f13149f;
        public static int participants_empty_message = 0x7f1314a0;
        public static int passport_print_message = 0x7f1314a1;
        public static int password = 0x7f1314a2;
        public static int past = 0x7f1314a3;
        public static int pause = 0x7f1314a4;
        public static int pause_state = 0x7f1314a5;
        public static int pay_attention = 0x7f1314a6;
        public static int percent = 0x7f1314a7;
        public static int period = 0x7f1314a8;
        public static int permissions = 0x7f1314a9;
        public static int personal_data = 0x7f1314aa;
        public static int personnel_number_short = 0x7f1314ab;
        public static int phone = 0x7f1314ac;
        public static int phone_number_short = 0x7f1314ad;
        public static int photo = 0x7f1314ae;
        public static int photo_is_required = 0x7f1314af;
        public static int photo_loading_error = 0x7f1314b0;
        public static int photos_were_sent_to_remote_resource = 0x7f1314b1;
        public static int photos_will_be_deleted_you_want_to_leave = 0x7f1314b2;
        public static int pieces = 0x7f1314b3;
        public static int pieces_per_pack = 0x7f1314b4;
        public static int planning = 0x7f1314b5;
        public static int planogram = 0x7f1314b6;
        public static int planogram_change_type = 0x7f1314b7;
        public static int planogram_list_empty_message = 0x7f1314b8;
        public static int planogram_list_title = 0x7f1314b9;
        public static int planogram_load_error_message = 0x7f1314ba;
        public static int planogram_not_found_for_this_product = 0x7f1314bb;
        public static int planogram_number = 0x7f1314bc;
        public static int planogram_update_date_title = 0x7f1314bd;
        public static int planograms_with_selected_product = 0x7f1314be;
        public static int please_check_availability_of_basket_products_in_GKBO = 0x7f1314bf;
        public static int please_scan_alcohol_stamp = 0x7f1314c0;
        public static int please_scan_product_cis = 0x7f1314c1;
        public static int plu = 0x7f1314c2;
        public static int plu_checked = 0x7f1314c3;
        public static int plu_colon = 0x7f1314c4;
        public static int plu_comma_name = 0x7f1314c5;
        public static int plu_count_in_task = 0x7f1314c6;
        public static int plu_in_LI = 0x7f1314c7;
        public static int plu_in_acceptance_control_mode = 0x7f1314c8;
        public static int plu_sort_type = 0x7f1314c9;
        public static int poll = 0x7f1314ca;
        public static int poll_may_be_completed = 0x7f1314cb;
        public static int portals = 0x7f1314cc;
        public static int position = 0x7f1314cd;
        public static int position_counting = 0x7f1314ce;
        public static int position_not_added = 0x7f1314cf;
        public static int position_not_updated = 0x7f1314d0;
        public static int position_number = 0x7f1314d1;
        public static int position_removed = 0x7f1314d2;
        public static int position_saved = 0x7f1314d3;
        public static int position_short = 0x7f1314d4;
        public static int position_with_zero_quantity_cannot_exist_in_write_off_document = 0x7f1314d5;
        public static int positions_count = 0x7f1314d6;
        public static int positions_for_marking = 0x7f1314d7;
        public static int positions_for_marking_loading_error = 0x7f1314d8;
        public static int positions_list = 0x7f1314d9;
        public static int positions_list_on_pallet = 0x7f1314da;
        public static int post = 0x7f1314db;
        public static int pre_prod_server = 0x7f1314dc;
        public static int precise_product_quantity_on_rc = 0x7f1314dd;
        public static int prefix_plu = 0x7f1314de;
        public static int prefix_price_tag = 0x7f1314df;
        public static int prepare_roll_cages = 0x7f1314e0;
        public static int present = 0x7f1314e1;
        public static int presentation_sent = 0x7f1314e2;
        public static int presentation_stock = 0x7f1314e3;
        public static int previous_month_content_description = 0x7f1314e4;
        public static int price = 0x7f1314e5;
        public static int price_before_markdown = 0x7f1314e6;
        public static int price_tag_added_to_print_queue = 0x7f1314e7;
        public static int price_tag_checked = 0x7f1314e8;
        public static int price_tag_put = 0x7f1314e9;
        public static int price_tag_replaced = 0x7f1314ea;
        public static int price_tag_sort_type = 0x7f1314eb;
        public static int price_tag_will_be_immediately_printed_on_mobile_printer = 0x7f1314ec;
        public static int price_tags_for_planogram_products_without_or_zero_price_will_not_be_printed = 0x7f1314ed;
        public static int price_with_discount = 0x7f1314ee;
        public static int price_with_markdown = 0x7f1314ef;
        public static int print = 0x7f1314f0;
        public static int print_CIS = 0x7f1314f1;
        public static int print_again = 0x7f1314f2;
        public static int print_all = 0x7f1314f3;
        public static int print_and_put_new_price_tag = 0x7f1314f4;
        public static int print_and_replace_price_tag = 0x7f1314f5;
        public static int print_and_scan_tag_text = 0x7f1314f6;
        public static int print_another_price_tags = 0x7f1314f7;
        public static int print_attachment = 0x7f1314f8;
        public static int print_list_products = 0x7f1314f9;
        public static int print_out = 0x7f1314fa;
        public static int print_passport_dto = 0x7f1314fb;
        public static int print_planogram = 0x7f1314fc;
        public static int print_price_choice_all_layout_title = 0x7f1314fd;
        public static int print_price_choice_type_name = 0x7f1314fe;
        public static int print_price_empty_list_message = 0x7f1314ff;
        public static int print_price_no_printers_message = 0x7f131500;
        public static int print_price_no_selected_layouts_message = 0x7f131501;
        public static int print_price_no_system_printer_message = 0x7f131502;
        public static int print_price_no_thermo_printer_message = 0x7f131503;
        public static int print_price_print_only_small_layout_title = 0x7f131504;
        public static int print_price_scale_button_layouts_message = 0x7f131505;
        public static int print_price_tag_action_dialog_message = 0x7f131506;
        public static int print_price_tag_action_dialog_promo_title = 0x7f131507;
        public static int print_price_tag_action_dialog_standard_title = 0x7f131508;
        public static int print_price_tag_bottom_sheet_text_promo = 0x7f131509;
        public static int print_price_tag_bottom_sheet_text_standard = 0x7f13150a;
        public static int print_price_tag_bottom_sheet_title = 0x7f13150b;
        public static int print_price_tag_in_statistics_description = 0x7f13150c;
        public static int print_price_tag_settings_title = 0x7f13150d;
        public static int print_price_tag_title = 0x7f13150e;
        public static int print_put_scan_price_tag = 0x7f13150f;
        public static int print_qr_code = 0x7f131510;
        public static int print_reports = 0x7f131511;
        public static int print_settings = 0x7f131512;
        public static int print_settings_all_layout_description = 0x7f131513;
        public static int print_settings_banner_message = 0x7f131514;
        public static int print_settings_mobile_small_layout_description = 0x7f131515;
        public static int print_settings_short = 0x7f131516;
        public static int print_settings_small_layout_description = 0x7f131517;
        public static int print_settings_small_layout_title = 0x7f131518;
        public static int print_to_print = 0x7f131519;
        public static int printed = 0x7f13151a;
        public static int printed_documents = 0x7f13151b;
        public static int printed_of_total_plu = 0x7f13151c;
        public static int printed_of_total_price_tag = 0x7f13151d;
        public static int printed_price_tag = 0x7f13151e;
        public static int printed_price_tags = 0x7f13151f;
        public static int printer_settings_mobile_name = 0x7f131520;
        public static int printer_settings_system_name = 0x7f131521;
        public static int printer_settings_title = 0x7f131522;
        public static int printing_completed = 0x7f131523;
        public static int priority = 0x7f131524;
        public static int problem_stacks = 0x7f131525;
        public static int processed = 0x7f131526;
        public static int prod_server = 0x7f131527;
        public static int produced = 0x7f131528;
        public static int product_added_to_local_inventory_basket = 0x7f131529;
        public static int product_added_to_write_off = 0x7f13152a;
        public static int product_added_to_write_off_basket = 0x7f13152b;
        public static int product_belongs_to_another_department = 0x7f13152c;
        public static int product_categories = 0x7f13152d;
        public static int product_category = 0x7f13152e;
        public static int product_check = 0x7f13152f;
        public static int product_check_in_stock = 0x7f131530;
        public static int product_check_in_stock_scan = 0x7f131531;
        public static int product_checked = 0x7f131532;
        public static int product_does_not_contain_in_doc = 0x7f131533;
        public static int product_found = 0x7f131534;
        public static int product_has_no_stacks = 0x7f131535;
        public static int product_has_zero_price = 0x7f131536;
        public static int product_in_LI = 0x7f131537;
        public static int product_in_basket = 0x7f131538;
        public static int product_info = 0x7f131539;
        public static int product_is_available_for_sale = 0x7f13153a;
        public static int product_is_expired = 0x7f13153b;
        public static int product_is_non_inventory = 0x7f13153c;
        public static int product_is_not_expired = 0x7f13153d;
        public static int product_is_not_in_supply = 0x7f13153e;
        public static int product_is_on_another_shelf_or_segment = 0x7f13153f;
        public static int product_name = 0x7f131540;
        public static int product_no = 0x7f131541;
        public static int product_not_allowed_for_markdown = 0x7f131542;
        public static int product_not_for_markdown = 0x7f131543;
        public static int product_not_found = 0x7f131544;
        public static int product_not_found_gk = 0x7f131545;
        public static int product_not_found_gk_not_allowed_for_markdown = 0x7f131546;
        public static int product_not_found_on_rc = 0x7f131547;
        public static int product_not_in_receipt = 0x7f131548;
        public static int product_not_posted_zero_price = 0x7f131549;
        public static int product_on_way = 0x7f13154a;
        public static int product_placement = 0x7f13154b;
        public static int product_plu_not_found = 0x7f13154c;
        public static int product_price_tag_put = 0x7f13154d;
        public static int product_quantity_without_cises = 0x7f13154e;
        public static int product_removed_from_basket_products = 0x7f13154f;
        public static int product_shipment = 0x7f131550;
        public static int product_stock_out_zero_price = 0x7f131551;
        public static int product_with_zero_price_not_allowed_for_markdown = 0x7f131552;
        public static int product_without_min_retail_price_not_allowed_for_markdown = 0x7f131553;
        public static int product_сan_not_be_discounted = 0x7f131554;
        public static int producted = 0x7f131555;
        public static int production = 0x7f131556;
        public static int production_can_not_be_later_than_expiration = 0x7f131557;
        public static int production_date = 0x7f131558;
        public static int production_date_time_must_be_less_than_sent_to_store_date_and_time = 0x7f131559;
        public static int production_time = 0x7f13155a;
        public static int products = 0x7f13155b;
        public static int products_accepted = 0x7f13155c;
        public static int products_are_present = 0x7f13155d;
        public static int products_for_roll_cage = 0x7f13155e;
        public static int products_in_application = 0x7f13155f;
        public static int products_in_supply = 0x7f131560;
        public static int products_loading_append_error = 0x7f131561;
        public static int products_loading_error = 0x7f131562;
        public static int products_not_found_gk = 0x7f131563;
        public static int products_plu_not_found = 0x7f131564;
        public static int products_sent_to_local_inventory = 0x7f131565;
        public static int profile = 0x7f131566;
        public static int progress_state = 0x7f131567;
        public static int progressive_discount = 0x7f131568;
        public static int prohibited_to_add_new_products_to_this_application = 0x7f131569;
        public static int prohibition_of_sale = 0x7f13156a;
        public static int promo = 0x7f13156b;
        public static int promo_calendar = 0x7f13156c;
        public static int promo_date = 0x7f13156d;
        public static int promo_price_tag_added_to_print_queue = 0x7f13156e;
        public static int promo_products_not_found = 0x7f13156f;
        public static int promo_type = 0x7f131570;
        public static int promo_types = 0x7f131571;
        public static int promotion = 0x7f131572;
        public static int put_out_of_stock = 0x7f131573;
        public static int put_product_in_dark_room_and_continue_markdown = 0x7f131574;
        public static int put_product_scan = 0x7f131575;
        public static int put_scan = 0x7f131576;
        public static int qr_print_message = 0x7f131577;
        public static int quality_hour = 0x7f131578;
        public static int quantity = 0x7f131579;
        public static int quantity_change_is_prohibited = 0x7f13157a;
        public static int quantity_change_prohibited = 0x7f13157b;
        public static int quantity_discount = 0x7f13157c;
        public static int quantity_discount_promo = 0x7f13157d;
        public static int quantity_discount_with_args = 0x7f13157e;
        public static int quantity_editing = 0x7f13157f;
        public static int quantity_first_letter = 0x7f131580;
        public static int quantity_in_stack = 0x7f131581;
        public static int quantity_items_of_box = 0x7f131582;
        public static int quantity_must_be_less_then_percentage = 0x7f131583;
        public static int quantity_range_1_999 = 0x7f131584;
        public static int quantity_sets = 0x7f131585;
        public static int quantity_short = 0x7f131586;
        public static int quantity_with_dm = 0x7f131587;
        public static int quantity_without_dm = 0x7f131588;
        public static int question = 0x7f131589;
        public static int question_about_leaving = 0x7f13158a;
        public static int question_confirmation_delete_all_stacks = 0x7f13158b;
        public static int question_delete_all_stacks = 0x7f13158c;
        public static int question_leave_local_inventory = 0x7f13158d;
        public static int question_leave_storage = 0x7f13158e;
        public static int question_price_tag_on_shelf = 0x7f13158f;
        public static int question_product_not_in_stock = 0x7f131590;
        public static int question_product_on_shelf = 0x7f131591;
        public static int question_product_put_on_shelf = 0x7f131592;
        public static int question_quit_without_save = 0x7f131593;
        public static int questions = 0x7f131594;
        public static int questions_answered_count = 0x7f131595;
        public static int quick_print_message = 0x7f131596;
        public static int quit_from_markdown_description = 0x7f131597;
        public static int quit_position_message = 0x7f131598;
        public static int quit_without_save = 0x7f131599;
        public static int quit_without_save_changes_message = 0x7f13159a;
        public static int quit_without_save_changes_title = 0x7f13159b;
        public static int quit_without_stacks_added = 0x7f13159c;
        public static int rack_number = 0x7f13159d;
        public static int range_statistics = 0x7f13159e;
        public static int rc_has_no_product_scan_to_add = 0x7f13159f;
        public static int rc_in_progress_cannot_be_edited_message = 0x7f1315a0;
        public static int rc_is_empty = 0x7f1315a1;
        public static int rc_is_not_compatible_for_this_pallet = 0x7f1315a2;
        public static int rc_new_cannot_be_edited_message = 0x7f1315a3;
        public static int rc_not_found = 0x7f1315a4;
        public static int rc_number = 0x7f1315a5;
        public static int ready_state = 0x7f1315a6;
        public static int real_refund = 0x7f1315a7;
        public static int reason_sort_type = 0x7f1315a8;
        public static int reason_write_off = 0x7f1315a9;
        public static int reassign = 0x7f1315aa;
        public static int reassign_advice = 0x7f1315ab;
        public static int reassignment_settings_any = 0x7f1315ac;
        public static int reassignment_settings_description = 0x7f1315ad;
        public static int reassignment_settings_no_critical = 0x7f1315ae;
        public static int reassignment_settings_no_high = 0x7f1315af;
        public static int reassignment_settings_title = 0x7f1315b0;
        public static int recalculation_lack_message = 0x7f1315b1;
        public static int recalculation_surplus_message = 0x7f1315b2;
        public static int recalculation_when_receiving = 0x7f1315b3;
        public static int recalculation_when_transferring_to_the_shift = 0x7f1315b4;
        public static int receipt = 0x7f1315b5;
        public static int receipts = 0x7f1315b6;
        public static int receipts_with_product_for_marking_loading_error = 0x7f1315b7;
        public static int recepient = 0x7f1315b8;
        public static int recipients_loading_error = 0x7f1315b9;
        public static int recommend_to_markdown_short = 0x7f1315ba;
        public static int recommend_to_write_off = 0x7f1315bb;
        public static int recommend_to_write_off_short = 0x7f1315bc;
        public static int recyclable_materials = 0x7f1315bd;
        public static int recyclable_materials_shipment_is_available_for_this_supplier = 0x7f1315be;
        public static int recyclable_materials_to_external_supplier = 0x7f1315bf;
        public static int refresh = 0x7f1315c0;
        public static int registry = 0x7f1315c1;
        public static int registry_shop_equipment = 0x7f1315c2;
        public static int registry_weight = 0x7f1315c3;
        public static int regular_price = 0x7f1315c4;
        public static int reject = 0x7f1315c5;
        public static int reject_planogram_hint = 0x7f1315c6;
        public static int rejected_DC = 0x7f1315c7;
        public static int release = 0x7f1315c8;
        public static int release_document = 0x7f1315c9;
        public static int release_local_inventory_error = 0x7f1315ca;
        public static int release_local_inventory_success = 0x7f1315cb;
        public static int release_local_inventory_to_gk_manually = 0x7f1315cc;
        public static int release_with_dispose_products_message = 0x7f1315cd;
        public static int release_with_sign_message = 0x7f1315ce;
        public static int remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date = 0x7f1315cf;
        public static int remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date = 0x7f1315d0;
        public static int remains_after_promo = 0x7f1315d1;
        public static int remove_it_from_list = 0x7f1315d2;
        public static int remove_tag = 0x7f1315d3;
        public static int removed_from_warehouse = 0x7f1315d4;
        public static int removed_tag = 0x7f1315d5;
        public static int reopened_tasks = 0x7f1315d6;
        public static int repeat = 0x7f1315d7;
        public static int replace = 0x7f1315d8;
        public static int replace_and_scan_price_tag = 0x7f1315d9;
        public static int replace_and_setup_price_tag = 0x7f1315da;
        public static int replace_scan = 0x7f1315db;
        public static int replaced_done = 0x7f1315dc;
        public static int replaced_price_tags = 0x7f1315dd;
        public static int replacing = 0x7f1315de;
        public static int request_empty_data = 0x7f1315df;
        public static int requests = 0x7f1315e0;
        public static int required_field = 0x7f1315e1;
        public static int required_to_scan = 0x7f1315e2;
        public static int requirement_attachment_title = 0x7f1315e3;
        public static int requirement_comment_title = 0x7f1315e4;
        public static int requirement_photo_title = 0x7f1315e5;
        public static int requirement_review_title = 0x7f1315e6;
        public static int requirement_scan_title = 0x7f1315e7;
        public static int requirement_to_comment_each_item = 0x7f1315e8;
        public static int requirement_to_comment_task = 0x7f1315e9;
        public static int requirements = 0x7f1315ea;
        public static int reset = 0x7f1315eb;
        public static int reset_all = 0x7f1315ec;
        public static int reset_settings_departments_description = 0x7f1315ed;
        public static int reset_settings_departments_title = 0x7f1315ee;
        public static int reset_settings_employees_description = 0x7f1315ef;
        public static int reset_settings_employees_title = 0x7f1315f0;
        public static int resource_not_found = 0x7f1315f1;
        public static int rest_of_us = 0x7f1315f2;
        public static int restore_stacks = 0x7f1315f3;
        public static int resume = 0x7f1315f4;
        public static int retry_or_make_photo_manually_message = 0x7f1315f5;
        public static int return_and_relocation = 0x7f1315f6;
        public static int return_by_vsd = 0x7f1315f7;
        public static int return_to_external_supplier = 0x7f1315f8;
        public static int return_to_internal_supplier = 0x7f1315f9;
        public static int returns_are_not_allowed_for_supplier = 0x7f1315fa;
        public static int review_state = 0x7f1315fb;
        public static int right_price_tag = 0x7f1315fc;
        public static int rko_created_by_balance = 0x7f1315fd;
        public static int roll_cage_number = 0x7f1315fe;
        public static int sale_prohibited = 0x7f1315ff;
        public static int sap_code = 0x7f131600;
        public static int save = 0x7f131601;
        public static int save_recount = 0x7f131602;
        public static int save_settings_question_message = 0x7f131603;
        public static int save_settings_question_title = 0x7f131604;
        public static int scan = 0x7f131605;
        public static int scan_alcohol_position = 0x7f131606;
        public static int scan_alcohol_position_delete_stamp = 0x7f131607;
        public static int scan_alcohol_stamp = 0x7f131608;
        public static int scan_alcohol_stamp_of_box = 0x7f131609;
        public static int scan_alcohol_stamp_of_package = 0x7f13160a;
        public static int scan_alcohol_stamp_of_package_success = 0x7f13160b;
        public static int scan_alcohol_stamps_from_alcohol_set = 0x7f13160c;
        public static int scan_am_for_checking = 0x7f13160d;
        public static int scan_another_product = 0x7f13160e;
        public static int scan_barcode = 0x7f13160f;
        public static int scan_barcode_box_success_message = 0x7f131610;
        public static int scan_barcode_counting_area = 0x7f131611;
        public static int scan_barcode_message = 0x7f131612;
        public static int scan_barcode_plu_message = 0x7f131613;
        public static int scan_barcode_product = 0x7f131614;
        public static int scan_data_matrix_button_title = 0x7f131615;
        public static int scan_datamatrix = 0x7f131616;
        public static int scan_datamatrix_for_deletion = 0x7f131617;
        public static int scan_datamatrix_for_marked_product = 0x7f131618;
        public static int scan_datamatrix_inner_marking = 0x7f131619;
        public static int scan_datamatrix_or_alcohol_mark = 0x7f13161a;
        public static int scan_digital_labeling_products_from_list_below = 0x7f13161b;
        public static int scan_employee_qr_code = 0x7f13161c;
        public static int scan_error = 0x7f13161d;
        public static int scan_excise_stamp = 0x7f13161e;
        public static int scan_label = 0x7f13161f;
        public static int scan_label_title = 0x7f131620;
        public static int scan_name_or_PLU = 0x7f131621;
        public static int scan_next_mark = 0x7f131622;
        public static int scan_or_select_pallet = 0x7f131623;
        public static int scan_pallet_barcode = 0x7f131624;
        public static int scan_pallet_code = 0x7f131625;
        public static int scan_pallet_products = 0x7f131626;
        public static int scan_plea = 0x7f131627;
        public static int scan_position_or_box = 0x7f131628;
        public static int scan_product = 0x7f131629;
        public static int scan_product_alcohol_stamps = 0x7f13162a;
        public static int scan_product_barcode = 0x7f13162b;
        public static int scan_product_barcode_or_alcohol_stamp = 0x7f13162c;
        public static int scan_product_barcode_or_mark = 0x7f13162d;
        public static int scan_product_barcodes = 0x7f13162e;
        public static int scan_product_cis = 0x7f13162f;
        public static int scan_product_cises = 0x7f131630;
        public static int scan_product_datamatrix = 0x7f131631;
        public static int scan_product_first = 0x7f131632;
        public static int scan_product_for_create_application = 0x7f131633;
        public static int scan_product_for_markdown = 0x7f131634;
        public static int scan_product_from_this_receipt = 0x7f131635;
        public static int scan_product_or_cis_or_alcohol_stamp = 0x7f131636;
        public static int scan_product_or_order = 0x7f131637;
        public static int scan_product_or_price_barcode = 0x7f131638;
        public static int scan_product_or_price_tag = 0x7f131639;
        public static int scan_product_text = 0x7f13163a;
        public static int scan_products_for_adding = 0x7f13163b;
        public static int scan_products_for_calculation = 0x7f13163c;
        public static int scan_products_to_add_in_search = 0x7f13163d;
        public static int scan_products_to_search_pallets = 0x7f13163e;
        public static int scan_rc_or_product = 0x7f13163f;
        public static int scan_rc_qr = 0x7f131640;
        public static int scan_roll_cage_to_start = 0x7f131641;
        public static int scan_set_complete_message = 0x7f131642;
        public static int scan_shop_equipment_passport = 0x7f131643;
        public static int scan_sticked_mark = 0x7f131644;
        public static int scan_tag_text = 0x7f131645;
        public static int scanned = 0x7f131646;
        public static int scanned_alcohol_stamp_another_product = 0x7f131647;
        public static int scanned_cis_another_product = 0x7f131648;
        public static int scanned_datamatrix_another_product = 0x7f131649;
        public static int scanned_datamatrix_is_already_present_in_write_off_document = 0x7f13164a;
        public static int scanned_item_weight_is_different_apply_new = 0x7f13164b;
        public static int scanned_price_tags = 0x7f13164c;
        public static int scanned_product_not_in_list = 0x7f13164d;
        public static int scanned_product_or_price_tag_not_in_list = 0x7f13164e;
        public static int scanned_product_price_tag_from_another_segment_shelf = 0x7f13164f;
        public static int scanned_solo_piece = 0x7f131650;
        public static int scanned_wrong_product = 0x7f131651;
        public static int scanned_wrong_product_scan_product_on_screen = 0x7f131652;
        public static int schedule_current_month = 0x7f131653;
        public static int schedule_next_month = 0x7f131654;
        public static int schedule_title = 0x7f131655;
        public static int seal_control_ac_not_found = 0x7f131656;
        public static int seal_control_accompanying_sheet_number = 0x7f131657;
        public static int seal_control_accompanying_sheet_scanned_title = 0x7f131658;
        public static int seal_control_add_accompanying_sheet = 0x7f131659;
        public static int seal_control_body_empty = 0x7f13165a;
        public static int seal_control_body_is_empty = 0x7f13165b;
        public static int seal_control_data_not_loaded = 0x7f13165c;
        public static int seal_control_employee = 0x7f13165d;
        public static int seal_control_inform_security = 0x7f13165e;
        public static int seal_control_network_error_message = 0x7f13165f;
        public static int seal_control_no_photos_message = 0x7f131660;
        public static int seal_control_no_photos_title = 0x7f131661;
        public static int seal_control_no_seals_message = 0x7f131662;
        public static int seal_control_no_seals_title = 0x7f131663;
        public static int seal_control_not_found = 0x7f131664;
        public static int seal_control_pending_status_label = 0x7f131665;
        public static int seal_control_photo_count = 0x7f131666;
        public static int seal_control_scan_accompanying_sheet_hint = 0x7f131667;
        public static int seal_control_scan_accompanying_sheet_hint_short = 0x7f131668;
        public static int seal_control_scan_install_title = 0x7f131669;
        public static int seal_control_scan_remove_title = 0x7f13166a;
        public static int seal_control_scan_seals_hint = 0x7f13166b;
        public static int seal_control_title = 0x7f13166c;
        public static int seal_control_type_install = 0x7f13166d;
        public static int seal_control_type_issue = 0x7f13166e;
        public static int seal_control_type_remove = 0x7f13166f;
        public static int seal_count = 0x7f131670;
        public static int seal_cover_letter_date = 0x7f131671;
        public static int seal_cover_letter_number = 0x7f131672;
        public static int seal_number = 0x7f131673;
        public static int seal_will_be_deleted = 0x7f131674;
        public static int seals_in_progress_dc_message = 0x7f131675;
        public static int seals_installed = 0x7f131676;
        public static int seals_removed_scan_pallets_for_acceptance = 0x7f131677;
        public static int search = 0x7f131678;
        public static int search_department_hint = 0x7f131679;
        public static int search_employee_hint = 0x7f13167a;
        public static int search_pallets_by_plu = 0x7f13167b;
        public static int search_shows_pallets_contain_all_plu = 0x7f13167c;
        public static int seconds_short_m = 0x7f13167d;
        public static int security_employee = 0x7f13167e;
        public static int segment = 0x7f13167f;
        public static int segment_number = 0x7f131680;
        public static int segment_number_value = 0x7f131681;
        public static int segment_number_value_of = 0x7f131682;
        public static int segment_photos = 0x7f131683;
        public static int select_all = 0x7f131684;
        public static int select_all_my = 0x7f131685;
        public static int select_defect = 0x7f131686;
        public static int select_employee = 0x7f131687;
        public static int select_incoming = 0x7f131688;
        public static int select_no_offers = 0x7f131689;
        public static int select_other_printer = 0x7f13168a;
        public static int select_printer = 0x7f13168b;
        public static int select_product_type_to_be_shipped = 0x7f13168c;
        public static int select_supplier = 0x7f13168d;
        public static int select_the_reason_for_recalculation = 0x7f13168e;
        public static int select_violation_type = 0x7f13168f;
        public static int select_write_off_type = 0x7f131690;
        public static int selected = 0x7f131691;
        public static int selected_departments_employees = 0x7f131692;
        public static int selected_documents_printed_in_two_copies = 0x7f131693;
        public static int selected_layout_message = 0x7f131694;
        public static int selected_price_tags_sent_printing = 0x7f131695;
        public static int selling_plan_failing = 0x7f131696;
        public static int send = 0x7f131697;
        public static int send_to_gk = 0x7f131698;
        public static int send_to_local_inventory = 0x7f131699;
        public static int send_to_print = 0x7f13169a;
        public static int sending_photos = 0x7f13169b;
        public static int sending_to_gk = 0x7f13169c;
        public static int sent_to_store = 0x7f13169d;
        public static int series = 0x7f13169e;
        public static int server = 0x7f13169f;
        public static int server_five_post_unavailable = 0x7f1316a0;
        public static int server_gk_unavailable = 0x7f1316a1;
        public static int server_mrm_unavailable = 0x7f1316a2;
        public static int server_no_connection_error_five_post = 0x7f1316a3;
        public static int server_no_connection_error_gk = 0x7f1316a4;
        public static int server_no_connection_error_mrm = 0x7f1316a5;
        public static int set_and_scan_product_text = 0x7f1316a6;
        public static int set_deadline = 0x7f1316a7;
        public static int set_label = 0x7f1316a8;
        public static int set_needs_to_be_done = 0x7f1316a9;
        public static int settings = 0x7f1316aa;
        public static int settings_employee_validate_question_message = 0x7f1316ab;
        public static int settings_employee_validate_question_title = 0x7f1316ac;
        public static int shelf = 0x7f1316ad;
        public static int shelf_life = 0x7f1316ae;
        public static int shelf_life_not_found = 0x7f1316af;
        public static int shelf_number = 0x7f1316b0;
        public static int shelf_number_full = 0x7f1316b1;
        public static int shelf_number_value = 0x7f1316b2;
        public static int shelf_position = 0x7f1316b3;
        public static int shift = 0x7f1316b4;
        public static int shift_delivery_gk = 0x7f1316b5;
        public static int shipment_approved_state = 0x7f1316b6;
        public static int shipment_doc_type_ate = 0x7f1316b7;
        public static int shipment_doc_type_ati = 0x7f1316b8;
        public static int shipment_doc_type_igk = 0x7f1316b9;
        public static int shipment_doc_type_rtc = 0x7f1316ba;
        public static int shipment_doc_type_rte = 0x7f1316bb;
        public static int shipment_doc_type_rti = 0x7f1316bc;
        public static int shipment_doc_type_tfc = 0x7f1316bd;
        public static int shipment_doc_type_tfr = 0x7f1316be;
        public static int shipment_doc_type_vgk = 0x7f1316bf;
        public static int shipment_document = 0x7f1316c0;
        public static int shipment_request = 0x7f1316c1;
        public static int shipment_request_loading_error = 0x7f1316c2;
        public static int shipment_requests = 0x7f1316c3;
        public static int shipment_requests_loading_error = 0x7f1316c4;
        public static int shipment_rescan_required_state = 0x7f1316c5;
        public static int shop_equipment = 0x7f1316c6;
        public static int shop_equipment_detail_active = 0x7f1316c7;
        public static int shop_equipment_detail_completed = 0x7f1316c8;
        public static int shop_equipment_detail_control = 0x7f1316c9;
        public static int shop_equipment_detail_control_not_spend = 0x7f1316ca;
        public static int shop_equipment_detail_inactive = 0x7f1316cb;
        public static int shop_equipment_detail_not_passed = 0x7f1316cc;
        public static int shop_equipment_detail_on_check = 0x7f1316cd;
        public static int shop_equipment_detail_planned = 0x7f1316ce;
        public static int shop_equipment_detail_product_title = 0x7f1316cf;
        public static int shop_equipment_detail_products_not_displayed = 0x7f1316d0;
        public static int shop_equipment_detail_status = 0x7f1316d1;
        public static int shop_equipment_filter_end_date = 0x7f1316d2;
        public static int shop_equipment_filter_start_date = 0x7f1316d3;
        public static int shop_equipment_new_check_dto_task = 0x7f1316d4;
        public static int shop_equipment_new_check_dto_task_time_message = 0x7f1316d5;
        public static int shop_equipment_new_check_dto_task_time_title = 0x7f1316d6;
        public static int short_balance_value = 0x7f1316d7;
        public static int shortage_box_message = 0x7f1316d8;
        public static int should_be_between = 0x7f1316d9;
        public static int show = 0x7f1316da;
        public static int show_all = 0x7f1316db;
        public static int show_calendar = 0x7f1316dc;
        public static int show_products = 0x7f1316dd;
        public static int sign_colon = 0x7f1316de;
        public static int sign_in = 0x7f1316df;
        public static int sign_in_deputy = 0x7f1316e0;
        public static int sign_in_director = 0x7f1316e1;
        public static int sign_in_employee = 0x7f1316e2;
        public static int sign_point = 0x7f1316e3;
        public static int sign_question = 0x7f1316e4;
        public static int simple_price_tag = 0x7f1316e5;
        public static int simple_task_title = 0x7f1316e6;
        public static int small_denominations = 0x7f1316e7;
        public static int small_layout_name = 0x7f1316e8;
        public static int sold_out = 0x7f1316e9;
        public static int sold_today = 0x7f1316ea;
        public static int sort = 0x7f1316eb;
        public static int sorting = 0x7f1316ec;
        public static int special_symbol_rub = 0x7f1316ee;
        public static int specify = 0x7f1316ef;
        public static int specify_barcode = 0x7f1316f0;
        public static int specify_quantity = 0x7f1316f1;
        public static int st_product_manual_enter_only = 0x7f1316f2;
        public static int stacks_load_error_message = 0x7f1316f3;
        public static int stacks_of_product_in_document = 0x7f1316f4;
        public static int stacks_will_be_removed = 0x7f1316f5;
        public static int stacks_will_be_removed_and_added_to_inventory = 0x7f1316f6;
        public static int start = 0x7f1316f7;
        public static int start_new = 0x7f1316f8;
        public static int state = 0x7f1316f9;
        public static int state_marking_check = 0x7f1316fa;
        public static int state_reason = 0x7f1316fb;
        public static int stationary_printer = 0x7f1316fc;
        public static int statistic = 0x7f1316fd;
        public static int statistic_amount_changing_title = 0x7f1316fe;
        public static int statistic_basket = 0x7f1316ff;
        public static int statistic_changes_title = 0x7f131700;
        public static int statistic_check_shelf_card_title = 0x7f131701;
        public static int statistic_expiration_date_title = 0x7f131702;
        public static int statistic_markdown_in_gk_title = 0x7f131703;
        public static int statistic_price_tags = 0x7f131704;
        public static int statistic_result_title = 0x7f131705;
        public static int statistic_shipment_creation_title = 0x7f131706;
        public static int statistic_state = 0x7f131707;
        public static int statistic_status_markdown_title = 0x7f131708;
        public static int statistic_verification_description_of_plu = 0x7f131709;
        public static int statistic_verification_description_of_price_tag = 0x7f13170a;
        public static int statistic_write_off_gk_title = 0x7f13170b;
        public static int statistic_write_off_status_title = 0x7f13170c;
        public static int statistics_details_title = 0x7f13170d;
        public static int statistics_store = 0x7f13170e;
        public static int status_canceled = 0x7f13170f;
        public static int status_closed = 0x7f131710;
        public static int status_confirmed = 0x7f131711;
        public static int status_declined = 0x7f131712;
        public static int status_open = 0x7f131713;
        public static int status_progress = 0x7f131714;
        public static int stay = 0x7f131715;
        public static int stick_and_scan_mark = 0x7f131716;
        public static int stock_is_negative = 0x7f131717;
        public static int stock_remains_doesnt_exist = 0x7f131718;
        public static int stock_remains_exist = 0x7f131719;
        public static int stock_remains_was = 0x7f13171a;
        public static int storage = 0x7f13171b;
        public static int storage_external = 0x7f13171c;
        public static int store = 0x7f13171d;
        public static int transition_back = 0x7f13171e;
        public static int verification_statistics_app_bar_title = 0x7f13171f;
        public static int work_with_warehouse = 0x7f131720;
        public static int go_back = 0x7f131314;
        public static int file = 0x7f131e84;
        public static int manual_task_products_list_empty_title = 0x7f131e85;
        public static int not_marked = 0x7f131728;
        public static int store_selection_search_hint = 0x7f131729;
        public static int store_selection_title = 0x7f13172a;
        public static int incorrect_price_tags = 0x7f13172b;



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
                2130772234, 2130772427, 2130773376, 2130773395, 2130773410,
                2130773496, 2130773497
        };
        public static int[] RangeSliderView = new int[] {
                2130772077, 2130772463, 2130772540, 2130773105, 2130773200,
                2130773202
        };

        private styleable() {
        }
    }

    public static final class drawable {
        public static int app_info_61_scan = 0x7f081000;
        public static int app_navigation_19_arrow_left = 0x7f081001;
        public static int arrow_back = 0x7f081002;
        public static int ic_20_gl_chevron_left = 0x7f081005;
        public static int ic_24_arrow_left = 0x7f081006;
        public static int ic_24_chevron_right = 0x7f081007;
        public static int ic_24_gl_information_circle = 0x7f081008;
        public static int ic_24_scan = 0x7f081009;
        public static int ic_add = 0x7f08100a;
        public static int ic_add_photo_out = 0x7f08100b;
        public static int ic_add_print = 0x7f08100c;
        public static int ic_all_text = 0x7f08100e;
        public static int ic_alphabet = 0x7f08100f;
        public static int ic_app_scan_control = 0x7f081010;
        public static int ic_arrow_back = 0x7f081011;
        public static int ic_arrow_back_24dp = 0x7f081012;
        public static int ic_arrow_down = 0x7f081014;
        public static int ic_arrow_down_24 = 0x7f081015;
        public static int ic_arrow_drop_down = 0x7f081016;
        public static int ic_arrow_drop_down_up = 0x7f081017;
        public static int ic_arrow_left = 0x7f081018;
        public static int ic_arrow_right = 0x7f081019;
        public static int ic_arrow_roll = 0x7f08101a;
        public static int ic_attachment = 0x7f08101b;
        public static int ic_back = 0x7f08101c;
        public static int ic_back_button = 0x7f08101d;
        public static int ic_back_strong32 = 0x7f08101e;
        public static int ic_barcode = 0x7f08101f;
        public static int ic_barcode_24px = 0x7f081020;
        public static int ic_barcode_scanner_white_24dp = 0x7f081021;
        public static int ic_baseline_arrow_left = 0x7f081022;
        public static int ic_basket = 0x7f081023;
        public static int ic_box_12dp = 0x7f081024;
        public static int ic_box_24 = 0x7f081025;
        public static int ic_box_24dp = 0x7f081026;
        public static int ic_box_no = 0x7f081027;
        public static int ic_briefcase = 0x7f081028;
        public static int ic_calendar_rounded = 0x7f081029;
        public static int ic_camera_24 = 0x7f08102a;
        public static int ic_camera_24dp = 0x7f08102b;
        public static int ic_cancel_24 = 0x7f08102c;
        public static int ic_check = 0x7f08102d;
        public static int ic_check_24 = 0x7f08102e;
        public static int ic_check_round = 0x7f08102f;
        public static int ic_checked_circle = 0x7f081030;
        public static int ic_chevron_left = 0x7f081031;
        public static int ic_chevron_right_24 = 0x7f081032;
        public static int ic_circle_gray = 0x7f081033;
        public static int ic_clock_0 = 0x7f081034;
        public static int ic_clock_1 = 0x7f081035;
        public static int ic_clock_16 = 0x7f081036;
        public static int ic_clock_2 = 0x7f081037;
        public static int ic_clock_3 = 0x7f081038;
        public static int ic_clock_4 = 0x7f081039;
        public static int ic_clock_5 = 0x7f08103a;
        public static int ic_clock_6 = 0x7f08103b;
        public static int ic_clock_black = 0x7f08103c;
        public static int ic_close = 0x7f08103d;
        public static int ic_close_16 = 0x7f08103e;
        public static int ic_close_24 = 0x7f08103f;
        public static int ic_common_arrow_back = 0x7f081040;
        public static int ic_complaint = 0x7f081041;
        public static int ic_contacts = 0x7f081042;
        public static int ic_cross_24dp = 0x7f081043;
        public static int ic_datamatrix = 0x7f081044;
        public static int ic_default_product = 0x7f081045;
        public static int ic_delete = 0x7f081046;
        public static int ic_dep_admin = 0x7f081047;
        public static int ic_dep_alcohol = 0x7f081048;
        public static int ic_dep_baby_food = 0x7f081049;
        public static int ic_dep_bread = 0x7f08104a;
        public static int ic_dep_confectionery = 0x7f08104b;
        public static int ic_dep_cooking = 0x7f08104c;
        public static int ic_dep_dry_product = 0x7f08104d;
        public static int ic_dep_extra_product = 0x7f08104e;
        public static int ic_dep_fish = 0x7f08104f;
        public static int ic_dep_fish_products = 0x7f081050;
        public static int ic_dep_freezing = 0x7f081051;
        public static int ic_dep_fruits_and_vegetables = 0x7f081052;
        public static int ic_dep_grocery = 0x7f081053;
        public static int ic_dep_meat_gastronomy = 0x7f081054;
        public static int ic_dep_meat_products = 0x7f081055;
        public static int ic_dep_milk = 0x7f081056;
        public static int ic_dep_night_shift = 0x7f081057;
        public static int ic_dep_own_production = 0x7f081058;
        public static int ic_dep_poultry = 0x7f081059;
        public static int ic_dep_spec_one = 0x7f08105a;
        public static int ic_dep_spec_two = 0x7f08105b;
        public static int ic_dep_water = 0x7f08105c;
        public static int ic_doc = 0x7f08105d;
        public static int ic_dot = 0x7f08105e;
        public static int ic_edit_shift = 0x7f08105f;
        public static int ic_ellipsis = 0x7f081060;
        public static int ic_email = 0x7f081061;
        public static int ic_excel = 0x7f081062;
        public static int ic_filter = 0x7f081063;
        public static int ic_filter_24 = 0x7f081064;
        public static int ic_filter_active_24 = 0x7f081066;
        public static int ic_filter_new = 0x7f081067;
        public static int ic_filter_new_active = 0x7f081068;
        public static int ic_filter_new_active_blue = 0x7f081069;
        public static int ic_gear = 0x7f08106a;
        public static int ic_geo = 0x7f08106b;
        public static int ic_in_progress_16 = 0x7f08106c;
        public static int ic_label_24dp = 0x7f08106d;
        public static int ic_layout = 0x7f08106e;
        public static int ic_manual_enter = 0x7f08106f;
        public static int ic_mlk_check_list = 0x7f081070;
        public static int ic_mlk_chevron_left = 0x7f081071;
        public static int ic_mlk_close = 0x7f081072;
        public static int ic_mlk_filter = 0x7f081073;
        public static int ic_mlk_scan = 0x7f081074;
        public static int ic_more = 0x7f081075;
        public static int ic_no_price_tag = 0x7f081076;
        public static int ic_no_price_tag_not_round = 0x7f081077;
        public static int ic_no_product = 0x7f081078;
        public static int ic_notification = 0x7f080242;
        public static int ic_outline_settings = 0x7f081079;
        public static int ic_pause = 0x7f08107a;
        public static int ic_pdf = 0x7f08107b;
        public static int ic_perekrestok = 0x7f08107c;
        public static int ic_person = 0x7f08107d;
        public static int ic_personnel_number = 0x7f08107e;
        public static int ic_phone = 0x7f08107f;
        public static int ic_play = 0x7f081080;
        public static int ic_plus = 0x7f081081;
        public static int ic_portal = 0x7f081082;
        public static int ic_print_24dp = 0x7f081083;
        public static int ic_print_round = 0x7f081084;
        public static int ic_print_setting = 0x7f081085;
        public static int ic_printer_24 = 0x7f081086;
        public static int ic_printer_active_24 = 0x7f081087;
        public static int ic_priority_high = 0x7f081088;
        public static int ic_priority_low = 0x7f081089;
        public static int ic_priority_medium = 0x7f08108a;
        public static int ic_profile_placeholder = 0x7f08108b;
        public static int ic_profile_placeholder_24 = 0x7f08108c;
        public static int ic_qr = 0x7f08108d;
        public static int ic_qr_code_scanner = 0x7f08108f;
        public static int ic_quick_print = 0x7f081090;
        public static int ic_save = 0x7f081091;
        public static int ic_save_selector = 0x7f081092;
        public static int ic_scan = 0x7f081093;
        public static int ic_scan_24 = 0x7f081094;
        public static int ic_schedule_calendar = 0x7f081096;
        public static int ic_search = 0x7f081097;
        public static int ic_settings = 0x7f081099;
        public static int ic_settings_hexagon = 0x7f08109a;
        public static int ic_supermarket = 0x7f08109c;
        public static int ic_tag = 0x7f08109d;
        public static int ic_tilda_16 = 0x7f08109e;
        public static int ic_trash = 0x7f08109f;
        public static int ic_trash_16 = 0x7f0810a0;
        public static int ic_trash_2 = 0x7f0810a1;
        public static int ic_trash_24 = 0x7f0810a2;
        public static int ic_unknown_doc = 0x7f0810a3;
        public static int ic_warning_outlined = 0x7f0810a4;
        public static int ic_warning_round = 0x7f0810a5;
        public static int ic_warning_triangle = 0x7f0810a6;
        public static int ic_watch = 0x7f0810a7;
        public static int ic_word = 0x7f0810a8;
        public static int ic_zap = 0x7f0810a9;
        public static int icon_back = 0x7f0810aa;
        public static int icon_scan = 0x7f0810ab;
        public static int illustration_23_woking_process = 0x7f0810ac;
        public static int logo_internal_marking_black_caviar = 0x7f0810ad;
        public static int nds_qr_code_scanner_outline = 0x7f0810ae;
        public static int no_department_icon = 0x7f0810af;
        public static int scan = 0x7f0810b0;
        public static int shape_rounded_corners_6dp = 0x7f0810b1;
        public static int ic_product_price_scanner = 0x7f0810bb;
        public static int ic_sheets = 0x7f0810bc;
        public static int tag = 0x7f0810bd;
    }

    public static final class id {
        public static int add_attachment = 0x7f0a1000;
        public static int add_plu = 0x7f0a1001;
        public static int calendar_item = 0x7f0a1002;
        public static int clear_list = 0x7f0a1003;
        public static int employee_item = 0x7f0a1005;
        public static int filter_item = 0x7f0a01bc;
        public static int trash_item = 0x7f0a1007;
    }

    public static final class integer {
        public static int crossfade_duration = 0x7f0b1000;
        public static int max_attached_photos = 0x7f0b1001;
        public static int max_comment_length = 0x7f0b1002;
    }

    public static final class layout {
        public static int view_separator_item = 0x7f0d1000;
    }

    public static final class plurals {
        public static int active_documents_count = 0x7f111000;
        public static int active_requests_count = 0x7f111001;
        public static int attachments_count = 0x7f111002;
        public static int days_count = 0x7f111003;
        public static int defect_count = 0x7f111004;
        public static int digits = 0x7f111005;
        public static int documents_counter = 0x7f111006;
        public static int equipment_list_count = 0x7f111007;
        public static int equipment_task_unknown_bar_code_count = 0x7f111008;
        public static int five_post_obtain_bags_cells = 0x7f111009;
        public static int five_post_return_to_distribution_bag_details_parcels_info_value = 0x7f11100a;
        public static int five_post_return_to_distribution_bag_item_parcels_count = 0x7f11100b;
        public static int five_post_return_to_distribution_enter_seal_number_message = 0x7f11100c;
        public static int left = 0x7f11100d;
        public static int mark = 0x7f11100e;
        public static int participants_count = 0x7f11100f;
        public static int places_counter = 0x7f111010;
        public static int positions_count = 0x7f111011;
        public static int print_price_tag_n_units = 0x7f111012;
        public static int roll_cage_counter = 0x7f111013;
        public static int seal_actions_not_sent = 0x7f111014;
        public static int seal_count = 0x7f111015;
        public static int selected_departments_count = 0x7f111016;
        public static int selected_employees_count = 0x7f111017;
        public static int stacks_count = 0x7f111018;
        public static int task_products_count = 0x7f111019;
        public static int will_be_sent_count = 0x7f11101a;
        public static int year = 0x7f11101b;
    }
}
