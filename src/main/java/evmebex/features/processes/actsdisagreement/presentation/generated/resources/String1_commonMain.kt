/*
 * Declares handles for text resources as extension properties on Res.string, and a function that
 * registers all of them in a map supplied by the caller, keyed by resource key. Every handle
 * points at a byte range inside the same strings.commonMain.cvr file under the MD prefix, and each
 * has a single ResourceItem with an empty qualifier set, so each string has exactly one variant. A
 * property builds its StringResource on first read and returns that same instance afterwards, and
 * the registering function reads every property, so calling it builds them all. Consecutive ranges
 * in the file are separated by one byte, but the file order does not always match the declaration
 * order here, so a range cannot be inferred from its neighbour in the source.
 */
package evmebex.features.processes.actsdisagreement.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem in this file. Each item appends
 * values/strings.commonMain.cvr to it, so changing this constant relocates all one hundred strings
 * at once. A missing trailing slash would join the folder name and "values" into a single path
 * segment.
 */
private const val MD = "composeResources/evmebex.features.processes.actsdisagreement.presentation.generated.resources/"

/**
 * Reading this property runs the lazy block once, and Kotlin's default lazy mode synchronizes that
 * first build, so concurrent first reads still share a single StringResource. The item covers 164
 * bytes from offset 11030, which is bytes 11030 through 11193. The next range starts at 11195,
 * leaving the one-byte gap that separates every pair of neighbouring ranges in this file.
 */
val Res.string.features_processes_acts_disagreement__act_delete_message: StringResource by lazy {
      // The first argument is the id, which is the key with a "string:" prefix. The second is the
      // bare key, and it must equal the key this handle is registered under in the collecting
      // function at the end. The set holds one item because there is only one unqualified variant.
      StringResource("string:features_processes_acts_disagreement__act_delete_message", "features_processes_acts_disagreement__act_delete_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11030, 164),
    ))
}

/**
 * The range starts at 11195 and has length 184, so it ends at 11378. The following declaration's
 * offset of 11380 continues the same one-byte spacing.
 */
val Res.string.features_processes_acts_disagreement__act_has_been_completed: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__act_has_been_completed", "features_processes_acts_disagreement__act_has_been_completed", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11195, 184),
    ))
}

/**
 * Offset 11380 plus length 108 puts the last byte at 11487. The next range begins at 11489.
 */
val Res.string.features_processes_acts_disagreement__act_position_count: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__act_position_count", "features_processes_acts_disagreement__act_position_count", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11380, 108),
    ))
}

/**
 * Bytes 11489 through 11592, that is 104 bytes. The add action handle below starts two past that
 * end, at 11594.
 */
val Res.string.features_processes_acts_disagreement__act_success_delete_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__act_success_delete_message", "features_processes_acts_disagreement__act_success_delete_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11489, 104),
    ))
}

/**
 * An 80-byte range starting at 11594 ends at 11673. Any edit to the cvr file that changes this
 * length shifts every later offset, so the offsets here must be kept in step with the file.
 */
val Res.string.features_processes_acts_disagreement__add_action: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__add_action", "features_processes_acts_disagreement__add_action", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11594, 80),
    ))
}

/**
 * Covers 11675 to 11776, which is 102 bytes.
 */
val Res.string.features_processes_acts_disagreement__add_defect_title: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__add_defect_title", "features_processes_acts_disagreement__add_defect_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11675, 102),
    ))
}

/**
 * 119 bytes from 11778, ending at 11896. The photo action handle follows at 11898.
 */
val Res.string.features_processes_acts_disagreement__add_pallet_to_act: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__add_pallet_to_act", "features_processes_acts_disagreement__add_pallet_to_act", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11778, 119),
    ))
}

/**
 * 11898 plus 98 gives an exclusive end of 11996, so the last byte read is 11995.
 */
val Res.string.features_processes_acts_disagreement__add_photo_action: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__add_photo_action", "features_processes_acts_disagreement__add_photo_action", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11898, 98),
    ))
}

/**
 * Starts at 11997 and spans 132 bytes, up to 12128. The box-count handle continues at 12130.
 */
val Res.string.features_processes_acts_disagreement__alcohol_acceptance_confirm_total_count: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__alcohol_acceptance_confirm_total_count", "features_processes_acts_disagreement__alcohol_acceptance_confirm_total_count", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11997, 132),
    ))
}

/**
 * Bytes 12130 through 12251, 122 in total.
 */
val Res.string.features_processes_acts_disagreement__alcohol_box_acceptance_require_count: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__alcohol_box_acceptance_require_count", "features_processes_acts_disagreement__alcohol_box_acceptance_require_count", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12130, 122),
    ))
}

/**
 * 94 bytes from 12253, ending at 12346, which is immediately followed by the gap and then 12348.
 */
val Res.string.features_processes_acts_disagreement__alcohol_package_shortage: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__alcohol_package_shortage", "features_processes_acts_disagreement__alcohol_package_shortage", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12253, 94),
    ))
}

/**
 * The range runs from 12348 to 12458, which is 111 bytes.
 */
val Res.string.features_processes_acts_disagreement__alcohol_package_title: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__alcohol_package_title", "features_processes_acts_disagreement__alcohol_package_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12348, 111),
    ))
}

/**
 * 108 bytes starting at 12460, ending at 12567.
 */
val Res.string.features_processes_acts_disagreement__alcohol_sets_added: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__alcohol_sets_added", "features_processes_acts_disagreement__alcohol_sets_added", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12460, 108),
    ))
}

