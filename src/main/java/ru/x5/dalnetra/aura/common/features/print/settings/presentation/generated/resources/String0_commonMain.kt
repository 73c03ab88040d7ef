/*
 * Declares the print settings strings as lazily built StringResource handles and registers them by
 * key in a lookup map. Every handle names one unqualified item: a byte range, given as offset and
 * size, inside the single shared strings.commonMain.cvr file, so all twenty strings are read by
 * slicing that one file. Each id is its key prefixed with "string:".
 * _collectCommonMainString0Resources puts the same handles into a caller's map, so code can find a
 * string by its key text instead of through the typed accessor.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Path prefix shared by every item of this file; each item appends values/strings.commonMain.cvr
 * to it.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources/"

/**
 * The ranges are packed in ascending order with a one-byte gap between them. This one covers
 * offsets 10 through 96, since 10 + 87 = 97 is the first byte after it, and the next entry starts
 * at 98. If a string's length changes, every later offset must shift with it, or a handle reads
 * part of its neighbour.
 */
internal val Res.string.features_print_settings__all_layout_description: StringResource by lazy {
  StringResource("string:features_print_settings__all_layout_description", "features_print_settings__all_layout_description", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 87),
  ))
}

/**
 * Same packing: 98 + 67 = 165 is the first byte after this range, and the next entry starts at
 * 166.
 */
internal val Res.string.features_print_settings__banner_message: StringResource by lazy {
  StringResource("string:features_print_settings__banner_message", "features_print_settings__banner_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 98, 67),
  ))
}

internal val Res.string.features_print_settings__choice_all_layout_title: StringResource by lazy {
  StringResource("string:features_print_settings__choice_all_layout_title", "features_print_settings__choice_all_layout_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 166, 88),
  ))
}

internal val Res.string.features_print_settings__error: StringResource by lazy {
  StringResource("string:features_print_settings__error", "features_print_settings__error", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 255, 46),
  ))
}

internal val Res.string.features_print_settings__layout_all_list_title: StringResource by lazy {
  StringResource("string:features_print_settings__layout_all_list_title", "features_print_settings__layout_all_list_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 302, 82),
  ))
}

internal val Res.string.features_print_settings__layout_list_title: StringResource by lazy {
  StringResource("string:features_print_settings__layout_list_title", "features_print_settings__layout_list_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 385, 74),
  ))
}

internal val Res.string.features_print_settings__layout_price_tag_title: StringResource by lazy {
  StringResource("string:features_print_settings__layout_price_tag_title", "features_print_settings__layout_price_tag_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 460, 87),
  ))
}

internal val Res.string.features_print_settings__mobile_printer: StringResource by lazy {
  StringResource("string:features_print_settings__mobile_printer", "features_print_settings__mobile_printer", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 548, 67),
  ))
}

/**
 * Largest range in the file, 108 bytes from offset 616. It ends at byte 723, and the next entry
 * begins at 725.
 */
internal val Res.string.features_print_settings__mobile_small_layout_description: StringResource by lazy {
  StringResource("string:features_print_settings__mobile_small_layout_description", "features_print_settings__mobile_small_layout_description", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 616, 108),
  ))
}

internal val Res.string.features_print_settings__no_found_mobile_printers: StringResource by lazy {
  StringResource("string:features_print_settings__no_found_mobile_printers", "features_print_settings__no_found_mobile_printers", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 725, 89),
  ))
}

internal val Res.string.features_print_settings__no_found_thermo_printers: StringResource by lazy {
  StringResource("string:features_print_settings__no_found_thermo_printers", "features_print_settings__no_found_thermo_printers", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 815, 89),
  ))
}

internal val Res.string.features_print_settings__not_selected: StringResource by lazy {
  StringResource("string:features_print_settings__not_selected", "features_print_settings__not_selected", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 905, 61),
  ))
}

/**
 * Smallest range here, 39 bytes from 967. The byte at 1006 is the gap, and the plu entry follows
 * at 1007.
 */
internal val Res.string.features_print_settings__ok: StringResource by lazy {
  StringResource("string:features_print_settings__ok", "features_print_settings__ok", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 967, 39),
  ))
}

