package ru.x5.mrm.delegates;

public final class R {
  private R() {}

  public static final class id {
    public static int amountTv=2131361888;

    public static int attachmentContainer=2131361905;

    public static int attachmentsRv=2131361907;

    public static int avatarIv=2131361919;

    public static int barrier=2131361923;

    public static int bottomBarrier=2131361944;

    public static int buttonIv=2131361959;

    public static int buttonTv=2131361961;

    public static int card=2131361973;

    public static int categoryNameTv=2131361976;

    public static int categorySeparator=2131361977;

    public static int categoryTv=2131361980;

    public static int checkBoxBtn=2131361991;

    public static int checkGroup=2131361992;

    public static int checkIv=2131361993;

    public static int checkSw=2131361995;

    public static int checkTv=2131361996;

    public static int checkboxGroup=2131361999;

    public static int chipGroup=2131362007;

    public static int clearAllMb=2131362016;

    public static int clearMb=2131362017;

    public static int clickView=2131362020;

    public static int clickableView=2131362021;

    public static int cloudIconIv=2131362031;

    public static int comment=2131362038;

    public static int commentSeparator=2131362041;

    public static int commentTiet=2131362042;

    public static int commentTil=2131362043;

    public static int commentTitle=2131362044;

    public static int commentTv=2131362045;

    public static int commentTypeTiet=2131362046;

    public static int commentTypeTil=2131362047;

    public static int container=2131362056;

    public static int counterTv=2131362072;

    public static int criticalMb=2131362079;

    public static int currentPriceTiet=2131362080;

    public static int currentPriceTil=2131362081;

    public static int currentPriceTitleTv=2131362082;

    public static int currentPriceValueTv=2131362083;

    public static int dateControl=2131362092;

    public static int dateControlTitle=2131362093;

    public static int dateLabelTv=2131362097;

    public static int dateRangeTv=2131362100;

    public static int dateTiet=2131362101;

    public static int dateTil=2131362102;

    public static int dateTitleTv=2131362103;

    public static int dateTv=2131362106;

    public static int deadlineTv=2131362108;

    public static int deleteIb=2131362115;

    public static int deleteIconIv=2131362116;

    public static int deleteIv=2131362117;

    public static int departmentIv=2131362121;

    public static int descriptionTitleTv=2131362128;

    public static int descriptionTv=2131362129;

    public static int editDateIv=2131362162;

    public static int employee=2131362170;

    public static int employeeBottomSeparator=2131362171;

    public static int employeeMb=2131362175;

    public static int employeeNameTv=2131362176;

    public static int employeeTopSeparator=2131362178;

    public static int endDate=2131362187;

    public static int endDateTitle=2131362189;

    public static int errorEv=2131362199;

    public static int errorTv=2131362202;

    public static int executorMbg=2131362204;

    public static int expandButtonIv=2131362206;

    public static int expandClickView=2131362207;

    public static int expandIv=2131362208;

    public static int expandedGroup=2131362210;

    public static int expirationDateTiet=2131362212;

    public static int expirationDateTil=2131362213;

    public static int expirationDateTitleTv=2131362214;

    public static int expirationDateValueTv=2131362215;

    public static int filenameTv=2131362224;

    public static int frovRadioBtn=2131362263;

    public static int frovTv=2131362264;

    public static int grade=2131362272;

    public static int guideline40=2131362283;

    public static int highDescription=2131362297;

    public static int highMb=2131362298;

    public static int highlightBg=2131362299;

    public static int hintTv=2131362300;

    public static int icIv=2131362307;

    public static int icon=2131362309;

    public static int iconIv=2131362313;

    public static int inputTiet=2131362334;

    public static int inputTil=2131362335;

    public static int itemsCg=2131362352;

    public static int itemsContainer=2131362353;

    public static int labelTv=2131362358;

    public static int leftCard=2131362366;

    public static int leftDtv=2131362367;

    public static int longestTitleTv=2131362386;

    public static int lowDescription=2131362387;

    public static int lowMb=2131362388;

    public static int markdownPercentTiet=2131362394;