/**
 * Starts at 12569, length 139, last byte 12707. The barcode handle resumes at 12709.
 */
val Res.string.features_processes_acts_disagreement__back_pressed_question_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__back_pressed_question_message", "features_processes_acts_disagreement__back_pressed_question_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12569, 139),
    ))
}

/**
 * 160 bytes from 12709 to 12868.
 */
val Res.string.features_processes_acts_disagreement__barcode_is_not_pallet_code: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__barcode_is_not_pallet_code", "features_processes_acts_disagreement__barcode_is_not_pallet_code", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12709, 160),
    ))
}

/**
 * Range 12870 to 12937. In the file, the next range is not the complete handle declared just
 * below. It is complete_action, which starts at 12939.
 */
val Res.string.features_processes_acts_disagreement__cancel: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__cancel", "features_processes_acts_disagreement__cancel", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12870, 68),
    ))
}

/**
 * This handle sits out of declaration order in the file. Its offset, 13352, comes right after
 * complete_discrepancy_message's range ends at 13350, and its 78 bytes end at 13429. That puts it
 * after both complete_action and complete_discrepancy_message, even though it is declared before
 * them.
 */
val Res.string.features_processes_acts_disagreement__complete: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__complete", "features_processes_acts_disagreement__complete", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13352, 78),
    ))
}

/**
 * Starts at 12939, just after cancel's range, and 85 bytes long, ending at 13023. The file
 * therefore stores this entry ahead of the shorter complete key.
 */
val Res.string.features_processes_acts_disagreement__complete_action: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__complete_action", "features_processes_acts_disagreement__complete_action", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12939, 85),
    ))
}

/**
 * At 326 bytes, this is the longest range in this file, running from 13025 to 13350. The complete
 * handle declared above begins at 13352.
 */
val Res.string.features_processes_acts_disagreement__complete_discrepancy_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__complete_discrepancy_message", "features_processes_acts_disagreement__complete_discrepancy_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13025, 326),
    ))
}

/**
 * Another out-of-order entry. Offset 13923 follows confirm_discrepancy_message, whose range ends
 * at 13921, and the 85 bytes end at 14007, just before counted at 14009.
 */
val Res.string.features_processes_acts_disagreement__confirm: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__confirm", "features_processes_acts_disagreement__confirm", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13923, 85),
    ))
}

/**
 * Starts at 13431, right after complete's range ends at 13429. Its 177 bytes end at 13607, so in
 * the file this entry precedes the plain confirm key.
 */
val Res.string.features_processes_acts_disagreement__confirm_alcohol_position_of_package: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__confirm_alcohol_position_of_package", "features_processes_acts_disagreement__confirm_alcohol_position_of_package", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13431, 177),
    ))
}

/**
 * 313 bytes from 13609 to 13921. The plain confirm handle follows it in the file at 13923.
 */
val Res.string.features_processes_acts_disagreement__confirm_discrepancy_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__confirm_discrepancy_message", "features_processes_acts_disagreement__confirm_discrepancy_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13609, 313),
    ))
}

/**
 * Range 14009 to 14085, 77 bytes, resuming the order the declarations follow.
 */
val Res.string.features_processes_acts_disagreement__counted: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__counted", "features_processes_acts_disagreement__counted", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14009, 77),
    ))
}

/**
 * 129 bytes from 14087, ending at 14215.
 */
val Res.string.features_processes_acts_disagreement__create_act_button_title: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__create_act_button_title", "features_processes_acts_disagreement__create_act_button_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14087, 129),
    ))
}

/**
 * Bytes 14217 through 14297, 81 in total.
 */
val Res.string.features_processes_acts_disagreement__create_defect_title: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__create_defect_title", "features_processes_acts_disagreement__create_defect_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14217, 81),
    ))
}

/**
 * Starts at 14299 and spans 93 bytes, up to 14391.
 */
val Res.string.features_processes_acts_disagreement__current_set: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__current_set", "features_processes_acts_disagreement__current_set", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14299, 93),
    ))
}

/**
 * 172 bytes from 14393, ending at 14564.
 */
val Res.string.features_processes_acts_disagreement__defect_delete_question_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__defect_delete_question_message", "features_processes_acts_disagreement__defect_delete_question_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14393, 172),
    ))
}

/**
 * Range 14566 to 14679. The next range in the file belongs to delete_all at 14681, not to the
 * delete handle declared below.
 */
val Res.string.features_processes_acts_disagreement__defect_delete_question_title: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__defect_delete_question_title", "features_processes_acts_disagreement__defect_delete_question_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14566, 114),
    ))
}

/**
 * Stored after both delete_all and delete_some. Offset 14860 is two past delete_some's end at
 * 14858, and the 72 bytes end at 14931.
 */
val Res.string.features_processes_acts_disagreement__delete: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__delete", "features_processes_acts_disagreement__delete", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14860, 72),
    ))
}

/**
 * Starts at 14681, directly after the question-title range, and its 84 bytes end at 14764.
 */
val Res.string.features_processes_acts_disagreement__delete_all: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__delete_all", "features_processes_acts_disagreement__delete_all", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14681, 84),
    ))
}

/**
 * 93 bytes from 14766 to 14858, followed in the file by the plain delete handle at 14860.
 */
val Res.string.features_processes_acts_disagreement__delete_some: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__delete_some", "features_processes_acts_disagreement__delete_some", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14766, 93),
    ))
}

