/*
 * Declares string-resource handles as lazily built extension properties on Res.string, plus a
 * function that registers every one of them in a caller's map under its key. Each handle pairs an
 * id (the key with a "string:" prefix) and the plain key with a single ResourceItem. That item
 * points at a byte range inside one shared strings.commonMain.cvr file in the MD directory.
 * Nothing is read from that file here: the handles only record where each value sits, and the
 * resource library reads the range when a string is requested. Calling the map function reads
 * every property, so it builds all eighteen handles at once.
 */
package evmebex.unamigration.features.processes.markingcheck.presentation.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix joined with the relative file name in every ResourceItem below, and its trailing slash is
 * why those paths begin directly with "values/". Changing it moves the lookup for all eighteen
 * strings together.
 */
private val MD: String = "composeResources/" +
  "evmebex.unamigration.features.processes.markingcheck.presentation.generated.resources/"

/**
 * Kotlin's default lazy is synchronized, so the StringResource is built once on the first read,
 * and later reads return that same instance.
 */
internal
    val Res.string.features_processes_marking_check__cancel_write_off_dialog_button:
            StringResource by lazy {
        // The qualifier set is empty and this is the only item, so it serves whatever the locale
        // or theme. Its range starts at offset 10 and spans 88 bytes, ending just before 98.
        StringResource(
      "string:features_processes_marking_check__cancel_write_off_dialog_button",
      "features_processes_marking_check__cancel_write_off_dialog_button",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 10, 88),
        )
    )
    }

/**
 * Starts at 99, one byte past the previous range's end at 98. The ranges here follow one another
 * with that same one-byte step, so resizing one value in the .cvr file shifts the start of every
 * later range.
 */
internal
    val Res.string.features_processes_marking_check__date_of_manufacture:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__date_of_manufacture",
      "features_processes_marking_check__date_of_manufacture",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 99, 105),
        )
    )
    }

/**
 * 205 plus 93 makes 297 the last byte used, and the next range begins at 299.
 */
internal
    val Res.string.features_processes_marking_check__discount_button:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__discount_button",
      "features_processes_marking_check__discount_button",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 205, 93),
        )
    )
    }

internal
    val Res.string.features_processes_marking_check__discount_price:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__discount_price",
      "features_processes_marking_check__discount_price",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 299, 68),
        )
    )
    }

/**
 * The range runs from 368 for 89 bytes, and the following one begins at 458.
 */
internal
    val Res.string.features_processes_marking_check__markdown_button:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__markdown_button",
      "features_processes_marking_check__markdown_button",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 368, 89),
        )
    )
    }

internal
    val Res.string.features_processes_marking_check__ok_write_off_dialog_button:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__ok_write_off_dialog_button",
      "features_processes_marking_check__ok_write_off_dialog_button",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 458, 76),
        )
    )
    }

/**
 * This is the longest range in the file, 253 bytes from 535 through 787.
 */
internal
    val Res.string.features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document",
      "features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 535, 253),
        )
    )
    }

internal
    val Res.string.features_processes_marking_check__scanner_title:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__scanner_title",
      "features_processes_marking_check__scanner_title",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 789, 119),
        )
    )
    }

/**
 * Declaration order is not file order. This key's range at 1201 comes after the _message range at
 * 909 and the _title range at 1060. Match offsets per key rather than assuming they rise down this
 * file.
 */
internal
    val Res.string.features_processes_marking_check__scanner_wrong_barcode_format:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__scanner_wrong_barcode_format",
      "features_processes_marking_check__scanner_wrong_barcode_format",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1201, 142),
        )
    )
    }

/**
 * 909 plus 150 ends at 1059, and the _title range picks up at 1060, just as this key's range at
 * 1201 begins right after _title ends at 1200.
 */
internal
    val Res.string.features_processes_marking_check__scanner_wrong_barcode_format_message:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__scanner_wrong_barcode_format_message",
      "features_processes_marking_check__scanner_wrong_barcode_format_message",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 909, 150),
        )
    )
    }

internal
    val Res.string.features_processes_marking_check__scanner_wrong_barcode_format_title:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__scanner_wrong_barcode_format_title",
      "features_processes_marking_check__scanner_wrong_barcode_format_title",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1060, 140),
        )
    )
    }

/**
 * The range spans 122 bytes from 1344, immediately after the 1201 to 1342 range of the plain
 * wrong-barcode-format key.
 */
internal
    val Res.string.features_processes_marking_check__screen_title:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__screen_title",
      "features_processes_marking_check__screen_title",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1344, 122),
        )
    )
    }

