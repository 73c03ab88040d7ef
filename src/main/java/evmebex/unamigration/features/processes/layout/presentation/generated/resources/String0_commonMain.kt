/*
 * Declares the localized text keys for the layout-process screens as lazily built Compose
 * Multiplatform StringResource values. Each one points at a byte range in one shared
 * default-language strings file. Each property stores its key twice: once as the id with a
 * "string:" prefix and once on its own. It also holds a single ResourceItem whose empty qualifier
 * set marks it as the default variant, giving the file path, start offset and length in bytes. The
 * collector function at the end builds every property and registers it under its plain key in a
 * caller-supplied map. Nothing here reads the file itself; reading happens only when the library
 * resolves a resource.
 */
package evmebex.unamigration.features.processes.layout.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Common prefix for every ResourceItem path below, so all 54 entries resolve to the same file,
 * composeResources/<this package>/values/strings.commonMain.cvr. Changing this one constant moves
 * every entry at once. The trailing slash is required because each use appends "values/..."
 * directly without adding a separator.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.processes.layout.presentation.generated.resources/"

/**
 * Each extension property uses by lazy, so its StringResource is created on first access and the
 * same instance is returned afterwards. Kotlin's default lazy mode synchronizes that first
 * creation. The ResourceItem's offset and size select bytes 10 through 145 of the strings file,
 * since 10 + 136 = 146 is the first byte past the range. The next entry starts at 147, leaving one
 * separator byte at 146.
 */
internal val Res.string.processes_layout__actions_with_product_not_saved: StringResource by lazy {
      StringResource("string:processes_layout__actions_with_product_not_saved", "processes_layout__actions_with_product_not_saved", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 136),
    ))
}

/**
 * Bytes 147 through 206, since 147 + 60 = 207. The one-byte gap then puts the next entry,
 * all_categories, at 208. Every consecutive pair in the file keeps this pattern of end plus one.
 */
internal val Res.string.processes_layout__add_action: StringResource by lazy {
      StringResource("string:processes_layout__add_action", "processes_layout__add_action", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 147, 60),
    ))
}

/**
 * Bytes 208 through 283 (208 + 76 = 284); the following file entry, apply_action, begins at 285.
 */
internal val Res.string.processes_layout__all_categories: StringResource by lazy {
      StringResource("string:processes_layout__all_categories", "processes_layout__all_categories", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 208, 76),
    ))
}

/**
 * Bytes 285 through 346 (285 + 62 = 347). In the file the next entry is cancel_action at 348, not
 * cancel, which is declared next here.
 */
internal val Res.string.processes_layout__apply_action: StringResource by lazy {
      StringResource("string:processes_layout__apply_action", "processes_layout__apply_action", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 285, 62),
    ))
}

/**
 * Declaration order here does not follow byte order in the file. Cancel starts at 412, after
 * cancel_action, which occupies 348 through 410 (348 + 63 = 411, plus one separator byte). To find
 * a neighbour's range, match offset plus size plus one rather than relying on source order.
 */
internal val Res.string.processes_layout__cancel: StringResource by lazy {
      StringResource("string:processes_layout__cancel", "processes_layout__cancel", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 412, 48),
    ))
}

/**
 * Bytes 348 through 410. Its end at 411 plus the separator gives 412, which is where cancel,
 * declared above, begins.
 */
internal val Res.string.processes_layout__cancel_action: StringResource by lazy {
      StringResource("string:processes_layout__cancel_action", "processes_layout__cancel_action", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 348, 63),
    ))
}

/**
 * Same swapped order as the cancel pair. Clear begins at 538 only because clear_list fills 461
 * through 536 (461 + 76 = 537). Clear itself runs to 592, and close begins at 594.
 */
internal val Res.string.processes_layout__clear: StringResource by lazy {
      StringResource("string:processes_layout__clear", "processes_layout__clear", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 538, 55),
    ))
}

/**
 * Bytes 461 through 536. The entry before it in the file is cancel, which ends at 459 (412 + 48 =
 * 460), with the separator at 460.
 */
internal val Res.string.processes_layout__clear_list: StringResource by lazy {
      StringResource("string:processes_layout__clear_list", "processes_layout__clear_list", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 461, 76),
    ))
}

internal val Res.string.processes_layout__close: StringResource by lazy {
      StringResource("string:processes_layout__close", "processes_layout__close", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 594, 51),
    ))
}

