/*
 * Gives each text key of the shipment-requests presentation code a StringResource that points at
 * one byte slice of a single strings file, and supplies a function that registers all of them in a
 * map by key. Every property is an extension on Res.string whose lazy initializer builds the
 * resource on first read. Each resource has the id "string:" plus the key and exactly one
 * ResourceItem, which carries no qualifiers, the file path, a byte offset and a byte size. No file
 * is read here; the Compose resources library reads the slice when the string is resolved. In file
 * order each entry begins one byte after the previous one ends, so offset plus size plus one gives
 * the next offset.
 */
package evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every ResourceItem path below; each of the 100 paths is this prefix
 * followed by values/strings.commonMain.cvr. The trailing slash is what separates the directory
 * from the file name when the two are concatenated. Being private, the constant is visible only in
 * this file, so changing it moves every lookup declared here at once.
 */
private const val MD = "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources/"

/**
 * Built by lazy, so the StringResource is created once, on the first read, and the same instance
 * is returned afterwards. Kotlin's default lazy mode synchronizes that first initialization, so
 * concurrent first reads also end up sharing one instance.
 */
internal val Res.string.features_shipmen_requests__accept: StringResource by lazy {
      // The id is the key with a string: prefix, and the key matches both the property name and
      // the map key used for it in the collector function, so the three have to be kept in step
      // when renaming. Offset 10 and size 61 select bytes 10 through 70, and no entry here covers
      // bytes 0 to 9. The empty qualifier set makes this the item chosen for every locale and
      // configuration.
      StringResource("string:features_shipmen_requests__accept", "features_shipmen_requests__accept", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 61)
    ))
}

internal val Res.string.features_shipmen_requests__all_changes_will_be_discarded: StringResource by lazy {
      // Offset 72 is 10 + 61 + 1: the previous entry ends at byte 70 and byte 71 separates them.
      // This item spans 72 to 207, so the next one begins at 209.
      StringResource("string:features_shipmen_requests__all_changes_will_be_discarded", "features_shipmen_requests__all_changes_will_be_discarded", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72, 136)
    ))
}

internal val Res.string.features_shipmen_requests__application_name: StringResource by lazy {
      // Bytes 209 to 311, 103 in all; byte 312 is the separator before the application_not_created
      // entry at 313.
      StringResource("string:features_shipmen_requests__application_name", "features_shipmen_requests__application_name", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 209, 103)
    ))
}

internal val Res.string.features_shipmen_requests__application_not_created: StringResource by lazy {
      // 313 + 102 = 415 is the separator byte, and 416 is where application_position starts, so
      // the chain of offsets stays unbroken here.
      StringResource("string:features_shipmen_requests__application_not_created", "features_shipmen_requests__application_not_created", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 313, 102)
    ))
}

internal val Res.string.features_shipmen_requests__application_position: StringResource by lazy {
      // Spans 416 to 506. If this entry's length in the file changed, every later offset in this
      // file would have to shift by the same amount.
      StringResource("string:features_shipmen_requests__application_position", "features_shipmen_requests__application_position", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 416, 91)
    ))
}

internal val Res.string.features_shipmen_requests__application_quantity_value_will_be_replaced: StringResource by lazy {
      // At 166 bytes this slice covers 508 to 673, and 508 + 166 + 1 = 675 is the next offset.
      StringResource("string:features_shipmen_requests__application_quantity_value_will_be_replaced", "features_shipmen_requests__application_quantity_value_will_be_replaced", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 508, 166)
    ))
}

internal val Res.string.features_shipmen_requests__application_released: StringResource by lazy {
      // Covers 675 to 773, with application_type following at 775.
      StringResource("string:features_shipmen_requests__application_released", "features_shipmen_requests__application_released", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 675, 99)
    ))
}

internal val Res.string.features_shipmen_requests__application_type: StringResource by lazy {
      // 79 bytes from 775, ending at 853; the gap byte 854 comes before apply_action at 855.
      StringResource("string:features_shipmen_requests__application_type", "features_shipmen_requests__application_type", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 775, 79)
    ))
}

internal val Res.string.features_shipmen_requests__apply_action: StringResource by lazy {
      // Covers 855 to 925; available_for_return_value follows at 927 = 855 + 71 + 1.
      StringResource("string:features_shipmen_requests__apply_action", "features_shipmen_requests__apply_action", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 855, 71)
    ))
}

internal val Res.string.features_shipmen_requests__available_for_return_value: StringResource by lazy {
      // Covers bytes 927 to 1043; balance follows at 1045.
      StringResource("string:features_shipmen_requests__available_for_return_value", "features_shipmen_requests__available_for_return_value", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 927, 117)
    ))
}

internal val Res.string.features_shipmen_requests__balance: StringResource by lazy {
      // 62 bytes from 1045, last byte 1106, then cancel at 1108.
      StringResource("string:features_shipmen_requests__balance", "features_shipmen_requests__balance", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1045, 62)
    ))
}

internal val Res.string.features_shipmen_requests__cancel: StringResource by lazy {
      // Ends at byte 1164; the entry right after it in the file is confirm_quit at 1166, not
      // confirm, which is declared first below.
      StringResource("string:features_shipmen_requests__cancel", "features_shipmen_requests__cancel", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1108, 57)
    ))
}

internal val Res.string.features_shipmen_requests__confirm: StringResource by lazy {
      // Offsets here do not follow declaration order: confirm_quit occupies 1166 to 1236 and this
      // entry starts at 1238 = 1166 + 71 + 1, even though it is declared first. Each offset
      // therefore has to be read against the file rather than inferred from the property above it.
      StringResource("string:features_shipmen_requests__confirm", "features_shipmen_requests__confirm", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1238, 74)
    ))
}

