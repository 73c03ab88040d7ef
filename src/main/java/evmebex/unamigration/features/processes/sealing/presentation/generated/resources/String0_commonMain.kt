/*
 * Sets up Compose Multiplatform string resource handles for the sealing screens, plus a function
 * that registers them by key. Each handle is an extension property on Res.string that is built
 * lazily. Its StringResource points, through a single ResourceItem with no qualifiers, at a byte
 * range inside one strings.commonMain.cvr file under the MD prefix.
 * _collectCommonMainString0Resources fills a caller's map from key to handle, and reading each
 * property there creates its value. The offset and size pairs are the only link between a key and
 * its text, so they must stay in step with the bytes of that file.
 */
package evmebex.unamigration.features.processes.sealing.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix joined to every item path below. It ends with a slash, so "${MD}values/..." forms one
 * path under composeResources named after this package. Changing it moves every lookup in this
 * file at once, so it must match the folder where the .cvr file is packaged.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.processes.sealing.presentation.generated.resources/"

/**
 * Reads 34 bytes from offset 7097, which covers bytes 7097 to 7130. It follows warning, whose
 * range ends at 7095 (7029 + 67 - 1), leaving one byte between them. lazy uses the synchronized
 * mode by default, so concurrent first reads from several threads still produce a single
 * StringResource.
 */
internal val Res.string.aura_common__apply: StringResource by
    lazy { StringResource("string:aura_common__apply",
      "aura_common__apply", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7097, 34),
      )) }

/**
 * Covers bytes 7132 to 7178 (47 bytes). The delegate is one top-level lazy value, so the
 * Res.string receiver plays no part and every access returns the same instance.
 */
internal val Res.string.aura_common__arrow_back: StringResource by
    lazy { StringResource("string:aura_common__arrow_back",
      "aura_common__arrow_back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7132, 47),
      )) }

/**
 * Covers bytes 7180 to 7242. In every declaration here, the first argument is the key with a
 * "string:" prefix and the second is the bare key. The collect function uses that bare key as its
 * map key.
 */
internal val Res.string.features_processes_common__reset_button: StringResource by
    lazy { StringResource("string:features_processes_common__reset_button",
      "features_processes_common__reset_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7180, 63),
      )) }

/**
 * 55 bytes starting at 7244, ending at 7298. The set holds one ResourceItem with an empty
 * qualifier set, so there is no locale or density variant and every environment resolves to this
 * same range.
 */
internal val Res.string.features_processes_sealing__details: StringResource by
    lazy { StringResource("string:features_processes_sealing__details",
      "features_processes_sealing__details", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7244, 55),
      )) }

/**
 * Starts at 7300, two past the last byte of details. A range that overlapped a neighbour would
 * read bytes belonging to that other key, so any edit to the file requires every later offset to
 * be recomputed.
 */
internal val Res.string.features_processes_sealing__in_progress: StringResource by
    lazy { StringResource("string:features_processes_sealing__in_progress",
      "features_processes_sealing__in_progress", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7300, 63),
      )) }

/**
 * Covers 7364 to 7446. The size counts bytes of the .cvr file as the library reads them, so it
 * cannot be checked against the length of the displayed text.
 */
internal val Res.string.features_processes_sealing__issue_error_message: StringResource by
    lazy { StringResource("string:features_processes_sealing__issue_error_message",
      "features_processes_sealing__issue_error_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7364, 83),
      )) }

/**
 * Covers 7448 to 7530. These are the 83 bytes that start right after the gap byte following
 * issue_error_message.
 */
internal val Res.string.features_processes_sealing__seal_logbook_filled: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_logbook_filled",
      "features_processes_sealing__seal_logbook_filled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7448, 83),
      )) }

/**
 * Covers 7532 to 7594 (63 bytes). The next range, seal_operation_is_pending, begins at 7596.
 */
internal val Res.string.features_processes_sealing__seal_number: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_number",
      "features_processes_sealing__seal_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7532, 63),
      )) }

/**
 * The highest range in the file, 7596 to 7692 (97 bytes). The .cvr file must therefore hold at
 * least 7693 bytes for this key to resolve.
 */
internal val Res.string.features_processes_sealing__seal_operation_is_pending: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_operation_is_pending",
      "features_processes_sealing__seal_operation_is_pending", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7596, 97),
      )) }

