/*
 * Declares the expiration-dates feature's string resources as lazily built StringResource values
 * and registers them all by key in a map that the caller supplies. Each StringResource pairs an id
 * made of "string:" plus its key with the key itself, and holds exactly one ResourceItem that has
 * no qualifiers, so every string here has only a default variant. All items point into the same
 * strings.commonMain.cvr file under one shared path prefix. Their byte ranges sit back to back
 * with one byte between neighbours, and the last one ends at offset 4030. The collector function
 * reads every property, which forces each lazy initializer to run.
 */
package taltavel.una_kmp.features.expirationdates.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix that every ResourceItem below joins with "values/strings.commonMain.cvr", so all
 * 36 strings resolve into one file, and changing this value relocates all of them at once. The
 * trailing slash is what separates the prefix from the "values/" segment when the two are
 * concatenated.
 */
private const val MD: String = "composeResources/taltavel.una_kmp.features.expirationdates.presentation.generated.resources/"

/**
 * The Kotlin lazy delegate builds this value on first read, using synchronized initialization by
 * default, and returns the same instance on every later read. The item covers 115 bytes starting
 * at offset 10, so it ends just before 125; byte 125 is skipped and the next range starts at 126.
 * The key spells "expiration_date" without the trailing s that every other key here has, and
 * lookups by name must use it exactly as written.
 */
public val Res.string.features_expiration_date__product_not_found: StringResource by lazy {
      // The first argument is the id, "string:" followed by the key, and the second is the key
      // itself. The collector below repeats this key as a separate literal, so renaming it here
      // alone would leave the map entry under the old name.
      StringResource("string:features_expiration_date__product_not_found", "features_expiration_date__product_not_found",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 115),
    )
  )
}

/**
 * An empty qualifier set marks the item as the default variant, picked whatever the locale or
 * theme; with only one item, there is nothing else to choose between. Offset 126 plus length 90
 * gives an exclusive end of 216, and byte 216 is left before the next range at 217.
 */
public val Res.string.features_expiration_dates__filter_screen_chip_all_name: StringResource by lazy {
      StringResource("string:features_expiration_dates__filter_screen_chip_all_name", "features_expiration_dates__filter_screen_chip_all_name",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 126, 90),
    )
  )
}

/**
 * 217 + 109 = 326, and the next entry begins at 327, which keeps the one-byte spacing found
 * between every pair of neighbouring ranges in this file.
 */
public val Res.string.features_expiration_dates__filter_screen_chip_my_name: StringResource by lazy {
      StringResource("string:features_expiration_dates__filter_screen_chip_my_name", "features_expiration_dates__filter_screen_chip_my_name",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 217, 109),
    )
  )
}

public val Res.string.features_expiration_dates__filter_screen_reset_button: StringResource by lazy {
      StringResource("string:features_expiration_dates__filter_screen_reset_button", "features_expiration_dates__filter_screen_reset_button",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 327, 97),
    )
  )
}

/**
 * Because the ranges are packed back to back, any change to the stored bytes of one string moves
 * the offsets of every later entry as well as its own. Here, 425 + 108 = 533, one byte short of
 * the next offset, 534.
 */
public val Res.string.features_expiration_dates__filter_screen_show_button: StringResource by lazy {
      StringResource("string:features_expiration_dates__filter_screen_show_button", "features_expiration_dates__filter_screen_show_button",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 425, 108),
    )
  )
}

/**
 * 534 + 122 = 656; byte 656 is the gap and the button strings start at 657. A wrong length here
 * would either read bytes that belong to the neighbouring entry or cut this string short.
 */
public val Res.string.features_expiration_dates__filter_screen_toolbar_title: StringResource by lazy {
      StringResource("string:features_expiration_dates__filter_screen_toolbar_title", "features_expiration_dates__filter_screen_toolbar_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 534, 122),
    )
  )
}

public val Res.string.features_expiration_dates__product_button_discount: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_button_discount", "features_expiration_dates__product_button_discount",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 657, 94),
    )
  )
}

public val Res.string.features_expiration_dates__product_button_markdown: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_button_markdown", "features_expiration_dates__product_button_markdown",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 752, 90),
    )
  )
}