/**
 * Starts at 14933, two past delete's end. Its 141 bytes end at 15073, and from here the
 * declaration order again matches the file order.
 */
val Res.string.features_processes_acts_disagreement__enter_quantity_items_of_box: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__enter_quantity_items_of_box", "features_processes_acts_disagreement__enter_quantity_items_of_box", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14933, 141),
    ))
}

/**
 * Bytes 15075 through 15178, 104 in total.
 */
val Res.string.features_processes_acts_disagreement__error_occurred: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__error_occurred", "features_processes_acts_disagreement__error_occurred", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15075, 104),
    ))
}

/**
 * 124 bytes from 15180, ending at 15303.
 */
val Res.string.features_processes_acts_disagreement__exit_to_reset_data_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__exit_to_reset_data_message", "features_processes_acts_disagreement__exit_to_reset_data_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15180, 124),
    ))
}

/**
 * Range 15305 to 15426.
 */
val Res.string.features_processes_acts_disagreement__expiration_date_required_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__expiration_date_required_message", "features_processes_acts_disagreement__expiration_date_required_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15305, 122),
    ))
}

/**
 * 134 bytes starting at 15428, last byte 15561.
 */
val Res.string.features_processes_acts_disagreement__failed_to_add_pallet: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__failed_to_add_pallet", "features_processes_acts_disagreement__failed_to_add_pallet", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15428, 134),
    ))
}

/**
 * 15563 plus 146 gives an exclusive end of 15709, so the last byte is 15708.
 */
val Res.string.features_processes_acts_disagreement__fields_filling_error_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__fields_filling_error_message", "features_processes_acts_disagreement__fields_filling_error_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15563, 146),
    ))
}

/**
 * Spans 224 bytes, from 15710 to 15933.
 */
val Res.string.features_processes_acts_disagreement__for_this_product_only_cis_scanning_allowed: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__for_this_product_only_cis_scanning_allowed", "features_processes_acts_disagreement__for_this_product_only_cis_scanning_allowed", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15710, 224),
    ))
}

/**
 * 230 bytes from 15935 to 16164, the longest range after the two discrepancy messages.
 */
val Res.string.features_processes_acts_disagreement__invoice_list_description: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__invoice_list_description", "features_processes_acts_disagreement__invoice_list_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15935, 230),
    ))
}

/**
 * Range 16166 to 16373, 208 bytes.
 */
val Res.string.features_processes_acts_disagreement__invoice_list_dummy_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__invoice_list_dummy_message", "features_processes_acts_disagreement__invoice_list_dummy_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16166, 208),
    ))
}

/**
 * Starts at 16375, and its 225 bytes end at 16599.
 */
val Res.string.features_processes_acts_disagreement__invoice_list_frov_dummy_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__invoice_list_frov_dummy_message", "features_processes_acts_disagreement__invoice_list_frov_dummy_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16375, 225),
    ))
}

/**
 * 221 bytes from 16601, ending at 16821.
 */
val Res.string.features_processes_acts_disagreement__invoice_list_quantity_dummy_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__invoice_list_quantity_dummy_message", "features_processes_acts_disagreement__invoice_list_quantity_dummy_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16601, 221),
    ))
}

/**
 * Bytes 16823 through 16930.
 */
val Res.string.features_processes_acts_disagreement__invoice_list_title: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__invoice_list_title", "features_processes_acts_disagreement__invoice_list_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16823, 108),
    ))
}

/**
 * 142 bytes from 16932, ending at 17073.
 */
val Res.string.features_processes_acts_disagreement__invoice_product_list_search_hint: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__invoice_product_list_search_hint", "features_processes_acts_disagreement__invoice_product_list_search_hint", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16932, 142),
    ))
}

/**
 * Range 17075 to 17190.
 */
val Res.string.features_processes_acts_disagreement__invoice_product_list_title: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__invoice_product_list_title", "features_processes_acts_disagreement__invoice_product_list_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17075, 116),
    ))
}

/**
 * Starts at 17192, and its 135 bytes end at 17326.
 */
val Res.string.features_processes_acts_disagreement__list_closed_dummy_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__list_closed_dummy_message", "features_processes_acts_disagreement__list_closed_dummy_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17192, 135),
    ))
}

/**
 * 133 bytes from 17328 to 17460.
 */
val Res.string.features_processes_acts_disagreement__list_open_dummy_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__list_open_dummy_message", "features_processes_acts_disagreement__list_open_dummy_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17328, 133),
    ))
}

/**
 * Bytes 17462 through 17542.
 */
val Res.string.features_processes_acts_disagreement__loading: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__loading", "features_processes_acts_disagreement__loading", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17462, 81),
    ))
}

/**
 * 56 bytes from 17544, ending at 17599.
 */
val Res.string.features_processes_acts_disagreement__no: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__no", "features_processes_acts_disagreement__no", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17544, 56),
    ))
}

/**
 * Range 17601 to 17679, 79 bytes.
 */
val Res.string.features_processes_acts_disagreement__number_format: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__number_format", "features_processes_acts_disagreement__number_format", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17601, 79),
    ))
}

/**
 * 71 bytes from 17681, last byte 17751.
 */
val Res.string.features_processes_acts_disagreement__number_prefix: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__number_prefix", "features_processes_acts_disagreement__number_prefix", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17681, 71),
    ))
}

/**
 * At 52 bytes, from 17753 to 17804, this is the shortest range in this file.
 */
val Res.string.features_processes_acts_disagreement__ok: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__ok", "features_processes_acts_disagreement__ok", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17753, 52),
    ))
}