/**
 * Bytes 646 through 710 (646 + 65 = 711); filter follows at 712.
 */
internal val Res.string.processes_layout__confirm: StringResource by lazy {
      StringResource("string:processes_layout__confirm", "processes_layout__confirm", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 646, 65),
    ))
}

internal val Res.string.processes_layout__filter: StringResource by lazy {
      StringResource("string:processes_layout__filter", "processes_layout__filter", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 712, 48),
    ))
}

internal val Res.string.processes_layout__layout: StringResource by lazy {
      StringResource("string:processes_layout__layout", "processes_layout__layout", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 761, 56),
    ))
}

internal val Res.string.processes_layout__logout: StringResource by lazy {
      StringResource("string:processes_layout__logout", "processes_layout__logout", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 818, 48),
    ))
}

/**
 * One of the larger ranges, 170 bytes, from 867 through 1036. The size is a byte count of the
 * stored entry, not a character count of the displayed text. Editing the text would change this
 * size and shift every later offset in the file.
 */
internal val Res.string.processes_layout__max_products_number_in_layout_basket: StringResource by lazy {
      StringResource("string:processes_layout__max_products_number_in_layout_basket", "processes_layout__max_products_number_in_layout_basket", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 867, 170),
    ))
}

/**
 * Bytes 1038 through 1196 (1038 + 159 = 1197); the next entry begins at 1198.
 */
internal val Res.string.processes_layout__need_process_one_product_at_least: StringResource by lazy {
      StringResource("string:processes_layout__need_process_one_product_at_least", "processes_layout__need_process_one_product_at_least", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1038, 159),
    ))
}

/**
 * The largest range in this file: 221 bytes from 1198 through 1418 (1198 + 221 = 1419). The plu
 * entry then starts at 1420.
 */
internal val Res.string.processes_layout__no_product_in_layout_for_add_return_to_hall: StringResource by lazy {
      StringResource("string:processes_layout__no_product_in_layout_for_add_return_to_hall", "processes_layout__no_product_in_layout_for_add_return_to_hall", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1198, 221),
    ))
}

/**
 * Bytes 1420 through 1460 (1420 + 41 = 1461). In the file it is followed by print_settings at
 * 1462, not by print.
 */
internal val Res.string.processes_layout__plu: StringResource by lazy {
      StringResource("string:processes_layout__plu", "processes_layout__plu", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1420, 41),
    ))
}

/**
 * Print starts at 1547 because print_settings, declared next, fills 1462 through 1545 (1462 + 84 =
 * 1546). Print runs from 1547 through 1593, and product_category begins at 1595.
 */
internal val Res.string.processes_layout__print: StringResource by lazy {
      StringResource("string:processes_layout__print", "processes_layout__print", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1547, 47),
    ))
}

internal val Res.string.processes_layout__print_settings: StringResource by lazy {
      StringResource("string:processes_layout__print_settings", "processes_layout__print_settings", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1462, 84),
    ))
}

internal val Res.string.processes_layout__product_category: StringResource by lazy {
      StringResource("string:processes_layout__product_category", "processes_layout__product_category", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1595, 86),
    ))
}

/**
 * Bytes 1682 through 1752 (1682 + 71 = 1753). The file then holds product_not_found_gk at 1754,
 * ahead of product_not_found.
 */
internal val Res.string.processes_layout__product_found: StringResource by lazy {
      StringResource("string:processes_layout__product_found", "processes_layout__product_found", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1682, 71),
    ))
}

internal val Res.string.processes_layout__product_not_found: StringResource by lazy {
      StringResource("string:processes_layout__product_not_found", "processes_layout__product_not_found", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1869, 83),
    ))
}

/**
 * Bytes 1754 through 1867 (1754 + 114 = 1868). This makes product_not_found, declared just above,
 * start at 1869 and end at 1951. question_leave_storage then follows at 1953.
 */
internal val Res.string.processes_layout__product_not_found_gk: StringResource by lazy {
      StringResource("string:processes_layout__product_not_found_gk", "processes_layout__product_not_found_gk", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1754, 114),
    ))
}

internal val Res.string.processes_layout__question_leave_storage: StringResource by lazy {
      StringResource("string:processes_layout__question_leave_storage", "processes_layout__question_leave_storage", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1953, 88),
    ))
}