/**
 * 79 bytes from offset 843, ending before 922, with the category labels starting at 923; the three
 * button entries follow one another in the key order discount, markdown, write_off.
 */
public val Res.string.features_expiration_dates__product_button_write_off: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_button_write_off", "features_expiration_dates__product_button_write_off",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 843, 79),
    )
  )
}

public val Res.string.features_expiration_dates__product_category_label_discount: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_category_label_discount", "features_expiration_dates__product_category_label_discount",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 923, 142),
    )
  )
}

public val Res.string.features_expiration_dates__product_category_label_markdown: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_category_label_markdown", "features_expiration_dates__product_category_label_markdown",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1066, 110),
    )
  )
}

public val Res.string.features_expiration_dates__product_category_label_write_off: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_category_label_write_off", "features_expiration_dates__product_category_label_write_off",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1177, 131),
    )
  )
}

/**
 * At 66 bytes, this is the smallest range in the file; the largest is the write-off success
 * message at 156 bytes.
 */
public val Res.string.features_expiration_dates__product_label_price: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_label_price", "features_expiration_dates__product_label_price",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1309, 66),
    )
  )
}

public val Res.string.features_expiration_dates__product_label_product_remaining: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_label_product_remaining", "features_expiration_dates__product_label_product_remaining",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1376, 86),
    )
  )
}

/**
 * The double underscore after "product_list" sorts this key ahead of every "product_list_screen"
 * key, since '_' has a lower character code than 's'. Keys are matched exactly, so the double
 * underscore is part of the name.
 */
public val Res.string.features_expiration_dates__product_list__scan_product_or_price_barcode: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_list__scan_product_or_price_barcode", "features_expiration_dates__product_list__scan_product_or_price_barcode",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1463, 126),
    )
  )
}

public val Res.string.features_expiration_dates__product_list_screen__error_action: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_list_screen__error_action", "features_expiration_dates__product_list_screen__error_action",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1590, 108),
    )
  )
}

public val Res.string.features_expiration_dates__product_list_screen__error_title: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_list_screen__error_title", "features_expiration_dates__product_list_screen__error_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1699, 151),
    )
  )
}

public val Res.string.features_expiration_dates__product_list_screen__product_not_found_in_gk: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_list_screen__product_not_found_in_gk", "features_expiration_dates__product_list_screen__product_not_found_in_gk",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1851, 147),
    )
  )
}

public val Res.string.features_expiration_dates__product_list_screen_action_write_off: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_list_screen_action_write_off", "features_expiration_dates__product_list_screen_action_write_off",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1999, 107),
    )
  )
}

/**
 * This entry and the next are both 97 bytes long (2107 to 2204 and 2205 to 2302). Equal lengths do
 * not mean the two share bytes, because each has its own offset.
 */
public val Res.string.features_expiration_dates__product_list_screen_empty_discount: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_list_screen_empty_discount", "features_expiration_dates__product_list_screen_empty_discount",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2107, 97),
    )
  )
}

public val Res.string.features_expiration_dates__product_list_screen_empty_markdown: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_list_screen_empty_markdown", "features_expiration_dates__product_list_screen_empty_markdown",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2205, 97),
    )
  )
}

public val Res.string.features_expiration_dates__product_list_screen_empty_state: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_list_screen_empty_state", "features_expiration_dates__product_list_screen_empty_state",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2303, 126),
    )
  )
}

public val Res.string.features_expiration_dates__product_list_screen_filter_title: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_list_screen_filter_title", "features_expiration_dates__product_list_screen_filter_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2430, 127),
    )
  )
}

public val Res.string.features_expiration_dates__product_list_screen_toolbar_title: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_list_screen_toolbar_title", "features_expiration_dates__product_list_screen_toolbar_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2558, 132),
    )
  )
}

public val Res.string.features_expiration_dates__product_markdown_success_message: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_markdown_success_message", "features_expiration_dates__product_markdown_success_message",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2691, 103),
    )
  )
}

public val Res.string.features_expiration_dates__product_scan_marking_product: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_scan_marking_product", "features_expiration_dates__product_scan_marking_product",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2795, 111),
    )
  )
}

