/*
 * Declares one lazily built StringResource per text key as an extension property on Res.string,
 * plus a function that registers every one of them in a map supplied by the caller. Each property
 * pairs an id of the form "string:<key>" and the bare key with a single ResourceItem. That item
 * has no qualifiers and points at a byte range inside one shared file under the MD prefix. The
 * properties share no mutable state; the only value they share is that path prefix. Nothing is
 * built until a property is first read, and the collector function reads all 46 properties, so
 * calling it builds every one.
 */
package aura.features.innermarking.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix used by every ResourceItem below. It ends in a slash, so appending
 * "values/strings.commonMain.cvr" gives the full path. Changing it moves all 46 items together.
 */
private const val MD: String = "composeResources/aura.features.innermarking.presentation.generated.resources/"

/**
 * Kotlin's lazy uses synchronized initialization by default. The StringResource is built once, on
 * the first read, and the same instance is returned afterwards, even when several threads read it
 * at once. The id carries the "string:" prefix and the key does not; the collector function keys
 * its map by the bare form.
 */
public val Res.string.features_inner_marking__all: StringResource by lazy {
      // The ResourceItem arguments are qualifiers, path, offset and size. emptySet() means this
      // single entry is not limited by any qualifier. This text occupies bytes 400 through 442 of
      // the file, because 400 plus 43 is 443.
      StringResource("string:features_inner_marking__all", "features_inner_marking__all",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 400, 43),
    )
)
}

/**
 * This range covers bytes 10 through 282 (10 + 273 = 283). The next range in the file starts at
 * 284, so one byte is left between neighbouring ranges.
 */
public val Res.string.features_inner_marking__all_products_are_marked_want_to_mark_over:
    StringResource by lazy {
      StringResource("string:features_inner_marking__all_products_are_marked_want_to_mark_over",
      "features_inner_marking__all_products_are_marked_want_to_mark_over",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 10, 273),
    )
)
}

/**
 * 284 + 115 = 399, so the range after this one in the file is the one at 400, which is declared
 * first above. File order therefore does not follow declaration order.
 */
public val Res.string.features_inner_marking__all_products_marked: StringResource by lazy {
      StringResource("string:features_inner_marking__all_products_marked",
      "features_inner_marking__all_products_marked",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 284, 115),
    )
)
}

/**
 * Starts at 444 rather than 443 because the range at 400 with size 43 ends at byte 442 and one
 * byte is skipped.
 */
public val Res.string.features_inner_marking__can_not_be_in_future: StringResource by
    lazy {
      StringResource("string:features_inner_marking__can_not_be_in_future",
      "features_inner_marking__can_not_be_in_future",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 444, 108),
    )
)
}

/**
 * 553 comes from 444 + 108 + 1. Each offset depends on the sizes of all ranges before it in the
 * file, so the numbers cannot be edited one at a time.
 */
public val Res.string.features_inner_marking__complete: StringResource by lazy {
      StringResource("string:features_inner_marking__complete",
      "features_inner_marking__complete",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 553, 64),
    )
)
}

/**
 * The four dialog_ keys that follow sit in consecutive ranges at 618, 687, 749 and 819. Each
 * starts one byte past the end of the one before, for example 618 + 68 + 1 = 687.
 */
public val Res.string.features_inner_marking__dialog_apply: StringResource by lazy {
      StringResource("string:features_inner_marking__dialog_apply",
      "features_inner_marking__dialog_apply",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 618, 68),
    )
)
}

public val Res.string.features_inner_marking__dialog_cancel: StringResource by lazy {
      StringResource("string:features_inner_marking__dialog_cancel",
      "features_inner_marking__dialog_cancel",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 687, 61),
    )
)
}

public val Res.string.features_inner_marking__dialog_choose: StringResource by lazy {
      StringResource("string:features_inner_marking__dialog_choose",
      "features_inner_marking__dialog_choose",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 749, 69),
    )
)
}

public val Res.string.features_inner_marking__dialog_select: StringResource by lazy {
      StringResource("string:features_inner_marking__dialog_select",
      "features_inner_marking__dialog_select",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 819, 65),
    )
)
}

/**
 * 819 + 65 + 1 = 885, so this range follows the last dialog_ entry directly.
 */
