/*
 * Declares twenty-three string keys as internal, lazily built StringResource values on Res.string,
 * plus an internal function that copies all of them into a caller's map by key. Each resource
 * names a slice of one shared file, values/strings.commonMain.cvr under the MD prefix, by byte
 * offset and size. In declaration order, the slices run from byte 10 up to byte 2475, and each one
 * starts one byte after the previous one ends. Because every property and the function are
 * internal, only this module can read them. Nothing is built until a property is first read,
 * either directly or through the collect function.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix for every path in this file. Changing it moves every resource below to a different
 * directory at once.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources/"

/**
 * by lazy builds this value once, on first read, and caches it; the first build is synchronized
 * across threads by default. Offset 10 and size 69 select bytes 10 through 78 of the shared file.
 * The only item has an empty qualifier set, so the same slice serves every locale and theme.
 */
internal val Res.string.features_expiration_dates__button_text_ok: StringResource by lazy {
  StringResource("string:features_expiration_dates__button_text_ok", "features_expiration_dates__button_text_ok", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 69),
  ))
}

/**
 * Starts at 80 because the slice above ends at 78 and one byte separates entries: 10 + 69 + 1 =
 * 80.
 */
internal val Res.string.features_expiration_dates__filter_screen_chip_all_name: StringResource by lazy {
  StringResource("string:features_expiration_dates__filter_screen_chip_all_name", "features_expiration_dates__filter_screen_chip_all_name", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80, 98),
  ))
}

/**
 * Covers bytes 179 through 275, where 179 = 80 + 98 + 1. If the entry above grew by some number of
 * bytes, this offset and every later one would have to move by the same amount.
 */
internal val Res.string.features_expiration_dates__filter_screen_chip_my_name: StringResource by lazy {
  StringResource("string:features_expiration_dates__filter_screen_chip_my_name", "features_expiration_dates__filter_screen_chip_my_name", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 179, 97),
  ))
}

/**
 * Here 277 = 179 + 97 + 1; the 97-byte slice ends at 373.
 */
internal val Res.string.features_expiration_dates__filter_screen_reset_button: StringResource by lazy {
  StringResource("string:features_expiration_dates__filter_screen_reset_button", "features_expiration_dates__filter_screen_reset_button", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 277, 97),
  ))
}

/**
 * Covers bytes 375 through 470 (size 96).
 */
internal val Res.string.features_expiration_dates__filter_screen_show_button: StringResource by lazy {
  StringResource("string:features_expiration_dates__filter_screen_show_button", "features_expiration_dates__filter_screen_show_button", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 375, 96),
  ))
}

/**
 * Covers bytes 472 through 569. The similarly named list-screen title further down has a different
 * key and its own slice, at 1543.
 */
internal val Res.string.features_expiration_dates__filter_screen_toolbar_title: StringResource by lazy {
  StringResource("string:features_expiration_dates__filter_screen_toolbar_title", "features_expiration_dates__filter_screen_toolbar_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 472, 98),
  ))
}

/**
 * Here 571 = 472 + 98 + 1; the 90-byte slice runs to byte 660.
 */
internal val Res.string.features_expiration_dates__product_button_discount: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_button_discount", "features_expiration_dates__product_button_discount", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 571, 90),
  ))
}

/**
 * This is the same size as the entry above, 90 bytes, so its offset 662 is exactly 91 past 571.
 */
internal val Res.string.features_expiration_dates__product_button_markdown: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_button_markdown", "features_expiration_dates__product_button_markdown", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 662, 90),
  ))
}

/**
 * Covers bytes 753 through 843, where 753 = 662 + 90 + 1.
 */
internal val Res.string.features_expiration_dates__product_button_write_off: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_button_write_off", "features_expiration_dates__product_button_write_off", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 753, 91),
  ))
}

/**
 * Covers 118 bytes from 845, ending at 962.
 */
internal val Res.string.features_expiration_dates__product_list__scan_product_or_price_barcode: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_list__scan_product_or_price_barcode", "features_expiration_dates__product_list__scan_product_or_price_barcode", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 845, 118),
  ))
}

/**
 * The key and the id keep the name exactly as it stands, including its double underscore, so a
 * lookup by key in the collected map must match it character for character. Its slice covers bytes
 * 964 through 1074.
 */
internal val Res.string.features_expiration_dates__product_list_screen__product_not_found_in_gk: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_list_screen__product_not_found_in_gk", "features_expiration_dates__product_list_screen__product_not_found_in_gk", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 964, 111),
  ))
}

/**
 * Here 1076 = 964 + 111 + 1; the 119-byte slice ends at 1194.
 */
internal val Res.string.features_expiration_dates__product_list_screen_action_write_off: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_list_screen_action_write_off", "features_expiration_dates__product_list_screen_action_write_off", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1076, 119),
  ))
}

/**
 * Covers bytes 1196 through 1312. This entry and the next are both 117 bytes, so their offsets
 * differ by 118.
 */
internal val Res.string.features_expiration_dates__product_list_screen_empty_discount: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_list_screen_empty_discount", "features_expiration_dates__product_list_screen_empty_discount", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1196, 117),
  ))
}

/**
 * Here 1314 = 1196 + 118; the slice ends at 1430.
 */
internal val Res.string.features_expiration_dates__product_list_screen_empty_markdown: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_list_screen_empty_markdown", "features_expiration_dates__product_list_screen_empty_markdown", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1314, 117),
  ))
}

/**
 * Covers bytes 1432 through 1541 (size 110).
 */
internal val Res.string.features_expiration_dates__product_list_screen_empty_state: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_list_screen_empty_state", "features_expiration_dates__product_list_screen_empty_state", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1432, 110),
  ))
}