internal
    val Res.string.features_processes_marking_check__sticker_banner:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__sticker_banner",
      "features_processes_marking_check__sticker_banner",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1467, 156),
        )
    )
    }

/**
 * A 231-byte range from 1624, second in length only to the already-present message at 535.
 */
internal
    val Res.string.features_processes_marking_check__this_datamatrix_sold_or_in_another_write_off_document:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__this_datamatrix_sold_or_in_another_write_off_document",
      "features_processes_marking_check__this_datamatrix_sold_or_in_another_write_off_document",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1624, 231),
        )
    )
    }

internal
    val Res.string.features_processes_marking_check__valid_until:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__valid_until",
      "features_processes_marking_check__valid_until",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1856, 73),
        )
    )
    }

/**
 * The range runs 1930 to 2007, and 2009 starts the dialog message that follows.
 */
internal
    val Res.string.features_processes_marking_check__write_off_button:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__write_off_button",
      "features_processes_marking_check__write_off_button",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 1930, 78),
        )
    )
    }

internal
    val Res.string.features_processes_marking_check__wrong_barcode_format_dialog_message:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__wrong_barcode_format_dialog_message",
      "features_processes_marking_check__wrong_barcode_format_dialog_message",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2009, 117),
        )
    )
    }

/**
 * This is the final range in the file: 2127 plus 180 ends at 2307, the highest offset any handle
 * here reaches.
 */
internal
    val Res.string.features_processes_marking_check__wrong_write_off_dialog_message:
            StringResource by lazy {
        StringResource(
      "string:features_processes_marking_check__wrong_write_off_dialog_message",
      "features_processes_marking_check__wrong_write_off_dialog_message",
      setOf(
        ResourceItem(setOf(),
          "${MD}values/strings.commonMain.cvr", 2127, 180),
        )
    )
    }

/**
 * The InternalResourceApi marker carries through to call sites, which need the same opt-in to call
 * this. The function only adds entries and never clears the map, so anything already in it stays
 * unless a key matches.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads a property, which forces its lazy initializer if it has not yet run. The map
  // key is the same text as that resource's key argument, so looking up a key returns its own
  // handle. An existing entry under the same key is replaced.
  map.put("features_processes_marking_check__cancel_write_off_dialog_button", Res.string.features_processes_marking_check__cancel_write_off_dialog_button)
  map.put("features_processes_marking_check__date_of_manufacture", Res.string.features_processes_marking_check__date_of_manufacture)
  map.put("features_processes_marking_check__discount_button", Res.string.features_processes_marking_check__discount_button)
  map.put("features_processes_marking_check__discount_price", Res.string.features_processes_marking_check__discount_price)
  map.put("features_processes_marking_check__markdown_button", Res.string.features_processes_marking_check__markdown_button)
  map.put("features_processes_marking_check__ok_write_off_dialog_button", Res.string.features_processes_marking_check__ok_write_off_dialog_button)
  // The key here is the longest in the file and must match the property's key argument character
  // for character. A typo in either still compiles and only surfaces as a lookup miss.
  map.put("features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document", Res.string.features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document)
  map.put("features_processes_marking_check__scanner_title", Res.string.features_processes_marking_check__scanner_title)
  map.put("features_processes_marking_check__scanner_wrong_barcode_format", Res.string.features_processes_marking_check__scanner_wrong_barcode_format)
  map.put("features_processes_marking_check__scanner_wrong_barcode_format_message", Res.string.features_processes_marking_check__scanner_wrong_barcode_format_message)
  map.put("features_processes_marking_check__scanner_wrong_barcode_format_title", Res.string.features_processes_marking_check__scanner_wrong_barcode_format_title)
  map.put("features_processes_marking_check__screen_title", Res.string.features_processes_marking_check__screen_title)
  map.put("features_processes_marking_check__sticker_banner", Res.string.features_processes_marking_check__sticker_banner)
  map.put("features_processes_marking_check__this_datamatrix_sold_or_in_another_write_off_document", Res.string.features_processes_marking_check__this_datamatrix_sold_or_in_another_write_off_document)
  map.put("features_processes_marking_check__valid_until", Res.string.features_processes_marking_check__valid_until)
  map.put("features_processes_marking_check__write_off_button", Res.string.features_processes_marking_check__write_off_button)
  map.put("features_processes_marking_check__wrong_barcode_format_dialog_message", Res.string.features_processes_marking_check__wrong_barcode_format_dialog_message)
  // This is the last of eighteen puts, one for each property above. A newly added property also
  // needs its own put here, or it will not be found through the map.
  map.put("features_processes_marking_check__wrong_write_off_dialog_message", Res.string.features_processes_marking_check__wrong_write_off_dialog_message)
}
