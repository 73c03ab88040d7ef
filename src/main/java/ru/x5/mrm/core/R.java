package ru.x5.mrm.core;

public final class R {
  private R() {}

  public static final class attr {
    public static int backgroundColor = 0x7f010051;

    public static int captureHeightPercent = 0x7f0100aa;

    public static int counterPaddingStart = 0x7f01018b;

    public static int dropDownGravity = 0x7f0101df;

    public static int endIconVerticalGravity = 0x7f0101f9;

    public static int helperErrorCounterTextPaddingBottom = 0x7f01029a;

    public static int helperErrorCounterTextPaddingEnd = 0x7f01029b;

    public static int helperErrorCounterTextPaddingStart = 0x7f01029c;

    public static int helperErrorCounterTextPaddingTop = 0x7f01029d;

    public static int searchHint = 0x7f01048f;

    public static int searchMenuItem = 0x7f010492;

    private attr() {}
  }

  public static final class dimen {
    public static int avatar_width_height = 0x7f07005b;

    public static int big_icon_width_height = 0x7f07006c;

    public static int bottom_sheet_round_radius = 0x7f070072;

    public static int button_footer_corner_radius = 0x7f070077;

    public static int button_footer_decoration_offset_size = 0x7f070078;

    public static int button_footer_height = 0x7f070079;

    public static int button_footer_primary_start_end_padding = 0x7f07007a;

    public static int button_footer_primary_stroke_width = 0x7f07007b;

    public static int button_footer_secondary_start_end_padding = 0x7f07007c;

    public static int button_footer_top_bottom_padding = 0x7f07007d;

    public static int button_footer_view_text_size = 0x7f07007e;

    public static int day_schedule_clock_icon_size = 0x7f0700b1;

    public static int day_schedule_interval_width = 0x7f0700b2;

    public static int day_schedule_interval_width_half = 0x7f0700b3;

    public static int day_schedule_item_height = 0x7f0700b4;

    public static int default_department_end_margin = 0x7f0700ba;

    public static int default_department_start_margin = 0x7f0700bb;

    public static int default_edit_text_padding = 0x7f0700bc;

    public static int department_icon_side_size = 0x7f0700d6;

    public static int dialog_title_top_padding = 0x7f07010a;

    public static int double_buttons_item_margin = 0x7f07010d;

    public static int employee_icon_side_size = 0x7f07010e;

    public static int employee_icon_small_size = 0x7f07010f;

    public static int filter_button_height = 0x7f07011b;

    public static int icon_translation = 0x7f07013b;

    public static int icon_width_height = 0x7f07013c;

    public static int info_item_width = 0x7f07013e;

    public static int input_field_margin_top = 0x7f07013f;

    public static int product_action_title_vertical_margin = 0x7f070515;

    public static int product_name_margin = 0x7f070516;

    public static int product_name_margin_big = 0x7f070517;

    public static int product_name_margin_medium = 0x7f070518;

    public static int product_name_margin_small = 0x7f070519;

    public static int shop_equipment_control_title_width = 0x7f070523;

    public static int shop_equipment_date_width = 0x7f070524;

    public static int side_size_normal_loader = 0x7f070525;

    public static int side_size_small_loader = 0x7f070526;

    public static int status_description_top_margin = 0x7f070533;

    public static int status_top_margin = 0x7f070534;

    public static int status_view_image_size = 0x7f070535;

    public static int status_view_text_left_margin = 0x7f070536;

    public static int task_status_header_height = 0x7f070537;

    public static int task_status_header_item_offset = 0x7f070538;

    public static int task_status_header_item_offset_small = 0x7f070539;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_bottom_sheet_round = 0x7f08008d;

    private drawable() {}
  }

  public static final class id {
    public static int accountTitleTv = 0x7f0a0031;

    public static int accountTv = 0x7f0a0032;

    public static int actv = 0x7f0a004b;

    public static int arrowIv = 0x7f0a006b;

    public static int assignedToTv = 0x7f0a006e;

    public static int attachFileTv = 0x7f0a0070;

    public static int attachmentContainer = 0x7f0a0071;

    public static int attachmentsContainer = 0x7f0a0072;

    public static int attachmentsRv = 0x7f0a0073;

    public static int auto = 0x7f0a0077;

    public static int barrier = 0x7f0a0083;

    public static int barrierFacePositionTitle = 0x7f0a0084;

    public static int barrierFacePositionValue = 0x7f0a0085;

    public static int barrierVertical = 0x7f0a008d;

    public static int bg = 0x7f0a0093;

    public static int bottom = 0x7f0a0097;

    public static int btnItemsRv = 0x7f0a00a5;

    public static int buttonIv = 0x7f0a00a7;

    public static int buttonsContainer = 0x7f0a00aa;