/**
 * Adds 75 entries, one for each property in this file, keyed by the bare key that each
 * StringResource also receives as its second argument. Reading each Res.string property here runs
 * its lazy initializer, so a single call builds all 75 objects. Map entries with the same keys are
 * replaced, other entries are left untouched, and callers must opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The first 66 puts follow the declaration order of the properties after this function. That
  // order is unrelated to where their bytes sit in the file.
  map.put("features_processes_sealing__accept", Res.string.features_processes_sealing__accept)
  map.put("features_processes_sealing__accompanying_sheet_number", Res.string.features_processes_sealing__accompanying_sheet_number)
  map.put("features_processes_sealing__add_seal", Res.string.features_processes_sealing__add_seal)
  map.put("features_processes_sealing__apply_action", Res.string.features_processes_sealing__apply_action)
  map.put("features_processes_sealing__are_you_sure", Res.string.features_processes_sealing__are_you_sure)
  map.put("features_processes_sealing__cancel", Res.string.features_processes_sealing__cancel)
  map.put("features_processes_sealing__cannot_save_photos_on_remote_resource", Res.string.features_processes_sealing__cannot_save_photos_on_remote_resource)
  map.put("features_processes_sealing__car_seals_installed", Res.string.features_processes_sealing__car_seals_installed)
  map.put("features_processes_sealing__cd_back", Res.string.features_processes_sealing__cd_back)
  map.put("features_processes_sealing__cd_filter", Res.string.features_processes_sealing__cd_filter)
  map.put("features_processes_sealing__choose_day", Res.string.features_processes_sealing__choose_day)
  map.put("features_processes_sealing__complete", Res.string.features_processes_sealing__complete)
  map.put("features_processes_sealing__control_pending_status_label", Res.string.features_processes_sealing__control_pending_status_label)
  map.put("features_processes_sealing__cover_letter_date", Res.string.features_processes_sealing__cover_letter_date)
  map.put("features_processes_sealing__create", Res.string.features_processes_sealing__create)
  map.put("features_processes_sealing__date_day_before_yesterday", Res.string.features_processes_sealing__date_day_before_yesterday)
  map.put("features_processes_sealing__date_today", Res.string.features_processes_sealing__date_today)
  map.put("features_processes_sealing__date_yesterday", Res.string.features_processes_sealing__date_yesterday)
  map.put("features_processes_sealing__delete", Res.string.features_processes_sealing__delete)
  map.put("features_processes_sealing__enter_accompanying_sheet_number", Res.string.features_processes_sealing__enter_accompanying_sheet_number)
  map.put("features_processes_sealing__enter_seal_number", Res.string.features_processes_sealing__enter_seal_number)
  // filter is put before filter_selected_count, matching declaration order. In the file,
  // filter_selected_count's bytes (1780 to 1864) come before filter's (1866 to 1923).
  map.put("features_processes_sealing__filter", Res.string.features_processes_sealing__filter)
  map.put("features_processes_sealing__filter_selected_count", Res.string.features_processes_sealing__filter_selected_count)
  map.put("features_processes_sealing__invalid_barcode_accompanying_sheet", Res.string.features_processes_sealing__invalid_barcode_accompanying_sheet)
  map.put("features_processes_sealing__invalid_barcode_seal", Res.string.features_processes_sealing__invalid_barcode_seal)
  map.put("features_processes_sealing__list_is_empty", Res.string.features_processes_sealing__list_is_empty)
  map.put("features_processes_sealing__look", Res.string.features_processes_sealing__look)
  map.put("features_processes_sealing__no_seal_actions", Res.string.features_processes_sealing__no_seal_actions)
  map.put("features_processes_sealing__ok", Res.string.features_processes_sealing__ok)
  // reset comes before reset_all here, while its bytes (2673 to 2737) lie after reset_all's (2595
  // to 2671). Map order has no bearing on offsets.
  map.put("features_processes_sealing__reset", Res.string.features_processes_sealing__reset)
  map.put("features_processes_sealing__reset_all", Res.string.features_processes_sealing__reset_all)
  map.put("features_processes_sealing__retry_or_make_photo_manually_message", Res.string.features_processes_sealing__retry_or_make_photo_manually_message)
  map.put("features_processes_sealing__seal_control_ac_not_found", Res.string.features_processes_sealing__seal_control_ac_not_found)
  map.put("features_processes_sealing__seal_control_accompanying_sheet_exists_message", Res.string.features_processes_sealing__seal_control_accompanying_sheet_exists_message)
  map.put("features_processes_sealing__seal_control_accompanying_sheet_exists_title", Res.string.features_processes_sealing__seal_control_accompanying_sheet_exists_title)
  map.put("features_processes_sealing__seal_control_accompanying_sheet_number_label", Res.string.features_processes_sealing__seal_control_accompanying_sheet_number_label)
  map.put("features_processes_sealing__seal_control_accompanying_sheet_scanned_title", Res.string.features_processes_sealing__seal_control_accompanying_sheet_scanned_title)
  map.put("features_processes_sealing__seal_control_add_accompanying_sheet", Res.string.features_processes_sealing__seal_control_add_accompanying_sheet)
  map.put("features_processes_sealing__seal_control_body_is_empty", Res.string.features_processes_sealing__seal_control_body_is_empty)
  map.put("features_processes_sealing__seal_control_data_not_loaded", Res.string.features_processes_sealing__seal_control_data_not_loaded)
  map.put("features_processes_sealing__seal_control_employee", Res.string.features_processes_sealing__seal_control_employee)
  map.put("features_processes_sealing__seal_control_inform_security", Res.string.features_processes_sealing__seal_control_inform_security)
  map.put("features_processes_sealing__seal_control_network_error_message", Res.string.features_processes_sealing__seal_control_network_error_message)
  map.put("features_processes_sealing__seal_control_no_photos_message", Res.string.features_processes_sealing__seal_control_no_photos_message)
  map.put("features_processes_sealing__seal_control_no_photos_title", Res.string.features_processes_sealing__seal_control_no_photos_title)
  map.put("features_processes_sealing__seal_control_no_seals_message", Res.string.features_processes_sealing__seal_control_no_seals_message)
  map.put("features_processes_sealing__seal_control_no_seals_title", Res.string.features_processes_sealing__seal_control_no_seals_title)
  map.put("features_processes_sealing__seal_control_not_found", Res.string.features_processes_sealing__seal_control_not_found)
  map.put("features_processes_sealing__seal_control_photo_count", Res.string.features_processes_sealing__seal_control_photo_count)
  // Same pattern as the filter pair: hint is registered first, but the _short range (5301 to 5423)
  // comes before hint's (5425 to 5605) in the file.
  map.put("features_processes_sealing__seal_control_scan_accompanying_sheet_hint", Res.string.features_processes_sealing__seal_control_scan_accompanying_sheet_hint)
  map.put("features_processes_sealing__seal_control_scan_accompanying_sheet_hint_short", Res.string.features_processes_sealing__seal_control_scan_accompanying_sheet_hint_short)
  map.put("features_processes_sealing__seal_control_scan_seals_hint", Res.string.features_processes_sealing__seal_control_scan_seals_hint)
  map.put("features_processes_sealing__seal_control_title", Res.string.features_processes_sealing__seal_control_title)
  map.put("features_processes_sealing__seal_control_type_install", Res.string.features_processes_sealing__seal_control_type_install)
  map.put("features_processes_sealing__seal_control_type_issue", Res.string.features_processes_sealing__seal_control_type_issue)
  map.put("features_processes_sealing__seal_control_type_remove", Res.string.features_processes_sealing__seal_control_type_remove)
  map.put("features_processes_sealing__seal_count", Res.string.features_processes_sealing__seal_count)
  map.put("features_processes_sealing__seal_scan_install_title", Res.string.features_processes_sealing__seal_scan_install_title)
  map.put("features_processes_sealing__seal_scan_remove_title", Res.string.features_processes_sealing__seal_scan_remove_title)
  map.put("features_processes_sealing__seal_will_be_deleted", Res.string.features_processes_sealing__seal_will_be_deleted)
  map.put("features_processes_sealing__seals_installed", Res.string.features_processes_sealing__seals_installed)
  map.put("features_processes_sealing__seals_removed_scan_pallets_for_acceptance", Res.string.features_processes_sealing__seals_removed_scan_pallets_for_acceptance)
  map.put("features_processes_sealing__send", Res.string.features_processes_sealing__send)
  map.put("features_processes_sealing__try_an_attempt", Res.string.features_processes_sealing__try_an_attempt)
  map.put("features_processes_sealing__unknown_error", Res.string.features_processes_sealing__unknown_error)
  map.put("features_processes_sealing__warning", Res.string.features_processes_sealing__warning)
  // The last nine puts cover the properties declared before this function. Three of their keys
  // lack the features_processes_sealing prefix, so the map is keyed only by the full key string.
  map.put("aura_common__apply", Res.string.aura_common__apply)
  map.put("aura_common__arrow_back", Res.string.aura_common__arrow_back)
  map.put("features_processes_common__reset_button", Res.string.features_processes_common__reset_button)
  map.put("features_processes_sealing__details", Res.string.features_processes_sealing__details)
  map.put("features_processes_sealing__in_progress", Res.string.features_processes_sealing__in_progress)
  map.put("features_processes_sealing__issue_error_message", Res.string.features_processes_sealing__issue_error_message)
  map.put("features_processes_sealing__seal_logbook_filled", Res.string.features_processes_sealing__seal_logbook_filled)
  map.put("features_processes_sealing__seal_number", Res.string.features_processes_sealing__seal_number)
  // The final entry maps to the range that ends the file at byte 7692. After this call, the map
  // holds every key that this file defines.
  map.put("features_processes_sealing__seal_operation_is_pending", Res.string.features_processes_sealing__seal_operation_is_pending)
}

/**
 * The first range in the file, 10 to 71 (62 bytes). No key in this file reads bytes 0 to 9.
 */