public val Res.string.features_inner_marking__enter_barcode_or_plu: StringResource by
    lazy {
      StringResource("string:features_inner_marking__enter_barcode_or_plu",
      "features_inner_marking__enter_barcode_or_plu",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 885, 112),
    )
)
}

/**
 * Offset and size are counts of bytes in the file, not of characters. This entry reads 53 bytes
 * starting at 998.
 */
public val Res.string.features_inner_marking__error: StringResource by lazy {
      StringResource("string:features_inner_marking__error",
      "features_inner_marking__error",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 998, 53),
    )
)
}

/**
 * Covers 279 bytes from 1052. The next range starts at 1052 + 279 + 1 = 1332, which is the offset
 * of the entry declared just below.
 */
public val Res.string.features_inner_marking__has_unmarked_products_please_scan_left_products:
    StringResource by lazy {
      StringResource("string:features_inner_marking__has_unmarked_products_please_scan_left_products",
      "features_inner_marking__has_unmarked_products_please_scan_left_products",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1052, 279),
    )
)
}

public val Res.string.features_inner_marking__invalid_expiration_date_was_entered_cannot_mark_product:
    StringResource by lazy {
      StringResource("string:features_inner_marking__invalid_expiration_date_was_entered_cannot_mark_product",
      "features_inner_marking__invalid_expiration_date_was_entered_cannot_mark_product",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1332, 259),
    )
)
}

/**
 * 1592 = 1332 + 259 + 1, so this continues the chain from the previous declaration.
 */
public val Res.string.features_inner_marking__mark_attachment_title: StringResource by
    lazy {
      StringResource("string:features_inner_marking__mark_attachment_title",
      "features_inner_marking__mark_attachment_title",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1592, 89),
    )
)
}

public val Res.string.features_inner_marking__mark_binded: StringResource by lazy {
      StringResource("string:features_inner_marking__mark_binded",
      "features_inner_marking__mark_binded",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1682, 83),
    )
)
}

/**
 * Ends at byte 1843 (1766 + 78 - 1). The next range in the file is the one at 1845 declared two
 * entries further down, not the entry at 2337 declared next.
 */
public val Res.string.features_inner_marking__marked: StringResource by lazy {
      StringResource("string:features_inner_marking__marked",
      "features_inner_marking__marked",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1766, 78),
    )
)
}

/**
 * Declared here in key order but stored at 2337, right after not_stamp_scanned (2231 + 105 + 1 =
 * 2337). A size change in any earlier range of the file therefore shifts this offset, even though
 * this declaration sits higher up.
 */
public val Res.string.features_inner_marking__no: StringResource by lazy {
      StringResource("string:features_inner_marking__no",
      "features_inner_marking__no",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2337, 42),
    )
)
}

/**
 * 1845 = 1766 + 78 + 1, so in the file this range directly follows the one for the marked key.
 */
public val Res.string.features_inner_marking__no_product_has_been_marked_yet: StringResource
    by lazy {
      StringResource("string:features_inner_marking__no_product_has_been_marked_yet",
      "features_inner_marking__no_product_has_been_marked_yet",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1845, 158),
    )
)
}

public val Res.string.features_inner_marking__no_products_for_marking: StringResource
    by lazy {
      StringResource("string:features_inner_marking__no_products_for_marking",
      "features_inner_marking__no_products_for_marking",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2004, 139),
    )
)
}

/**
 * 2144 = 2004 + 139 + 1, chaining from the range declared just above.
 */
public val Res.string.features_inner_marking__not_marked: StringResource by lazy {
      StringResource("string:features_inner_marking__not_marked",
      "features_inner_marking__not_marked",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2144, 86),
    )
)
}

public val Res.string.features_inner_marking__not_stamp_scanned: StringResource by lazy {
      StringResource("string:features_inner_marking__not_stamp_scanned",
      "features_inner_marking__not_stamp_scanned",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2231, 105),
    )
)
}

/**
 * 2380 = 2337 + 42 + 1. At 38 bytes this is the shortest range listed.
 */
public val Res.string.features_inner_marking__ok: StringResource by lazy {
      StringResource("string:features_inner_marking__ok",
      "features_inner_marking__ok",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2380, 38),
    )
)
}