    public static int buttonsGuideline = 0x7f0a00ab;

    public static int calendar = 0x7f0a00ae;

    public static int calendarValidFor = 0x7f0a00af;

    public static int calendarValidUntil = 0x7f0a00b0;

    public static int card = 0x7f0a00b5;

    public static int categorySeparator = 0x7f0a00b9;

    public static int categoryTv = 0x7f0a00bc;

    public static int center = 0x7f0a00bd;

    public static int center_btn = 0x7f0a00c0;

    public static int chartContainer = 0x7f0a00c6;

    public static int checkBoxBtn = 0x7f0a00c7;

    public static int checkListRv = 0x7f0a00ca;

    public static int check_box_layout = 0x7f0a00cd;

    public static int checkbox = 0x7f0a00ce;

    public static int checkboxGroup = 0x7f0a00cf;

    public static int checkbox_answer = 0x7f0a00d0;

    public static int checkbox_radio_answer = 0x7f0a00d1;

    public static int checkoutPriceTv = 0x7f0a00d3;

    public static int checkoutPriceValueTv = 0x7f0a00d4;

    public static int childCardPriceTv = 0x7f0a00d5;

    public static int childCardPriceValueTv = 0x7f0a00d6;

    public static int circleIv = 0x7f0a00dd;

    public static int clickView = 0x7f0a00e4;

    public static int clockIconIV = 0x7f0a00e8;

    public static int clockIv = 0x7f0a00e9;

    public static int closeBtn = 0x7f0a00eb;

    public static int closeBtnContainer = 0x7f0a00ec;

    public static int container = 0x7f0a0108;

    public static int contentContainer = 0x7f0a010b;

    public static int countPluTv = 0x7f0a0114;

    public static int countTaskIconIV = 0x7f0a0115;

    public static int countTaskTv = 0x7f0a0117;

    public static int createdAtTv = 0x7f0a011b;

    public static int creationDateTiet = 0x7f0a011c;

    public static int creationDateTil = 0x7f0a011d;

    public static int currentStockTv = 0x7f0a0125;

    public static int currentStockValueTv = 0x7f0a0126;

    public static int dateContainer = 0x7f0a012b;

    public static int dateDescTv = 0x7f0a012e;

    public static int dateFromTiet = 0x7f0a012f;

    public static int dateFromTil = 0x7f0a0130;

    public static int dateNonEditTiet = 0x7f0a0132;

    public static int dateNonEditTil = 0x7f0a0133;

    public static int dateTiet = 0x7f0a0135;

    public static int dateTil = 0x7f0a0136;

    public static int dateToTiet = 0x7f0a0138;

    public static int dateToTil = 0x7f0a0139;

    public static int deadlineTv = 0x7f0a013c;

    public static int deadlineView = 0x7f0a013d;

    public static int deleteIb = 0x7f0a0143;

    public static int deleteIv = 0x7f0a0145;

    public static int deliveryTv = 0x7f0a0146;

    public static int deliveryValueTv = 0x7f0a0147;

    public static int departmentsListContainer = 0x7f0a014c;

    public static int departmentsRv = 0x7f0a014d;

    public static int departmentsTitleTv = 0x7f0a014e;

    public static int descriptionTv = 0x7f0a0151;

    public static int editIv = 0x7f0a0174;

    public static int employeeIconIv = 0x7f0a017d;

    public static int employeeNameTv = 0x7f0a0180;

    public static int emptyMessage = 0x7f0a0185;

    public static int endStringTv = 0x7f0a0192;

    public static int expandButtonIv = 0x7f0a019e;

    public static int expandIv = 0x7f0a01a0;

    public static int expandedGroup = 0x7f0a01a2;

    public static int expirationTv = 0x7f0a01a8;

    public static int expirationValueTv = 0x7f0a01a9;

    public static int facePositionValueOffsetTv = 0x7f0a01ab;

    public static int faceTitleTv = 0x7f0a01ac;

    public static int faceValueTv = 0x7f0a01ad;

    public static int faderTv = 0x7f0a01af;

    public static int filenameTv = 0x7f0a01b0;

    public static int filter = 0x7f0a01b8;

    public static int filtersContainer = 0x7f0a01bd;

    public static int firstCv = 0x7f0a01be;

    public static int firstIconIv = 0x7f0a01c0;

    public static int firstNameTv = 0x7f0a01c2;

    public static int firstSeparator = 0x7f0a01c3;

    public static int firstTitleTv = 0x7f0a01c4;

    public static int first_btn = 0x7f0a01c5;

    public static int footerBtn = 0x7f0a01d1;

    public static int footerView = 0x7f0a01d3;

    public static int fullButtonTv = 0x7f0a01d9;

    public static int fullNameTv = 0x7f0a01da;

    public static int fullPositionTv = 0x7f0a01db;