    public static int markdownPercentTil=2131362395;

    public static int markdownQuantityTiet=2131362396;

    public static int markdownQuantityTil=2131362397;

    public static int maxMarkdownSeparator=2131362424;

    public static int mediumMb=2131362429;

    public static int message=2131362432;

    public static int name=2131362475;

    public static int nameTv=2131362484;

    public static int nameValueTv=2131362485;

    public static int negativeButton=2131362497;

    public static int newPriceTiet=2131362501;

    public static int newPriceTil=2131362502;

    public static int newPriceTitleTv=2131362503;

    public static int newPriceValueTv=2131362504;

    public static int nonFrovRadioBtn=2131362515;

    public static int nonFrovTv=2131362516;

    public static int numberTTNTv=2131362526;

    public static int numberTv=2131362527;

    public static int percentTitleTv=2131362581;

    public static int percentValueTv=2131362583;

    public static int photo=2131362590;

    public static int photoCv=2131362591;

    public static int photoItem=2131362593;

    public static int photoIv=2131362594;

    public static int photoRv=2131362595;

    public static int placeholderIv=2131362603;

    public static int plu=2131362606;

    public static int pluTv=2131362607;

    public static int positionTypeTv=2131362615;

    public static int positiveButton=2131362617;

    public static int postActionTitleTV=2131362618;

    public static int postActionValueTv=2131362620;

    public static int priorityTv=2131362636;

    public static int priorityView=2131362637;

    public static int product=2131362638;

    public static int profileAvatarIv=2131362646;

    public static int profileContainer=2131362647;

    public static int profileNameTv=2131362648;

    public static int progressBar=2131362650;

    public static int promoLabelIv=2131362653;

    public static int promoTitleTv=2131362655;

    public static int promoTv=2131362656;

    public static int quantityTv=2131362669;

    public static int radioBtn=2131362674;

    public static int ratingBar=2131362677;

    public static int reassignMb=2131362681;

    public static int releaseDateTv=2131362685;

    public static int result=2131362700;

    public static int resultTitle=2131362701;

    public static int rightCard=2131362705;

    public static int scroll=2131362737;

    public static int sealCountTv=2131362742;

    public static int separator=2131362791;

    public static int soldButton=2131362831;

    public static int stack=2131362852;

    public static int stacksTv=2131362856;

    public static int startDate=2131362859;

    public static int startDateTitle=2131362861;

    public static int stateButtonGroup=2131362868;

    public static int stateTv=2131362869;

    public static int state_buttons_group_card=2131362870;

    public static int statesCg=2131362871;

    public static int status=2131362875;

    public static int statusIconIv=2131362877;

    public static int statusNameTv=2131362878;

    public static int statusTitle=2131362880;

    public static int statusTv=2131362881;

    public static int stepContainer=2131362883;

    public static int stockTiet=2131362884;

    public static int stockTil=2131362885;

    public static int stockTitleTv=2131362886;

    public static int stockTv=2131362887;

    public static int stockValueTv=2131362888;

    public static int subscriptionTv=2131362894;

    public static int supplierNameTv=2131362897;

    public static int supplierTv=2131362898;

    public static int taskNameTv=2131362928;

    public static int textTv=2131362941;

    public static int tiet=2131362955;

    public static int til=2131362956;

    public static int timeTiet=2131362960;

    public static int timeTil=2131362961;

    public static int timeTv=2131362962;

    public static int timerTv=2131362964;

    public static int title=2131362966;

    public static int titleBarrier=2131362968;

    public static int titleTv=2131362973;

    public static int toggleGroup=2131362980;

    public static int type=2131363007;

    public static int typeIconIv=2131363009;

    public static int typeTitle=2131363010;

    public static int valueTiet=2131363021;

    public static int valueTil=2131363022;

    public static int valueTv=2131363023;

    private id() {}
  }
  public static final class layout {
    public static int twin_clickable_text_with_hint_item=2131558640;

    public static int view_act_disagreement_list_item=2131558641;

    public static int view_act_disagreement_list_item_with_position_type=2131558642;