/**
 * Bytes 2042 through 2108 (2042 + 67 = 2109). The next byte range, starting at 2110, belongs to
 * scan_product_barcode_or_mark, not to scan_product.
 */
internal val Res.string.processes_layout__reset_all: StringResource by lazy {
      StringResource("string:processes_layout__reset_all", "processes_layout__reset_all", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2042, 67),
    ))
}

/**
 * Scan_product comes last of its three-entry group in the file. Barcode_or_mark covers 2110
 * through 2263, and or_price_tag covers 2265 through 2391 (2265 + 127 = 2392). That leaves
 * scan_product at 2393 through 2478, with selected following at 2480.
 */
internal val Res.string.processes_layout__scan_product: StringResource by lazy {
      StringResource("string:processes_layout__scan_product", "processes_layout__scan_product", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2393, 86),
    ))
}

internal val Res.string.processes_layout__scan_product_barcode_or_mark: StringResource by lazy {
      StringResource("string:processes_layout__scan_product_barcode_or_mark", "processes_layout__scan_product_barcode_or_mark", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2110, 154),
    ))
}

internal val Res.string.processes_layout__scan_product_or_price_tag: StringResource by lazy {
      StringResource("string:processes_layout__scan_product_or_price_tag", "processes_layout__scan_product_or_price_tag", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2265, 127),
    ))
}

/**
 * From here on, source order matches file order again: selected ends at 2533, stay at 2588, stock
 * at 2644, each followed by one separator byte.
 */
internal val Res.string.processes_layout__selected: StringResource by lazy {
      StringResource("string:processes_layout__selected", "processes_layout__selected", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2480, 54),
    ))
}

internal val Res.string.processes_layout__stay: StringResource by lazy {
      StringResource("string:processes_layout__stay", "processes_layout__stay", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2535, 54),
    ))
}

internal val Res.string.processes_layout__stock: StringResource by lazy {
      StringResource("string:processes_layout__stock", "processes_layout__stock", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2590, 55),
    ))
}

internal val Res.string.processes_layout__storage: StringResource by lazy {
      StringResource("string:processes_layout__storage", "processes_layout__storage", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2646, 49),
    ))
}

internal val Res.string.processes_layout__this_action_cannot_be_undone: StringResource by lazy {
      StringResource("string:processes_layout__this_action_cannot_be_undone", "processes_layout__this_action_cannot_be_undone", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2696, 126),
    ))
}

internal val Res.string.processes_layout__this_product_not_in_list_add: StringResource by lazy {
      StringResource("string:processes_layout__this_product_not_in_list_add", "processes_layout__this_product_not_in_list_add", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2823, 142),
    ))
}

internal val Res.string.processes_layout__to_scan: StringResource by lazy {
      StringResource("string:processes_layout__to_scan", "processes_layout__to_scan", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2966, 65),
    ))
}

internal val Res.string.processes_layout__to_storage: StringResource by lazy {
      StringResource("string:processes_layout__to_storage", "processes_layout__to_storage", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3032, 56),
    ))
}

/**
 * Bytes 3089 through 3202 (3089 + 114 = 3203). The next declaration, add, starts at 3204, so this
 * point is not a break in the file's byte sequence.
 */
internal val Res.string.processes_layout__wait_for_initial_loading: StringResource by lazy {
      StringResource("string:processes_layout__wait_for_initial_loading", "processes_layout__wait_for_initial_loading", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3089, 114),
    ))
}

/**
 * Bytes 3204 through 3236 (3204 + 33 = 3237). From this entry to the last one, each declaration's
 * offset equals the previous end plus one.
 */
internal val Res.string.processes_layout__add: StringResource by lazy {
      StringResource("string:processes_layout__add", "processes_layout__add", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3204, 33),
    ))
}

internal val Res.string.processes_layout__add_product_button_title: StringResource by lazy {
      StringResource("string:processes_layout__add_product_button_title", "processes_layout__add_product_button_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3238, 82),
    ))
}

internal val Res.string.processes_layout__add_product_to_list: StringResource by lazy {
      StringResource("string:processes_layout__add_product_to_list", "processes_layout__add_product_to_list", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3321, 73),
    ))
}

internal val Res.string.processes_layout__apply: StringResource by lazy {
      StringResource("string:processes_layout__apply", "processes_layout__apply", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3395, 39),
    ))
}