    public static int group = 0x7f0a01e5;

    public static int guideline = 0x7f0a01e9;

    public static int helpTextTv = 0x7f0a01f3;

    public static int highlightBg = 0x7f0a01fb;

    public static int icTimerIV = 0x7f0a0204;

    public static int icon = 0x7f0a0205;

    public static int iconActionIv = 0x7f0a0206;

    public static int iconCardIV = 0x7f0a0207;

    public static int iconIv = 0x7f0a0209;

    public static int iconTv = 0x7f0a020a;

    public static int imagesRv = 0x7f0a0211;

    public static int include = 0x7f0a0213;

    public static int infoListContainer = 0x7f0a0218;

    public static int inputContainer = 0x7f0a021a;

    public static int inputDateTiet = 0x7f0a021b;

    public static int inputDateTil = 0x7f0a021c;

    public static int inputOffset = 0x7f0a021d;

    public static int inputTiet = 0x7f0a021e;

    public static int inputTil = 0x7f0a021f;

    public static int instructionTv = 0x7f0a0221;

    public static int intervalTv = 0x7f0a0223;

    public static int invalidTagContainer = 0x7f0a0224;

    public static int invalidTagIv = 0x7f0a0225;

    public static int invalidTagTv = 0x7f0a0226;

    public static int itemIv = 0x7f0a022d;

    public static int itemTv = 0x7f0a022e;

    public static int itemsRv = 0x7f0a0232;

    public static int lastIncomingTitle = 0x7f0a0238;

    public static int lastIncomingTv = 0x7f0a0239;

    public static int lastSaleTitle = 0x7f0a023a;

    public static int lastSaleTv = 0x7f0a023b;

    public static int leftOverTv = 0x7f0a0240;

    public static int left_btn = 0x7f0a0242;

    public static int linkTv = 0x7f0a0248;

    public static int loaderIv = 0x7f0a024c;

    public static int mainCounterTv = 0x7f0a0258;

    public static int markdownMb = 0x7f0a0259;

    public static int markdownTv = 0x7f0a025e;

    public static int maxMarkdownTv = 0x7f0a0279;

    public static int maxMarkdownValueTv = 0x7f0a027a;

    public static int maxValue = 0x7f0a027b;

    public static int maxValueTv = 0x7f0a027c;

    public static int merchGroupTv = 0x7f0a027f;

    public static int message = 0x7f0a0280;

    public static int messageTv = 0x7f0a0281;

    public static int minValue = 0x7f0a0284;

    public static int minValueTv = 0x7f0a0285;

    public static int name = 0x7f0a02ab;

    public static int nameTv = 0x7f0a02b4;

    public static int normalMb = 0x7f0a02d7;

    public static int otherTiet = 0x7f0a02ff;

    public static int otherTil = 0x7f0a0300;

    public static int percentTv = 0x7f0a0316;

    public static int periodTv = 0x7f0a0319;

    public static int permissionsRv = 0x7f0a031a;

    public static int personalDataIv = 0x7f0a031b;

    public static int personalDataTv = 0x7f0a031d;

    public static int photo = 0x7f0a031e;

    public static int photoEditIv = 0x7f0a0320;

    public static int photoItem = 0x7f0a0321;

    public static int photoIv = 0x7f0a0322;

    public static int photoRv = 0x7f0a0323;

    public static int placeholderErrorIv = 0x7f0a032a;

    public static int placeholderIv = 0x7f0a032b;

    public static int placeholderLoadIv = 0x7f0a032c;

    public static int placeholderNoPhotoTv = 0x7f0a032d;

    public static int plu = 0x7f0a032e;

    public static int pluTv = 0x7f0a032f;

    public static int pointsContainer = 0x7f0a0330;

    public static int pointsRv = 0x7f0a0331;

    public static int positionTitleTv = 0x7f0a0335;

    public static int positionTv = 0x7f0a0336;

    public static int positionValueTv = 0x7f0a0338;

    public static int priceTv = 0x7f0a033f;

    public static int priceValueTv = 0x7f0a0340;

    public static int priceWithMarkdownContainer = 0x7f0a0341;

    public static int priceWithMarkdownTiet = 0x7f0a0342;

    public static int priceWithMarkdownTil = 0x7f0a0343;

    public static int priceWithMarkdownTv = 0x7f0a0344;

    public static int priceWithMarkdownUnit = 0x7f0a0345;

    public static int printIv = 0x7f0a0346;

    public static int printPassportTv = 0x7f0a0347;

    public static int printerSettingsIv = 0x7f0a0349;

    public static int prioritiesLeft = 0x7f0a034a;

    public static int prioritiesRight = 0x7f0a034b;

    public static int priorityView = 0x7f0a034d;

    public static int productCategoryTv = 0x7f0a034f;

    public static int productCountTv = 0x7f0a0350;