internal val Res.string.features_processes_sealing__accept: StringResource by
    lazy { StringResource("string:features_processes_sealing__accept", "features_processes_sealing__accept", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 62),
      )) }

/**
 * Covers 73 to 149. Byte 72, just after accept's range, belongs to no key. The same one-byte
 * spacing holds between every pair of adjacent ranges in this file.
 */
internal val Res.string.features_processes_sealing__accompanying_sheet_number: StringResource
  by lazy { StringResource("string:features_processes_sealing__accompanying_sheet_number",
      "features_processes_sealing__accompanying_sheet_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73, 77),
      )) }

/**
 * 151 + 84 - 1 = 234, so this range ends at 234 and apply_action starts at 236.
 */
internal val Res.string.features_processes_sealing__add_seal: StringResource by
    lazy { StringResource("string:features_processes_sealing__add_seal",
      "features_processes_sealing__add_seal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 151, 84),
      )) }

/**
 * Covers 236 to 307. The property name, the id and the key repeat the same text. A mismatch
 * between the map key and this second argument would register the handle under a different name
 * than the one it carries.
 */
internal val Res.string.features_processes_sealing__apply_action: StringResource
  by lazy { StringResource("string:features_processes_sealing__apply_action",
      "features_processes_sealing__apply_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 236, 72),
      )) }

