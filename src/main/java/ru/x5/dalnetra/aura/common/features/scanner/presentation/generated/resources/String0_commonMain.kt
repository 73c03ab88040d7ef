/*
 * Declares one lazily built StringResource for each scanner string, each pointing at its own byte
 * range inside a single strings.commonMain.cvr file, and a function that registers all of them in
 * a caller's map by key. Every entry has an empty qualifier set, so it is the only, default
 * variant of that string. Each property is built at most once, on first access, through Kotlin's
 * lazy delegate. The ranges never overlap: in file order each one starts one byte after the
 * previous one ends.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below; it ends in a slash, so each item's path is this
 * prefix joined directly with "values/strings.commonMain.cvr".
 */
private const val MD = "composeResources/ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources/"

/**
 * The first argument is the resource id and the second its key; the item covers bytes 10 through
 * 65 (offset 10, size 56), and already_scanned begins at 67, one byte past that end.
 */
public val Res.string.features_scanner__accept: StringResource by lazy {
      StringResource("string:features_scanner__accept", "features_scanner__accept", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 56),
      ))
    }

public val Res.string.features_scanner__already_scanned: StringResource by lazy {
      StringResource("string:features_scanner__already_scanned", "features_scanner__already_scanned", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67, 145),
      ))
    }

/**
 * Declaration order differs from file order: close (213 + 51 = 264) is followed in the file by
 * complete_scan at 265, not by complete.
 */
public val Res.string.features_scanner__close: StringResource by lazy {
      StringResource("string:features_scanner__close", "features_scanner__close", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 213, 51),
      ))
    }

/**
 * complete sits after complete_scan in the file, since 265 + 99 = 364 and this range starts at
 * 365; a changed length for either entry means checking the offsets of both.
 */
public val Res.string.features_scanner__complete: StringResource by lazy {
      StringResource("string:features_scanner__complete", "features_scanner__complete", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 365, 58),
      ))
    }

public val Res.string.features_scanner__complete_scan: StringResource by lazy {
      StringResource("string:features_scanner__complete_scan", "features_scanner__complete_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 265, 99),
      ))
    }

/**
 * The id and key are split across lines here only for length; both must still carry the exact same
 * name as the property and the map key used in the collect function.
 */
public val Res.string.features_scanner__help_instruction_activation: StringResource by lazy {
      StringResource("string:features_scanner__help_instruction_activation",
          "features_scanner__help_instruction_activation", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 424, 213),
      ))
    }

public val Res.string.features_scanner__help_instruction_scan: StringResource by lazy {
      StringResource("string:features_scanner__help_instruction_scan",
          "features_scanner__help_instruction_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 638, 131),
      ))
    }

public val Res.string.features_scanner__it_is_clear: StringResource by lazy {
      StringResource("string:features_scanner__it_is_clear", "features_scanner__it_is_clear", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 770, 57),
      ))
    }

/**
 * manual_enter comes after both mode strings in the file: symbols_mode spans 995 to 1049, so this
 * range starts at 1051.
 */
public val Res.string.features_scanner__manual_enter: StringResource by lazy {
      StringResource("string:features_scanner__manual_enter", "features_scanner__manual_enter", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1051, 74),
      ))
    }

public val Res.string.features_scanner__manual_enter_numbers_mode: StringResource by lazy {
      StringResource("string:features_scanner__manual_enter_numbers_mode",
          "features_scanner__manual_enter_numbers_mode", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 828, 55),
      ))
    }

public val Res.string.features_scanner__manual_enter_placeholder: StringResource by lazy {
      StringResource("string:features_scanner__manual_enter_placeholder",
          "features_scanner__manual_enter_placeholder", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 884, 110),
      ))
    }

public val Res.string.features_scanner__manual_enter_symbols_mode: StringResource by lazy {
      StringResource("string:features_scanner__manual_enter_symbols_mode",
          "features_scanner__manual_enter_symbols_mode", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 995, 55),
      ))
    }