/**
 * The message entry (2907, 151 bytes) comes before the title entry because "message" sorts before
 * "title"; 2907 + 151 + 1 = 3059, the title's offset.
 */
public val Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_message: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_scanner_wrong_barcode_format_message", "features_expiration_dates__product_scanner_wrong_barcode_format_message",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2907, 151),
    )
  )
}

public val Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_title: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_scanner_wrong_barcode_format_title", "features_expiration_dates__product_scanner_wrong_barcode_format_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3059, 141),
    )
  )
}

/**
 * 71 bytes from 3201. "screen" sorts after "scanner", which is why this entry follows the two
 * scanner entries.
 */
public val Res.string.features_expiration_dates__product_screen_title: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_screen_title", "features_expiration_dates__product_screen_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3201, 71),
    )
  )
}

public val Res.string.features_expiration_dates__product_shelflife_batch_count: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_shelflife_batch_count", "features_expiration_dates__product_shelflife_batch_count",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3273, 92),
    )
  )
}

public val Res.string.features_expiration_dates__product_shelflife_batch_expire_at: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_shelflife_batch_expire_at", "features_expiration_dates__product_shelflife_batch_expire_at",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3366, 88),
    )
  )
}

/**
 * The three stack-card entries run contiguously from 3455 through 3738: 3455 + 105 + 1 = 3561,
 * then 3561 + 87 + 1 = 3649, and 3649 + 90 = 3739 is that last range's exclusive end.
 */
public val Res.string.features_expiration_dates__product_stack_card_expiration_date: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_stack_card_expiration_date", "features_expiration_dates__product_stack_card_expiration_date",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3455, 105),
    )
  )
}

public val Res.string.features_expiration_dates__product_stack_card_overdue_short: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_stack_card_overdue_short", "features_expiration_dates__product_stack_card_overdue_short",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3561, 87),
    )
  )
}

public val Res.string.features_expiration_dates__product_stack_card_quantity: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_stack_card_quantity", "features_expiration_dates__product_stack_card_quantity",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3649, 90),
    )
  )
}

/**
 * 156 bytes from 3740, the largest range here; it ends before 3896, one byte short of the entry
 * that follows at 3897.
 */
public val Res.string.features_expiration_dates__product_write_off_success_message: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_write_off_success_message", "features_expiration_dates__product_write_off_success_message",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3740, 156),
    )
  )
}

/**
 * Sits outside the character-code order that the other entries follow, both among these
 * declarations and in the collector. Its range still continues the file layout at 3897 (3740 + 156
 * + 1) and runs 133 bytes to 4030, the highest offset referenced in this file. Declaration
 * position has no effect on lookup, because access is by property or by map key.
 */
public val Res.string.features_expiration_dates__product_list_screen_card_quantity_discount: StringResource by lazy {
      StringResource("string:features_expiration_dates__product_list_screen_card_quantity_discount", "features_expiration_dates__product_list_screen_card_quantity_discount",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3897, 133),
    )
  )
}