    public static int view_approval_steps_item=2131558650;

    public static int view_attachment_delete_item_v1=2131558652;

    public static int view_button_with_title_item=2131558658;

    public static int view_check_box_right_item=2131558664;

    public static int view_checkbox_with_edit_text_item=2131558670;

    public static int view_chip_group=2131558671;

    public static int view_chip_item_v1=2131558673;

    public static int view_choice_button_item=2131558674;

    public static int view_clickable_item=2131558677;

    public static int view_clickable_text_item=2131558678;

    public static int view_date_choice_item=2131558681;

    public static int view_date_time_choice_item_v1=2131558683;

    public static int view_defect_item=2131558686;

    public static int view_defect_list_item=2131558687;

    public static int view_department_create_task_item=2131558689;

    public static int view_employee_create_task_item=2131558701;

    public static int view_employee_reassign_item=2131558704;

    public static int view_equipment_control_photo_item=2131558710;

    public static int view_equipment_detail=2131558711;

    public static int view_equipment_detail_control=2131558712;

    public static int view_equipment_detail_product_item=2131558713;

    public static int view_equipment_item=2131558715;

    public static int view_expiration_date_product_item=2131558718;

    public static int view_expiration_date_product_stack_item=2131558720;

    public static int view_expiration_date_product_v2_item=2131558721;

    public static int view_field_drop_down_item=2131558723;

    public static int view_field_item=2131558724;

    public static int view_filter_chips_item=2131558725;

    public static int view_filter_selected_v1_item=2131558729;

    public static int view_filter_simple_item=2131558730;

    public static int view_filter_simple_v1_item=2131558731;

    public static int view_full_screen_dummy_message_item=2131558732;

    public static int view_grade_item=2131558733;

    public static int view_header_with_action_item=2131558736;

    public static int view_header_with_button_item=2131558737;

    public static int view_input_text_item_v1=2131558742;

    public static int view_invoice_list_item=2131558743;

    public static int view_invoice_list_loading_item=2131558744;

    public static int view_invoice_product_item=2131558745;

    public static int view_layout_product=2131558746;

    public static int view_markdown_application_edit_product_item=2131558748;

    public static int view_markdown_application_item=2131558749;

    public static int view_markdown_application_loading_item=2131558750;

    public static int view_markdown_application_state_item=2131558751;

    public static int view_markdown_application_view_product_item=2131558752;

    public static int view_name_with_editable_value_line=2131558758;

    public static int view_name_with_value_line=2131558759;

    public static int view_pallet_list_item=2131558761;

    public static int view_photo_delete_item_v1=2131558765;

    public static int view_photo_item_v1=2131558767;

    public static int view_planning_tasks_card=2131558768;

    public static int view_planning_tasks_details=2131558769;

    public static int view_planning_tasks_history_card=2131558770;

    public static int view_poll_rating_item=2131558771;

    public static int view_price_value_item=2131558772;

    public static int view_priority_item=2131558774;

    public static int view_product_header_data_item=2131558775;

    public static int view_product_short_info_item_v1=2131558780;

    public static int view_product_with_defect_count_item=2131558782;

    public static int view_progress_size_bar_item=2131558786;

    public static int view_radio_button_right_item=2131558789;

    public static int view_seal_action=2131558794;

    public static int view_seal_action_details=2131558795;

    public static int view_select_invoice_list_item=2131558798;

    public static int view_select_invoice_list_item_with_position_type=2131558799;

    public static int view_short_product_item=2131558803;

    public static int view_simple_check_box_item=2131558804;

    public static int view_simple_header_item=2131558805;

    public static int view_simple_product_item=2131558806;

    public static int view_simple_product_loading_item=2131558807;

    public static int view_simple_separator_item=2131558808;

    public static int view_switch_item=2131558824;

    public static int view_task_info_item=2131558826;

    public static int view_task_list_item=2131558827;

    public static int view_text_card=2131558831;

    public static int view_text_card_item=2131558832;

    public static int view_title_separator_item=2131558838;

    private layout() {}
  }
}