internal val Res.string.features_shipmen_requests__confirm_quit: StringResource by lazy {
      // Declared after confirm but placed before it in the file, at 1166, directly after cancel
      // (1108 + 57 + 1).
      StringResource("string:features_shipmen_requests__confirm_quit", "features_shipmen_requests__confirm_quit", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1166, 71)
    ))
}

internal val Res.string.features_shipmen_requests__continue_text: StringResource by lazy {
      // Starts at 1313, after confirm's last byte 1311 and its separator 1312; it runs to 1388.
      StringResource("string:features_shipmen_requests__continue_text", "features_shipmen_requests__continue_text", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1313, 76)
    ))
}

internal val Res.string.features_shipmen_requests__correction: StringResource by lazy {
      // Covers 1390 to 1450; the next slice in the file is create_application at 1452, not create.
      StringResource("string:features_shipmen_requests__correction", "features_shipmen_requests__correction", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1390, 61)
    ))
}

internal val Res.string.features_shipmen_requests__create: StringResource by lazy {
      // Same reordering as with confirm: create_application takes 1452 to 1540, so create starts
      // at 1542 and ends at 1602.
      StringResource("string:features_shipmen_requests__create", "features_shipmen_requests__create", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1542, 61)
    ))
}

internal val Res.string.features_shipmen_requests__create_application: StringResource by lazy {
      // Placed before create in the file at 1452, right after correction (1390 + 61 + 1).
      StringResource("string:features_shipmen_requests__create_application", "features_shipmen_requests__create_application", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1452, 89)
    ))
}

internal val Res.string.features_shipmen_requests__date_format_dd_mm_yy: StringResource by lazy {
      // 75 bytes from 1604 to 1678; the next slice in the file is defects_loading_error at 1680,
      // not defect.
      StringResource("string:features_shipmen_requests__date_format_dd_mm_yy", "features_shipmen_requests__date_format_dd_mm_yy", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1604, 75)
    ))
}

internal val Res.string.features_shipmen_requests__defect: StringResource by lazy {
      // Declared before defects_loading_error but stored after it: 1680 + 148 + 1 = 1829, ending
      // at 1885.
      StringResource("string:features_shipmen_requests__defect", "features_shipmen_requests__defect", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1829, 57)
    ))
}

internal val Res.string.features_shipmen_requests__defects_loading_error: StringResource by lazy {
      // Stored at 1680, directly after the date_format entry, covering 1680 to 1827.
      StringResource("string:features_shipmen_requests__defects_loading_error", "features_shipmen_requests__defects_loading_error", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1680, 148)
    ))
}

internal val Res.string.features_shipmen_requests__delete: StringResource by lazy {
      // delete_position fills 1887 to 1976, so this entry starts at 1978 and takes 61 bytes up to
      // 2038.
      StringResource("string:features_shipmen_requests__delete", "features_shipmen_requests__delete", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1978, 61)
    ))
}

internal val Res.string.features_shipmen_requests__delete_position: StringResource by lazy {
      // Stored ahead of delete, right after defect: 1829 + 57 + 1 = 1887.
      StringResource("string:features_shipmen_requests__delete_position", "features_shipmen_requests__delete_position", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1887, 90)
    ))
}

internal val Res.string.features_shipmen_requests__document_position: StringResource by lazy {
      // Offsets return to declaration order from here: 1978 + 61 + 1 = 2040, and this slice ends
      // at 2135.
      StringResource("string:features_shipmen_requests__document_position", "features_shipmen_requests__document_position", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2040, 96)
    ))
}

internal val Res.string.features_shipmen_requests__egais: StringResource by lazy {
      // 56 bytes, 2137 to 2192.
      StringResource("string:features_shipmen_requests__egais", "features_shipmen_requests__egais", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2137, 56)
    ))
}

internal val Res.string.features_shipmen_requests__empty_defect_list: StringResource by lazy {
      // Starts at 2194 and ends at 2301; empty_supplier_list follows at 2303.
      StringResource("string:features_shipmen_requests__empty_defect_list", "features_shipmen_requests__empty_defect_list", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2194, 108)
    ))
}

internal val Res.string.features_shipmen_requests__empty_supplier_list: StringResource by lazy {
      // Covers 2303 to 2420.
      StringResource("string:features_shipmen_requests__empty_supplier_list", "features_shipmen_requests__empty_supplier_list", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2303, 118)
    ))
}

internal val Res.string.features_shipmen_requests__errors__source_gk_system: StringResource by lazy {
      // 83 bytes from 2422, ending at 2504; the separator 2505 precedes
      // expiration_date_not_specified at 2506.
      StringResource("string:features_shipmen_requests__errors__source_gk_system", "features_shipmen_requests__errors__source_gk_system", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2422, 83)
    ))
}

internal val Res.string.features_shipmen_requests__expiration_date_not_specified: StringResource by lazy {
      // Covers 2506 to 2601.
      StringResource("string:features_shipmen_requests__expiration_date_not_specified", "features_shipmen_requests__expiration_date_not_specified", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2506, 96)
    ))
}

internal val Res.string.features_shipmen_requests__external: StringResource by lazy {
      // From 2603 to 2665; 2603 + 63 + 1 = 2667 is the next entry's offset.
      StringResource("string:features_shipmen_requests__external", "features_shipmen_requests__external", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2603, 63)
    ))
}

internal val Res.string.features_shipmen_requests__failed_to_load_product_info: StringResource by lazy {
      // 162 bytes, 2667 to 2828.
      StringResource("string:features_shipmen_requests__failed_to_load_product_info", "features_shipmen_requests__failed_to_load_product_info", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2667, 162)
    ))
}

