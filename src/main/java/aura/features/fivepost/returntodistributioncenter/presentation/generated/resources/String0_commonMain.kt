/*
 * Declares one lazily built string resource per text key as an extension property on Res.string,
 * and a function that puts every one of them into a caller-supplied map keyed by its plain key.
 * Each resource points into the same strings.commonMain.cvr file under the MD prefix, and picks
 * out its own entry by a byte offset and a size. The offsets rise in declaration order, and each
 * starts one byte past the end of the previous entry. The collector reads each property once, so
 * calling it builds every resource here. Nothing is built before that point or before a property's
 * first read.
 */
package aura.features.fivepost.returntodistributioncenter.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below: "composeResources/" followed by this package
 * name and a slash. Each item appends "values/strings.commonMain.cvr", so all entries here live in
 * one file. It is a private const, so a change here moves every entry's path at once.
 */
private const val MD: String = "composeResources/aura.features.fivepost.returntodistributioncenter.presentation.generated.resources/"

/**
 * Bytes 10 to 56 of the shared file, size 47. Kotlin's default lazy is synchronized, so the first
 * read on any thread builds the StringResource once, and every later read returns that same
 * instance. No item here covers bytes 0 to 9.
 */
public val Res.string.returnToDistributionCenter__all: StringResource by lazy {
      // Arguments are the id (the key with a "string:" prefix), the plain key, and a set holding
      // one ResourceItem. Its empty qualifier set makes it the only variant, so no locale or other
      // qualifier choice happens. The two numbers are the entry's offset and size within the file.
      StringResource("string:returnToDistributionCenter__all", "returnToDistributionCenter__all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 47),
        )
      )
    }

/**
 * Bytes 58 to 166, size 109; 56 + 2 = 58, so the one-byte gap after each entry starts here.
 */
public val Res.string.returnToDistributionCenter__bag_details_car_label: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_car_label", "returnToDistributionCenter__bag_details_car_label", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58, 109),
        )
      )
    }

/**
 * Bytes 168 to 341, size 174, which is one of the larger entries in this first group.
 */
public val Res.string.returnToDistributionCenter__bag_details_car_number_empty_error: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_car_number_empty_error", "returnToDistributionCenter__bag_details_car_number_empty_error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 168, 174),
        )
      )
    }

/**
 * Bytes 343 to 472, size 130, directly after the empty-number entry ending at 341 plus the gap.
 */
public val Res.string.returnToDistributionCenter__bag_details_car_number_wrong_error: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_car_number_wrong_error", "returnToDistributionCenter__bag_details_car_number_wrong_error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 343, 130),
        )
      )
    }

/**
 * Declaration wraps onto a second line only because the name is long; bytes 474 to 588, size 115.
 */
public val Res.string.returnToDistributionCenter__bag_details_enter_seal_number_input_field_label: StringResource
      by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_enter_seal_number_input_field_label", "returnToDistributionCenter__bag_details_enter_seal_number_input_field_label", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 474, 115),
        )
      )
    }

/**
 * Bytes 590 to 686, size 97.
 */
public val Res.string.returnToDistributionCenter__bag_details_enter_seal_number_negative_button: StringResource
      by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_enter_seal_number_negative_button", "returnToDistributionCenter__bag_details_enter_seal_number_negative_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 590, 97),
        )
      )
    }

/**
 * Bytes 688 to 820, size 133; 686 + 2 = 688 keeps the one-byte spacing.
 */
public val Res.string.returnToDistributionCenter__bag_details_enter_seal_number_positive_button: StringResource
      by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_enter_seal_number_positive_button", "returnToDistributionCenter__bag_details_enter_seal_number_positive_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 688, 133),
        )
      )
    }

/**
 * Bytes 822 to 944, size 123.
 */
public val Res.string.returnToDistributionCenter__bag_details_enter_seal_number_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_enter_seal_number_title", "returnToDistributionCenter__bag_details_enter_seal_number_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 822, 123),
        )
      )
    }

/**
 * Bytes 946 to 1027, size 82.
 */
public val Res.string.returnToDistributionCenter__bag_details_info_created_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_info_created_title", "returnToDistributionCenter__bag_details_info_created_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 946, 82),
        )
      )
    }

/**
 * Bytes 1029 to 1142, size 114.
 */
public val Res.string.returnToDistributionCenter__bag_details_info_destination_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_info_destination_title", "returnToDistributionCenter__bag_details_info_destination_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1029, 114),
        )
      )
    }

/**
 * Bytes 1144 to 1242, size 99.
 */