/**
 * Range 17806 to 17906. The next range in the file is pallet_count_in_acceptance at 17908, not the
 * pallet_count handle declared below.
 */
val Res.string.features_processes_acts_disagreement__other_product_title: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__other_product_title", "features_processes_acts_disagreement__other_product_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17806, 101),
    ))
}

/**
 * Stored after the longer pallet_count_in_acceptance key. Offset 18033 follows that entry's end at
 * 18031, and the 102 bytes end at 18134.
 */
val Res.string.features_processes_acts_disagreement__pallet_count: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__pallet_count", "features_processes_acts_disagreement__pallet_count", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18033, 102),
    ))
}

/**
 * Starts at 17908 and spans 124 bytes to 18031, so it comes before pallet_count in the file
 * despite being declared after it.
 */
val Res.string.features_processes_acts_disagreement__pallet_count_in_acceptance: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__pallet_count_in_acceptance", "features_processes_acts_disagreement__pallet_count_in_acceptance", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17908, 124),
    ))
}

/**
 * Begins at 18136, two past pallet_count's end. Its 110 bytes end at 18245, and file order matches
 * declaration order again from here.
 */
val Res.string.features_processes_acts_disagreement__pallet_not_found: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__pallet_not_found", "features_processes_acts_disagreement__pallet_not_found", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18136, 110),
    ))
}

/**
 * 103 bytes from 18247 to 18349.
 */
val Res.string.features_processes_acts_disagreement__pay_attention: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__pay_attention", "features_processes_acts_disagreement__pay_attention", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18247, 103),
    ))
}

/**
 * Range 18351 to 18524, 174 bytes.
 */
val Res.string.features_processes_acts_disagreement__photo_palette_empty_list_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__photo_palette_empty_list_message", "features_processes_acts_disagreement__photo_palette_empty_list_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18351, 174),
    ))
}

/**
 * 61 bytes from 18526, ending at 18586.
 */
val Res.string.features_processes_acts_disagreement__plu: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__plu", "features_processes_acts_disagreement__plu", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18526, 61),
    ))
}

/**
 * Bytes 18588 through 18704.
 */
val Res.string.features_processes_acts_disagreement__positions_on_pallet: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__positions_on_pallet", "features_processes_acts_disagreement__positions_on_pallet", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18588, 117),
    ))
}

/**
 * Range 18706 to 18820. In the file, quantity_empty_list_message follows at 18822, while the
 * quantity handle declared next is stored much later.
 */
val Res.string.features_processes_acts_disagreement__product_with_defect_title: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__product_with_defect_title", "features_processes_acts_disagreement__product_with_defect_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18706, 115),
    ))
}

/**
 * Stored after every longer quantity_ key. Offset 19428 follows quantity_title's end at 19426, and
 * the 82 bytes end at 19509.
 */
val Res.string.features_processes_acts_disagreement__quantity: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__quantity", "features_processes_acts_disagreement__quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19428, 82),
    ))
}

/**
 * Starts at 18822, right after the defect title range, and its 113 bytes end at 18934.
 */
val Res.string.features_processes_acts_disagreement__quantity_empty_list_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__quantity_empty_list_message", "features_processes_acts_disagreement__quantity_empty_list_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18822, 113),
    ))
}

/**
 * 135 bytes from 18936 to 19070.
 */
val Res.string.features_processes_acts_disagreement__quantity_items_of_box: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__quantity_items_of_box", "features_processes_acts_disagreement__quantity_items_of_box", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18936, 135),
    ))
}

/**
 * Range 19072 to 19183.
 */
val Res.string.features_processes_acts_disagreement__quantity_sort_type_discrepancy: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__quantity_sort_type_discrepancy", "features_processes_acts_disagreement__quantity_sort_type_discrepancy", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19072, 112),
    ))
}

/**
 * 117 bytes from 19185, ending at 19301.
 */
val Res.string.features_processes_acts_disagreement__quantity_sort_type_product_unit: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__quantity_sort_type_product_unit", "features_processes_acts_disagreement__quantity_sort_type_product_unit", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19185, 117),
    ))
}

/**
 * 124 bytes from 19303 to 19426. The plain quantity handle comes next in the file at 19428.
 */
val Res.string.features_processes_acts_disagreement__quantity_title: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__quantity_title", "features_processes_acts_disagreement__quantity_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19303, 124),
    ))
}

/**
 * Starts at 19511, two past quantity's end. Its 73 bytes end at 19583.
 */
val Res.string.features_processes_acts_disagreement__ready_state: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__ready_state", "features_processes_acts_disagreement__ready_state", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19511, 73),
    ))
}

/**
 * Bytes 19585 through 19661.
 */
val Res.string.features_processes_acts_disagreement__refresh: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__refresh", "features_processes_acts_disagreement__refresh", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19585, 77),
    ))
}

/**
 * 104 bytes from 19663, ending at 19766.
 */
val Res.string.features_processes_acts_disagreement__required_field: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__required_field", "features_processes_acts_disagreement__required_field", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19663, 104),
    ))
}

/**
 * Range 19768 to 19841, 74 bytes.
 */
val Res.string.features_processes_acts_disagreement__save: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__save", "features_processes_acts_disagreement__save", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19768, 74),
    ))
}

/**
 * 135 bytes from 19843 to 19977. In the file, the next range is the _success variant at 19979, not
 * the package handle declared below.
 */