/**
 * Covers 309 to 384 (76 bytes), directly followed by cancel at 386.
 */
internal val Res.string.features_processes_sealing__are_you_sure: StringResource
  by lazy { StringResource("string:features_processes_sealing__are_you_sure",
      "features_processes_sealing__are_you_sure", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 309, 76),
      )) }

/**
 * Covers 386 to 443 (58 bytes).
 */
internal val Res.string.features_processes_sealing__cancel: StringResource by
    lazy { StringResource("string:features_processes_sealing__cancel",
      "features_processes_sealing__cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 386, 58),
      )) }

/**
 * 193 bytes from 445 through 637. The size only bounds what is read, so a longer text means a
 * larger size and larger offsets for every later key.
 */
internal val Res.string.features_processes_sealing__cannot_save_photos_on_remote_resource:
    StringResource by lazy {
      StringResource("string:features_processes_sealing__cannot_save_photos_on_remote_resource",
      "features_processes_sealing__cannot_save_photos_on_remote_resource", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 445, 193),
      )) }

/**
 * Covers 639 to 745 (107 bytes).
 */
internal val Res.string.features_processes_sealing__car_seals_installed: StringResource
  by lazy { StringResource("string:features_processes_sealing__car_seals_installed",
      "features_processes_sealing__car_seals_installed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 639, 107),
      )) }

/**
 * Covers 747 to 805, followed by cd_filter at 807.
 */
internal val Res.string.features_processes_sealing__cd_back: StringResource by
    lazy { StringResource("string:features_processes_sealing__cd_back",
      "features_processes_sealing__cd_back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 747, 59),
      )) }