internal val Res.string.features_shipmen_requests__fictitious_refund: StringResource by lazy {
      // Starts at 2830, right after the separator byte 2829, and runs to 2925.
      StringResource("string:features_shipmen_requests__fictitious_refund", "features_shipmen_requests__fictitious_refund", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2830, 96)
    ))
}

internal val Res.string.features_shipmen_requests__for_shipment: StringResource by lazy {
      // Covers 2927 to 3001.
      StringResource("string:features_shipmen_requests__for_shipment", "features_shipmen_requests__for_shipment", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2927, 75)
    ))
}

internal val Res.string.features_shipmen_requests__from_value: StringResource by lazy {
      // 57 bytes from 3003 to 3059; honest_sign follows at 3061.
      StringResource("string:features_shipmen_requests__from_value", "features_shipmen_requests__from_value", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3003, 57)
    ))
}

internal val Res.string.features_shipmen_requests__honest_sign: StringResource by lazy {
      // Covers 3061 to 3130.
      StringResource("string:features_shipmen_requests__honest_sign", "features_shipmen_requests__honest_sign", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3061, 70)
    ))
}

internal val Res.string.features_shipmen_requests__in_application: StringResource by lazy {
      // From 3132 to 3200, then incomings_loading_error at 3202.
      StringResource("string:features_shipmen_requests__in_application", "features_shipmen_requests__in_application", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3132, 69)
    ))
}

internal val Res.string.features_shipmen_requests__incomings_loading_error: StringResource by lazy {
      // 158 bytes, 3202 to 3359.
      StringResource("string:features_shipmen_requests__incomings_loading_error", "features_shipmen_requests__incomings_loading_error", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3202, 158)
    ))
}

internal val Res.string.features_shipmen_requests__indicate_quantity_of_only_those_products_that_you_plan_to_ship: StringResource by lazy {
      // At 265 bytes this slice is longer than any other in this file; it covers 3361 to 3625, and
      // 3361 + 265 + 1 = 3627 is where internal begins.
      StringResource("string:features_shipmen_requests__indicate_quantity_of_only_those_products_that_you_plan_to_ship", "features_shipmen_requests__indicate_quantity_of_only_those_products_that_you_plan_to_ship", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3361, 265)
    ))
}

internal val Res.string.features_shipmen_requests__internal: StringResource by lazy {
      // 71 bytes from 3627 to 3697.
      StringResource("string:features_shipmen_requests__internal", "features_shipmen_requests__internal", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3627, 71)
    ))
}

internal val Res.string.features_shipmen_requests__list_loading: StringResource by lazy {
      // Covers 3699 to 3797.
      StringResource("string:features_shipmen_requests__list_loading", "features_shipmen_requests__list_loading", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3699, 99)
    ))
}

internal val Res.string.features_shipmen_requests__name_or_number: StringResource by lazy {
      // Starts at 3799 and ends at 3895.
      StringResource("string:features_shipmen_requests__name_or_number", "features_shipmen_requests__name_or_number", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3799, 97)
    ))
}

internal val Res.string.features_shipmen_requests__new_value_with_param: StringResource by lazy {
      // 95 bytes from 3897 to 3991.
      StringResource("string:features_shipmen_requests__new_value_with_param", "features_shipmen_requests__new_value_with_param", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3897, 95)
    ))
}

internal val Res.string.features_shipmen_requests__no_incomings_found_for_product: StringResource by lazy {
      // Covers 3993 to 4157; no_positions_in_application follows at 4159.
      StringResource("string:features_shipmen_requests__no_incomings_found_for_product", "features_shipmen_requests__no_incomings_found_for_product", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3993, 165)
    ))
}

internal val Res.string.features_shipmen_requests__no_positions_in_application: StringResource by lazy {
      // 114 bytes from 4159, ending at 4272.
      StringResource("string:features_shipmen_requests__no_positions_in_application", "features_shipmen_requests__no_positions_in_application", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4159, 114)
    ))
}

internal val Res.string.features_shipmen_requests__no_shipment_requests: StringResource by lazy {
      // Covers 4274 to 4384.
      StringResource("string:features_shipmen_requests__no_shipment_requests", "features_shipmen_requests__no_shipment_requests", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4274, 111)
    ))
}

internal val Res.string.features_shipmen_requests__not_selected: StringResource by lazy {
      // From 4386 to 4456, then nothing_found at 4458.
      StringResource("string:features_shipmen_requests__not_selected", "features_shipmen_requests__not_selected", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4386, 71)
    ))
}

internal val Res.string.features_shipmen_requests__nothing_found: StringResource by lazy {
      // Covers 4458 to 4549.
      StringResource("string:features_shipmen_requests__nothing_found", "features_shipmen_requests__nothing_found", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4458, 92)
    ))
}

internal val Res.string.features_shipmen_requests__ok: StringResource by lazy {
      // At 45 bytes this is the shortest slice in this file, spanning 4551 to 4595.
      StringResource("string:features_shipmen_requests__ok", "features_shipmen_requests__ok", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4551, 45)
    ))
}

internal val Res.string.features_shipmen_requests__other_product: StringResource by lazy {
      // Starts at 4597 = 4551 + 45 + 1 and ends at 4676.
      StringResource("string:features_shipmen_requests__other_product", "features_shipmen_requests__other_product", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4597, 80)
    ))
}