public val Res.string.returnToDistributionCenter__bag_details_info_due_date_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_info_due_date_title", "returnToDistributionCenter__bag_details_info_due_date_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1144, 99),
        )
      )
    }

/**
 * Bytes 1244 to 1357, size 114, the same size as the destination title entry, but at a different
 * offset.
 */
public val Res.string.returnToDistributionCenter__bag_details_info_seal_date: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_info_seal_date", "returnToDistributionCenter__bag_details_info_seal_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1244, 114),
        )
      )
    }

/**
 * Bytes 1359 to 1453, size 95.
 */
public val Res.string.returnToDistributionCenter__bag_details_info_seal_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_info_seal_title", "returnToDistributionCenter__bag_details_info_seal_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1359, 95),
        )
      )
    }

/**
 * Bytes 1455 to 1694, size 240, the second largest entry in this block.
 */
public val Res.string.returnToDistributionCenter__bag_details_need_act_message: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_need_act_message", "returnToDistributionCenter__bag_details_need_act_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1455, 240),
        )
      )
    }

/**
 * Bytes 1696 to 1811, size 116.
 */
public val Res.string.returnToDistributionCenter__bag_details_need_act_positive_button: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_need_act_positive_button", "returnToDistributionCenter__bag_details_need_act_positive_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1696, 116),
        )
      )
    }

/**
 * Bytes 1813 to 1992, size 180.
 */
public val Res.string.returnToDistributionCenter__bag_details_need_fill_car_number_message: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_need_fill_car_number_message", "returnToDistributionCenter__bag_details_need_fill_car_number_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1813, 180),
        )
      )
    }

/**
 * Bytes 1994 to 2072, size 79.
 */
public val Res.string.returnToDistributionCenter__bag_details_open_button: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_open_button", "returnToDistributionCenter__bag_details_open_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1994, 79),
        )
      )
    }

/**
 * Another wrapped declaration; bytes 2074 to 2211, size 138.
 */
public val Res.string.returnToDistributionCenter__bag_details_parcels_confirm_delete_positive_button: StringResource
      by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_parcels_confirm_delete_positive_button", "returnToDistributionCenter__bag_details_parcels_confirm_delete_positive_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2074, 138),
        )
      )
    }

/**
 * Bytes 2213 to 2454, size 242, the largest entry in the bag details group.
 */
public val Res.string.returnToDistributionCenter__bag_details_parcels_header_bag_closed_text: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_parcels_header_bag_closed_text", "returnToDistributionCenter__bag_details_parcels_header_bag_closed_text", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2213, 242),
        )
      )
    }

/**
 * Bytes 2456 to 2561, size 106.
 */
public val Res.string.returnToDistributionCenter__bag_details_parcels_info_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_parcels_info_title", "returnToDistributionCenter__bag_details_parcels_info_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2456, 106),
        )
      )
    }

/**
 * Bytes 2563 to 2661, size 99.
 */
public val Res.string.returnToDistributionCenter__bag_details_parcels_order_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_parcels_order_title", "returnToDistributionCenter__bag_details_parcels_order_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2563, 99),
        )
      )
    }

/**
 * Bytes 2663 to 2763, size 101.
 */
public val Res.string.returnToDistributionCenter__bag_details_parcels_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_parcels_title", "returnToDistributionCenter__bag_details_parcels_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2663, 101),
        )
      )
    }

/**
 * Bytes 2765 to 2866, size 102.
 */
public val Res.string.returnToDistributionCenter__bag_details_print_act_copies_count: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_print_act_copies_count", "returnToDistributionCenter__bag_details_print_act_copies_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2765, 102),
        )
      )
    }

/**
 * Bytes 2868 to 2954, size 87.
 */
public val Res.string.returnToDistributionCenter__bag_details_print_act_print: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_print_act_print", "returnToDistributionCenter__bag_details_print_act_print", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2868, 87),
        )
      )
    }

/**
 * Bytes 2956 to 3062, size 107.
 */
public val Res.string.returnToDistributionCenter__bag_details_print_act_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_print_act_title", "returnToDistributionCenter__bag_details_print_act_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2956, 107),
        )
      )
    }

/**
 * Bytes 3064 to 3158, size 95.
 */
public val Res.string.returnToDistributionCenter__bag_details_seal_button: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_seal_button", "returnToDistributionCenter__bag_details_seal_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3064, 95),
        )
      )
    }

/**
 * Bytes 3160 to 3232, size 73.
 */
public val Res.string.returnToDistributionCenter__bag_details_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_title", "returnToDistributionCenter__bag_details_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3160, 73),
        )
      )
    }