internal val Res.string.features_processes_sealing__cd_filter: StringResource by
    lazy { StringResource("string:features_processes_sealing__cd_filter",
      "features_processes_sealing__cd_filter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 807, 61),
      )) }

/**
 * Covers 869 to 950 (82 bytes).
 */
internal val Res.string.features_processes_sealing__choose_day: StringResource by
    lazy { StringResource("string:features_processes_sealing__choose_day",
      "features_processes_sealing__choose_day", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 869, 82),
      )) }

internal val Res.string.features_processes_sealing__complete: StringResource by
    lazy { StringResource("string:features_processes_sealing__complete",
      "features_processes_sealing__complete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 952, 68),
      )) }

/**
 * Covers 1021 to 1120, exactly 100 bytes.
 */
internal val Res.string.features_processes_sealing__control_pending_status_label: StringResource
  by lazy { StringResource("string:features_processes_sealing__control_pending_status_label",
      "features_processes_sealing__control_pending_status_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1021, 100),
      )) }

internal val Res.string.features_processes_sealing__cover_letter_date: StringResource by
    lazy { StringResource("string:features_processes_sealing__cover_letter_date",
      "features_processes_sealing__cover_letter_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1122, 69),
      )) }

internal val Res.string.features_processes_sealing__create: StringResource by
    lazy { StringResource("string:features_processes_sealing__create",
      "features_processes_sealing__create", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1192, 62),
      )) }

/**
 * The three date keys are separate resources at 1255, 1341 and 1408. None is derived from another,
 * and each has its own range, here 1255 to 1339.
 */
internal val Res.string.features_processes_sealing__date_day_before_yesterday: StringResource by
    lazy { StringResource("string:features_processes_sealing__date_day_before_yesterday",
      "features_processes_sealing__date_day_before_yesterday", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1255, 85),
      )) }

internal val Res.string.features_processes_sealing__date_today: StringResource by
    lazy { StringResource("string:features_processes_sealing__date_today",
      "features_processes_sealing__date_today", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1341, 66),
      )) }

/**
 * Covers 1408 to 1473 (66 bytes, the same size as date_today). The two are stored and resolved
 * separately.
 */
internal val Res.string.features_processes_sealing__date_yesterday: StringResource by
    lazy { StringResource("string:features_processes_sealing__date_yesterday",
      "features_processes_sealing__date_yesterday", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1408, 66),
      )) }

internal val Res.string.features_processes_sealing__delete: StringResource by
    lazy { StringResource("string:features_processes_sealing__delete",
      "features_processes_sealing__delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1475, 62),
      )) }

/**
 * Covers 1538 to 1644 (107 bytes).
 */
internal val Res.string.features_processes_sealing__enter_accompanying_sheet_number:
    StringResource by lazy {
      StringResource("string:features_processes_sealing__enter_accompanying_sheet_number",
      "features_processes_sealing__enter_accompanying_sheet_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1538, 107),
      )) }

/**
 * Covers 1646 to 1778 (133 bytes). The next range in the file is filter_selected_count at 1780,
 * not filter, because file order and declaration order differ here.
 */
internal val Res.string.features_processes_sealing__enter_seal_number: StringResource by
    lazy { StringResource("string:features_processes_sealing__enter_seal_number",
      "features_processes_sealing__enter_seal_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1646, 133),
      )) }

/**
 * Covers 1866 to 1923. It follows filter_selected_count in the file even though it is declared and
 * registered before it.
 */
internal val Res.string.features_processes_sealing__filter: StringResource by
    lazy { StringResource("string:features_processes_sealing__filter",
      "features_processes_sealing__filter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1866, 58),
      )) }

/**
 * 1780 + 85 - 1 = 1864, so this range ends just before the gap byte at 1865, and filter starts at
 * 1866.
 */
internal val Res.string.features_processes_sealing__filter_selected_count: StringResource by
    lazy { StringResource("string:features_processes_sealing__filter_selected_count",
      "features_processes_sealing__filter_selected_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1780, 85),
      )) }

/**
 * 190 bytes from 1925 to 2114, starting right after the gap byte that follows filter's last byte
 * at 1923.
 */