    public static int productNameTv = 0x7f0a0351;

    public static int productPhoto = 0x7f0a0352;

    public static int productPluTv = 0x7f0a0353;

    public static int productView = 0x7f0a0355;

    public static int progressBar = 0x7f0a035a;

    public static int promoListRv = 0x7f0a035e;

    public static int promotionLabelIm = 0x7f0a0361;

    public static int promotionTv = 0x7f0a0362;

    public static int promotionValueTv = 0x7f0a0363;

    public static int quantityContainer = 0x7f0a0367;

    public static int quantityNonEditTiet = 0x7f0a0368;

    public static int quantityNonEditTil = 0x7f0a0369;

    public static int quantityTiet = 0x7f0a036a;

    public static int quantityTil = 0x7f0a036b;

    public static int quantityTitleTv = 0x7f0a036c;

    public static int quantityTv = 0x7f0a036d;

    public static int quantityUnit = 0x7f0a036e;

    public static int quantityValueTv = 0x7f0a036f;

    public static int radioBtn = 0x7f0a0372;

    public static int radioGroup = 0x7f0a0373;

    public static int regularPriceTv = 0x7f0a037b;

    public static int regularPriceValueTv = 0x7f0a037c;

    public static int remainsTv = 0x7f0a037e;

    public static int remainsValueTv = 0x7f0a037f;

    public static int rightIconIv = 0x7f0a0392;

    public static int right_btn = 0x7f0a0394;

    public static int root = 0x7f0a0397;

    public static int scroll = 0x7f0a03b1;

    public static int secondCounterTv = 0x7f0a03c9;

    public static int secondCv = 0x7f0a03ca;

    public static int secondIconIv = 0x7f0a03cc;

    public static int secondNameTv = 0x7f0a03cd;

    public static int secondSeparator = 0x7f0a03ce;

    public static int secondTitleTv = 0x7f0a03cf;

    public static int second_btn = 0x7f0a03d0;

    public static int segmentDv = 0x7f0a03d1;

    public static int selectAll = 0x7f0a03d2;

    public static int separatingFromTextTv = 0x7f0a03e5;

    public static int separatingUntilTextTv = 0x7f0a03e6;

    public static int separator = 0x7f0a03e7;

    public static int shelfDv = 0x7f0a03f2;

    public static int shelfLifeDurationDv = 0x7f0a03f3;

    public static int shelfLifeQuantityTiet = 0x7f0a03f4;

    public static int shelfLifeQuantityTil = 0x7f0a03f5;

    public static int shiftContainer = 0x7f0a03f6;

    public static int shiftStatusIcon = 0x7f0a03f7;

    public static int shiftTimeTitle = 0x7f0a03f8;

    public static int shiftTimeValue = 0x7f0a03f9;

    public static int shiftTv = 0x7f0a03fa;

    public static int shortDescriptionTv = 0x7f0a03fb;

    public static int shortPositionTv = 0x7f0a03fc;

    public static int showPluTv = 0x7f0a0400;

    public static int signTopTv = 0x7f0a0404;

    public static int signTopValueTv = 0x7f0a0405;

    public static int stackDateTv = 0x7f0a0425;

    public static int stackedBarChartRv = 0x7f0a0426;

    public static int stackedBarChartView = 0x7f0a0427;

    public static int stateTv = 0x7f0a0435;

    public static int statesCg = 0x7f0a0437;

    public static int statisticItemsRv = 0x7f0a043a;

    public static int statusDescriptionTv = 0x7f0a043c;

    public static int statusTv = 0x7f0a0441;

    public static int stockTitleTv = 0x7f0a0446;

    public static int stockTv = 0x7f0a0447;

    public static int stockValueTv = 0x7f0a0448;

    public static int subTitleTv = 0x7f0a044b;

    public static int subtitleTv = 0x7f0a044f;

    public static int subtypeTv = 0x7f0a0450;

    public static int switchTypeIcon = 0x7f0a0455;

    public static int takePhotoTv = 0x7f0a046c;

    public static int taskIconIv = 0x7f0a046e;

    public static int taskNumberTv = 0x7f0a0471;

    public static int textContainer = 0x7f0a0475;

    public static int textFromTv = 0x7f0a0477;

    public static int textToTv = 0x7f0a047b;

    public static int textTv = 0x7f0a047d;

    public static int thirdCounterTv = 0x7f0a0487;

    public static int tiet = 0x7f0a048b;

    public static int til = 0x7f0a048c;

    public static int timeFromTv = 0x7f0a048e;

    public static int timeTv = 0x7f0a0492;

    public static int timeUntilTv = 0x7f0a0493;

    public static int timerTv = 0x7f0a0494;

    public static int timerView = 0x7f0a0495;

    public static int title = 0x7f0a0496;