/**
 * Stored at 2591, after its own loading-error entry declared below, because 2419 + 171 + 1 = 2591.
 */
public val Res.string.features_inner_marking__positions_for_marking: StringResource by
    lazy {
      StringResource("string:features_inner_marking__positions_for_marking",
      "features_inner_marking__positions_for_marking",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2591, 105),
    )
)
}

/**
 * 2419 = 2380 + 38 + 1, so in the file this range comes right after the one for the ok key.
 */
public val Res.string.features_inner_marking__positions_for_marking_loading_error: StringResource
    by lazy {
      StringResource("string:features_inner_marking__positions_for_marking_loading_error",
      "features_inner_marking__positions_for_marking_loading_error",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2419, 171),
    )
)
}

/**
 * 2697 = 2591 + 105 + 1.
 */
public val Res.string.features_inner_marking__produced: StringResource by lazy {
      StringResource("string:features_inner_marking__produced",
      "features_inner_marking__produced",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2697, 68),
    )
)
}

public val Res.string.features_inner_marking__product_not_found_gk: StringResource by
    lazy {
      StringResource("string:features_inner_marking__product_not_found_gk",
      "features_inner_marking__product_not_found_gk",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2766, 120),
    )
)
}

/**
 * 2887 = 2766 + 120 + 1. The next range starts at 2887 + 154 + 1 = 3042.
 */
public val Res.string.features_inner_marking__product_not_in_receipt: StringResource
    by lazy {
      StringResource("string:features_inner_marking__product_not_in_receipt",
      "features_inner_marking__product_not_in_receipt",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2887, 154),
    )
)
}

public val Res.string.features_inner_marking__production_can_not_be_later_than_expiration:
    StringResource by lazy {
      StringResource("string:features_inner_marking__production_can_not_be_later_than_expiration",
      "features_inner_marking__production_can_not_be_later_than_expiration",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3042, 179),
    )
)
}

/**
 * 3222 = 3042 + 179 + 1. At 219 bytes this range ends at 3440, and the next one starts at 3442.
 */
public val Res.string.features_inner_marking__receipts_with_product_for_marking_loading_error:
    StringResource by lazy {
      StringResource("string:features_inner_marking__receipts_with_product_for_marking_loading_error",
      "features_inner_marking__receipts_with_product_for_marking_loading_error",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3222, 219),
    )
)
}

public val Res.string.features_inner_marking__scan_product_barcode: StringResource by
    lazy {
      StringResource("string:features_inner_marking__scan_product_barcode",
      "features_inner_marking__scan_product_barcode",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3442, 128),
    )
)
}

/**
 * 3571 = 3442 + 128 + 1.
 */
public val Res.string.features_inner_marking__scan_sticked_mark: StringResource by lazy {
      StringResource("string:features_inner_marking__scan_sticked_mark",
      "features_inner_marking__scan_sticked_mark",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3571, 125),
    )
)
}

public val Res.string.features_inner_marking__sign_point: StringResource by lazy {
      StringResource("string:features_inner_marking__sign_point",
      "features_inner_marking__sign_point",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3697, 46),
    )
)
}

/**
 * 3744 = 3697 + 46 + 1.
 */
public val Res.string.features_inner_marking__specify: StringResource by lazy {
      StringResource("string:features_inner_marking__specify",
      "features_inner_marking__specify",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3744, 59),
    )
)
}

public val Res.string.features_inner_marking__stick_and_scan_mark: StringResource by
    lazy {
      StringResource("string:features_inner_marking__stick_and_scan_mark",
      "features_inner_marking__stick_and_scan_mark",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3804, 127),
    )
)
}

public val Res.string.features_inner_marking__supplies: StringResource by lazy {
      StringResource("string:features_inner_marking__supplies",
      "features_inner_marking__supplies",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3932, 64),
    )
)
}

/**
 * 3997 = 3932 + 64 + 1. From here to the end, declaration order and file order match.
 */
public val Res.string.features_inner_marking__title: StringResource by lazy {
      StringResource("string:features_inner_marking__title",
      "features_inner_marking__title",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3997, 93),
    )
)
}

