/*
 * Registers the text resources of the marking product check screen with the Compose resources
 * library. Each of the 40 extension properties on Res.string builds one StringResource the first
 * time it is read and caches it for later reads. Every StringResource points at a byte range
 * inside the same strings.commonMain.cvr file under the MD directory. The collector function reads
 * all 40 properties and copies them into a map that the caller supplies, keyed by their plain
 * names, so one call to it forces every property to be built. Apart from the MD prefix and each
 * property's own lazy cache, no state is shared.
 */
package evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds the directory prefix for every ResourceItem path below. Each item appends
 * values/strings.commonMain.cvr to it, so all 40 items read from one file and differ only in
 * offset and size.
 */
private const val MD: String =
    "composeResources/evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources/"

/**
 * Fills the given map with one entry per string resource declared in this file, inserting keys in
 * ascending ASCII order. The library marks this function with InternalResourceApi, so any caller
 * has to opt in to that annotation. The function only adds entries and never clears the map, so
 * entries already in the map under other keys are left alone.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key string here has to match the key argument inside the corresponding StringResource.
  // map.put replaces the value on a repeated key, so if two entries shared a key only the later
  // one would remain. Reading the Res.string property on the right runs that property's lazy
  // initializer if it has not run yet.
  map.put("marking_check_product__accounting_type", Res.string.marking_check_product__accounting_type)
  map.put("marking_check_product__accounting_type_batch", Res.string.marking_check_product__accounting_type_batch)
  map.put("marking_check_product__accounting_type_marks", Res.string.marking_check_product__accounting_type_marks)
  map.put("marking_check_product__appeal_to_administrator", Res.string.marking_check_product__appeal_to_administrator)
  map.put("marking_check_product__cancel_write_off_dialog_button",
      Res.string.marking_check_product__cancel_write_off_dialog_button)
  map.put("marking_check_product__date_of_manufacture", Res.string.marking_check_product__date_of_manufacture)
  map.put("marking_check_product__discount_button", Res.string.marking_check_product__discount_button)
  map.put("marking_check_product__discount_price", Res.string.marking_check_product__discount_price)
  map.put("marking_check_product__gk_system", Res.string.marking_check_product__gk_system)
  map.put("marking_check_product__manually_enter", Res.string.marking_check_product__manually_enter)
  map.put("marking_check_product__mark_list_in_box", Res.string.marking_check_product__mark_list_in_box)
  map.put("marking_check_product__markdown_button", Res.string.marking_check_product__markdown_button)
  map.put("marking_check_product__not_corresponding_cis", Res.string.marking_check_product__not_corresponding_cis)
  map.put("marking_check_product__ok", Res.string.marking_check_product__ok)
  map.put("marking_check_product__ok_write_off_dialog_button",
      Res.string.marking_check_product__ok_write_off_dialog_button)
  map.put("marking_check_product__order_number", Res.string.marking_check_product__order_number)
  map.put("marking_check_product__plu", Res.string.marking_check_product__plu)
  map.put("marking_check_product__product_is_available_for_sale",
      Res.string.marking_check_product__product_is_available_for_sale)
  map.put("marking_check_product__product_not_found", Res.string.marking_check_product__product_not_found)
  map.put("marking_check_product__ready_button", Res.string.marking_check_product__ready_button)
  map.put("marking_check_product__scan_alcohol_stamp", Res.string.marking_check_product__scan_alcohol_stamp)
  map.put("marking_check_product__scan_button", Res.string.marking_check_product__scan_button)
  map.put("marking_check_product__scan_product_barcode", Res.string.marking_check_product__scan_product_barcode)
  map.put("marking_check_product__scan_product_cis", Res.string.marking_check_product__scan_product_cis)
  map.put("marking_check_product__scan_screen_instruction",
      Res.string.marking_check_product__scan_screen_instruction)
  // The pairs that wrap across two lines are still single put calls; only the line breaks differ
  // from the short entries.
  map.put("marking_check_product__scanned_datamatrix_is_already_present_in_write_off_document",
      Res.string.marking_check_product__scanned_datamatrix_is_already_present_in_write_off_document)
  map.put("marking_check_product__scanner_title", Res.string.marking_check_product__scanner_title)
  map.put("marking_check_product__scanner_wrong_barcode_format",
      Res.string.marking_check_product__scanner_wrong_barcode_format)
  map.put("marking_check_product__scanner_wrong_barcode_format_message",
      Res.string.marking_check_product__scanner_wrong_barcode_format_message)
  map.put("marking_check_product__scanner_wrong_barcode_format_title",
      Res.string.marking_check_product__scanner_wrong_barcode_format_title)
  map.put("marking_check_product__screen_title", Res.string.marking_check_product__screen_title)
  map.put("marking_check_product__supplier", Res.string.marking_check_product__supplier)
  map.put("marking_check_product__supplier_number", Res.string.marking_check_product__supplier_number)
  map.put("marking_check_product__this_datamatrix_sold_or_in_another_write_off_document",
      Res.string.marking_check_product__this_datamatrix_sold_or_in_another_write_off_document)
  map.put("marking_check_product__ttn_date", Res.string.marking_check_product__ttn_date)
  map.put("marking_check_product__ttn_number", Res.string.marking_check_product__ttn_number)
  map.put("marking_check_product__valid_until", Res.string.marking_check_product__valid_until)
  map.put("marking_check_product__write_off_button", Res.string.marking_check_product__write_off_button)
  map.put("marking_check_product__wrong_barcode_format_dialog_message",
      Res.string.marking_check_product__wrong_barcode_format_dialog_message)
  // This is the last entry. Whether the map keeps the insertion order depends on which map
  // implementation the caller passes in.
  map.put("marking_check_product__wrong_write_off_dialog_message",
      Res.string.marking_check_product__wrong_write_off_dialog_message)
}

/**
 * The id is the key with "string:" in front of it. The single ResourceItem has an empty qualifier
 * set, so it is the only candidate whatever the environment. The last two arguments give the byte
 * offset and the length within the .cvr file. This text starts at 192 and is 70 bytes long, so it
 * ends at byte 261, and the next region in the file, appeal_to_administrator, starts at 263.
 */