internal val Res.string.features_processes_sealing__invalid_barcode_accompanying_sheet:
    StringResource by lazy {
      StringResource("string:features_processes_sealing__invalid_barcode_accompanying_sheet",
      "features_processes_sealing__invalid_barcode_accompanying_sheet", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1925, 190),
      )) }

/**
 * Covers 2116 to 2291 (176 bytes).
 */
internal val Res.string.features_processes_sealing__invalid_barcode_seal: StringResource
  by lazy { StringResource("string:features_processes_sealing__invalid_barcode_seal",
      "features_processes_sealing__invalid_barcode_seal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2116, 176),
      )) }

internal val Res.string.features_processes_sealing__list_is_empty: StringResource by
    lazy { StringResource("string:features_processes_sealing__list_is_empty",
      "features_processes_sealing__list_is_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2293, 77),
      )) }

internal val Res.string.features_processes_sealing__look: StringResource by
    lazy { StringResource("string:features_processes_sealing__look",
      "features_processes_sealing__look", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2371, 68),
      )) }

/**
 * Covers 2440 to 2546 (107 bytes).
 */
internal val Res.string.features_processes_sealing__no_seal_actions: StringResource by
    lazy { StringResource("string:features_processes_sealing__no_seal_actions",
      "features_processes_sealing__no_seal_actions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2440, 107),
      )) }

/**
 * 46 bytes from 2548 through 2593, the smallest size among the features_processes_sealing keys.
 */
internal val Res.string.features_processes_sealing__ok: StringResource by
    lazy { StringResource("string:features_processes_sealing__ok",
      "features_processes_sealing__ok", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2548, 46),
      )) }

/**
 * Covers 2673 to 2737. It is declared before reset_all but stored after it, because reset_all
 * occupies 2595 to 2671.
 */
internal val Res.string.features_processes_sealing__reset: StringResource by
    lazy { StringResource("string:features_processes_sealing__reset",
      "features_processes_sealing__reset", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2673, 65),
      )) }

/**
 * 2595 + 77 - 1 = 2671. This range sits between ok (ending at 2593) and reset (starting at 2673).
 */
internal val Res.string.features_processes_sealing__reset_all: StringResource by
    lazy { StringResource("string:features_processes_sealing__reset_all",
      "features_processes_sealing__reset_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2595, 77),
      )) }

/**
 * 340 bytes from 2739 to 3078, the largest range in this file. Lengthening it moves every later
 * offset, from 3080 onward.
 */
internal val Res.string.features_processes_sealing__retry_or_make_photo_manually_message:
    StringResource by lazy {
      StringResource("string:features_processes_sealing__retry_or_make_photo_manually_message",
      "features_processes_sealing__retry_or_make_photo_manually_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2739, 340),
      )) }

/**
 * Covers 3080 to 3172 (93 bytes).
 */
internal val Res.string.features_processes_sealing__seal_control_ac_not_found: StringResource
  by lazy { StringResource("string:features_processes_sealing__seal_control_ac_not_found",
      "features_processes_sealing__seal_control_ac_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3080, 93),
      )) }

/**
 * 234 bytes from 3174 to 3407. The matching title at 3409 is a separate resource, so message and
 * title resolve independently.
 */
internal val Res.string.features_processes_sealing__seal_control_accompanying_sheet_exists_message: StringResource by lazy {
      StringResource("string:features_processes_sealing__seal_control_accompanying_sheet_exists_message",
      "features_processes_sealing__seal_control_accompanying_sheet_exists_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3174, 234),
      )) }

/**
 * Covers 3409 to 3532 (124 bytes).
 */
internal val Res.string.features_processes_sealing__seal_control_accompanying_sheet_exists_title: StringResource by lazy {
      StringResource("string:features_processes_sealing__seal_control_accompanying_sheet_exists_title",
      "features_processes_sealing__seal_control_accompanying_sheet_exists_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3409, 124),
      )) }

/**
 * Covers 3534 to 3665 (132 bytes).
 */
internal val Res.string.features_processes_sealing__seal_control_accompanying_sheet_number_label:
    StringResource by lazy {
      StringResource("string:features_processes_sealing__seal_control_accompanying_sheet_number_label",
      "features_processes_sealing__seal_control_accompanying_sheet_number_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3534, 132),
      )) }

/**
 * 209 bytes from 3667 to 3875.
 */