/**
 * Bytes 3234 to 3320, size 87.
 */
public val Res.string.returnToDistributionCenter__bag_details_withdraw_button: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_withdraw_button", "returnToDistributionCenter__bag_details_withdraw_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3234, 87),
        )
      )
    }

/**
 * Bytes 3322 to 3440, size 119; it closes the bag details run that began at byte 58.
 */
public val Res.string.returnToDistributionCenter__bag_details_withdraw_dialog_positive_button: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_withdraw_dialog_positive_button", "returnToDistributionCenter__bag_details_withdraw_dialog_positive_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3322, 119),
        )
      )
    }

/**
 * Bytes 3442 to 3499, size 58.
 */
public val Res.string.returnToDistributionCenter__cancel: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__cancel", "returnToDistributionCenter__cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3442, 58),
        )
      )
    }

/**
 * Bytes 3501 to 3559, size 59.
 */
public val Res.string.returnToDistributionCenter__cd_back: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__cd_back", "returnToDistributionCenter__cd_back", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3501, 59),
        )
      )
    }

/**
 * Bytes 3561 to 3625, size 65.
 */
public val Res.string.returnToDistributionCenter__cd_delete: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__cd_delete", "returnToDistributionCenter__cd_delete", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3561, 65),
        )
      )
    }

/**
 * Bytes 3627 to 3701, size 75.
 */
public val Res.string.returnToDistributionCenter__cd_scan: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__cd_scan", "returnToDistributionCenter__cd_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3627, 75),
        )
      )
    }

/**
 * Bytes 3703 to 3777, size 75, the same size as the entry just before it.
 */
public val Res.string.returnToDistributionCenter__confirm: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__confirm", "returnToDistributionCenter__confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3703, 75),
        )
      )
    }

/**
 * Bytes 3779 to 3834, size 56.
 */
public val Res.string.returnToDistributionCenter__dash_placeholder: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__dash_placeholder", "returnToDistributionCenter__dash_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3779, 56),
        )
      )
    }

/**
 * Bytes 3836 to 3892, size 57.
 */
public val Res.string.returnToDistributionCenter__error: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__error", "returnToDistributionCenter__error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3836, 57),
        )
      )
    }

/**
 * Bytes 3894 to 3987, size 94.
 */
public val Res.string.returnToDistributionCenter__five_post_receive_bags_seal_number: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__five_post_receive_bags_seal_number", "returnToDistributionCenter__five_post_receive_bags_seal_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3894, 94),
        )
      )
    }

/**
 * Wrapped declaration; bytes 3989 to 4102, size 114.
 */
public val Res.string.returnToDistributionCenter__five_post_return_to_distribution_bag_item_created_date: StringResource
      by lazy {
      StringResource("string:returnToDistributionCenter__five_post_return_to_distribution_bag_item_created_date", "returnToDistributionCenter__five_post_return_to_distribution_bag_item_created_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3989, 114),
        )
      )
    }

/**
 * Bytes 4104 to 4229, size 126.
 */
public val Res.string.returnToDistributionCenter__five_post_return_to_distribution_bag_item_due_date: StringResource
      by lazy {
      StringResource("string:returnToDistributionCenter__five_post_return_to_distribution_bag_item_due_date", "returnToDistributionCenter__five_post_return_to_distribution_bag_item_due_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4104, 126),
        )
      )
    }

/**
 * Bytes 4231 to 4359, size 129.
 */
public val Res.string.returnToDistributionCenter__five_post_return_to_distribution_bag_item_sealed_date: StringResource
      by lazy {
      StringResource("string:returnToDistributionCenter__five_post_return_to_distribution_bag_item_sealed_date", "returnToDistributionCenter__five_post_return_to_distribution_bag_item_sealed_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4231, 129),
        )
      )
    }

/**
 * Bytes 4361 to 4611, size 251, the largest entry in the file.
 */
public val Res.string.returnToDistributionCenter__five_post_return_to_distribution_bag_opened_message: StringResource
      by lazy {
      StringResource("string:returnToDistributionCenter__five_post_return_to_distribution_bag_opened_message", "returnToDistributionCenter__five_post_return_to_distribution_bag_opened_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4361, 251),
        )
      )
    }

/**
 * Here the type itself wraps onto the next line, so the name and type are split across lines;
 * bytes 4613 to 4740, size 128.
 */
public val Res.string.returnToDistributionCenter__five_post_return_to_distribution_center_prepare_sealed_bag_action_button:
      StringResource by lazy {
      StringResource("string:returnToDistributionCenter__five_post_return_to_distribution_center_prepare_sealed_bag_action_button", "returnToDistributionCenter__five_post_return_to_distribution_center_prepare_sealed_bag_action_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4613, 128),
        )
      )
    }