val Res.string.features_processes_acts_disagreement__scan_alcohol_stamp_of_box: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__scan_alcohol_stamp_of_box", "features_processes_acts_disagreement__scan_alcohol_stamp_of_box", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19843, 135),
    ))
}

/**
 * Stored after its _success variant. Offset 20115 follows that range's end at 20113, and the 139
 * bytes end at 20253.
 */
val Res.string.features_processes_acts_disagreement__scan_alcohol_stamp_of_package: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__scan_alcohol_stamp_of_package", "features_processes_acts_disagreement__scan_alcohol_stamp_of_package", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20115, 139),
    ))
}

/**
 * Starts at 19979 and spans 135 bytes to 20113, placing it before the shorter package key in the
 * file.
 */
val Res.string.features_processes_acts_disagreement__scan_alcohol_stamp_of_package_success: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__scan_alcohol_stamp_of_package_success", "features_processes_acts_disagreement__scan_alcohol_stamp_of_package_success", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19979, 135),
    ))
}

/**
 * Begins at 20255, two past the package range's end, and its 135 bytes end at 20389.
 */
val Res.string.features_processes_acts_disagreement__scan_excise_stamp: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__scan_excise_stamp", "features_processes_acts_disagreement__scan_excise_stamp", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20255, 135),
    ))
}

/**
 * Range 20391 to 20516.
 */
val Res.string.features_processes_acts_disagreement__scan_pallet_code: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__scan_pallet_code", "features_processes_acts_disagreement__scan_pallet_code", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20391, 126),
    ))
}

/**
 * 142 bytes from 20518, ending at 20659.
 */
val Res.string.features_processes_acts_disagreement__scan_product_barcode: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__scan_product_barcode", "features_processes_acts_disagreement__scan_product_barcode", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20518, 142),
    ))
}

/**
 * Bytes 20661 through 20789.
 */
val Res.string.features_processes_acts_disagreement__scan_product_datamatrix: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__scan_product_datamatrix", "features_processes_acts_disagreement__scan_product_datamatrix", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20661, 129),
    ))
}

/**
 * 204 bytes from 20791 to 20994.
 */
val Res.string.features_processes_acts_disagreement__scan_set_complete_confirmation: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__scan_set_complete_confirmation", "features_processes_acts_disagreement__scan_set_complete_confirmation", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20791, 204),
    ))
}

/**
 * Range 20996 to 21084, 89 bytes.
 */
val Res.string.features_processes_acts_disagreement__section_quality: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__section_quality", "features_processes_acts_disagreement__section_quality", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20996, 89),
    ))
}

/**
 * 98 bytes from 21086, ending at 21183.
 */
val Res.string.features_processes_acts_disagreement__section_quantity: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__section_quantity", "features_processes_acts_disagreement__section_quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21086, 98),
    ))
}

/**
 * 174 bytes from 21185 to 21358.
 */
val Res.string.features_processes_acts_disagreement__shortage_box_message: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__shortage_box_message", "features_processes_acts_disagreement__shortage_box_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21185, 174),
    ))
}

/**
 * Range 21360 to 21440.
 */
val Res.string.features_processes_acts_disagreement__sorting: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__sorting", "features_processes_acts_disagreement__sorting", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21360, 81),
    ))
}

/**
 * 109 bytes from 21442, ending at 21550.
 */
val Res.string.features_processes_acts_disagreement__status_appr: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__status_appr", "features_processes_acts_disagreement__status_appr", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21442, 109),
    ))
}

/**
 * Bytes 21552 through 21643, 92 in total.
 */
val Res.string.features_processes_acts_disagreement__status_created: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__status_created", "features_processes_acts_disagreement__status_created", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21552, 92),
    ))
}

/**
 * 72 bytes from 21645 to 21716.
 */
val Res.string.features_processes_acts_disagreement__status_del: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__status_del", "features_processes_acts_disagreement__status_del", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21645, 72),
    ))
}

/**
 * Range 21718 to 21801.
 */
val Res.string.features_processes_acts_disagreement__status_expired: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__status_expired", "features_processes_acts_disagreement__status_expired", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21718, 84),
    ))
}

/**
 * 80 bytes from 21803, ending at 21882.
 */
val Res.string.features_processes_acts_disagreement__status_fin: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__status_fin", "features_processes_acts_disagreement__status_fin", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21803, 80),
    ))
}

/**
 * 97 bytes from 21884 to 21980.
 */
val Res.string.features_processes_acts_disagreement__status_open: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__status_open", "features_processes_acts_disagreement__status_open", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21884, 97),
    ))
}

/**
 * Range 21982 to 22090, 109 bytes.
 */
val Res.string.features_processes_acts_disagreement__status_part: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__status_part", "features_processes_acts_disagreement__status_part", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21982, 109),
    ))
}

/**
 * 108 bytes from 22092, ending at 22199.
 */
val Res.string.features_processes_acts_disagreement__status_process: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__status_process", "features_processes_acts_disagreement__status_process", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22092, 108),
    ))
}

/**
 * Bytes 22201 through 22309.
 */
val Res.string.features_processes_acts_disagreement__status_rejected: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__status_rejected", "features_processes_acts_disagreement__status_rejected", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22201, 109),
    ))
}

/**
 * 65 bytes from 22311 to 22375.
 */
val Res.string.features_processes_acts_disagreement__sum: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__sum", "features_processes_acts_disagreement__sum", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22311, 65),
    ))
}

/**
 * Range 22377 to 22456. The tab_opened handle below has the same 80-byte length.
 */