public val Res.string.features_scanner__scan: StringResource by lazy {
      StringResource("string:features_scanner__scan", "features_scanner__scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1884, 62),
      ))
    }

public val Res.string.features_scanner__scan_error: StringResource by lazy {
      StringResource("string:features_scanner__scan_error", "features_scanner__scan_error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1126, 88),
      ))
    }

/**
 * The longest range in the file, 313 bytes from 1215 to 1527; invalid_format then starts at 1529.
 */
public val Res.string.features_scanner__scan_max_in_one: StringResource by lazy {
      StringResource("string:features_scanner__scan_max_in_one", "features_scanner__scan_max_in_one", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1215, 313),
      ))
    }

public val Res.string.features_scanner__scanned: StringResource by lazy {
      StringResource("string:features_scanner__scanned", "features_scanner__scanned", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1814, 69),
      ))
    }

public val Res.string.features_scanner__scanned_barcode_with_invalid_format: StringResource by lazy {
      StringResource("string:features_scanner__scanned_barcode_with_invalid_format",
          "features_scanner__scanned_barcode_with_invalid_format", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1529, 173),
      ))
    }

public val Res.string.features_scanner__scanned_barcodes: StringResource by lazy {
      StringResource("string:features_scanner__scanned_barcodes", "features_scanner__scanned_barcodes", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1703, 110),
      ))
    }

/**
 * Last range in the file, 1947 + 74 = 2021 bytes in total, so a new string placed after it would
 * start at 2022.
 */
public val Res.string.features_scanner__side_buttons: StringResource by lazy {
      StringResource("string:features_scanner__side_buttons", "features_scanner__side_buttons", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1947, 74),
      ))
    }

/**
 * Callers must opt in to InternalResourceApi to call this function.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each Res.string property here forces its lazy initializer, so after this call all
  // nineteen StringResource objects are built.
  map.put("features_scanner__accept", Res.string.features_scanner__accept)
  map.put("features_scanner__already_scanned", Res.string.features_scanner__already_scanned)
  map.put("features_scanner__close", Res.string.features_scanner__close)
  map.put("features_scanner__complete", Res.string.features_scanner__complete)
  map.put("features_scanner__complete_scan", Res.string.features_scanner__complete_scan)
  map.put("features_scanner__help_instruction_activation", Res.string.features_scanner__help_instruction_activation)
  map.put("features_scanner__help_instruction_scan", Res.string.features_scanner__help_instruction_scan)
  map.put("features_scanner__it_is_clear", Res.string.features_scanner__it_is_clear)
  map.put("features_scanner__manual_enter", Res.string.features_scanner__manual_enter)
  map.put("features_scanner__manual_enter_numbers_mode", Res.string.features_scanner__manual_enter_numbers_mode)
  map.put("features_scanner__manual_enter_placeholder", Res.string.features_scanner__manual_enter_placeholder)
  map.put("features_scanner__manual_enter_symbols_mode", Res.string.features_scanner__manual_enter_symbols_mode)
  map.put("features_scanner__scan", Res.string.features_scanner__scan)
  map.put("features_scanner__scan_error", Res.string.features_scanner__scan_error)
  map.put("features_scanner__scan_max_in_one", Res.string.features_scanner__scan_max_in_one)
  map.put("features_scanner__scanned", Res.string.features_scanner__scanned)
  // The key and the property are written on two lines only for length; the key must stay equal to
  // the StringResource's own key, or a lookup by name would return a different or missing entry.
  map.put("features_scanner__scanned_barcode_with_invalid_format",
      Res.string.features_scanner__scanned_barcode_with_invalid_format)
  map.put("features_scanner__scanned_barcodes", Res.string.features_scanner__scanned_barcodes)
  map.put("features_scanner__side_buttons", Res.string.features_scanner__side_buttons)
}