public val Res.string.features_inner_marking__try_again: StringResource by lazy {
      StringResource("string:features_inner_marking__try_again",
      "features_inner_marking__try_again",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4091, 89),
    )
)
}

public val Res.string.features_inner_marking__ttn: StringResource by lazy {
      StringResource("string:features_inner_marking__ttn",
      "features_inner_marking__ttn",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4181, 43),
    )
)
}

/**
 * 4225 = 4181 + 43 + 1.
 */
public val Res.string.features_inner_marking__valid_until: StringResource by lazy {
      StringResource("string:features_inner_marking__valid_until",
      "features_inner_marking__valid_until",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4225, 63),
    )
)
}

public val Res.string.features_inner_marking__warning: StringResource by lazy {
      StringResource("string:features_inner_marking__warning",
      "features_inner_marking__warning",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4289, 63),
    )
)
}

public val Res.string.features_inner_marking__yes: StringResource by lazy {
      StringResource("string:features_inner_marking__yes",
      "features_inner_marking__yes",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4353, 43),
    )
)
}

/**
 * The last five properties continue the file after the yes entry (4353 + 43 + 1 = 4397) and break
 * the alphabetical run of keys. Their position among the declarations has no effect, because code
 * reaches each property by name and the map by key.
 */
public val Res.string.features_inner_marking__all_marked_positions_correctly: StringResource by lazy {
      StringResource("string:features_inner_marking__all_marked_positions_correctly",
      "features_inner_marking__all_marked_positions_correctly",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4397, 102),
    )
)
}

public val Res.string.features_inner_marking__attention: StringResource by lazy {
      StringResource("string:features_inner_marking__attention",
      "features_inner_marking__attention",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4500, 53),
    )
)
}

/**
 * 4554 = 4500 + 53 + 1.
 */
public val Res.string.features_inner_marking__complete_receiving: StringResource by lazy {
      StringResource("string:features_inner_marking__complete_receiving",
      "features_inner_marking__complete_receiving",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4554, 74),
    )
)
}

public val Res.string.features_inner_marking__dialog_ok: StringResource by lazy {
      StringResource("string:features_inner_marking__dialog_ok",
      "features_inner_marking__dialog_ok",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4629, 53),
    )
)
}

/**
 * The highest range listed, ending at byte 4769 (4683 + 87 - 1). 4683 comes from 4629 + 53 + 1.
 */
public val Res.string.features_inner_marking__mark_register_date_hint: StringResource by lazy {
      StringResource("string:features_inner_marking__mark_register_date_hint",
      "features_inner_marking__mark_register_date_hint",
    setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4683, 87),
    )
)
}

