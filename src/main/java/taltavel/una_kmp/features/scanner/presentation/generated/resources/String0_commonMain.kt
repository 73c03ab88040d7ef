/*
 * Declares the scanner screen's strings as lazy extension properties on Res.string and registers
 * each one under its name in a lookup map. Every entry points at one byte range inside the same
 * values/strings.commonMain.cvr file and has no qualifiers, so one text serves every
 * configuration. Each StringResource is built on first access and reused after that. A new string
 * needs both a property here and a put call in the collector at the end.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package taltavel.una_kmp.features.scanner.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Folder prefix shared by every item path below; it matches the prefix that Res.readBytes and
 * Res.getUri add, so paths built from it name files in the same folder.
 */
private const val MD =
    "composeResources/taltavel.una_kmp.features.scanner.presentation.generated.resources/"

/**
 * The first constructor argument is the id, which is the name with a "string:" prefix. The second
 * is the bare name, which is also this entry's key in the collector map.
 */
val Res.string.features_scanner__accept: StringResource by
    lazy {
      // ResourceItem takes a qualifier set, a file path, a byte offset and a byte length. Here the
      // text fills bytes 10 through 65, and the next item starts at 67, so one byte separates the
      // records.
      StringResource(
          "string:features_scanner__accept",
          "features_scanner__accept",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 56),
          ),
      )
    }

val Res.string.features_scanner__already_scanned: StringResource by
    lazy {
      StringResource(
          "string:features_scanner__already_scanned",
          "features_scanner__already_scanned",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67, 145),
          ),
      )
    }

/**
 * Starts at 313, after complete_scan at bytes 213 through 311, so declaration order here does not
 * follow position in the file; each item is found only by its own offset and length.
 */
val Res.string.features_scanner__complete: StringResource by
    lazy {
      StringResource(
          "string:features_scanner__complete",
          "features_scanner__complete",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 313, 58),
          ),
      )
    }

val Res.string.features_scanner__complete_scan: StringResource by
    lazy {
      StringResource(
          "string:features_scanner__complete_scan",
          "features_scanner__complete_scan",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 213, 99),
          ),
      )
    }

val Res.string.features_scanner__it_is_clear: StringResource by
    lazy {
      StringResource(
          "string:features_scanner__it_is_clear",
          "features_scanner__it_is_clear",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 372, 57),
          ),
      )
    }

val Res.string.features_scanner__manual_enter: StringResource by
    lazy {
      StringResource(
          "string:features_scanner__manual_enter",
          "features_scanner__manual_enter",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 653, 74),
          ),
      )
    }

val Res.string.features_scanner__manual_enter_numbers_mode: StringResource by
    lazy {
      StringResource(
          "string:features_scanner__manual_enter_numbers_mode",
          "features_scanner__manual_enter_numbers_mode",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 430, 55),
          ),
      )
    }

val Res.string.features_scanner__manual_enter_placeholder: StringResource by
    lazy {
      StringResource(
          "string:features_scanner__manual_enter_placeholder",
          "features_scanner__manual_enter_placeholder",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 486, 110),
          ),
      )
    }

val Res.string.features_scanner__manual_enter_symbols_mode: StringResource by
    lazy {
      StringResource(
          "string:features_scanner__manual_enter_symbols_mode",
          "features_scanner__manual_enter_symbols_mode",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 597, 55),
          ),
      )
    }

/**
 * Longest entry at 313 bytes, covering 728 through 1040; the next item starts at 1042.
 */
val Res.string.features_scanner__scan_max_in_one: StringResource by
    lazy {
      StringResource(
          "string:features_scanner__scan_max_in_one",
          "features_scanner__scan_max_in_one",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 728, 313),
          ),
      )
    }

val Res.string.features_scanner__scanned: StringResource by
    lazy {
      StringResource(
          "string:features_scanner__scanned",
          "features_scanner__scanned",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1327, 69),
          ),
      )
    }

val Res.string.features_scanner__scanned_barcode_with_invalid_format: StringResource by
    lazy {
      StringResource(
          "string:features_scanner__scanned_barcode_with_invalid_format",
          "features_scanner__scanned_barcode_with_invalid_format",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1042, 173),
          ),
      )
    }

/**
 * Its range of 1216 through 1325 lies between the invalid-format entry and scanned at 1327, so
 * reordering these declarations changes nothing as long as the offsets stay the same.
 */
val Res.string.features_scanner__scanned_barcodes: StringResource by
    lazy {
      StringResource(
          "string:features_scanner__scanned_barcodes",
          "features_scanner__scanned_barcodes",
          setOf(
              ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1216, 110),
          ),
      )
    }

/**
 * Puts all thirteen properties into the given map, keyed by their bare names, and reading each
 * property here forces its lazy StringResource to be created. put replaces any existing value for
 * a key, so a second call leaves the map's size unchanged.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_scanner__accept", Res.string.features_scanner__accept)
  map.put("features_scanner__already_scanned", Res.string.features_scanner__already_scanned)
  map.put("features_scanner__complete", Res.string.features_scanner__complete)
  map.put("features_scanner__complete_scan", Res.string.features_scanner__complete_scan)
  map.put("features_scanner__it_is_clear", Res.string.features_scanner__it_is_clear)
  map.put("features_scanner__manual_enter", Res.string.features_scanner__manual_enter)
  map.put(
      "features_scanner__manual_enter_numbers_mode",
      Res.string.features_scanner__manual_enter_numbers_mode,
  )
  map.put(
      "features_scanner__manual_enter_placeholder",
      Res.string.features_scanner__manual_enter_placeholder,
  )
  map.put(
      "features_scanner__manual_enter_symbols_mode",
      Res.string.features_scanner__manual_enter_symbols_mode,
  )
  map.put("features_scanner__scan_max_in_one", Res.string.features_scanner__scan_max_in_one)
  map.put("features_scanner__scanned", Res.string.features_scanner__scanned)
  map.put(
      "features_scanner__scanned_barcode_with_invalid_format",
      Res.string.features_scanner__scanned_barcode_with_invalid_format,
  )
  // Last of the thirteen keys; a property added above without a matching put here stays out of
  // Res.allStringResources.
  map.put("features_scanner__scanned_barcodes", Res.string.features_scanner__scanned_barcodes)
}