    public static int titleActionTv = 0x7f0a0497;

    public static int titleContainer = 0x7f0a0499;

    public static int titleTv = 0x7f0a049d;

    public static int todayShiftTv = 0x7f0a04a2;

    public static int top = 0x7f0a04a7;

    public static int typeGroup = 0x7f0a04c0;

    public static int validForButton = 0x7f0a04cb;

    public static int validUntilButton = 0x7f0a04cc;

    public static int valueTv = 0x7f0a04cf;

    public static int view_search_toolbar_card = 0x7f0a04d5;

    public static int view_search_toolbar_search_view = 0x7f0a04d6;

    public static int warningIv = 0x7f0a04e0;

    public static int writeOffMb = 0x7f0a04eb;

    public static int writeOffTv = 0x7f0a04ec;
    public static int deleteButtonIv = 0x7f0a1004;
    public static int filterButtonLl = 0x7f0a1006;

    private id() {}
  }

  public static final class integer {
    public static int poll_answer_max_symbols = 0x7f0b0052;

    private integer() {}
  }

  public static final class layout {
    public static int check_box_with_edit_text = 0x7f0d0050;

    public static int down_timer_new_view = 0x7f0d006d;

    public static int down_timer_view = 0x7f0d006e;

    public static int error_view = 0x7f0d0071;

    public static int fragment_button_footer_bottom_sheet = 0x7f0d0076;

    public static int fragment_edit_shift_bottom_sheet = 0x7f0d007f;

    public static int fragment_expiration_date_bottom_sheet = 0x7f0d0086;

    public static int fragment_filter_bottom_sheet = 0x7f0d0087;

    public static int fragment_input_bottom_sheet = 0x7f0d008a;

    public static int fragment_product_v1_bottom_sheet = 0x7f0d008e;

    public static int fragment_single_choice_bottom_sheet = 0x7f0d0091;

    public static int fragment_single_choice_bottom_sheet_v1 = 0x7f0d0093;

    public static int info_view = 0x7f0d009a;

    public static int markdown_and_writeoff_bottom_sheet = 0x7f0d00a6;

    public static int priority_icon_view = 0x7f0d00df;

    public static int priority_view = 0x7f0d00e0;

    public static int task_down_timer_view = 0x7f0d00ee;

    public static int view_action_button_item = 0x7f0d00f3;

    public static int view_action_main_card_item = 0x7f0d00f4;

    public static int view_add_attachments_item = 0x7f0d00f5;

    public static int view_add_photo_button_item = 0x7f0d00f6;

    public static int view_add_photo_button_item_v1 = 0x7f0d00f7;

    public static int view_add_photo_item = 0x7f0d00f8;

    public static int view_add_plu_item = 0x7f0d00f9;

    public static int view_attachment_delete_item = 0x7f0d00fb;

    public static int view_attachment_item = 0x7f0d00fd;

    public static int view_button_footer = 0x7f0d00fe;

    public static int view_button_footer_item = 0x7f0d00ff;

    public static int view_button_footer_new = 0x7f0d0100;

    public static int view_button_footer_v1 = 0x7f0d0101;

    public static int view_buttons_row = 0x7f0d0103;

    public static int view_calendar_item = 0x7f0d0104;

    public static int view_category_chooser_item = 0x7f0d0105;

    public static int view_check_box_item = 0x7f0d0107;

    public static int view_check_list_item = 0x7f0d010b;

    public static int view_checkable_category_item = 0x7f0d010c;

    public static int view_checkable_department_item = 0x7f0d010d;

    public static int view_chip_item = 0x7f0d0110;

    public static int view_choice_go_to_item = 0x7f0d0113;

    public static int view_clickable = 0x7f0d0114;

    public static int view_colored_circle_with_text_item = 0x7f0d0117;

    public static int view_data_table_row_item = 0x7f0d0118;

    public static int view_date_filter_item = 0x7f0d011a;

    public static int view_day_schedule_interval_item = 0x7f0d011c;

    public static int view_default_product_v1 = 0x7f0d011d;

    public static int view_department_name_item = 0x7f0d0123;

    public static int view_dialog_double_btn_footer = 0x7f0d0126;

    public static int view_dialog_double_btn_footer_new = 0x7f0d0127;

    public static int view_dialog_double_btn_footer_v1 = 0x7f0d0128;

    public static int view_double_buttons_item = 0x7f0d0129;

    public static int view_dropdown = 0x7f0d012a;

    public static int view_dropdown_custom = 0x7f0d012b;

    public static int view_dropdown_menu_item = 0x7f0d012c;

    public static int view_employee_item = 0x7f0d012e;

    public static int view_employee_new_item = 0x7f0d012f;

    public static int view_employee_simple_item = 0x7f0d0131;

    public static int view_employee_with_departments_item = 0x7f0d0133;