internal val Res.string.processes_layout__cancel_button_title: StringResource by lazy {
      StringResource("string:processes_layout__cancel_button_title", "processes_layout__cancel_button_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3435, 73),
    ))
}

internal val Res.string.processes_layout__clear_filters: StringResource by lazy {
      StringResource("string:processes_layout__clear_filters", "processes_layout__clear_filters", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3509, 59),
    ))
}

internal val Res.string.processes_layout__filters: StringResource by lazy {
      StringResource("string:processes_layout__filters", "processes_layout__filters", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3569, 45),
    ))
}

internal val Res.string.processes_layout__hall_title: StringResource by lazy {
      StringResource("string:processes_layout__hall_title", "processes_layout__hall_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3615, 52),
    ))
}

internal val Res.string.processes_layout__in_basket: StringResource by lazy {
      StringResource("string:processes_layout__in_basket", "processes_layout__in_basket", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3668, 47),
    ))
}

/**
 * Bytes 3716 through 3783 (3716 + 68 = 3784); no_products_for_confirmation begins at 3785.
 */
internal val Res.string.processes_layout__max_products_count: StringResource by lazy {
      StringResource("string:processes_layout__max_products_count", "processes_layout__max_products_count", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3716, 68),
    ))
}

internal val Res.string.processes_layout__no_products_for_confirmation: StringResource by lazy {
      StringResource("string:processes_layout__no_products_for_confirmation", "processes_layout__no_products_for_confirmation", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3785, 94),
    ))
}

/**
 * The smallest range in this file: 32 bytes, from 3880 through 3911. Price_tag_state begins at
 * 3913.
 */
internal val Res.string.processes_layout__ok: StringResource by lazy {
      StringResource("string:processes_layout__ok", "processes_layout__ok", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3880, 32),
    ))
}

internal val Res.string.processes_layout__price_tag_state: StringResource by lazy {
      StringResource("string:processes_layout__price_tag_state", "processes_layout__price_tag_state", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3913, 61),
    ))
}

internal val Res.string.processes_layout__product_not_in_list: StringResource by lazy {
      StringResource("string:processes_layout__product_not_in_list", "processes_layout__product_not_in_list", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3975, 73),
    ))
}

internal val Res.string.processes_layout__products_count: StringResource by lazy {
      StringResource("string:processes_layout__products_count", "processes_layout__products_count", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4049, 60),
    ))
}

/**
 * Bytes 4110 through 4168 (4110 + 59 = 4169); wrong_plu follows at 4170.
 */
internal val Res.string.processes_layout__storage_title: StringResource by lazy {
      StringResource("string:processes_layout__storage_title", "processes_layout__storage_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4110, 59),
    ))
}

/**
 * The last range in this file: 4170 + 47 = 4217, so it covers bytes 4170 through 4216. Any entry
 * appended to the strings file would start at 4218.
 */
internal val Res.string.processes_layout__wrong_plu: StringResource by lazy {
      StringResource("string:processes_layout__wrong_plu", "processes_layout__wrong_plu", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4170, 47),
    ))
}