internal val Res.string.features_shipmen_requests__pay_attention: StringResource by lazy {
      // 92 bytes from 4678 to 4769.
      StringResource("string:features_shipmen_requests__pay_attention", "features_shipmen_requests__pay_attention", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4678, 92)
    ))
}

internal val Res.string.features_shipmen_requests__plu: StringResource by lazy {
      // 50 bytes, 4771 to 4820.
      StringResource("string:features_shipmen_requests__plu", "features_shipmen_requests__plu", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4771, 50)
    ))
}

internal val Res.string.features_shipmen_requests__position_removed: StringResource by lazy {
      // Covers 4822 to 4912.
      StringResource("string:features_shipmen_requests__position_removed", "features_shipmen_requests__position_removed", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4822, 91)
    ))
}

internal val Res.string.features_shipmen_requests__produced: StringResource by lazy {
      // 71 bytes from 4914 to 4984.
      StringResource("string:features_shipmen_requests__produced", "features_shipmen_requests__produced", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4914, 71)
    ))
}

internal val Res.string.features_shipmen_requests__product_not_found_gk: StringResource by lazy {
      // Covers 4986 to 5108; the next slice starts at 5110.
      StringResource("string:features_shipmen_requests__product_not_found_gk", "features_shipmen_requests__product_not_found_gk", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4986, 123)
    ))
}

internal val Res.string.features_shipmen_requests__production_can_not_be_later_than_expiration: StringResource by lazy {
      // 186 bytes from 5110 to 5295.
      StringResource("string:features_shipmen_requests__production_can_not_be_later_than_expiration", "features_shipmen_requests__production_can_not_be_later_than_expiration", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5110, 186)
    ))
}

internal val Res.string.features_shipmen_requests__prohibited_to_add_new_products_to_this_application: StringResource by lazy {
      // Covers 5297 to 5493, and 5297 + 197 + 1 = 5495 gives the next offset.
      StringResource("string:features_shipmen_requests__prohibited_to_add_new_products_to_this_application", "features_shipmen_requests__prohibited_to_add_new_products_to_this_application", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5297, 197)
    ))
}

internal val Res.string.features_shipmen_requests__qare_you_sure_want_to_delete_shipment_request_position: StringResource by lazy {
      // 237 bytes, 5495 to 5731. The key string, the property name and the map key all use this
      // exact spelling, and any lookup by key has to match it.
      StringResource("string:features_shipmen_requests__qare_you_sure_want_to_delete_shipment_request_position", "features_shipmen_requests__qare_you_sure_want_to_delete_shipment_request_position", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5495, 237)
    ))
}

internal val Res.string.features_shipmen_requests__quantity: StringResource by lazy {
      // Covers 5733 to 5803.
      StringResource("string:features_shipmen_requests__quantity", "features_shipmen_requests__quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5733, 71)
    ))
}

internal val Res.string.features_shipmen_requests__question_quit_without_save: StringResource by lazy {
      // 113 bytes from 5805 to 5917.
      StringResource("string:features_shipmen_requests__question_quit_without_save", "features_shipmen_requests__question_quit_without_save", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5805, 113)
    ))
}

internal val Res.string.features_shipmen_requests__quit_without_save_changes_message: StringResource by lazy {
      // Covers 5919 to 6074.
      StringResource("string:features_shipmen_requests__quit_without_save_changes_message", "features_shipmen_requests__quit_without_save_changes_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5919, 156)
    ))
}

internal val Res.string.features_shipmen_requests__quit_without_save_changes_title: StringResource by lazy {
      // 146 bytes, 6076 to 6221.
      StringResource("string:features_shipmen_requests__quit_without_save_changes_title", "features_shipmen_requests__quit_without_save_changes_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6076, 146)
    ))
}

internal val Res.string.features_shipmen_requests__ready_state: StringResource by lazy {
      // Starts at 6223 and ends at 6284.
      StringResource("string:features_shipmen_requests__ready_state", "features_shipmen_requests__ready_state", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6223, 62)
    ))
}

internal val Res.string.features_shipmen_requests__real_refund: StringResource by lazy {
      // Covers 6286 to 6375.
      StringResource("string:features_shipmen_requests__real_refund", "features_shipmen_requests__real_refund", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6286, 90)
    ))
}

internal val Res.string.features_shipmen_requests__recepient: StringResource by lazy {
      // 72 bytes from 6377 to 6448; as elsewhere, this key spelling is the one every lookup must
      // match.
      StringResource("string:features_shipmen_requests__recepient", "features_shipmen_requests__recepient", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6377, 72)
    ))
}

internal val Res.string.features_shipmen_requests__recipients_loading_error: StringResource by lazy {
      // Covers 6450 to 6608; the next slice in the file is not recyclable_materials but
      // recyclable_materials_shipment_is_available_for_this_supplier at 6610.
      StringResource("string:features_shipmen_requests__recipients_loading_error", "features_shipmen_requests__recipients_loading_error", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6450, 159)
    ))
}

internal val Res.string.features_shipmen_requests__recyclable_materials: StringResource by lazy {
      // Declared first of the three recyclable_materials keys but stored last: the other two end
      // at 6828 and 6981, so this slice starts at 6983 and ends at 7061.
      StringResource("string:features_shipmen_requests__recyclable_materials", "features_shipmen_requests__recyclable_materials", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6983, 79)
    ))
}

internal val Res.string.features_shipmen_requests__recyclable_materials_shipment_is_available_for_this_supplier: StringResource by lazy {
      // Stored at 6610, straight after recipients_loading_error (6450 + 159 + 1), and covers 219
      // bytes up to 6828.
      StringResource("string:features_shipmen_requests__recyclable_materials_shipment_is_available_for_this_supplier", "features_shipmen_requests__recyclable_materials_shipment_is_available_for_this_supplier", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6610, 219)
    ))
}