val Res.string.features_processes_acts_disagreement__tab_closed: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__tab_closed", "features_processes_acts_disagreement__tab_closed", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22377, 80),
    ))
}

/**
 * 80 bytes from 22458, ending at 22537.
 */
val Res.string.features_processes_acts_disagreement__tab_opened: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__tab_opened", "features_processes_acts_disagreement__tab_opened", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22458, 80),
    ))
}

/**
 * Range 22539 to 22633. The next range in the file is the _from_set_counter variant at 22635.
 */
val Res.string.features_processes_acts_disagreement__title: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__title", "features_processes_acts_disagreement__title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22539, 95),
    ))
}

/**
 * Stored after its _from_set_counter variant. Offset 22793 follows that range's end at 22791, and
 * the 104 bytes end at 22896.
 */
val Res.string.features_processes_acts_disagreement__to_scan_alcohol_stamps: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__to_scan_alcohol_stamps", "features_processes_acts_disagreement__to_scan_alcohol_stamps", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22793, 104),
    ))
}

/**
 * Starts at 22635 and spans 157 bytes to 22791, so it precedes the shorter to_scan_alcohol_stamps
 * key in the file.
 */
val Res.string.features_processes_acts_disagreement__to_scan_alcohol_stamps_from_set_counter: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__to_scan_alcohol_stamps_from_set_counter", "features_processes_acts_disagreement__to_scan_alcohol_stamps_from_set_counter", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22635, 157),
    ))
}

/**
 * Begins at 22898, two past to_scan_alcohol_stamps' end. Its 168 bytes end at 23065.
 */
val Res.string.features_processes_acts_disagreement__to_scan_cis_for_delete: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__to_scan_cis_for_delete", "features_processes_acts_disagreement__to_scan_cis_for_delete", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22898, 168),
    ))
}

/**
 * Bytes 23067 through 23174. This is the highest range referenced in this file, so the strings
 * here occupy bytes 11030 to 23174 of the cvr file.
 */
val Res.string.features_processes_acts_disagreement__to_scan_datamatrix: StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__to_scan_datamatrix", "features_processes_acts_disagreement__to_scan_datamatrix", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23067, 108),
    ))
}