/**
 * Covers bytes 1543 through 1654, where 1543 = 1432 + 110 + 1.
 */
internal val Res.string.features_expiration_dates__product_list_screen_toolbar_title: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_list_screen_toolbar_title", "features_expiration_dates__product_list_screen_toolbar_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1543, 112),
  ))
}

/**
 * Covers bytes 1656 through 1766, where 1656 = 1543 + 112 + 1.
 */
internal val Res.string.features_expiration_dates__product_markdown_success_message: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_markdown_success_message", "features_expiration_dates__product_markdown_success_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1656, 111),
  ))
}

/**
 * Covers bytes 1768 through 1870 (size 103).
 */
internal val Res.string.features_expiration_dates__product_scan_marking_product: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_scan_marking_product", "features_expiration_dates__product_scan_marking_product", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1768, 103),
  ))
}

/**
 * This is the largest slice in this file: 139 bytes, from 1872 through 2010.
 */
internal val Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_message: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_scanner_wrong_barcode_format_message", "features_expiration_dates__product_scanner_wrong_barcode_format_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1872, 139),
  ))
}

/**
 * Here 2012 = 1872 + 139 + 1; the 133-byte slice ends at 2144.
 */
internal val Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_title: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_scanner_wrong_barcode_format_title", "features_expiration_dates__product_scanner_wrong_barcode_format_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2012, 133),
  ))
}

/**
 * Covers bytes 2146 through 2249 (size 104).
 */
internal val Res.string.features_expiration_dates__product_shelflife_batch_count: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_shelflife_batch_count", "features_expiration_dates__product_shelflife_batch_count", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2146, 104),
  ))
}

/**
 * Covers bytes 2251 through 2362 (size 112).
 */
internal val Res.string.features_expiration_dates__product_shelflife_batch_expire_at: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_shelflife_batch_expire_at", "features_expiration_dates__product_shelflife_batch_expire_at", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2251, 112),
  ))
}

/**
 * This is the last slice: 2364 + 112 = 2476, so the reads in this file cover bytes 10 through 2475
 * of the shared file. Adding an entry after this one would need an offset of 2477 if the one-byte
 * spacing holds.
 */
internal val Res.string.features_expiration_dates__product_write_off_success_message: StringResource by lazy {
  StringResource("string:features_expiration_dates__product_write_off_success_message", "features_expiration_dates__product_write_off_success_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2364, 112),
  ))
}

/**
 * Puts all twenty-three strings into map, each keyed by the text passed as the second
 * StringResource argument. Reading each property triggers its lazy initializer if it has not run
 * yet, so after this call every value is built. map.put replaces any value already stored under
 * the same key, so repeated calls on one map add no new entries. Both the function and the
 * InternalResourceApi marker require opting in, which the file-level OptIn provides here.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_expiration_dates__button_text_ok", Res.string.features_expiration_dates__button_text_ok)
  map.put("features_expiration_dates__filter_screen_chip_all_name", Res.string.features_expiration_dates__filter_screen_chip_all_name)
  map.put("features_expiration_dates__filter_screen_chip_my_name", Res.string.features_expiration_dates__filter_screen_chip_my_name)
  map.put("features_expiration_dates__filter_screen_reset_button", Res.string.features_expiration_dates__filter_screen_reset_button)
  map.put("features_expiration_dates__filter_screen_show_button", Res.string.features_expiration_dates__filter_screen_show_button)
  map.put("features_expiration_dates__filter_screen_toolbar_title", Res.string.features_expiration_dates__filter_screen_toolbar_title)
  map.put("features_expiration_dates__product_button_discount", Res.string.features_expiration_dates__product_button_discount)
  map.put("features_expiration_dates__product_button_markdown", Res.string.features_expiration_dates__product_button_markdown)
  map.put("features_expiration_dates__product_button_write_off", Res.string.features_expiration_dates__product_button_write_off)
  map.put("features_expiration_dates__product_list__scan_product_or_price_barcode", Res.string.features_expiration_dates__product_list__scan_product_or_price_barcode)
  map.put("features_expiration_dates__product_list_screen__product_not_found_in_gk", Res.string.features_expiration_dates__product_list_screen__product_not_found_in_gk)
  map.put("features_expiration_dates__product_list_screen_action_write_off", Res.string.features_expiration_dates__product_list_screen_action_write_off)
  map.put("features_expiration_dates__product_list_screen_empty_discount", Res.string.features_expiration_dates__product_list_screen_empty_discount)
  map.put("features_expiration_dates__product_list_screen_empty_markdown", Res.string.features_expiration_dates__product_list_screen_empty_markdown)
  map.put("features_expiration_dates__product_list_screen_empty_state", Res.string.features_expiration_dates__product_list_screen_empty_state)
  map.put("features_expiration_dates__product_list_screen_toolbar_title", Res.string.features_expiration_dates__product_list_screen_toolbar_title)
  map.put("features_expiration_dates__product_markdown_success_message", Res.string.features_expiration_dates__product_markdown_success_message)
  map.put("features_expiration_dates__product_scan_marking_product", Res.string.features_expiration_dates__product_scan_marking_product)
  map.put("features_expiration_dates__product_scanner_wrong_barcode_format_message", Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_message)
  map.put("features_expiration_dates__product_scanner_wrong_barcode_format_title", Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_title)
  map.put("features_expiration_dates__product_shelflife_batch_count", Res.string.features_expiration_dates__product_shelflife_batch_count)
  map.put("features_expiration_dates__product_shelflife_batch_expire_at", Res.string.features_expiration_dates__product_shelflife_batch_expire_at)
  map.put("features_expiration_dates__product_write_off_success_message", Res.string.features_expiration_dates__product_write_off_success_message)
}