internal val Res.string.features_shipmen_requests__recyclable_materials_to_external_supplier: StringResource by lazy {
      // 6830 = 6610 + 219 + 1; this slice runs to 6981.
      StringResource("string:features_shipmen_requests__recyclable_materials_to_external_supplier", "features_shipmen_requests__recyclable_materials_to_external_supplier", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6830, 152)
    ))
}

internal val Res.string.features_shipmen_requests__release: StringResource by lazy {
      // Back in declaration order: 6983 + 79 + 1 = 7063, and this entry ends at 7128.
      StringResource("string:features_shipmen_requests__release", "features_shipmen_requests__release", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7063, 66)
    ))
}

internal val Res.string.features_shipmen_requests__return_to_external_supplier: StringResource by lazy {
      // Covers 7130 to 7263.
      StringResource("string:features_shipmen_requests__return_to_external_supplier", "features_shipmen_requests__return_to_external_supplier", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7130, 134)
    ))
}

internal val Res.string.features_shipmen_requests__return_to_internal_supplier: StringResource by lazy {
      // 142 bytes from 7265 to 7406.
      StringResource("string:features_shipmen_requests__return_to_internal_supplier", "features_shipmen_requests__return_to_internal_supplier", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7265, 142)
    ))
}

internal val Res.string.features_shipmen_requests__returns_are_not_allowed_for_supplier: StringResource by lazy {
      // Covers 7408 to 7574.
      StringResource("string:features_shipmen_requests__returns_are_not_allowed_for_supplier", "features_shipmen_requests__returns_are_not_allowed_for_supplier", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7408, 167)
    ))
}

internal val Res.string.features_shipmen_requests__save: StringResource by lazy {
      // 63 bytes from 7576 to 7638.
      StringResource("string:features_shipmen_requests__save", "features_shipmen_requests__save", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7576, 63)
    ))
}

internal val Res.string.features_shipmen_requests__scan_another_product: StringResource by lazy {
      // Covers 7640 to 7754; the next slice is scan_products_for_adding at 7756, not scan_product.
      StringResource("string:features_shipmen_requests__scan_another_product", "features_shipmen_requests__scan_another_product", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7640, 115)
    ))
}

internal val Res.string.features_shipmen_requests__scan_product: StringResource by lazy {
      // Declared before scan_products_for_adding but stored after it, at 7756 + 143 + 1 = 7900,
      // ending at 7994.
      StringResource("string:features_shipmen_requests__scan_product", "features_shipmen_requests__scan_product", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7900, 95)
    ))
}

internal val Res.string.features_shipmen_requests__scan_products_for_adding: StringResource by lazy {
      // Stored at 7756 and running to 7898.
      StringResource("string:features_shipmen_requests__scan_products_for_adding", "features_shipmen_requests__scan_products_for_adding", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7756, 143)
    ))
}

internal val Res.string.features_shipmen_requests__select_defect: StringResource by lazy {
      // Offsets are ordered again: 7900 + 95 + 1 = 7996; this slice ends at 8083.
      StringResource("string:features_shipmen_requests__select_defect", "features_shipmen_requests__select_defect", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7996, 88)
    ))
}

internal val Res.string.features_shipmen_requests__select_incoming: StringResource by lazy {
      // Covers 8085 to 8186.
      StringResource("string:features_shipmen_requests__select_incoming", "features_shipmen_requests__select_incoming", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8085, 102)
    ))
}

internal val Res.string.features_shipmen_requests__select_product_type_to_be_shipped: StringResource by lazy {
      // 144 bytes from 8188 to 8331.
      StringResource("string:features_shipmen_requests__select_product_type_to_be_shipped", "features_shipmen_requests__select_product_type_to_be_shipped", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8188, 144)
    ))
}

internal val Res.string.features_shipmen_requests__select_supplier: StringResource by lazy {
      // Covers 8333 to 8434; after it the file holds shipment_request_loading_error at 8436.
      StringResource("string:features_shipmen_requests__select_supplier", "features_shipmen_requests__select_supplier", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8333, 102)
    ))
}

internal val Res.string.features_shipmen_requests__shipment_request: StringResource by lazy {
      // Of the four shipment_request keys, this one is declared first and stored last: 8769 + 100
      // + 1 = 8870, and it ends at 8968.
      StringResource("string:features_shipmen_requests__shipment_request", "features_shipmen_requests__shipment_request", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8870, 99)
    ))
}

internal val Res.string.features_shipmen_requests__shipment_request_loading_error: StringResource by lazy {
      // Stored first of the four, at 8436 right after select_supplier, covering 8436 to 8600.
      StringResource("string:features_shipmen_requests__shipment_request_loading_error", "features_shipmen_requests__shipment_request_loading_error", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8436, 165)
    ))
}

internal val Res.string.features_shipmen_requests__shipment_requests: StringResource by lazy {
      // Stored third of the four, after shipment_requests_loading_error: 8602 + 166 + 1 = 8769,
      // ending at 8868.
      StringResource("string:features_shipmen_requests__shipment_requests", "features_shipmen_requests__shipment_requests", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8769, 100)
    ))
}

internal val Res.string.features_shipmen_requests__shipment_requests_loading_error: StringResource by lazy {
      // Stored second, at 8602 = 8436 + 165 + 1, ending at 8767.
      StringResource("string:features_shipmen_requests__shipment_requests_loading_error", "features_shipmen_requests__shipment_requests_loading_error", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8602, 166)
    ))
}