/**
 * Bytes 4742 to 4862, size 121.
 */
public val Res.string.returnToDistributionCenter__five_post_return_to_distribution_return_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__five_post_return_to_distribution_return_title", "returnToDistributionCenter__five_post_return_to_distribution_return_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4742, 121),
        )
      )
    }

/**
 * Bytes 4864 to 4969, size 106.
 */
public val Res.string.returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_apvz: StringResource
      by lazy {
      StringResource("string:returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_apvz", "returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_apvz", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4864, 106),
        )
      )
    }

/**
 * Type wraps to the next line again; bytes 4971 to 5083, size 113.
 */
public val Res.string.returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_distribution_center:
      StringResource by lazy {
      StringResource("string:returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_distribution_center", "returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_distribution_center", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4971, 113),
        )
      )
    }

/**
 * Bytes 5085 to 5252, size 168.
 */
public val Res.string.returnToDistributionCenter__generic_error_locked: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__generic_error_locked", "returnToDistributionCenter__generic_error_locked", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5085, 168),
        )
      )
    }

/**
 * Bytes 5254 to 5349, size 96.
 */
public val Res.string.returnToDistributionCenter__incident_marker_text: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__incident_marker_text", "returnToDistributionCenter__incident_marker_text", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5254, 96),
        )
      )
    }

/**
 * Bytes 5351 to 5396, size 46, tied with the next entry as the smallest in the file.
 */
public val Res.string.returnToDistributionCenter__no: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__no", "returnToDistributionCenter__no", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5351, 46),
        )
      )
    }

/**
 * Bytes 5398 to 5443, size 46.
 */
public val Res.string.returnToDistributionCenter__ok: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__ok", "returnToDistributionCenter__ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5398, 46),
        )
      )
    }

/**
 * Bytes 5445 to 5528, size 84.
 */
public val Res.string.returnToDistributionCenter__parcel_barcode_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__parcel_barcode_title", "returnToDistributionCenter__parcel_barcode_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5445, 84),
        )
      )
    }

/**
 * Bytes 5530 to 5630, size 101.
 */
public val Res.string.returnToDistributionCenter__parcel_client_order_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__parcel_client_order_title", "returnToDistributionCenter__parcel_client_order_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5530, 101),
        )
      )
    }

/**
 * Bytes 5632 to 5746, size 115.
 */
public val Res.string.returnToDistributionCenter__parcel_create_incident_dialog_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__parcel_create_incident_dialog_title", "returnToDistributionCenter__parcel_create_incident_dialog_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5632, 115),
        )
      )
    }

/**
 * Bytes 5748 to 5853, size 106.
 */
public val Res.string.returnToDistributionCenter__parcel_extra_barcode_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__parcel_extra_barcode_title", "returnToDistributionCenter__parcel_extra_barcode_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5748, 106),
        )
      )
    }

/**
 * Bytes 5855 to 5965, size 111.
 */
public val Res.string.returnToDistributionCenter__parcel_not_found_button: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__parcel_not_found_button", "returnToDistributionCenter__parcel_not_found_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5855, 111),
        )
      )
    }

/**
 * Bytes 5967 to 6067, size 101.
 */
public val Res.string.returnToDistributionCenter__parcel_point_type_and_shelf_value: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__parcel_point_type_and_shelf_value", "returnToDistributionCenter__parcel_point_type_and_shelf_value", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5967, 101),
        )
      )
    }

/**
 * Bytes 6069 to 6159, size 91.
 */
public val Res.string.returnToDistributionCenter__parcel_point_type_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__parcel_point_type_title", "returnToDistributionCenter__parcel_point_type_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6069, 91),
        )
      )
    }

/**
 * Bytes 6161 to 6248, size 88.
 */
public val Res.string.returnToDistributionCenter__parcel_withdraw_before_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__parcel_withdraw_before_title", "returnToDistributionCenter__parcel_withdraw_before_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6161, 88),
        )
      )
    }

/**
 * Bytes 6250 to 6453, size 204.
 */
public val Res.string.returnToDistributionCenter__prepare_header_apvz_text: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__prepare_header_apvz_text", "returnToDistributionCenter__prepare_header_apvz_text", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6250, 204),
        )
      )
    }

/**
 * Bytes 6455 to 6538, size 84.
 */