    public static int view_empty_data_item = 0x7f0d0134;

    public static int view_equipment_alarm_message = 0x7f0d0135;

    public static int view_equipment_task_description_item = 0x7f0d013c;

    public static int view_equipment_task_item = 0x7f0d013d;

    public static int view_expiration_date_product_stack = 0x7f0d013f;

    public static int view_filter_group_item = 0x7f0d0146;

    public static int view_filter_row = 0x7f0d0148;

    public static int view_header_info_item = 0x7f0d014e;

    public static int view_header_item = 0x7f0d014f;

    public static int view_icon_text_item = 0x7f0d0152;

    public static int view_info_list_item = 0x7f0d0153;

    public static int view_input_dialog = 0x7f0d0154;

    public static int view_input_text_item = 0x7f0d0155;

    public static int view_link_with_title_item = 0x7f0d015b;

    public static int view_markdown_price_item = 0x7f0d0161;

    public static int view_message_item = 0x7f0d0162;

    public static int view_mrm_loader = 0x7f0d0163;

    public static int view_multiple_choice_item = 0x7f0d0164;

    public static int view_multiple_choice_with_attachments_item = 0x7f0d0165;

    public static int view_new_planogram_product_item = 0x7f0d0168;

    public static int view_permission_item = 0x7f0d016a;

    public static int view_permissions_dialog = 0x7f0d016b;

    public static int view_photo_delete_item = 0x7f0d016c;

    public static int view_photo_item = 0x7f0d016e;

    public static int view_product_info_item = 0x7f0d0178;

    public static int view_product_item = 0x7f0d0179;

    public static int view_product_photo_v1 = 0x7f0d017a;

    public static int view_product_short_info_item = 0x7f0d017b;

    public static int view_product_with_check_list_item = 0x7f0d017d;

    public static int view_profile_item = 0x7f0d017f;

    public static int view_progress_card_item = 0x7f0d0180;

    public static int view_progress_indicator_bar = 0x7f0d0181;

    public static int view_promo_item = 0x7f0d0183;

    public static int view_promo_product_item = 0x7f0d0184;

    public static int view_radio_department_item = 0x7f0d0186;

    public static int view_radio_employee_with_departments_item = 0x7f0d0187;

    public static int view_radio_item = 0x7f0d0188;

    public static int view_search_toolbar = 0x7f0d018c;

    public static int view_segment_shelf_filter_item = 0x7f0d018d;

    public static int view_select_priority_item = 0x7f0d0190;

    public static int view_single_choice_item = 0x7f0d0199;

    public static int view_single_choice_with_attachments_item = 0x7f0d019a;

    public static int view_space_item = 0x7f0d019b;

    public static int view_stacked_bar_chart = 0x7f0d019c;

    public static int view_stacked_bar_item = 0x7f0d019d;

    public static int view_statistic_card_item = 0x7f0d019e;

    public static int view_statistic_check_expiration_detail_item = 0x7f0d019f;

    public static int view_statistic_check_shelf_detail_item = 0x7f0d01a0;

    public static int view_statistic_detail_product_item = 0x7f0d01a2;

    public static int view_statistic_empty_item = 0x7f0d01a3;

    public static int view_statistic_price_tag_detail_item = 0x7f0d01a4;

    public static int view_step = 0x7f0d01a5;

    public static int view_store_task_item = 0x7f0d01a6;

    public static int view_stuff_check_employee_with_departments_item = 0x7f0d01a7;

    public static int view_task_product_action_title = 0x7f0d01ac;

    public static int view_task_status_header = 0x7f0d01ad;

    public static int view_task_status_item = 0x7f0d01ae;

    public static int view_text_item = 0x7f0d01b1;

    public static int view_time_choice_item = 0x7f0d01b2;

    public static int view_title_description_item = 0x7f0d01b3;

    public static int view_title_info_item = 0x7f0d01b4;

    public static int view_title_item = 0x7f0d01b5;

    public static int view_top_product_item = 0x7f0d01b7;

    public static int view_vacancy_item = 0x7f0d01b8;

    public static int view_warning_info_item = 0x7f0d01b9;
    public static int view_filter_item = 0x7f0d0147;
    public static int view_task_text_list_item = 0x7f0d1001;

    private layout() {}
  }

  public static final class style {
    public static int BottomSheetDialogTheme = 0x7f140161;

    public static int ButtonFooterButton = 0x7f140165;

    public static int ButtonFooterNew = 0x7f140166;

    public static int ButtonFooterNew_Button = 0x7f140167;

    public static int ButtonFooterNew_Button_TextAppearance = 0x7f140168;

    public static int DialogDoubleButton = 0x7f140196;

    public static int DialogDoubleButtonNew = 0x7f140197;