/**
 * Adds one entry per property above, 36 in all, each under the same string that its StringResource
 * carries as its key. Reading each property here runs its lazy initializer, so after this call
 * every resource in the file has been built. MutableMap.put replaces any value already stored
 * under the same key and leaves other keys untouched. Internal visibility limits calls to this
 * module, and the annotation also requires callers to opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The literal key here repeats the key argument of the matching StringResource. Because the two
  // are written separately, they stay in step only if both are edited together.
  map.put("features_expiration_date__product_not_found", Res.string.features_expiration_date__product_not_found)
  map.put("features_expiration_dates__filter_screen_chip_all_name", Res.string.features_expiration_dates__filter_screen_chip_all_name)
  map.put("features_expiration_dates__filter_screen_chip_my_name", Res.string.features_expiration_dates__filter_screen_chip_my_name)
  map.put("features_expiration_dates__filter_screen_reset_button", Res.string.features_expiration_dates__filter_screen_reset_button)
  map.put("features_expiration_dates__filter_screen_show_button", Res.string.features_expiration_dates__filter_screen_show_button)
  map.put("features_expiration_dates__filter_screen_toolbar_title", Res.string.features_expiration_dates__filter_screen_toolbar_title)
  map.put("features_expiration_dates__product_button_discount", Res.string.features_expiration_dates__product_button_discount)
  map.put("features_expiration_dates__product_button_markdown", Res.string.features_expiration_dates__product_button_markdown)
  map.put("features_expiration_dates__product_button_write_off", Res.string.features_expiration_dates__product_button_write_off)
  map.put("features_expiration_dates__product_category_label_discount", Res.string.features_expiration_dates__product_category_label_discount)
  map.put("features_expiration_dates__product_category_label_markdown", Res.string.features_expiration_dates__product_category_label_markdown)
  map.put("features_expiration_dates__product_category_label_write_off", Res.string.features_expiration_dates__product_category_label_write_off)
  map.put("features_expiration_dates__product_label_price", Res.string.features_expiration_dates__product_label_price)
  map.put("features_expiration_dates__product_label_product_remaining", Res.string.features_expiration_dates__product_label_product_remaining)
  map.put("features_expiration_dates__product_list__scan_product_or_price_barcode", Res.string.features_expiration_dates__product_list__scan_product_or_price_barcode)
  map.put("features_expiration_dates__product_list_screen__error_action", Res.string.features_expiration_dates__product_list_screen__error_action)
  map.put("features_expiration_dates__product_list_screen__error_title", Res.string.features_expiration_dates__product_list_screen__error_title)
  // The map key keeps the exact spelling of the property name, including its final segment, and a
  // lookup by name must match it character for character.
  map.put("features_expiration_dates__product_list_screen__product_not_found_in_gk", Res.string.features_expiration_dates__product_list_screen__product_not_found_in_gk)
  map.put("features_expiration_dates__product_list_screen_action_write_off", Res.string.features_expiration_dates__product_list_screen_action_write_off)
  map.put("features_expiration_dates__product_list_screen_empty_discount", Res.string.features_expiration_dates__product_list_screen_empty_discount)
  map.put("features_expiration_dates__product_list_screen_empty_markdown", Res.string.features_expiration_dates__product_list_screen_empty_markdown)
  map.put("features_expiration_dates__product_list_screen_empty_state", Res.string.features_expiration_dates__product_list_screen_empty_state)
  map.put("features_expiration_dates__product_list_screen_filter_title", Res.string.features_expiration_dates__product_list_screen_filter_title)
  map.put("features_expiration_dates__product_list_screen_toolbar_title", Res.string.features_expiration_dates__product_list_screen_toolbar_title)
  map.put("features_expiration_dates__product_markdown_success_message", Res.string.features_expiration_dates__product_markdown_success_message)
  map.put("features_expiration_dates__product_scan_marking_product", Res.string.features_expiration_dates__product_scan_marking_product)
  map.put("features_expiration_dates__product_scanner_wrong_barcode_format_message", Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_message)
  map.put("features_expiration_dates__product_scanner_wrong_barcode_format_title", Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_title)
  map.put("features_expiration_dates__product_screen_title", Res.string.features_expiration_dates__product_screen_title)
  map.put("features_expiration_dates__product_shelflife_batch_count", Res.string.features_expiration_dates__product_shelflife_batch_count)
  map.put("features_expiration_dates__product_shelflife_batch_expire_at", Res.string.features_expiration_dates__product_shelflife_batch_expire_at)
  map.put("features_expiration_dates__product_stack_card_expiration_date", Res.string.features_expiration_dates__product_stack_card_expiration_date)
  map.put("features_expiration_dates__product_stack_card_overdue_short", Res.string.features_expiration_dates__product_stack_card_overdue_short)
  map.put("features_expiration_dates__product_stack_card_quantity", Res.string.features_expiration_dates__product_stack_card_quantity)
  map.put("features_expiration_dates__product_write_off_success_message", Res.string.features_expiration_dates__product_write_off_success_message)
  // Put last, in the same position as its declaration. A map that keeps insertion order would list
  // it after the others when iterated, but lookup by key is unaffected.
  map.put("features_expiration_dates__product_list_screen_card_quantity_discount", Res.string.features_expiration_dates__product_list_screen_card_quantity_discount)
}