public val Res.string.returnToDistributionCenter__prepare_opened_bag_created_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__prepare_opened_bag_created_title", "returnToDistributionCenter__prepare_opened_bag_created_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6455, 84),
        )
      )
    }

/**
 * Bytes 6540 to 6641, size 102.
 */
public val Res.string.returnToDistributionCenter__prepare_opened_bag_header_text: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__prepare_opened_bag_header_text", "returnToDistributionCenter__prepare_opened_bag_header_text", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6540, 102),
        )
      )
    }

/**
 * Bytes 6643 to 6726, size 84.
 */
public val Res.string.returnToDistributionCenter__prepare_opened_bag_parcels_count: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__prepare_opened_bag_parcels_count", "returnToDistributionCenter__prepare_opened_bag_parcels_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6643, 84),
        )
      )
    }

/**
 * Bytes 6728 to 6939, size 212.
 */
public val Res.string.returnToDistributionCenter__prepare_opened_bag_placeholder_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__prepare_opened_bag_placeholder_title", "returnToDistributionCenter__prepare_opened_bag_placeholder_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6728, 212),
        )
      )
    }

/**
 * Bytes 6941 to 7023, size 83.
 */
public val Res.string.returnToDistributionCenter__prepare_opened_bag_status_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__prepare_opened_bag_status_title", "returnToDistributionCenter__prepare_opened_bag_status_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6941, 83),
        )
      )
    }

/**
 * Bytes 7025 to 7141, size 117.
 */
public val Res.string.returnToDistributionCenter__prepare_parcels_section_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__prepare_parcels_section_title", "returnToDistributionCenter__prepare_parcels_section_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7025, 117),
        )
      )
    }

/**
 * Bytes 7143 to 7230, size 88. Its key is distinct from the longer five_post sealed bag action key
 * at byte 4613, so both can sit in the map.
 */
public val Res.string.returnToDistributionCenter__prepare_sealed_bag_action_button: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__prepare_sealed_bag_action_button", "returnToDistributionCenter__prepare_sealed_bag_action_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7143, 88),
        )
      )
    }

/**
 * Bytes 7232 to 7461, size 230.
 */
public val Res.string.returnToDistributionCenter__prepare_sealed_bag_message: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__prepare_sealed_bag_message", "returnToDistributionCenter__prepare_sealed_bag_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7232, 230),
        )
      )
    }

/**
 * Bytes 7463 to 7567, size 105.
 */
public val Res.string.returnToDistributionCenter__prepare_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__prepare_title", "returnToDistributionCenter__prepare_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7463, 105),
        )
      )
    }

/**
 * Bytes 7569 to 7633, size 65.
 */
public val Res.string.returnToDistributionCenter__retry: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__retry", "returnToDistributionCenter__retry", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7569, 65),
        )
      )
    }

/**
 * Bytes 7635 to 7696, size 62. Its key differs from returnToDistributionCenter__all at byte 10, so
 * the two are separate resources.
 */
public val Res.string.returnToDistributionCenter__type_of_parcel_all: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__type_of_parcel_all", "returnToDistributionCenter__type_of_parcel_all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7635, 62),
        )
      )
    }

/**
 * Bytes 7698 to 7780, size 83.
 */
public val Res.string.returnToDistributionCenter__type_of_parcel_postamat: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__type_of_parcel_postamat", "returnToDistributionCenter__type_of_parcel_postamat", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7698, 83),
        )
      )
    }

/**
 * Bytes 7782 to 7855, size 74.
 */
public val Res.string.returnToDistributionCenter__type_of_parcel_tobacco: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__type_of_parcel_tobacco", "returnToDistributionCenter__type_of_parcel_tobacco", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7782, 74),
        )
      )
    }

/**
 * Bytes 7857 to 7923, size 67.
 */
public val Res.string.returnToDistributionCenter__warning: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__warning", "returnToDistributionCenter__warning", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7857, 67),
        )
      )
    }

/**
 * Bytes 7925 to 7971, size 47; it ends the alphabetical run that started at byte 10.
 */
public val Res.string.returnToDistributionCenter__yes: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__yes", "returnToDistributionCenter__yes", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7925, 47),
        )
      )
    }

/**
 * The only key here without the returnToDistributionCenter__ prefix, so a lookup must use this
 * exact prefix. Bytes 7973 to 8051, size 79. From here on, keys break alphabetical order while
 * offsets keep rising, so byte order follows declaration order.
 */
public val Res.string.partnerReturn__command_parcel_not_found: StringResource by lazy {
      StringResource("string:partnerReturn__command_parcel_not_found", "partnerReturn__command_parcel_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7973, 79),
        )
      )
    }