    public static int DialogDoubleButtonNew_Button = 0x7f140198;

    public static int RoundBottomSheetDialogStyle = 0x7f1401fb;

    private style() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a DropdownCustomView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup>
     * <col style="width: 50%;" />
     * <col style="width: 50%;" />
     * </colgroup>
     * <thead>
     * <tr>
     * <th>Attribute</th>
     * <th>Description</th>
     * </tr>
     * </thead>
     * <tr>
     * <td><code>{@link #DropdownCustomView_dropDownGravity ru.x5.mrm.core:dropDownGravity}</code></td>
     * <td></td>
     * </tr>
     * </table>
     * @see #DropdownCustomView_dropDownGravity
     */
    public static int[] DropdownCustomView = { 0x7f0101df };

    /**
     * <p>This symbol is the offset where the {@link ru.x5.mrm.core.R.attr#dropDownGravity}
     * attribute's value can be found in the {@link #DropdownCustomView} array.
     * @attr name ru.x5.mrm.core:dropDownGravity
     */
    public static int DropdownCustomView_dropDownGravity;

    /**
     * Attributes that can be used with a ExtendedTextInputLayoutView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup>
     * <col style="width: 50%;" />
     * <col style="width: 50%;" />
     * </colgroup>
     * <thead>
     * <tr>
     * <th>Attribute</th>
     * <th>Description</th>
     * </tr>
     * </thead>
     * <tr>
     * <td><code>{@link #ExtendedTextInputLayoutView_counterPaddingStart ru.x5.mrm.core:counterPaddingStart}</code></td>
     * <td></td>
     * </tr>
     * <tr>
     * <td><code>{@link #ExtendedTextInputLayoutView_endIconVerticalGravity ru.x5.mrm.core:endIconVerticalGravity}</code></td>
     * <td></td>
     * </tr>
     * <tr>
     * <td><code>{@link #ExtendedTextInputLayoutView_helperErrorCounterTextPaddingBottom ru.x5.mrm.core:helperErrorCounterTextPaddingBottom}</code></td>
     * <td></td>
     * </tr>
     * <tr>
     * <td><code>{@link #ExtendedTextInputLayoutView_helperErrorCounterTextPaddingEnd ru.x5.mrm.core:helperErrorCounterTextPaddingEnd}</code></td>
     * <td></td>
     * </tr>
     * <tr>
     * <td><code>{@link #ExtendedTextInputLayoutView_helperErrorCounterTextPaddingStart ru.x5.mrm.core:helperErrorCounterTextPaddingStart}</code></td>
     * <td></td>
     * </tr>
     * <tr>
     * <td><code>{@link #ExtendedTextInputLayoutView_helperErrorCounterTextPaddingTop ru.x5.mrm.core:helperErrorCounterTextPaddingTop}</code></td>
     * <td></td>
     * </tr>
     * </table>
     * @see #ExtendedTextInputLayoutView_counterPaddingStart
     * @see #ExtendedTextInputLayoutView_endIconVerticalGravity
     * @see #ExtendedTextInputLayoutView_helperErrorCounterTextPaddingBottom
     * @see #ExtendedTextInputLayoutView_helperErrorCounterTextPaddingEnd
     * @see #ExtendedTextInputLayoutView_helperErrorCounterTextPaddingStart
     * @see #ExtendedTextInputLayoutView_helperErrorCounterTextPaddingTop
     */
    public static int[] ExtendedTextInputLayoutView = {
      0x7f01018b, 0x7f0101f9, 0x7f01029a, 0x7f01029b, 0x7f01029c, 0x7f01029d
    };

    /**
     * <p>This symbol is the offset where the {@link ru.x5.mrm.core.R.attr#counterPaddingStart}
     * attribute's value can be found in the {@link #ExtendedTextInputLayoutView} array.
     * @attr name ru.x5.mrm.core:counterPaddingStart
     */
    public static int ExtendedTextInputLayoutView_counterPaddingStart;

    /**
     * <p>This symbol is the offset where the {@link ru.x5.mrm.core.R.attr#endIconVerticalGravity}
     * attribute's value can be found in the {@link #ExtendedTextInputLayoutView} array.
     * @attr name ru.x5.mrm.core:endIconVerticalGravity
     */
    public static int ExtendedTextInputLayoutView_endIconVerticalGravity = 1;

    /**
     * <p>This symbol is the offset where the {@link ru.x5.mrm.core.R.attr#helperErrorCounterTextPaddingBottom}
     * attribute's value can be found in the {@link #ExtendedTextInputLayoutView} array.
     * @attr name ru.x5.mrm.core:helperErrorCounterTextPaddingBottom
     */
    public static int ExtendedTextInputLayoutView_helperErrorCounterTextPaddingBottom = 2;

    /**
     * <p>This symbol is the offset where the {@link ru.x5.mrm.core.R.attr#helperErrorCounterTextPaddingEnd}
     * attribute's value can be found in the {@link #ExtendedTextInputLayoutView} array.
     * @attr name ru.x5.mrm.core:helperErrorCounterTextPaddingEnd
     */
    public static int ExtendedTextInputLayoutView_helperErrorCounterTextPaddingEnd = 3;

    /**
     * <p>This symbol is the offset where the {@link ru.x5.mrm.core.R.attr#helperErrorCounterTextPaddingStart}
     * attribute's value can be found in the {@link #ExtendedTextInputLayoutView} array.
     * @attr name ru.x5.mrm.core:helperErrorCounterTextPaddingStart
     */
    public static int ExtendedTextInputLayoutView_helperErrorCounterTextPaddingStart = 4;

    /**
     * <p>This symbol is the offset where the {@link ru.x5.mrm.core.R.attr#helperErrorCounterTextPaddingTop}
     * attribute's value can be found in the {@link #ExtendedTextInputLayoutView} array.
     * @attr name ru.x5.mrm.core:helperErrorCounterTextPaddingTop
     */
    public static int ExtendedTextInputLayoutView_helperErrorCounterTextPaddingTop = 5;

    /**
     * Attributes that can be used with a MRMCaptureView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup>
     * <col style="width: 50%;" />
     * <col style="width: 50%;" />
     * </colgroup>
     * <thead>
     * <tr>
     * <th>Attribute</th>
     * <th>Description</th>
     * </tr>
     * </thead>
     * <tr>
     * <td><code>{@link #MRMCaptureView_captureHeightPercent ru.x5.mrm.core:captureHeightPercent}</code></td>
     * <td></td>
     * </tr>
     * </table>
     * @see #MRMCaptureView_captureHeightPercent
     */
    public static int[] MRMCaptureView = { 0x7f0100aa };

    /**
     * <p>This symbol is the offset where the {@link ru.x5.mrm.core.R.attr#captureHeightPercent}
     * attribute's value can be found in the {@link #MRMCaptureView} array.
     * @attr name ru.x5.mrm.core:captureHeightPercent
     */
    public static int MRMCaptureView_captureHeightPercent;

    /**
     * Attributes that can be used with a SearchToolbarView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup>
     * <col style="width: 50%;" />
     * <col style="width: 50%;" />
     * </colgroup>
     * <thead>
     * <tr>
     * <th>Attribute</th>
     * <th>Description</th>
     * </tr>
     * </thead>
     * <tr>
     * <td><code>{@link #SearchToolbarView_backgroundColor ru.x5.mrm.core:backgroundColor}</code></td>
     * <td></td>
     * </tr>
     * <tr>
     * <td><code>{@link #SearchToolbarView_searchHint ru.x5.mrm.core:searchHint}</code></td>
     * <td></td>
     * </tr>
     * <tr>
     * <td><code>{@link #SearchToolbarView_searchMenuItem ru.x5.mrm.core:searchMenuItem}</code></td>
     * <td></td>
     * </tr>
     * </table>
     * @see #SearchToolbarView_backgroundColor
     * @see #SearchToolbarView_searchHint
     * @see #SearchToolbarView_searchMenuItem
     */
    public static int[] SearchToolbarView = { 0x7f010051, 0x7f01048f, 0x7f010492 };

    /**
     * <p>This symbol is the offset where the {@link ru.x5.mrm.core.R.attr#backgroundColor}
     * attribute's value can be found in the {@link #SearchToolbarView} array.
     * @attr name ru.x5.mrm.core:backgroundColor
     */
    public static int SearchToolbarView_backgroundColor;

    /**
     * <p>This symbol is the offset where the {@link ru.x5.mrm.core.R.attr#searchHint}
     * attribute's value can be found in the {@link #SearchToolbarView} array.
     * @attr name ru.x5.mrm.core:searchHint
     */
    public static int SearchToolbarView_searchHint = 1;

    /**
     * <p>This symbol is the offset where the {@link ru.x5.mrm.core.R.attr#searchMenuItem}
     * attribute's value can be found in the {@link #SearchToolbarView} array.
     * @attr name ru.x5.mrm.core:searchMenuItem
     */
    public static int SearchToolbarView_searchMenuItem = 2;

    static {
      DropdownCustomView = new int[] {
        0x7f0101df
      };
      ExtendedTextInputLayoutView = new int[] {
        0x7f01018b,
        0x7f0101f9,
        0x7f01029a,
        0x7f01029b,
        0x7f01029c,
        0x7f01029d
      };
      MRMCaptureView = new int[] {
        0x7f0100aa
      };
      SearchToolbarView = new int[] {
        0x7f010051,
        0x7f01048f,
        0x7f010492
      };
    }

    private styleable() {}
  }
}