internal val Res.string.features_shipmen_requests__status_canceled: StringResource by lazy {
      // Follows shipment_request in the file: 8870 + 99 + 1 = 8970; covers 8970 to 9043.
      StringResource("string:features_shipmen_requests__status_canceled", "features_shipmen_requests__status_canceled", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8970, 74)
    ))
}

internal val Res.string.features_shipmen_requests__status_closed: StringResource by lazy {
      // Covers 9045 to 9112.
      StringResource("string:features_shipmen_requests__status_closed", "features_shipmen_requests__status_closed", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9045, 68)
    ))
}

internal val Res.string.features_shipmen_requests__status_confirmed: StringResource by lazy {
      // 83 bytes from 9114 to 9196.
      StringResource("string:features_shipmen_requests__status_confirmed", "features_shipmen_requests__status_confirmed", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9114, 83)
    ))
}

internal val Res.string.features_shipmen_requests__status_declined: StringResource by lazy {
      // Covers 9198 to 9271.
      StringResource("string:features_shipmen_requests__status_declined", "features_shipmen_requests__status_declined", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9198, 74)
    ))
}

internal val Res.string.features_shipmen_requests__status_open: StringResource by lazy {
      // From 9273 to 9338.
      StringResource("string:features_shipmen_requests__status_open", "features_shipmen_requests__status_open", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9273, 66)
    ))
}

internal val Res.string.features_shipmen_requests__status_progress: StringResource by lazy {
      // 90 bytes from 9340 to 9429.
      StringResource("string:features_shipmen_requests__status_progress", "features_shipmen_requests__status_progress", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9340, 90)
    ))
}

internal val Res.string.features_shipmen_requests__sum: StringResource by lazy {
      // Covers 9431 to 9484.
      StringResource("string:features_shipmen_requests__sum", "features_shipmen_requests__sum", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9431, 54)
    ))
}

internal val Res.string.features_shipmen_requests__this_product_cannot_be_added: StringResource by lazy {
      // 131 bytes, 9486 to 9616.
      StringResource("string:features_shipmen_requests__this_product_cannot_be_added", "features_shipmen_requests__this_product_cannot_be_added", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9486, 131)
    ))
}

internal val Res.string.features_shipmen_requests__this_product_not_found_in_application: StringResource by lazy {
      // Covers 9618 to 9753.
      StringResource("string:features_shipmen_requests__this_product_not_found_in_application", "features_shipmen_requests__this_product_not_found_in_application", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9618, 136)
    ))
}

internal val Res.string.features_shipmen_requests__try_again: StringResource by lazy {
      // From 9755 to 9846.
      StringResource("string:features_shipmen_requests__try_again", "features_shipmen_requests__try_again", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9755, 92)
    ))
}

internal val Res.string.features_shipmen_requests__unit_kg: StringResource by lazy {
      // The three unit_ entries are each 50 bytes and stored back to back at 9848, 9899 and 9950,
      // each offset 51 above the last.
      StringResource("string:features_shipmen_requests__unit_kg", "features_shipmen_requests__unit_kg", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9848, 50)
    ))
}

internal val Res.string.features_shipmen_requests__unit_st: StringResource by lazy {
      // 9899 = 9848 + 50 + 1; covers 9899 to 9948.
      StringResource("string:features_shipmen_requests__unit_st", "features_shipmen_requests__unit_st", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9899, 50)
    ))
}

internal val Res.string.features_shipmen_requests__unit_up: StringResource by lazy {
      // Covers 9950 to 9999; the next slice in the file is valid_until_value at 10001, not
      // valid_until.
      StringResource("string:features_shipmen_requests__unit_up", "features_shipmen_requests__unit_up", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9950, 50)
    ))
}

internal val Res.string.features_shipmen_requests__valid_until: StringResource by lazy {
      // Stored after valid_until_value: 10001 + 80 + 1 = 10082; this slice ends at 10147.
      StringResource("string:features_shipmen_requests__valid_until", "features_shipmen_requests__valid_until", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10082, 66)
    ))
}

internal val Res.string.features_shipmen_requests__valid_until_value: StringResource by lazy {
      // Stored before valid_until, at 10001 = 9950 + 50 + 1, running to 10080.
      StringResource("string:features_shipmen_requests__valid_until_value", "features_shipmen_requests__valid_until_value", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10001, 80)
    ))
}

internal val Res.string.features_shipmen_requests__vet_risk: StringResource by lazy {
      // Has the highest offset of all 100 items: 10149 + 63 = 10212, so the slices described here
      // reach byte 10211.
      StringResource("string:features_shipmen_requests__vet_risk", "features_shipmen_requests__vet_risk", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10149, 63)
    ))
}