/**
 * Callers must opt in to InternalResourceApi to call this. Reading each Res.string property as a
 * map value forces its lazy initializer, so after the call all 54 StringResource objects exist.
 * Each map key equals the second constructor argument of its resource, so a lookup by plain key
 * returns the matching resource. MutableMap.put replaces an existing value with the same key, so a
 * caller's earlier entries under these keys are overwritten. Entries under other keys are left
 * untouched.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Insertion order follows the declaration order above rather than byte order in the file. For an
  // ordinary map that order has no effect on lookups.
  map.put("processes_layout__actions_with_product_not_saved", Res.string.processes_layout__actions_with_product_not_saved)
  map.put("processes_layout__add_action", Res.string.processes_layout__add_action)
  map.put("processes_layout__all_categories", Res.string.processes_layout__all_categories)
  map.put("processes_layout__apply_action", Res.string.processes_layout__apply_action)
  map.put("processes_layout__cancel", Res.string.processes_layout__cancel)
  map.put("processes_layout__cancel_action", Res.string.processes_layout__cancel_action)
  map.put("processes_layout__clear", Res.string.processes_layout__clear)
  map.put("processes_layout__clear_list", Res.string.processes_layout__clear_list)
  map.put("processes_layout__close", Res.string.processes_layout__close)
  map.put("processes_layout__confirm", Res.string.processes_layout__confirm)
  map.put("processes_layout__filter", Res.string.processes_layout__filter)
  map.put("processes_layout__layout", Res.string.processes_layout__layout)
  map.put("processes_layout__logout", Res.string.processes_layout__logout)
  map.put("processes_layout__max_products_number_in_layout_basket", Res.string.processes_layout__max_products_number_in_layout_basket)
  map.put("processes_layout__need_process_one_product_at_least", Res.string.processes_layout__need_process_one_product_at_least)
  map.put("processes_layout__no_product_in_layout_for_add_return_to_hall", Res.string.processes_layout__no_product_in_layout_for_add_return_to_hall)
  map.put("processes_layout__plu", Res.string.processes_layout__plu)
  map.put("processes_layout__print", Res.string.processes_layout__print)
  map.put("processes_layout__print_settings", Res.string.processes_layout__print_settings)
  map.put("processes_layout__product_category", Res.string.processes_layout__product_category)
  map.put("processes_layout__product_found", Res.string.processes_layout__product_found)
  map.put("processes_layout__product_not_found", Res.string.processes_layout__product_not_found)
  map.put("processes_layout__product_not_found_gk", Res.string.processes_layout__product_not_found_gk)
  map.put("processes_layout__question_leave_storage", Res.string.processes_layout__question_leave_storage)
  map.put("processes_layout__reset_all", Res.string.processes_layout__reset_all)
  map.put("processes_layout__scan_product", Res.string.processes_layout__scan_product)
  map.put("processes_layout__scan_product_barcode_or_mark", Res.string.processes_layout__scan_product_barcode_or_mark)
  map.put("processes_layout__scan_product_or_price_tag", Res.string.processes_layout__scan_product_or_price_tag)
  map.put("processes_layout__selected", Res.string.processes_layout__selected)
  map.put("processes_layout__stay", Res.string.processes_layout__stay)
  map.put("processes_layout__stock", Res.string.processes_layout__stock)
  map.put("processes_layout__storage", Res.string.processes_layout__storage)
  map.put("processes_layout__this_action_cannot_be_undone", Res.string.processes_layout__this_action_cannot_be_undone)
  map.put("processes_layout__this_product_not_in_list_add", Res.string.processes_layout__this_product_not_in_list_add)
  map.put("processes_layout__to_scan", Res.string.processes_layout__to_scan)
  map.put("processes_layout__to_storage", Res.string.processes_layout__to_storage)
  map.put("processes_layout__wait_for_initial_loading", Res.string.processes_layout__wait_for_initial_loading)
  // Add is registered after wait_for_initial_loading, which matches its position both in the
  // declarations and in the file.
  map.put("processes_layout__add", Res.string.processes_layout__add)
  map.put("processes_layout__add_product_button_title", Res.string.processes_layout__add_product_button_title)
  map.put("processes_layout__add_product_to_list", Res.string.processes_layout__add_product_to_list)
  map.put("processes_layout__apply", Res.string.processes_layout__apply)
  map.put("processes_layout__cancel_button_title", Res.string.processes_layout__cancel_button_title)
  map.put("processes_layout__clear_filters", Res.string.processes_layout__clear_filters)
  map.put("processes_layout__filters", Res.string.processes_layout__filters)
  map.put("processes_layout__hall_title", Res.string.processes_layout__hall_title)
  map.put("processes_layout__in_basket", Res.string.processes_layout__in_basket)
  map.put("processes_layout__max_products_count", Res.string.processes_layout__max_products_count)
  map.put("processes_layout__no_products_for_confirmation", Res.string.processes_layout__no_products_for_confirmation)
  map.put("processes_layout__ok", Res.string.processes_layout__ok)
  map.put("processes_layout__price_tag_state", Res.string.processes_layout__price_tag_state)
  map.put("processes_layout__product_not_in_list", Res.string.processes_layout__product_not_in_list)
  map.put("processes_layout__products_count", Res.string.processes_layout__products_count)
  map.put("processes_layout__storage_title", Res.string.processes_layout__storage_title)
  // Final registration. A new string property added above also needs a matching put here, or
  // lookups by key through the map will not find it.
  map.put("processes_layout__wrong_plu", Res.string.processes_layout__wrong_plu)
}