internal val Res.string.marking_check_product__accounting_type: StringResource by lazy {
  // The arguments are the id, the key and then the set of items; the key must match the string
  // used in the collector's map.put.
  StringResource(
  "string:marking_check_product__accounting_type", "marking_check_product__accounting_type",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 192, 70),
    )
  )
}

/**
 * At offset 10 this is the first region in the file. Since 10 + 92 = 102, and
 * accounting_type_marks starts at 103, there is one byte between the two. Regions follow one
 * another with that one-byte gap everywhere, so changing one size without moving every later
 * offset would make reads overlap or stop short.
 */
internal val Res.string.marking_check_product__accounting_type_batch: StringResource by lazy {
  StringResource(
  "string:marking_check_product__accounting_type_batch", "marking_check_product__accounting_type_batch",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 92),
    )
  )
}

/**
 * This region ends at 103 + 88 = 191, and accounting_type starts at 192. In the file this key's
 * text therefore comes before the text for its shorter prefix, even though the declarations list
 * accounting_type first.
 */
internal val Res.string.marking_check_product__accounting_type_marks: StringResource by lazy {
  StringResource(
  "string:marking_check_product__accounting_type_marks", "marking_check_product__accounting_type_marks",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 103, 88),
    )
  )
}

/**
 * This text ends at 263 + 126 = 389, and cancel_write_off_dialog_button picks up at 390.
 */
internal val Res.string.marking_check_product__appeal_to_administrator: StringResource by lazy {
  StringResource(
  "string:marking_check_product__appeal_to_administrator", "marking_check_product__appeal_to_administrator",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 263, 126),
    )
  )
}

internal val Res.string.marking_check_product__cancel_write_off_dialog_button: StringResource by lazy {
  StringResource(
  "string:marking_check_product__cancel_write_off_dialog_button",
    "marking_check_product__cancel_write_off_dialog_button",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 390, 77),
    )
  )
}

internal val Res.string.marking_check_product__date_of_manufacture: StringResource by lazy {
  StringResource(
  "string:marking_check_product__date_of_manufacture", "marking_check_product__date_of_manufacture",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 468, 94),
    )
  )
}

internal val Res.string.marking_check_product__discount_button: StringResource by lazy {
  StringResource(
  "string:marking_check_product__discount_button", "marking_check_product__discount_button",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 563, 82),
    )
  )
}

internal val Res.string.marking_check_product__discount_price: StringResource by lazy {
  StringResource(
  "string:marking_check_product__discount_price", "marking_check_product__discount_price",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 646, 57),
    )
  )
}

internal val Res.string.marking_check_product__gk_system: StringResource by lazy {
  StringResource(
  "string:marking_check_product__gk_system", "marking_check_product__gk_system",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 704, 68),
    )
  )
}

internal val Res.string.marking_check_product__manually_enter: StringResource by lazy {
  StringResource(
  "string:marking_check_product__manually_enter", "marking_check_product__manually_enter",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 773, 85),
    )
  )
}