/**
 * Copies each of the 100 declared resources into the given map under its key. Each Res.string read
 * forces that property's lazy initializer, so after the call every resource object exists.
 * MutableMap.put replaces any value already stored under the same key and leaves other keys alone.
 * Because of the opt-in annotation, callers must opt in to InternalResourceApi or carry the
 * annotation themselves.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading the property here runs its lazy initializer, so this line creates the accept resource
  // if nothing has read it earlier.
  map.put("features_shipmen_requests__accept", Res.string.features_shipmen_requests__accept)
  map.put("features_shipmen_requests__all_changes_will_be_discarded", Res.string.features_shipmen_requests__all_changes_will_be_discarded)
  map.put("features_shipmen_requests__application_name", Res.string.features_shipmen_requests__application_name)
  map.put("features_shipmen_requests__application_not_created", Res.string.features_shipmen_requests__application_not_created)
  map.put("features_shipmen_requests__application_position", Res.string.features_shipmen_requests__application_position)
  map.put("features_shipmen_requests__application_quantity_value_will_be_replaced", Res.string.features_shipmen_requests__application_quantity_value_will_be_replaced)
  map.put("features_shipmen_requests__application_released", Res.string.features_shipmen_requests__application_released)
  map.put("features_shipmen_requests__application_type", Res.string.features_shipmen_requests__application_type)
  map.put("features_shipmen_requests__apply_action", Res.string.features_shipmen_requests__apply_action)
  map.put("features_shipmen_requests__available_for_return_value", Res.string.features_shipmen_requests__available_for_return_value)
  map.put("features_shipmen_requests__balance", Res.string.features_shipmen_requests__balance)
  map.put("features_shipmen_requests__cancel", Res.string.features_shipmen_requests__cancel)
  map.put("features_shipmen_requests__confirm", Res.string.features_shipmen_requests__confirm)
  // Puts follow declaration order, not file order, so confirm_quit is inserted after confirm even
  // though its bytes come first; an insertion-ordered map keeps this order.
  map.put("features_shipmen_requests__confirm_quit", Res.string.features_shipmen_requests__confirm_quit)
  map.put("features_shipmen_requests__continue_text", Res.string.features_shipmen_requests__continue_text)
  map.put("features_shipmen_requests__correction", Res.string.features_shipmen_requests__correction)
  map.put("features_shipmen_requests__create", Res.string.features_shipmen_requests__create)
  map.put("features_shipmen_requests__create_application", Res.string.features_shipmen_requests__create_application)
  map.put("features_shipmen_requests__date_format_dd_mm_yy", Res.string.features_shipmen_requests__date_format_dd_mm_yy)
  map.put("features_shipmen_requests__defect", Res.string.features_shipmen_requests__defect)
  map.put("features_shipmen_requests__defects_loading_error", Res.string.features_shipmen_requests__defects_loading_error)
  map.put("features_shipmen_requests__delete", Res.string.features_shipmen_requests__delete)
  map.put("features_shipmen_requests__delete_position", Res.string.features_shipmen_requests__delete_position)
  map.put("features_shipmen_requests__document_position", Res.string.features_shipmen_requests__document_position)
  map.put("features_shipmen_requests__egais", Res.string.features_shipmen_requests__egais)
  map.put("features_shipmen_requests__empty_defect_list", Res.string.features_shipmen_requests__empty_defect_list)
  map.put("features_shipmen_requests__empty_supplier_list", Res.string.features_shipmen_requests__empty_supplier_list)
  map.put("features_shipmen_requests__errors__source_gk_system", Res.string.features_shipmen_requests__errors__source_gk_system)
  map.put("features_shipmen_requests__expiration_date_not_specified", Res.string.features_shipmen_requests__expiration_date_not_specified)
  map.put("features_shipmen_requests__external", Res.string.features_shipmen_requests__external)
  map.put("features_shipmen_requests__failed_to_load_product_info", Res.string.features_shipmen_requests__failed_to_load_product_info)
  map.put("features_shipmen_requests__fictitious_refund", Res.string.features_shipmen_requests__fictitious_refund)
  map.put("features_shipmen_requests__for_shipment", Res.string.features_shipmen_requests__for_shipment)
  map.put("features_shipmen_requests__from_value", Res.string.features_shipmen_requests__from_value)
  map.put("features_shipmen_requests__honest_sign", Res.string.features_shipmen_requests__honest_sign)
  map.put("features_shipmen_requests__in_application", Res.string.features_shipmen_requests__in_application)
  map.put("features_shipmen_requests__incomings_loading_error", Res.string.features_shipmen_requests__incomings_loading_error)
  map.put("features_shipmen_requests__indicate_quantity_of_only_those_products_that_you_plan_to_ship", Res.string.features_shipmen_requests__indicate_quantity_of_only_those_products_that_you_plan_to_ship)
  map.put("features_shipmen_requests__internal", Res.string.features_shipmen_requests__internal)
  map.put("features_shipmen_requests__list_loading", Res.string.features_shipmen_requests__list_loading)
  map.put("features_shipmen_requests__name_or_number", Res.string.features_shipmen_requests__name_or_number)
  map.put("features_shipmen_requests__new_value_with_param", Res.string.features_shipmen_requests__new_value_with_param)
  map.put("features_shipmen_requests__no_incomings_found_for_product", Res.string.features_shipmen_requests__no_incomings_found_for_product)
  map.put("features_shipmen_requests__no_positions_in_application", Res.string.features_shipmen_requests__no_positions_in_application)
  map.put("features_shipmen_requests__no_shipment_requests", Res.string.features_shipmen_requests__no_shipment_requests)
  map.put("features_shipmen_requests__not_selected", Res.string.features_shipmen_requests__not_selected)
  map.put("features_shipmen_requests__nothing_found", Res.string.features_shipmen_requests__nothing_found)
  map.put("features_shipmen_requests__ok", Res.string.features_shipmen_requests__ok)
  map.put("features_shipmen_requests__other_product", Res.string.features_shipmen_requests__other_product)
  map.put("features_shipmen_requests__pay_attention", Res.string.features_shipmen_requests__pay_attention)
  map.put("features_shipmen_requests__plu", Res.string.features_shipmen_requests__plu)
  map.put("features_shipmen_requests__position_removed", Res.string.features_shipmen_requests__position_removed)
  map.put("features_shipmen_requests__produced", Res.string.features_shipmen_requests__produced)
  map.put("features_shipmen_requests__product_not_found_gk", Res.string.features_shipmen_requests__product_not_found_gk)
  map.put("features_shipmen_requests__production_can_not_be_later_than_expiration", Res.string.features_shipmen_requests__production_can_not_be_later_than_expiration)
  map.put("features_shipmen_requests__prohibited_to_add_new_products_to_this_application", Res.string.features_shipmen_requests__prohibited_to_add_new_products_to_this_application)
  map.put("features_shipmen_requests__qare_you_sure_want_to_delete_shipment_request_position", Res.string.features_shipmen_requests__qare_you_sure_want_to_delete_shipment_request_position)
  map.put("features_shipmen_requests__quantity", Res.string.features_shipmen_requests__quantity)
  map.put("features_shipmen_requests__question_quit_without_save", Res.string.features_shipmen_requests__question_quit_without_save)
  map.put("features_shipmen_requests__quit_without_save_changes_message", Res.string.features_shipmen_requests__quit_without_save_changes_message)
  map.put("features_shipmen_requests__quit_without_save_changes_title", Res.string.features_shipmen_requests__quit_without_save_changes_title)
  map.put("features_shipmen_requests__ready_state", Res.string.features_shipmen_requests__ready_state)
  map.put("features_shipmen_requests__real_refund", Res.string.features_shipmen_requests__real_refund)
  map.put("features_shipmen_requests__recepient", Res.string.features_shipmen_requests__recepient)
  map.put("features_shipmen_requests__recipients_loading_error", Res.string.features_shipmen_requests__recipients_loading_error)
  map.put("features_shipmen_requests__recyclable_materials", Res.string.features_shipmen_requests__recyclable_materials)
  map.put("features_shipmen_requests__recyclable_materials_shipment_is_available_for_this_supplier", Res.string.features_shipmen_requests__recyclable_materials_shipment_is_available_for_this_supplier)
  map.put("features_shipmen_requests__recyclable_materials_to_external_supplier", Res.string.features_shipmen_requests__recyclable_materials_to_external_supplier)
  map.put("features_shipmen_requests__release", Res.string.features_shipmen_requests__release)
  map.put("features_shipmen_requests__return_to_external_supplier", Res.string.features_shipmen_requests__return_to_external_supplier)
  map.put("features_shipmen_requests__return_to_internal_supplier", Res.string.features_shipmen_requests__return_to_internal_supplier)
  map.put("features_shipmen_requests__returns_are_not_allowed_for_supplier", Res.string.features_shipmen_requests__returns_are_not_allowed_for_supplier)
  map.put("features_shipmen_requests__save", Res.string.features_shipmen_requests__save)
  map.put("features_shipmen_requests__scan_another_product", Res.string.features_shipmen_requests__scan_another_product)
  map.put("features_shipmen_requests__scan_product", Res.string.features_shipmen_requests__scan_product)
  map.put("features_shipmen_requests__scan_products_for_adding", Res.string.features_shipmen_requests__scan_products_for_adding)
  map.put("features_shipmen_requests__select_defect", Res.string.features_shipmen_requests__select_defect)
  map.put("features_shipmen_requests__select_incoming", Res.string.features_shipmen_requests__select_incoming)
  map.put("features_shipmen_requests__select_product_type_to_be_shipped", Res.string.features_shipmen_requests__select_product_type_to_be_shipped)
  map.put("features_shipmen_requests__select_supplier", Res.string.features_shipmen_requests__select_supplier)
  map.put("features_shipmen_requests__shipment_request", Res.string.features_shipmen_requests__shipment_request)
  map.put("features_shipmen_requests__shipment_request_loading_error", Res.string.features_shipmen_requests__shipment_request_loading_error)
  map.put("features_shipmen_requests__shipment_requests", Res.string.features_shipmen_requests__shipment_requests)
  map.put("features_shipmen_requests__shipment_requests_loading_error", Res.string.features_shipmen_requests__shipment_requests_loading_error)
  map.put("features_shipmen_requests__status_canceled", Res.string.features_shipmen_requests__status_canceled)
  map.put("features_shipmen_requests__status_closed", Res.string.features_shipmen_requests__status_closed)
  map.put("features_shipmen_requests__status_confirmed", Res.string.features_shipmen_requests__status_confirmed)
  map.put("features_shipmen_requests__status_declined", Res.string.features_shipmen_requests__status_declined)
  map.put("features_shipmen_requests__status_open", Res.string.features_shipmen_requests__status_open)
  map.put("features_shipmen_requests__status_progress", Res.string.features_shipmen_requests__status_progress)
  map.put("features_shipmen_requests__sum", Res.string.features_shipmen_requests__sum)
  map.put("features_shipmen_requests__this_product_cannot_be_added", Res.string.features_shipmen_requests__this_product_cannot_be_added)
  map.put("features_shipmen_requests__this_product_not_found_in_application", Res.string.features_shipmen_requests__this_product_not_found_in_application)
  map.put("features_shipmen_requests__try_again", Res.string.features_shipmen_requests__try_again)
  map.put("features_shipmen_requests__unit_kg", Res.string.features_shipmen_requests__unit_kg)
  map.put("features_shipmen_requests__unit_st", Res.string.features_shipmen_requests__unit_st)
  map.put("features_shipmen_requests__unit_up", Res.string.features_shipmen_requests__unit_up)
  map.put("features_shipmen_requests__valid_until", Res.string.features_shipmen_requests__valid_until)
  map.put("features_shipmen_requests__valid_until_value", Res.string.features_shipmen_requests__valid_until_value)
  // This is the last of 100 puts, one for each property above. A property missing from this list
  // would still resolve when read directly, but this function would never add it to the map.
  map.put("features_shipmen_requests__vet_risk", Res.string.features_shipmen_requests__vet_risk)
}
