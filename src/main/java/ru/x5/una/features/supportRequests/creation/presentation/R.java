package ru.x5.una.features.supportRequests.creation.presentation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() { }

  public static final class dimen {
    public static int features_supportRequests_supportRequestCreation__attachment_error_height=0x7f070118;

    public static int features_supportRequests_supportRequestCreation__attachment_photo_size=0x7f070119;

    public static int features_supportRequests_supportRequestCreation__theme_selector_height=0x7f07011a;

    private dimen() { }
  }

  public static final class drawable {
    public static int pdf=0x7f080311;

    private drawable() { }
  }

  public static final class string {
    public static int features_supportRequests_creation__add_attachments=0x7f13045f;

    public static int features_supportRequests_creation__add_attachments_action=0x7f130460;

    public static int features_supportRequests_creation__add_phone_number=0x7f130461;

    public static int features_supportRequests_creation__add_phone_number_action=0x7f130462;

    public static int features_supportRequests_creation__are_you_sure=0x7f130463;

    public static int features_supportRequests_creation__asterisk=0x7f130464;

    public static int features_supportRequests_creation__cancel=0x7f130465;

    public static int features_supportRequests_creation__characters_exceeded=0x7f130466;

    public static int features_supportRequests_creation__choose_theme=0x7f130467;

    public static int features_supportRequests_creation__continue=0x7f130468;

    public static int features_supportRequests_creation__create_request=0x7f130469;

    public static int features_supportRequests_creation__creation_unavailable_description=0x7f13046a;

    public static int features_supportRequests_creation__creation_unavailable_title=0x7f13046b;

    public static int features_supportRequests_creation__date_range_end=0x7f13046c;

    public static int features_supportRequests_creation__date_range_invalid=0x7f13046d;

    public static int features_supportRequests_creation__date_range_start=0x7f13046e;

    public static int features_supportRequests_creation__description=0x7f13046f;

    public static int features_supportRequests_creation__edit_phone_number=0x7f130470;

    public static int features_supportRequests_creation__empty_data=0x7f130471;

    public static int features_supportRequests_creation__entered_data_will_be_erased=0x7f130472;

    public static int features_supportRequests_creation__file=0x7f130473;

    public static int features_supportRequests_creation__file_already_in_list=0x7f130474;

    public static int features_supportRequests_creation__file_has_not_been_added=0x7f130475;

    public static int features_supportRequests_creation__find=0x7f130476;

    public static int features_supportRequests_creation__find_employee_bottom_sheet_title=0x7f130477;

    public static int features_supportRequests_creation__initiator=0x7f130478;

    public static int features_supportRequests_creation__loading_error=0x7f130479;

    public static int features_supportRequests_creation__loading_template_error=0x7f13047a;

    public static int features_supportRequests_creation__max_file_size_no_more_than_20_mb=0x7f13047b;

    public static int features_supportRequests_creation__new_request=0x7f13047c;

    public static int features_supportRequests_creation__not_filled_required_fields=0x7f13047d;

    public static int features_supportRequests_creation__number_input_contains_nondigit=0x7f13047e;

    public static int features_supportRequests_creation__phone=0x7f13047f;

    public static int features_supportRequests_creation__phone_number_placeholder=0x7f130480;

    public static int features_supportRequests_creation__photo=0x7f130481;

    public static int features_supportRequests_creation__position=0x7f130482;

    public static int features_supportRequests_creation__required_field=0x7f130483;

    public static int features_supportRequests_creation__required_fields=0x7f130484;

    public static int features_supportRequests_creation__success_message=0x7f130485;

    public static int features_supportRequests_creation__theme=0x7f130486;
    public static int base_ui_back_button = 0x7f1310d9;

    private string() { }
  }
}