internal val Res.string.marking_check_product__mark_list_in_box: StringResource by lazy {
  StringResource(
  "string:marking_check_product__mark_list_in_box", "marking_check_product__mark_list_in_box",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 859, 87),
    )
  )
}

internal val Res.string.marking_check_product__markdown_button: StringResource by lazy {
  StringResource(
  "string:marking_check_product__markdown_button", "marking_check_product__markdown_button",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 947, 78),
    )
  )
}

/**
 * This region spans 1026 through 1177. The next region, at 1179, belongs to
 * ok_write_off_dialog_button, not to ok.
 */
internal val Res.string.marking_check_product__not_corresponding_cis: StringResource by lazy {
  StringResource(
  "string:marking_check_product__not_corresponding_cis", "marking_check_product__not_corresponding_cis",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1026, 152),
    )
  )
}

/**
 * Offset 1245 comes right after ok_write_off_dialog_button, which ends at 1179 + 65 = 1244. File
 * order and declaration order differ here, so find a region by its offset, not by where it sits in
 * this list.
 */
internal val Res.string.marking_check_product__ok: StringResource by lazy {
  StringResource(
  "string:marking_check_product__ok", "marking_check_product__ok",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1245, 37),
    )
  )
}

internal val Res.string.marking_check_product__ok_write_off_dialog_button: StringResource by lazy {
  StringResource(
  "string:marking_check_product__ok_write_off_dialog_button", "marking_check_product__ok_write_off_dialog_button",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1179, 65),
    )
  )
}

internal val Res.string.marking_check_product__order_number: StringResource by lazy {
  StringResource(
  "string:marking_check_product__order_number", "marking_check_product__order_number",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1283, 75),
    )
  )
}

internal val Res.string.marking_check_product__plu: StringResource by lazy {
  StringResource(
  "string:marking_check_product__plu", "marking_check_product__plu",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1359, 46),
    )
  )
}

/**
 * This text ends at 1406 + 128 = 1534, and product_not_found follows at 1535.
 */
internal val Res.string.marking_check_product__product_is_available_for_sale: StringResource by lazy {
  StringResource(
  "string:marking_check_product__product_is_available_for_sale",
    "marking_check_product__product_is_available_for_sale",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1406, 128),
    )
  )
}

internal val Res.string.marking_check_product__product_not_found: StringResource by lazy {
  StringResource(
  "string:marking_check_product__product_not_found", "marking_check_product__product_not_found",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1535, 88),
    )
  )
}

internal val Res.string.marking_check_product__ready_button: StringResource by lazy {
  StringResource(
  "string:marking_check_product__ready_button", "marking_check_product__ready_button",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1624, 59),
    )
  )
}

internal val Res.string.marking_check_product__scan_alcohol_stamp: StringResource by lazy {
  StringResource(
  "string:marking_check_product__scan_alcohol_stamp", "marking_check_product__scan_alcohol_stamp",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1684, 121),
    )
  )
}

internal val Res.string.marking_check_product__scan_button: StringResource by lazy {
  StringResource(
  "string:marking_check_product__scan_button", "marking_check_product__scan_button",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1806, 74),
    )
  )
}

internal val Res.string.marking_check_product__scan_product_barcode: StringResource by lazy {
  StringResource(
  "string:marking_check_product__scan_product_barcode", "marking_check_product__scan_product_barcode",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1881, 123),
    )
  )
}

internal val Res.string.marking_check_product__scan_product_cis: StringResource by lazy {
  StringResource(
  "string:marking_check_product__scan_product_cis", "marking_check_product__scan_product_cis",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2005, 107),
    )
  )
}

/**
 * This region spans 2113 to 2290, and the datamatrix message below starts at 2292.
 */
internal val Res.string.marking_check_product__scan_screen_instruction: StringResource by lazy {
  StringResource(
  "string:marking_check_product__scan_screen_instruction", "marking_check_product__scan_screen_instruction",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2113, 178),
    )
  )
}

/**
 * At 242 bytes this is the largest region in the file, covering 2292 through 2533. The declaration
 * wraps only because the name is long; it is built lazily like the others.
 */
internal val Res.string.marking_check_product__scanned_datamatrix_is_already_present_in_write_off_document:
    StringResource by lazy {
  StringResource(
  "string:marking_check_product__scanned_datamatrix_is_already_present_in_write_off_document",
    "marking_check_product__scanned_datamatrix_is_already_present_in_write_off_document",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2292, 242),
    )
  )
}

/**
 * This text ends at 2535 + 92 = 2627. The next regions are scanner_wrong_barcode_format_message at
 * 2628 and then _title at 2768. scanner_wrong_barcode_format itself comes only at 2898, after both
 * of the longer keys.
 */