/**
 * Callers must opt in to InternalResourceApi to call this. It fills the given map with one entry
 * per handle above, using the bare key as the map key, so a lookup by key returns the same lazily
 * built instance that direct property access returns.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Passing the property as the value reads it, which triggers its lazy initializer the first
  // time. One call to this function therefore builds all one hundred StringResource objects.
  map.put("features_processes_acts_disagreement__act_delete_message", Res.string.features_processes_acts_disagreement__act_delete_message)
  map.put("features_processes_acts_disagreement__act_has_been_completed", Res.string.features_processes_acts_disagreement__act_has_been_completed)
  map.put("features_processes_acts_disagreement__act_position_count", Res.string.features_processes_acts_disagreement__act_position_count)
  map.put("features_processes_acts_disagreement__act_success_delete_message", Res.string.features_processes_acts_disagreement__act_success_delete_message)
  map.put("features_processes_acts_disagreement__add_action", Res.string.features_processes_acts_disagreement__add_action)
  map.put("features_processes_acts_disagreement__add_defect_title", Res.string.features_processes_acts_disagreement__add_defect_title)
  map.put("features_processes_acts_disagreement__add_pallet_to_act", Res.string.features_processes_acts_disagreement__add_pallet_to_act)
  map.put("features_processes_acts_disagreement__add_photo_action", Res.string.features_processes_acts_disagreement__add_photo_action)
  map.put("features_processes_acts_disagreement__alcohol_acceptance_confirm_total_count", Res.string.features_processes_acts_disagreement__alcohol_acceptance_confirm_total_count)
  map.put("features_processes_acts_disagreement__alcohol_box_acceptance_require_count", Res.string.features_processes_acts_disagreement__alcohol_box_acceptance_require_count)
  map.put("features_processes_acts_disagreement__alcohol_package_shortage", Res.string.features_processes_acts_disagreement__alcohol_package_shortage)
  map.put("features_processes_acts_disagreement__alcohol_package_title", Res.string.features_processes_acts_disagreement__alcohol_package_title)
  map.put("features_processes_acts_disagreement__alcohol_sets_added", Res.string.features_processes_acts_disagreement__alcohol_sets_added)
  map.put("features_processes_acts_disagreement__back_pressed_question_message", Res.string.features_processes_acts_disagreement__back_pressed_question_message)
  map.put("features_processes_acts_disagreement__barcode_is_not_pallet_code", Res.string.features_processes_acts_disagreement__barcode_is_not_pallet_code)
  map.put("features_processes_acts_disagreement__cancel", Res.string.features_processes_acts_disagreement__cancel)
  // Entries are put in declaration order, not in file-offset order, so complete is registered
  // before complete_action even though its bytes come later. Lookup by key does not depend on that
  // order.
  map.put("features_processes_acts_disagreement__complete", Res.string.features_processes_acts_disagreement__complete)
  map.put("features_processes_acts_disagreement__complete_action", Res.string.features_processes_acts_disagreement__complete_action)
  map.put("features_processes_acts_disagreement__complete_discrepancy_message", Res.string.features_processes_acts_disagreement__complete_discrepancy_message)
  map.put("features_processes_acts_disagreement__confirm", Res.string.features_processes_acts_disagreement__confirm)
  map.put("features_processes_acts_disagreement__confirm_alcohol_position_of_package", Res.string.features_processes_acts_disagreement__confirm_alcohol_position_of_package)
  map.put("features_processes_acts_disagreement__confirm_discrepancy_message", Res.string.features_processes_acts_disagreement__confirm_discrepancy_message)
  map.put("features_processes_acts_disagreement__counted", Res.string.features_processes_acts_disagreement__counted)
  map.put("features_processes_acts_disagreement__create_act_button_title", Res.string.features_processes_acts_disagreement__create_act_button_title)
  map.put("features_processes_acts_disagreement__create_defect_title", Res.string.features_processes_acts_disagreement__create_defect_title)
  map.put("features_processes_acts_disagreement__current_set", Res.string.features_processes_acts_disagreement__current_set)
  map.put("features_processes_acts_disagreement__defect_delete_question_message", Res.string.features_processes_acts_disagreement__defect_delete_question_message)
  map.put("features_processes_acts_disagreement__defect_delete_question_title", Res.string.features_processes_acts_disagreement__defect_delete_question_title)
  // All keys in this function are distinct, so no put here replaces another one from the same
  // call. If the map already holds one of these keys, put overwrites the earlier value with this
  // handle.
  map.put("features_processes_acts_disagreement__delete", Res.string.features_processes_acts_disagreement__delete)
  map.put("features_processes_acts_disagreement__delete_all", Res.string.features_processes_acts_disagreement__delete_all)
  map.put("features_processes_acts_disagreement__delete_some", Res.string.features_processes_acts_disagreement__delete_some)
  map.put("features_processes_acts_disagreement__enter_quantity_items_of_box", Res.string.features_processes_acts_disagreement__enter_quantity_items_of_box)
  map.put("features_processes_acts_disagreement__error_occurred", Res.string.features_processes_acts_disagreement__error_occurred)
  map.put("features_processes_acts_disagreement__exit_to_reset_data_message", Res.string.features_processes_acts_disagreement__exit_to_reset_data_message)
  map.put("features_processes_acts_disagreement__expiration_date_required_message", Res.string.features_processes_acts_disagreement__expiration_date_required_message)
  map.put("features_processes_acts_disagreement__failed_to_add_pallet", Res.string.features_processes_acts_disagreement__failed_to_add_pallet)
  map.put("features_processes_acts_disagreement__fields_filling_error_message", Res.string.features_processes_acts_disagreement__fields_filling_error_message)
  map.put("features_processes_acts_disagreement__for_this_product_only_cis_scanning_allowed", Res.string.features_processes_acts_disagreement__for_this_product_only_cis_scanning_allowed)
  map.put("features_processes_acts_disagreement__invoice_list_description", Res.string.features_processes_acts_disagreement__invoice_list_description)
  map.put("features_processes_acts_disagreement__invoice_list_dummy_message", Res.string.features_processes_acts_disagreement__invoice_list_dummy_message)
  map.put("features_processes_acts_disagreement__invoice_list_frov_dummy_message", Res.string.features_processes_acts_disagreement__invoice_list_frov_dummy_message)
  map.put("features_processes_acts_disagreement__invoice_list_quantity_dummy_message", Res.string.features_processes_acts_disagreement__invoice_list_quantity_dummy_message)
  map.put("features_processes_acts_disagreement__invoice_list_title", Res.string.features_processes_acts_disagreement__invoice_list_title)
  map.put("features_processes_acts_disagreement__invoice_product_list_search_hint", Res.string.features_processes_acts_disagreement__invoice_product_list_search_hint)
  map.put("features_processes_acts_disagreement__invoice_product_list_title", Res.string.features_processes_acts_disagreement__invoice_product_list_title)
  map.put("features_processes_acts_disagreement__list_closed_dummy_message", Res.string.features_processes_acts_disagreement__list_closed_dummy_message)
  map.put("features_processes_acts_disagreement__list_open_dummy_message", Res.string.features_processes_acts_disagreement__list_open_dummy_message)
  map.put("features_processes_acts_disagreement__loading", Res.string.features_processes_acts_disagreement__loading)
  map.put("features_processes_acts_disagreement__no", Res.string.features_processes_acts_disagreement__no)
  map.put("features_processes_acts_disagreement__number_format", Res.string.features_processes_acts_disagreement__number_format)
  map.put("features_processes_acts_disagreement__number_prefix", Res.string.features_processes_acts_disagreement__number_prefix)
  map.put("features_processes_acts_disagreement__ok", Res.string.features_processes_acts_disagreement__ok)
  map.put("features_processes_acts_disagreement__other_product_title", Res.string.features_processes_acts_disagreement__other_product_title)
  map.put("features_processes_acts_disagreement__pallet_count", Res.string.features_processes_acts_disagreement__pallet_count)
  map.put("features_processes_acts_disagreement__pallet_count_in_acceptance", Res.string.features_processes_acts_disagreement__pallet_count_in_acceptance)
  map.put("features_processes_acts_disagreement__pallet_not_found", Res.string.features_processes_acts_disagreement__pallet_not_found)
  map.put("features_processes_acts_disagreement__pay_attention", Res.string.features_processes_acts_disagreement__pay_attention)
  map.put("features_processes_acts_disagreement__photo_palette_empty_list_message", Res.string.features_processes_acts_disagreement__photo_palette_empty_list_message)
  map.put("features_processes_acts_disagreement__plu", Res.string.features_processes_acts_disagreement__plu)
  map.put("features_processes_acts_disagreement__positions_on_pallet", Res.string.features_processes_acts_disagreement__positions_on_pallet)
  map.put("features_processes_acts_disagreement__product_with_defect_title", Res.string.features_processes_acts_disagreement__product_with_defect_title)
  map.put("features_processes_acts_disagreement__quantity", Res.string.features_processes_acts_disagreement__quantity)
  map.put("features_processes_acts_disagreement__quantity_empty_list_message", Res.string.features_processes_acts_disagreement__quantity_empty_list_message)
  map.put("features_processes_acts_disagreement__quantity_items_of_box", Res.string.features_processes_acts_disagreement__quantity_items_of_box)
  map.put("features_processes_acts_disagreement__quantity_sort_type_discrepancy", Res.string.features_processes_acts_disagreement__quantity_sort_type_discrepancy)
  map.put("features_processes_acts_disagreement__quantity_sort_type_product_unit", Res.string.features_processes_acts_disagreement__quantity_sort_type_product_unit)
  map.put("features_processes_acts_disagreement__quantity_title", Res.string.features_processes_acts_disagreement__quantity_title)
  map.put("features_processes_acts_disagreement__ready_state", Res.string.features_processes_acts_disagreement__ready_state)
  map.put("features_processes_acts_disagreement__refresh", Res.string.features_processes_acts_disagreement__refresh)
  map.put("features_processes_acts_disagreement__required_field", Res.string.features_processes_acts_disagreement__required_field)
  map.put("features_processes_acts_disagreement__save", Res.string.features_processes_acts_disagreement__save)
  map.put("features_processes_acts_disagreement__scan_alcohol_stamp_of_box", Res.string.features_processes_acts_disagreement__scan_alcohol_stamp_of_box)
  map.put("features_processes_acts_disagreement__scan_alcohol_stamp_of_package", Res.string.features_processes_acts_disagreement__scan_alcohol_stamp_of_package)
  map.put("features_processes_acts_disagreement__scan_alcohol_stamp_of_package_success", Res.string.features_processes_acts_disagreement__scan_alcohol_stamp_of_package_success)
  map.put("features_processes_acts_disagreement__scan_excise_stamp", Res.string.features_processes_acts_disagreement__scan_excise_stamp)
  map.put("features_processes_acts_disagreement__scan_pallet_code", Res.string.features_processes_acts_disagreement__scan_pallet_code)
  map.put("features_processes_acts_disagreement__scan_product_barcode", Res.string.features_processes_acts_disagreement__scan_product_barcode)
  map.put("features_processes_acts_disagreement__scan_product_datamatrix", Res.string.features_processes_acts_disagreement__scan_product_datamatrix)
  map.put("features_processes_acts_disagreement__scan_set_complete_confirmation", Res.string.features_processes_acts_disagreement__scan_set_complete_confirmation)
  map.put("features_processes_acts_disagreement__section_quality", Res.string.features_processes_acts_disagreement__section_quality)
  map.put("features_processes_acts_disagreement__section_quantity", Res.string.features_processes_acts_disagreement__section_quantity)
  map.put("features_processes_acts_disagreement__shortage_box_message", Res.string.features_processes_acts_disagreement__shortage_box_message)
  map.put("features_processes_acts_disagreement__sorting", Res.string.features_processes_acts_disagreement__sorting)
  map.put("features_processes_acts_disagreement__status_appr", Res.string.features_processes_acts_disagreement__status_appr)
  map.put("features_processes_acts_disagreement__status_created", Res.string.features_processes_acts_disagreement__status_created)
  map.put("features_processes_acts_disagreement__status_del", Res.string.features_processes_acts_disagreement__status_del)
  map.put("features_processes_acts_disagreement__status_expired", Res.string.features_processes_acts_disagreement__status_expired)
  map.put("features_processes_acts_disagreement__status_fin", Res.string.features_processes_acts_disagreement__status_fin)
  map.put("features_processes_acts_disagreement__status_open", Res.string.features_processes_acts_disagreement__status_open)
  map.put("features_processes_acts_disagreement__status_part", Res.string.features_processes_acts_disagreement__status_part)
  map.put("features_processes_acts_disagreement__status_process", Res.string.features_processes_acts_disagreement__status_process)
  map.put("features_processes_acts_disagreement__status_rejected", Res.string.features_processes_acts_disagreement__status_rejected)
  map.put("features_processes_acts_disagreement__sum", Res.string.features_processes_acts_disagreement__sum)
  map.put("features_processes_acts_disagreement__tab_closed", Res.string.features_processes_acts_disagreement__tab_closed)
  map.put("features_processes_acts_disagreement__tab_opened", Res.string.features_processes_acts_disagreement__tab_opened)
  map.put("features_processes_acts_disagreement__title", Res.string.features_processes_acts_disagreement__title)
  map.put("features_processes_acts_disagreement__to_scan_alcohol_stamps", Res.string.features_processes_acts_disagreement__to_scan_alcohol_stamps)
  map.put("features_processes_acts_disagreement__to_scan_alcohol_stamps_from_set_counter", Res.string.features_processes_acts_disagreement__to_scan_alcohol_stamps_from_set_counter)
  map.put("features_processes_acts_disagreement__to_scan_cis_for_delete", Res.string.features_processes_acts_disagreement__to_scan_cis_for_delete)
  // The last put. After it returns, the map holds all one hundred keys from this file, alongside
  // whatever entries it held before the call.
  map.put("features_processes_acts_disagreement__to_scan_datamatrix", Res.string.features_processes_acts_disagreement__to_scan_datamatrix)
}
