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
}