internal val Res.string.features_processes_sealing__seal_control_accompanying_sheet_scanned_title: StringResource by lazy {
      StringResource("string:features_processes_sealing__seal_control_accompanying_sheet_scanned_title",
      "features_processes_sealing__seal_control_accompanying_sheet_scanned_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3667, 209),
      )) }

internal val Res.string.features_processes_sealing__seal_control_add_accompanying_sheet:
    StringResource by lazy {
      StringResource("string:features_processes_sealing__seal_control_add_accompanying_sheet",
      "features_processes_sealing__seal_control_add_accompanying_sheet", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3877, 91),
      )) }

internal val Res.string.features_processes_sealing__seal_control_body_is_empty: StringResource
  by lazy { StringResource("string:features_processes_sealing__seal_control_body_is_empty",
      "features_processes_sealing__seal_control_body_is_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3969, 94),
      )) }

/**
 * Covers 4064 to 4175 (112 bytes).
 */
internal val Res.string.features_processes_sealing__seal_control_data_not_loaded: StringResource
  by lazy { StringResource("string:features_processes_sealing__seal_control_data_not_loaded",
      "features_processes_sealing__seal_control_data_not_loaded", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4064, 112),
      )) }

internal val Res.string.features_processes_sealing__seal_control_employee: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_control_employee",
      "features_processes_sealing__seal_control_employee", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4177, 81),
      )) }

/**
 * 192 bytes from 4259 to 4450, followed by the network error message at 4452.
 */
internal val Res.string.features_processes_sealing__seal_control_inform_security: StringResource
  by lazy { StringResource("string:features_processes_sealing__seal_control_inform_security",
      "features_processes_sealing__seal_control_inform_security", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4259, 192),
      )) }

/**
 * Covers 4452 to 4617 (166 bytes).
 */
internal val Res.string.features_processes_sealing__seal_control_network_error_message:
    StringResource by lazy {
      StringResource("string:features_processes_sealing__seal_control_network_error_message",
      "features_processes_sealing__seal_control_network_error_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4452, 166),
      )) }

internal val Res.string.features_processes_sealing__seal_control_no_photos_message: StringResource
  by lazy { StringResource("string:features_processes_sealing__seal_control_no_photos_message",
      "features_processes_sealing__seal_control_no_photos_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4619, 126),
      )) }

/**
 * Covers 4746 to 4853. It is stored after its no_photos message (4619 to 4744), the reverse of the
 * title-before-message order at 3174 and 3409.
 */
internal val Res.string.features_processes_sealing__seal_control_no_photos_title: StringResource
  by lazy { StringResource("string:features_processes_sealing__seal_control_no_photos_title",
      "features_processes_sealing__seal_control_no_photos_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4746, 108),
      )) }

internal val Res.string.features_processes_sealing__seal_control_no_seals_message: StringResource
  by lazy { StringResource("string:features_processes_sealing__seal_control_no_seals_message",
      "features_processes_sealing__seal_control_no_seals_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4855, 105),
      )) }

/**
 * Covers 4961 to 5071. Its no_seals message comes first in the file, at 4855 to 4959.
 */
internal val Res.string.features_processes_sealing__seal_control_no_seals_title: StringResource
  by lazy { StringResource("string:features_processes_sealing__seal_control_no_seals_title",
      "features_processes_sealing__seal_control_no_seals_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4961, 111),
      )) }

/**
 * 146 bytes from 5073 to 5218.
 */
internal val Res.string.features_processes_sealing__seal_control_not_found: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_control_not_found",
      "features_processes_sealing__seal_control_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5073, 146),
      )) }

/**
 * Covers 5220 to 5299. The next range is the _short hint at 5301, not the full hint.
 */
internal val Res.string.features_processes_sealing__seal_control_photo_count: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_control_photo_count",
      "features_processes_sealing__seal_control_photo_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5220, 80),
      )) }

/**
 * Covers 5425 to 5605. The _short variant is stored before it, at 5301 to 5423, the reverse of the
 * declaration order.
 */
internal val Res.string.features_processes_sealing__seal_control_scan_accompanying_sheet_hint:
    StringResource by lazy {
      StringResource("string:features_processes_sealing__seal_control_scan_accompanying_sheet_hint",
      "features_processes_sealing__seal_control_scan_accompanying_sheet_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5425, 181),
      )) }

