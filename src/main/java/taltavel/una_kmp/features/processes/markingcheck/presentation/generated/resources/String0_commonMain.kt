/*
 * Declares the text resources for the marking check feature as lazily built StringResource
 * extension properties on Res.string, and registers them by key in a caller-supplied map. Every
 * property points at its own byte range inside one shared values/strings.commonMain.cvr file under
 * the MD prefix. That range is given as an offset and a length, and it carries an empty qualifier
 * set. The collector function reads each property, which forces every lazy initializer to run, and
 * stores the results under their plain keys. Nothing in this file keeps state beyond each
 * property's cached lazy value.
 */
package taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below, so all seventeen entries read from the same
 * directory; changing it moves every entry at once, and the trailing slash is needed because the
 * file name is appended directly.
 */
private const val MD: String = "composeResources/taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources/"
/**
 * Built on first access and then cached by lazy, which by default synchronizes, so concurrent
 * first reads still yield one StringResource; the id repeats the key with a "string:" prefix, and
 * the single ResourceItem with an empty qualifier set is the only variant, used regardless of
 * locale or configuration.
 */
internal val Res.string.features_processes_marking_check__cancel_write_off_dialog_button: StringResource by lazy {
      StringResource("string:features_processes_marking_check__cancel_write_off_dialog_button", "features_processes_marking_check__cancel_write_off_dialog_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 88),
        )
      )
    }
internal val Res.string.features_processes_marking_check__date_of_manufacture: StringResource by lazy {
      StringResource("string:features_processes_marking_check__date_of_manufacture", "features_processes_marking_check__date_of_manufacture", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 99, 105),
        )
      )
    }
internal val Res.string.features_processes_marking_check__discount_button: StringResource by lazy {
      StringResource("string:features_processes_marking_check__discount_button", "features_processes_marking_check__discount_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 205, 93),
        )
      )
    }
internal val Res.string.features_processes_marking_check__discount_price: StringResource by lazy {
      StringResource("string:features_processes_marking_check__discount_price", "features_processes_marking_check__discount_price", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 299, 68),
        )
      )
    }
internal val Res.string.features_processes_marking_check__markdown_button: StringResource by lazy {
      StringResource("string:features_processes_marking_check__markdown_button", "features_processes_marking_check__markdown_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 368, 89),
        )
      )
    }
internal val Res.string.features_processes_marking_check__ok_write_off_dialog_button: StringResource by lazy {
      StringResource("string:features_processes_marking_check__ok_write_off_dialog_button", "features_processes_marking_check__ok_write_off_dialog_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 458, 76),
        )
      )
    }
internal val Res.string.features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document: StringResource by lazy {
      StringResource("string:features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document", "features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 535, 253),
        )
      )
    }
internal val Res.string.features_processes_marking_check__scanner_title: StringResource by lazy {
      StringResource("string:features_processes_marking_check__scanner_title", "features_processes_marking_check__scanner_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 789, 103),
        )
      )
    }
/**
 * Declaration order is alphabetical by key, but byte order is not: this entry sits at 1185, after
 * the _message entry at 893 and the _title entry at 1044, so offsets must not be assumed to
 * increase down the file.
 */
internal val Res.string.features_processes_marking_check__scanner_wrong_barcode_format: StringResource by lazy {
      StringResource("string:features_processes_marking_check__scanner_wrong_barcode_format", "features_processes_marking_check__scanner_wrong_barcode_format", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1185, 142),
        )
      )
    }
internal val Res.string.features_processes_marking_check__scanner_wrong_barcode_format_message: StringResource by lazy {
      StringResource("string:features_processes_marking_check__scanner_wrong_barcode_format_message", "features_processes_marking_check__scanner_wrong_barcode_format_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 893, 150),
        )
      )
    }
internal val Res.string.features_processes_marking_check__scanner_wrong_barcode_format_title: StringResource by lazy {
      StringResource("string:features_processes_marking_check__scanner_wrong_barcode_format_title", "features_processes_marking_check__scanner_wrong_barcode_format_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1044, 140),
        )
      )
    }