internal val Res.string.marking_check_product__scanner_title: StringResource by lazy {
  StringResource(
  "string:marking_check_product__scanner_title", "marking_check_product__scanner_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2535, 92),
    )
  )
}

/**
 * The declared order is base, message, title, but the offsets run message (2628), title (2768),
 * base (2898). Each starts one byte past the previous one's end: 2628 + 139 = 2767 and 2768 + 129
 * = 2897.
 */
internal val Res.string.marking_check_product__scanner_wrong_barcode_format: StringResource by lazy {
  StringResource(
  "string:marking_check_product__scanner_wrong_barcode_format",
    "marking_check_product__scanner_wrong_barcode_format",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2898, 131),
    )
  )
}

internal val Res.string.marking_check_product__scanner_wrong_barcode_format_message: StringResource by lazy {
  StringResource(
  "string:marking_check_product__scanner_wrong_barcode_format_message",
    "marking_check_product__scanner_wrong_barcode_format_message",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2628, 139),
    )
  )
}

internal val Res.string.marking_check_product__scanner_wrong_barcode_format_title: StringResource by lazy {
  StringResource(
  "string:marking_check_product__scanner_wrong_barcode_format_title",
    "marking_check_product__scanner_wrong_barcode_format_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2768, 129),
    )
  )
}

/**
 * This starts at 3030, one byte after scanner_wrong_barcode_format ends at 2898 + 131 = 3029.
 */
internal val Res.string.marking_check_product__screen_title: StringResource by lazy {
  StringResource(
  "string:marking_check_product__screen_title", "marking_check_product__screen_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3030, 99),
    )
  )
}

/**
 * Offset 3221 follows supplier_number, which ends at 3130 + 90 = 3220. This is another place where
 * the shorter key's region comes after the longer one's in the file.
 */
internal val Res.string.marking_check_product__supplier: StringResource by lazy {
  StringResource(
  "string:marking_check_product__supplier", "marking_check_product__supplier",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3221, 63),
    )
  )
}

/**
 * Although it is declared after supplier, this text comes first in the file, at 3130 through 3219.
 */
internal val Res.string.marking_check_product__supplier_number: StringResource by lazy {
  StringResource(
  "string:marking_check_product__supplier_number", "marking_check_product__supplier_number",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3130, 90),
    )
  )
}

/**
 * At 220 bytes this is the second largest region, spanning 3285 through 3504, and ttn_date starts
 * at 3506.
 */
internal val Res.string.marking_check_product__this_datamatrix_sold_or_in_another_write_off_document:
    StringResource by lazy {
  StringResource(
  "string:marking_check_product__this_datamatrix_sold_or_in_another_write_off_document",
    "marking_check_product__this_datamatrix_sold_or_in_another_write_off_document",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3285, 220),
    )
  )
}

internal val Res.string.marking_check_product__ttn_date: StringResource by lazy {
  StringResource(
  "string:marking_check_product__ttn_date", "marking_check_product__ttn_date",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3506, 59),
    )
  )
}

/**
 * This text ends at 3566 + 65 = 3631, and valid_until starts at 3632.
 */
internal val Res.string.marking_check_product__ttn_number: StringResource by lazy {
  StringResource(
  "string:marking_check_product__ttn_number", "marking_check_product__ttn_number",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3566, 65),
    )
  )
}

internal val Res.string.marking_check_product__valid_until: StringResource by lazy {
  StringResource(
  "string:marking_check_product__valid_until", "marking_check_product__valid_until",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3632, 62),
    )
  )
}

/**
 * This text runs from 3695 to 3761, and the barcode dialog message starts at 3763.
 */
internal val Res.string.marking_check_product__write_off_button: StringResource by lazy {
  StringResource(
  "string:marking_check_product__write_off_button", "marking_check_product__write_off_button",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3695, 67),
    )
  )
}

/**
 * This text ends at 3763 + 106 = 3869, which leaves the usual one-byte gap before the final
 * region.
 */
internal val Res.string.marking_check_product__wrong_barcode_format_dialog_message: StringResource by lazy {
  StringResource(
  "string:marking_check_product__wrong_barcode_format_dialog_message",
    "marking_check_product__wrong_barcode_format_dialog_message",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3763, 106),
    )
  )
}

/**
 * This is the last region in the file, since 3870 + 169 = 4039. Across all 40 items, the text runs
 * from byte 10 through byte 4038, with no two regions overlapping.
 */
internal val Res.string.marking_check_product__wrong_write_off_dialog_message: StringResource by lazy {
  StringResource(
  "string:marking_check_product__wrong_write_off_dialog_message",
    "marking_check_product__wrong_write_off_dialog_message",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3870, 169),
    )
  )
}