/**
 * Bytes 8053 to 8157, size 105.
 */
public val Res.string.returnToDistributionCenter__bag_details_bag_created_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_bag_created_title", "returnToDistributionCenter__bag_details_bag_created_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8053, 105),
        )
      )
    }

/**
 * Bytes 8159 to 8278, size 120.
 */
public val Res.string.returnToDistributionCenter__bag_details_enter_seal_number_cancel: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_enter_seal_number_cancel", "returnToDistributionCenter__bag_details_enter_seal_number_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8159, 120),
        )
      )
    }

/**
 * Bytes 8280 to 8404, size 125.
 */
public val Res.string.returnToDistributionCenter__bag_details_enter_seal_number_confirm: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_enter_seal_number_confirm", "returnToDistributionCenter__bag_details_enter_seal_number_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8280, 125),
        )
      )
    }

/**
 * Bytes 8406 to 8524, size 119. The key is distinct from the input_field_label key at byte 474.
 */
public val Res.string.returnToDistributionCenter__bag_details_enter_seal_number_label: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__bag_details_enter_seal_number_label", "returnToDistributionCenter__bag_details_enter_seal_number_label", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8406, 119),
        )
      )
    }

/**
 * Bytes 8526 to 8637, size 112, the highest range in the file; a new entry would start at 8639 to
 * keep the spacing.
 */
public val Res.string.returnToDistributionCenter__prepare_opened_bag_section_title: StringResource by lazy {
      StringResource("string:returnToDistributionCenter__prepare_opened_bag_section_title", "returnToDistributionCenter__prepare_opened_bag_section_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8526, 112),
        )
      )
    }