internal val Res.string.features_processes_marking_check__screen_title: StringResource by lazy {
      StringResource("string:features_processes_marking_check__screen_title", "features_processes_marking_check__screen_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1328, 106),
        )
      )
    }
internal val Res.string.features_processes_marking_check__this_datamatrix_sold_or_in_another_write_off_document: StringResource by lazy {
      StringResource("string:features_processes_marking_check__this_datamatrix_sold_or_in_another_write_off_document", "features_processes_marking_check__this_datamatrix_sold_or_in_another_write_off_document", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1435, 231),
        )
      )
    }
internal val Res.string.features_processes_marking_check__valid_until: StringResource by lazy {
      StringResource("string:features_processes_marking_check__valid_until", "features_processes_marking_check__valid_until", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1667, 73),
        )
      )
    }
internal val Res.string.features_processes_marking_check__write_off_button: StringResource by lazy {
      StringResource("string:features_processes_marking_check__write_off_button", "features_processes_marking_check__write_off_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1741, 78),
        )
      )
    }
internal val Res.string.features_processes_marking_check__wrong_barcode_format_dialog_message: StringResource by lazy {
      StringResource("string:features_processes_marking_check__wrong_barcode_format_dialog_message", "features_processes_marking_check__wrong_barcode_format_dialog_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1820, 117),
        )
      )
    }
internal val Res.string.features_processes_marking_check__wrong_write_off_dialog_message: StringResource by lazy {
      StringResource("string:features_processes_marking_check__wrong_write_off_dialog_message", "features_processes_marking_check__wrong_write_off_dialog_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1938, 180),
        )
      )
    }

/**
 * Callers must opt in to InternalResourceApi to use this function; it returns nothing and only
 * adds to the map it is given.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_processes_marking_check__cancel_write_off_dialog_button", Res.string.features_processes_marking_check__cancel_write_off_dialog_button)
  map.put("features_processes_marking_check__date_of_manufacture", Res.string.features_processes_marking_check__date_of_manufacture)
  map.put("features_processes_marking_check__discount_button", Res.string.features_processes_marking_check__discount_button)
  map.put("features_processes_marking_check__discount_price", Res.string.features_processes_marking_check__discount_price)
  map.put("features_processes_marking_check__markdown_button", Res.string.features_processes_marking_check__markdown_button)
  map.put("features_processes_marking_check__ok_write_off_dialog_button", Res.string.features_processes_marking_check__ok_write_off_dialog_button)
  map.put("features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document", Res.string.features_processes_marking_check__scanned_datamatrix_is_already_present_in_write_off_document)
  map.put("features_processes_marking_check__scanner_title", Res.string.features_processes_marking_check__scanner_title)
  map.put("features_processes_marking_check__scanner_wrong_barcode_format", Res.string.features_processes_marking_check__scanner_wrong_barcode_format)
  map.put("features_processes_marking_check__scanner_wrong_barcode_format_message", Res.string.features_processes_marking_check__scanner_wrong_barcode_format_message)
  map.put("features_processes_marking_check__scanner_wrong_barcode_format_title", Res.string.features_processes_marking_check__scanner_wrong_barcode_format_title)
  map.put("features_processes_marking_check__screen_title", Res.string.features_processes_marking_check__screen_title)
  map.put("features_processes_marking_check__this_datamatrix_sold_or_in_another_write_off_document", Res.string.features_processes_marking_check__this_datamatrix_sold_or_in_another_write_off_document)
  map.put("features_processes_marking_check__valid_until", Res.string.features_processes_marking_check__valid_until)
  map.put("features_processes_marking_check__write_off_button", Res.string.features_processes_marking_check__write_off_button)
  map.put("features_processes_marking_check__wrong_barcode_format_dialog_message", Res.string.features_processes_marking_check__wrong_barcode_format_dialog_message)
  // Last of the seventeen puts; a property added above stays out of the map unless a matching put
  // line is added here.
  map.put("features_processes_marking_check__wrong_write_off_dialog_message", Res.string.features_processes_marking_check__wrong_write_off_dialog_message)
}