/**
 * Callers must opt in to InternalResourceApi to compile against this function. It adds 46 entries,
 * each keyed by the bare key without the "string:" prefix. Reading each property here runs its
 * lazy initializer if it has not run yet. MutableMap.put replaces any value already stored under
 * the same key, so a second call writes the same instances again and leaves the map as it was.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key must equal the key string inside its StringResource. A mismatch would file the
  // resource under a name that key lookups in the map would miss, while direct use of the property
  // would still work.
  map.put("features_inner_marking__all", Res.string.features_inner_marking__all)
  map.put("features_inner_marking__all_products_are_marked_want_to_mark_over",
      Res.string.features_inner_marking__all_products_are_marked_want_to_mark_over)
  map.put("features_inner_marking__all_products_marked",
      Res.string.features_inner_marking__all_products_marked)
  map.put("features_inner_marking__can_not_be_in_future",
      Res.string.features_inner_marking__can_not_be_in_future)
  map.put("features_inner_marking__complete", Res.string.features_inner_marking__complete)
  map.put("features_inner_marking__dialog_apply", Res.string.features_inner_marking__dialog_apply)
  map.put("features_inner_marking__dialog_cancel", Res.string.features_inner_marking__dialog_cancel)
  map.put("features_inner_marking__dialog_choose", Res.string.features_inner_marking__dialog_choose)
  map.put("features_inner_marking__dialog_select", Res.string.features_inner_marking__dialog_select)
  map.put("features_inner_marking__enter_barcode_or_plu",
      Res.string.features_inner_marking__enter_barcode_or_plu)
  map.put("features_inner_marking__error", Res.string.features_inner_marking__error)
  map.put("features_inner_marking__has_unmarked_products_please_scan_left_products",
      Res.string.features_inner_marking__has_unmarked_products_please_scan_left_products)
  map.put("features_inner_marking__invalid_expiration_date_was_entered_cannot_mark_product",
      Res.string.features_inner_marking__invalid_expiration_date_was_entered_cannot_mark_product)
  map.put("features_inner_marking__mark_attachment_title",
      Res.string.features_inner_marking__mark_attachment_title)
  map.put("features_inner_marking__mark_binded", Res.string.features_inner_marking__mark_binded)
  map.put("features_inner_marking__marked", Res.string.features_inner_marking__marked)
  // Map entries follow the declaration order of the properties, not the order of offsets in the
  // file. Reordering these puts changes nothing, because each key is independent.
  map.put("features_inner_marking__no", Res.string.features_inner_marking__no)
  map.put("features_inner_marking__no_product_has_been_marked_yet",
      Res.string.features_inner_marking__no_product_has_been_marked_yet)
  map.put("features_inner_marking__no_products_for_marking",
      Res.string.features_inner_marking__no_products_for_marking)
  map.put("features_inner_marking__not_marked", Res.string.features_inner_marking__not_marked)
  map.put("features_inner_marking__not_stamp_scanned",
      Res.string.features_inner_marking__not_stamp_scanned)
  map.put("features_inner_marking__ok", Res.string.features_inner_marking__ok)
  map.put("features_inner_marking__positions_for_marking",
      Res.string.features_inner_marking__positions_for_marking)
  map.put("features_inner_marking__positions_for_marking_loading_error",
      Res.string.features_inner_marking__positions_for_marking_loading_error)
  map.put("features_inner_marking__produced", Res.string.features_inner_marking__produced)
  map.put("features_inner_marking__product_not_found_gk",
      Res.string.features_inner_marking__product_not_found_gk)
  map.put("features_inner_marking__product_not_in_receipt",
      Res.string.features_inner_marking__product_not_in_receipt)
  map.put("features_inner_marking__production_can_not_be_later_than_expiration",
      Res.string.features_inner_marking__production_can_not_be_later_than_expiration)
  map.put("features_inner_marking__receipts_with_product_for_marking_loading_error",
      Res.string.features_inner_marking__receipts_with_product_for_marking_loading_error)
  map.put("features_inner_marking__scan_product_barcode",
      Res.string.features_inner_marking__scan_product_barcode)
  map.put("features_inner_marking__scan_sticked_mark",
      Res.string.features_inner_marking__scan_sticked_mark)
  map.put("features_inner_marking__sign_point", Res.string.features_inner_marking__sign_point)
  map.put("features_inner_marking__specify", Res.string.features_inner_marking__specify)
  map.put("features_inner_marking__stick_and_scan_mark",
      Res.string.features_inner_marking__stick_and_scan_mark)
  map.put("features_inner_marking__supplies", Res.string.features_inner_marking__supplies)
  map.put("features_inner_marking__title", Res.string.features_inner_marking__title)
  map.put("features_inner_marking__try_again", Res.string.features_inner_marking__try_again)
  map.put("features_inner_marking__ttn", Res.string.features_inner_marking__ttn)
  map.put("features_inner_marking__valid_until", Res.string.features_inner_marking__valid_until)
  map.put("features_inner_marking__warning", Res.string.features_inner_marking__warning)
  map.put("features_inner_marking__yes", Res.string.features_inner_marking__yes)
  // These four puts mirror the five properties declared last, together with the one below. Any new
  // property needs its own put to appear in the map.
  map.put("features_inner_marking__all_marked_positions_correctly", Res.string.features_inner_marking__all_marked_positions_correctly)
  map.put("features_inner_marking__attention", Res.string.features_inner_marking__attention)
  map.put("features_inner_marking__complete_receiving", Res.string.features_inner_marking__complete_receiving)
  map.put("features_inner_marking__dialog_ok", Res.string.features_inner_marking__dialog_ok)
  // Last entry. A property declared above but left out here can still be used through Res.string,
  // yet it would be absent from the map this function fills.
  map.put("features_inner_marking__mark_register_date_hint", Res.string.features_inner_marking__mark_register_date_hint)
}