/**
 * Opt-in marker: any caller must opt in to InternalResourceApi, and internal limits calls to this
 * module. The function fills the given map with each resource declared above, keyed by its plain
 * key (the second StringResource argument, not the "string:" id). Reading each property forces its
 * lazy block, so after one call every resource here is built. The function only adds entries.
 * MutableMap.put replaces any value already stored under the same key, and the map is neither
 * cleared nor read.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Entries follow declaration order, 79 puts matching the 79 properties one for one. A new
  // property must also be added here or it will not be found through the map.
  map.put("returnToDistributionCenter__all", Res.string.returnToDistributionCenter__all)
  map.put("returnToDistributionCenter__bag_details_car_label", Res.string.returnToDistributionCenter__bag_details_car_label)
  map.put("returnToDistributionCenter__bag_details_car_number_empty_error", Res.string.returnToDistributionCenter__bag_details_car_number_empty_error)
  map.put("returnToDistributionCenter__bag_details_car_number_wrong_error", Res.string.returnToDistributionCenter__bag_details_car_number_wrong_error)
  map.put("returnToDistributionCenter__bag_details_enter_seal_number_input_field_label", Res.string.returnToDistributionCenter__bag_details_enter_seal_number_input_field_label)
  map.put("returnToDistributionCenter__bag_details_enter_seal_number_negative_button", Res.string.returnToDistributionCenter__bag_details_enter_seal_number_negative_button)
  map.put("returnToDistributionCenter__bag_details_enter_seal_number_positive_button", Res.string.returnToDistributionCenter__bag_details_enter_seal_number_positive_button)
  map.put("returnToDistributionCenter__bag_details_enter_seal_number_title", Res.string.returnToDistributionCenter__bag_details_enter_seal_number_title)
  map.put("returnToDistributionCenter__bag_details_info_created_title", Res.string.returnToDistributionCenter__bag_details_info_created_title)
  map.put("returnToDistributionCenter__bag_details_info_destination_title", Res.string.returnToDistributionCenter__bag_details_info_destination_title)
  map.put("returnToDistributionCenter__bag_details_info_due_date_title", Res.string.returnToDistributionCenter__bag_details_info_due_date_title)
  map.put("returnToDistributionCenter__bag_details_info_seal_date", Res.string.returnToDistributionCenter__bag_details_info_seal_date)
  map.put("returnToDistributionCenter__bag_details_info_seal_title", Res.string.returnToDistributionCenter__bag_details_info_seal_title)
  map.put("returnToDistributionCenter__bag_details_need_act_message", Res.string.returnToDistributionCenter__bag_details_need_act_message)
  map.put("returnToDistributionCenter__bag_details_need_act_positive_button", Res.string.returnToDistributionCenter__bag_details_need_act_positive_button)
  map.put("returnToDistributionCenter__bag_details_need_fill_car_number_message", Res.string.returnToDistributionCenter__bag_details_need_fill_car_number_message)
  map.put("returnToDistributionCenter__bag_details_open_button", Res.string.returnToDistributionCenter__bag_details_open_button)
  map.put("returnToDistributionCenter__bag_details_parcels_confirm_delete_positive_button", Res.string.returnToDistributionCenter__bag_details_parcels_confirm_delete_positive_button)
  map.put("returnToDistributionCenter__bag_details_parcels_header_bag_closed_text", Res.string.returnToDistributionCenter__bag_details_parcels_header_bag_closed_text)
  map.put("returnToDistributionCenter__bag_details_parcels_info_title", Res.string.returnToDistributionCenter__bag_details_parcels_info_title)
  map.put("returnToDistributionCenter__bag_details_parcels_order_title", Res.string.returnToDistributionCenter__bag_details_parcels_order_title)
  map.put("returnToDistributionCenter__bag_details_parcels_title", Res.string.returnToDistributionCenter__bag_details_parcels_title)
  map.put("returnToDistributionCenter__bag_details_print_act_copies_count", Res.string.returnToDistributionCenter__bag_details_print_act_copies_count)
  map.put("returnToDistributionCenter__bag_details_print_act_print", Res.string.returnToDistributionCenter__bag_details_print_act_print)
  map.put("returnToDistributionCenter__bag_details_print_act_title", Res.string.returnToDistributionCenter__bag_details_print_act_title)
  map.put("returnToDistributionCenter__bag_details_seal_button", Res.string.returnToDistributionCenter__bag_details_seal_button)
  map.put("returnToDistributionCenter__bag_details_title", Res.string.returnToDistributionCenter__bag_details_title)
  map.put("returnToDistributionCenter__bag_details_withdraw_button", Res.string.returnToDistributionCenter__bag_details_withdraw_button)
  map.put("returnToDistributionCenter__bag_details_withdraw_dialog_positive_button", Res.string.returnToDistributionCenter__bag_details_withdraw_dialog_positive_button)
  map.put("returnToDistributionCenter__cancel", Res.string.returnToDistributionCenter__cancel)
  map.put("returnToDistributionCenter__cd_back", Res.string.returnToDistributionCenter__cd_back)
  map.put("returnToDistributionCenter__cd_delete", Res.string.returnToDistributionCenter__cd_delete)
  map.put("returnToDistributionCenter__cd_scan", Res.string.returnToDistributionCenter__cd_scan)
  map.put("returnToDistributionCenter__confirm", Res.string.returnToDistributionCenter__confirm)
  map.put("returnToDistributionCenter__dash_placeholder", Res.string.returnToDistributionCenter__dash_placeholder)
  map.put("returnToDistributionCenter__error", Res.string.returnToDistributionCenter__error)
  map.put("returnToDistributionCenter__five_post_receive_bags_seal_number", Res.string.returnToDistributionCenter__five_post_receive_bags_seal_number)
  map.put("returnToDistributionCenter__five_post_return_to_distribution_bag_item_created_date", Res.string.returnToDistributionCenter__five_post_return_to_distribution_bag_item_created_date)
  map.put("returnToDistributionCenter__five_post_return_to_distribution_bag_item_due_date", Res.string.returnToDistributionCenter__five_post_return_to_distribution_bag_item_due_date)
  map.put("returnToDistributionCenter__five_post_return_to_distribution_bag_item_sealed_date", Res.string.returnToDistributionCenter__five_post_return_to_distribution_bag_item_sealed_date)
  map.put("returnToDistributionCenter__five_post_return_to_distribution_bag_opened_message", Res.string.returnToDistributionCenter__five_post_return_to_distribution_bag_opened_message)
  map.put("returnToDistributionCenter__five_post_return_to_distribution_center_prepare_sealed_bag_action_button", Res.string.returnToDistributionCenter__five_post_return_to_distribution_center_prepare_sealed_bag_action_button)
  map.put("returnToDistributionCenter__five_post_return_to_distribution_return_title", Res.string.returnToDistributionCenter__five_post_return_to_distribution_return_title)
  map.put("returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_apvz", Res.string.returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_apvz)
  map.put("returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_distribution_center", Res.string.returnToDistributionCenter__five_post_return_to_distribution_type_of_bags_distribution_center)
  map.put("returnToDistributionCenter__generic_error_locked", Res.string.returnToDistributionCenter__generic_error_locked)
  map.put("returnToDistributionCenter__incident_marker_text", Res.string.returnToDistributionCenter__incident_marker_text)
  map.put("returnToDistributionCenter__no", Res.string.returnToDistributionCenter__no)
  map.put("returnToDistributionCenter__ok", Res.string.returnToDistributionCenter__ok)
  map.put("returnToDistributionCenter__parcel_barcode_title", Res.string.returnToDistributionCenter__parcel_barcode_title)
  map.put("returnToDistributionCenter__parcel_client_order_title", Res.string.returnToDistributionCenter__parcel_client_order_title)
  map.put("returnToDistributionCenter__parcel_create_incident_dialog_title", Res.string.returnToDistributionCenter__parcel_create_incident_dialog_title)
  map.put("returnToDistributionCenter__parcel_extra_barcode_title", Res.string.returnToDistributionCenter__parcel_extra_barcode_title)
  map.put("returnToDistributionCenter__parcel_not_found_button", Res.string.returnToDistributionCenter__parcel_not_found_button)
  map.put("returnToDistributionCenter__parcel_point_type_and_shelf_value", Res.string.returnToDistributionCenter__parcel_point_type_and_shelf_value)
  map.put("returnToDistributionCenter__parcel_point_type_title", Res.string.returnToDistributionCenter__parcel_point_type_title)
  map.put("returnToDistributionCenter__parcel_withdraw_before_title", Res.string.returnToDistributionCenter__parcel_withdraw_before_title)
  map.put("returnToDistributionCenter__prepare_header_apvz_text", Res.string.returnToDistributionCenter__prepare_header_apvz_text)
  map.put("returnToDistributionCenter__prepare_opened_bag_created_title", Res.string.returnToDistributionCenter__prepare_opened_bag_created_title)
  map.put("returnToDistributionCenter__prepare_opened_bag_header_text", Res.string.returnToDistributionCenter__prepare_opened_bag_header_text)
  map.put("returnToDistributionCenter__prepare_opened_bag_parcels_count", Res.string.returnToDistributionCenter__prepare_opened_bag_parcels_count)
  map.put("returnToDistributionCenter__prepare_opened_bag_placeholder_title", Res.string.returnToDistributionCenter__prepare_opened_bag_placeholder_title)
  map.put("returnToDistributionCenter__prepare_opened_bag_status_title", Res.string.returnToDistributionCenter__prepare_opened_bag_status_title)
  map.put("returnToDistributionCenter__prepare_parcels_section_title", Res.string.returnToDistributionCenter__prepare_parcels_section_title)
  map.put("returnToDistributionCenter__prepare_sealed_bag_action_button", Res.string.returnToDistributionCenter__prepare_sealed_bag_action_button)
  map.put("returnToDistributionCenter__prepare_sealed_bag_message", Res.string.returnToDistributionCenter__prepare_sealed_bag_message)
  map.put("returnToDistributionCenter__prepare_title", Res.string.returnToDistributionCenter__prepare_title)
  map.put("returnToDistributionCenter__retry", Res.string.returnToDistributionCenter__retry)
  map.put("returnToDistributionCenter__type_of_parcel_all", Res.string.returnToDistributionCenter__type_of_parcel_all)
  map.put("returnToDistributionCenter__type_of_parcel_postamat", Res.string.returnToDistributionCenter__type_of_parcel_postamat)
  map.put("returnToDistributionCenter__type_of_parcel_tobacco", Res.string.returnToDistributionCenter__type_of_parcel_tobacco)
  map.put("returnToDistributionCenter__warning", Res.string.returnToDistributionCenter__warning)
  map.put("returnToDistributionCenter__yes", Res.string.returnToDistributionCenter__yes)
  // Registered under its own partnerReturn__ key, exactly as its StringResource declares it, not
  // under the common prefix.
  map.put("partnerReturn__command_parcel_not_found", Res.string.partnerReturn__command_parcel_not_found)
  map.put("returnToDistributionCenter__bag_details_bag_created_title", Res.string.returnToDistributionCenter__bag_details_bag_created_title)
  map.put("returnToDistributionCenter__bag_details_enter_seal_number_cancel", Res.string.returnToDistributionCenter__bag_details_enter_seal_number_cancel)
  map.put("returnToDistributionCenter__bag_details_enter_seal_number_confirm", Res.string.returnToDistributionCenter__bag_details_enter_seal_number_confirm)
  map.put("returnToDistributionCenter__bag_details_enter_seal_number_label", Res.string.returnToDistributionCenter__bag_details_enter_seal_number_label)
  // Last put; keys are all distinct, so no entry replaces another and the map grows by 79 when
  // none were present before.
  map.put("returnToDistributionCenter__prepare_opened_bag_section_title", Res.string.returnToDistributionCenter__prepare_opened_bag_section_title)
}