/**
 * 1007 + 40 = 1047, so the printer entry that follows starts at 1048.
 */
internal val Res.string.features_print_settings__plu: StringResource by lazy {
  StringResource("string:features_print_settings__plu", "features_print_settings__plu", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1007, 40),
  ))
}

internal val Res.string.features_print_settings__printer: StringResource by lazy {
  StringResource("string:features_print_settings__printer", "features_print_settings__printer", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1048, 52),
  ))
}

internal val Res.string.features_print_settings__printer_settings: StringResource by lazy {
  StringResource("string:features_print_settings__printer_settings", "features_print_settings__printer_settings", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1101, 73),
  ))
}

internal val Res.string.features_print_settings__select_printer: StringResource by lazy {
  StringResource("string:features_print_settings__select_printer", "features_print_settings__select_printer", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1175, 67),
  ))
}

internal val Res.string.features_print_settings__small_layout_description: StringResource by lazy {
  StringResource("string:features_print_settings__small_layout_description", "features_print_settings__small_layout_description", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1243, 89),
  ))
}

internal val Res.string.features_print_settings__stationary_printer: StringResource by lazy {
  StringResource("string:features_print_settings__stationary_printer", "features_print_settings__stationary_printer", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1333, 75),
  ))
}

/**
 * Last range: 1409 + 67 = 1476, so the cvr file must hold at least 1476 bytes for this slice to be
 * complete.
 */
internal val Res.string.features_print_settings__thermo_printer: StringResource by lazy {
  StringResource("string:features_print_settings__thermo_printer", "features_print_settings__thermo_printer", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1409, 67),
  ))
}

/**
 * Puts one entry per string into the given map, keyed by the text after "string:" in each id. put
 * replaces a value already stored under the same key, so a repeated call just rebinds the keys to
 * the same handles. Each put reads the lazy property, so all twenty handles are created here.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key must match its property name exactly. A string declared above but not put here can
  // still be reached through its accessor, but it cannot be found by key.
  map.put("features_print_settings__all_layout_description", Res.string.features_print_settings__all_layout_description)
  map.put("features_print_settings__banner_message", Res.string.features_print_settings__banner_message)
  map.put("features_print_settings__choice_all_layout_title", Res.string.features_print_settings__choice_all_layout_title)
  map.put("features_print_settings__error", Res.string.features_print_settings__error)
  map.put("features_print_settings__layout_all_list_title", Res.string.features_print_settings__layout_all_list_title)
  map.put("features_print_settings__layout_list_title", Res.string.features_print_settings__layout_list_title)
  map.put("features_print_settings__layout_price_tag_title", Res.string.features_print_settings__layout_price_tag_title)
  map.put("features_print_settings__mobile_printer", Res.string.features_print_settings__mobile_printer)
  map.put("features_print_settings__mobile_small_layout_description", Res.string.features_print_settings__mobile_small_layout_description)
  map.put("features_print_settings__no_found_mobile_printers", Res.string.features_print_settings__no_found_mobile_printers)
  map.put("features_print_settings__no_found_thermo_printers", Res.string.features_print_settings__no_found_thermo_printers)
  map.put("features_print_settings__not_selected", Res.string.features_print_settings__not_selected)
  map.put("features_print_settings__ok", Res.string.features_print_settings__ok)
  map.put("features_print_settings__plu", Res.string.features_print_settings__plu)
  map.put("features_print_settings__printer", Res.string.features_print_settings__printer)
  map.put("features_print_settings__printer_settings", Res.string.features_print_settings__printer_settings)
  map.put("features_print_settings__select_printer", Res.string.features_print_settings__select_printer)
  map.put("features_print_settings__small_layout_description", Res.string.features_print_settings__small_layout_description)
  map.put("features_print_settings__stationary_printer", Res.string.features_print_settings__stationary_printer)
  // Twentieth and last entry; the puts follow the same alphabetical order as the declarations
  // above.
  map.put("features_print_settings__thermo_printer", Res.string.features_print_settings__thermo_printer)
}