/**
 * 5301 + 123 - 1 = 5423, so this range ends two bytes before the full hint starts at 5425.
 */
internal val Res.string.features_processes_sealing__seal_control_scan_accompanying_sheet_hint_short:
    StringResource by lazy {
      StringResource("string:features_processes_sealing__seal_control_scan_accompanying_sheet_hint_short",
      "features_processes_sealing__seal_control_scan_accompanying_sheet_hint_short", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5301, 123),
      )) }

internal val Res.string.features_processes_sealing__seal_control_scan_seals_hint:
    StringResource by lazy {
      StringResource("string:features_processes_sealing__seal_control_scan_seals_hint",
      "features_processes_sealing__seal_control_scan_seals_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5607, 136),
      )) }

/**
 * Covers 5744 to 5833 (90 bytes).
 */
internal val Res.string.features_processes_sealing__seal_control_title: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_control_title",
      "features_processes_sealing__seal_control_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5744, 90),
      )) }

/**
 * Covers 5835 to 5931. The type keys for install, issue and remove follow one another at 5835,
 * 5933 and 6017.
 */
internal val Res.string.features_processes_sealing__seal_control_type_install: StringResource
  by lazy { StringResource("string:features_processes_sealing__seal_control_type_install",
      "features_processes_sealing__seal_control_type_install", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5835, 97),
      )) }

internal val Res.string.features_processes_sealing__seal_control_type_issue: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_control_type_issue",
      "features_processes_sealing__seal_control_type_issue", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5933, 83),
      )) }

/**
 * Covers 6017 to 6108 (92 bytes). seal_count starts at 6110.
 */
internal val Res.string.features_processes_sealing__seal_control_type_remove: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_control_type_remove",
      "features_processes_sealing__seal_control_type_remove", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6017, 92),
      )) }

internal val Res.string.features_processes_sealing__seal_count: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_count",
      "features_processes_sealing__seal_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6110, 70),
      )) }

/**
 * Covers 6181 to 6271, followed by the remove title at 6273.
 */
internal val Res.string.features_processes_sealing__seal_scan_install_title: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_scan_install_title",
      "features_processes_sealing__seal_scan_install_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6181, 91),
      )) }

internal val Res.string.features_processes_sealing__seal_scan_remove_title: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_scan_remove_title",
      "features_processes_sealing__seal_scan_remove_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6273, 90),
      )) }

/**
 * 120 bytes from 6364 to 6483.
 */
internal val Res.string.features_processes_sealing__seal_will_be_deleted: StringResource by
    lazy { StringResource("string:features_processes_sealing__seal_will_be_deleted",
      "features_processes_sealing__seal_will_be_deleted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6364, 120),
      )) }

internal val Res.string.features_processes_sealing__seals_installed: StringResource by
    lazy { StringResource("string:features_processes_sealing__seals_installed",
      "features_processes_sealing__seals_installed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6485, 99),
      )) }

/**
 * 185 bytes from 6585 to 6769.
 */
internal val Res.string.features_processes_sealing__seals_removed_scan_pallets_for_acceptance: StringResource by lazy {
      StringResource("string:features_processes_sealing__seals_removed_scan_pallets_for_acceptance",
      "features_processes_sealing__seals_removed_scan_pallets_for_acceptance", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6585, 185),
      )) }

internal val Res.string.features_processes_sealing__send: StringResource by
    lazy { StringResource("string:features_processes_sealing__send",
      "features_processes_sealing__send", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6771, 64),
      )) }

/**
 * Covers 6836 to 6929 (94 bytes).
 */
internal val Res.string.features_processes_sealing__try_an_attempt: StringResource by
    lazy { StringResource("string:features_processes_sealing__try_an_attempt",
      "features_processes_sealing__try_an_attempt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6836, 94),
      )) }

internal val Res.string.features_processes_sealing__unknown_error: StringResource by
    lazy { StringResource("string:features_processes_sealing__unknown_error",
      "features_processes_sealing__unknown_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6931, 97),
      )) }

/**
 * The last sealing range in the file, 7029 to 7095. The nine resources declared before the
 * function continue the file from 7097.
 */
internal val Res.string.features_processes_sealing__warning: StringResource by
    lazy { StringResource("string:features_processes_sealing__warning",
      "features_processes_sealing__warning", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7029, 67),
      )) }
