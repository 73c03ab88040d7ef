/*
 * Declares the string resources used by the shelf-stocking presentation code, each as a lazily
 * built StringResource that points at one byte range inside a single shared
 * values/strings.commonMain.cvr file. Each accessor builds its StringResource on first read and
 * then returns that cached instance. The collector function fills a caller-supplied map from plain
 * key to those same instances, and doing so creates every lazy value. All paths share the MD
 * prefix, and each string has exactly one ResourceItem with an empty qualifier set. Accessors and
 * collector can be called in any order.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package brilerel.features.shelfstocking.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix joined with values/strings.commonMain.cvr in every ResourceItem below, so
 * changing it moves all strings at once. It must keep its trailing slash, because the template
 * concatenation adds none.
 */
@OptIn(InternalResourceApi::class)
private const val MD: String = "composeResources/brilerel.features.shelfstocking.presentation.generated.resources/"

/**
 * Adds one entry per accessor in this file, keyed by the same plain key given as the second
 * StringResource argument. Because put replaces any value already stored under a key, calling this
 * twice leaves one entry per key. Reading each property here runs its lazy initializer, so after
 * the call every StringResource in the file exists. A new string needs both an accessor and a put
 * line here to be found through the map.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Keys are listed alphabetically, but byte offsets in the file do not follow that order. Lookups
  // by key do not depend on the insertion order.
  map.put("dialog_cancel", Res.string.dialog_cancel)
  map.put("empty_value_dash", Res.string.empty_value_dash)
  map.put("shelf_stocking_confirm_quantity_over_remaining_capacity_title",
      Res.string.shelf_stocking_confirm_quantity_over_remaining_capacity_title)
  map.put("shelf_stocking_distribution", Res.string.shelf_stocking_distribution)
  map.put("shelf_stocking_empty_data", Res.string.shelf_stocking_empty_data)
  map.put("shelf_stocking_home_title", Res.string.shelf_stocking_home_title)
  map.put("shelf_stocking_initial_placement", Res.string.shelf_stocking_initial_placement)
  map.put("shelf_stocking_last_receipt", Res.string.shelf_stocking_last_receipt)
  map.put("shelf_stocking_merch_group", Res.string.shelf_stocking_merch_group)
  map.put("shelf_stocking_message_enter_or_take_quantity",
      Res.string.shelf_stocking_message_enter_or_take_quantity)
  // This key is inserted before the one ending in _before_scan, yet its bytes sit after it in the
  // file (1183 versus 1025). Line order here says nothing about file layout.
  map.put("shelf_stocking_message_enter_quantity",
      Res.string.shelf_stocking_message_enter_quantity)
  map.put("shelf_stocking_message_enter_quantity_before_scan",
      Res.string.shelf_stocking_message_enter_quantity_before_scan)
  map.put("shelf_stocking_message_error_occurred",
      Res.string.shelf_stocking_message_error_occurred)
  map.put("shelf_stocking_message_item_bound_to_shelf",
      Res.string.shelf_stocking_message_item_bound_to_shelf)
  map.put("shelf_stocking_message_scan_barcode", Res.string.shelf_stocking_message_scan_barcode)
  map.put("shelf_stocking_message_scan_qr_code", Res.string.shelf_stocking_message_scan_qr_code)
  map.put("shelf_stocking_message_scan_qr_source",
      Res.string.shelf_stocking_message_scan_qr_source)
  map.put("shelf_stocking_message_scan_qr_target",
      Res.string.shelf_stocking_message_scan_qr_target)
  // The map key and the property name must stay identical. A mismatch would register the resource
  // under a key that lookups by name cannot reach.
  map.put("shelf_stocking_no_feature_flags", Res.string.shelf_stocking_no_feature_flags)
  map.put("shelf_stocking_not_put_from_receipts",
      Res.string.shelf_stocking_not_put_from_receipts)
  map.put("shelf_stocking_offer_pending_distribution_quantity",
      Res.string.shelf_stocking_offer_pending_distribution_quantity)
  map.put("shelf_stocking_pallet_number", Res.string.shelf_stocking_pallet_number)
  map.put("shelf_stocking_placement", Res.string.shelf_stocking_placement)
  map.put("shelf_stocking_placement_title", Res.string.shelf_stocking_placement_title)
  map.put("shelf_stocking_plu", Res.string.shelf_stocking_plu)
  map.put("shelf_stocking_quant", Res.string.shelf_stocking_quant)
  map.put("shelf_stocking_quantity_hint", Res.string.shelf_stocking_quantity_hint)
  map.put("shelf_stocking_quantity_in_sales_area",
      Res.string.shelf_stocking_quantity_in_sales_area)
  map.put("shelf_stocking_quantity_in_warehouse", Res.string.shelf_stocking_quantity_in_warehouse)
  map.put("shelf_stocking_quantity_without_placement",
      Res.string.shelf_stocking_quantity_without_placement)
  map.put("shelf_stocking_recommended_to_put", Res.string.shelf_stocking_recommended_to_put)
  map.put("shelf_stocking_retry", Res.string.shelf_stocking_retry)
  map.put("shelf_stocking_scan_button_barcode", Res.string.shelf_stocking_scan_button_barcode)
  map.put("shelf_stocking_scan_button_qr_source",
      Res.string.shelf_stocking_scan_button_qr_source)
  map.put("shelf_stocking_scan_button_qr_target",
      Res.string.shelf_stocking_scan_button_qr_target)
  map.put("shelf_stocking_shelf", Res.string.shelf_stocking_shelf)
  map.put("shelf_stocking_shelf_transfer", Res.string.shelf_stocking_shelf_transfer)
  map.put("shelf_stocking_stock", Res.string.shelf_stocking_stock)
  map.put("shelf_stocking_storage_places", Res.string.shelf_stocking_storage_places)
  map.put("shelf_stocking_title", Res.string.shelf_stocking_title)
  map.put("shelf_stocking_tn", Res.string.shelf_stocking_tn)
  map.put("shelf_stocking_transfer_sales_area_to_warehouse",
      Res.string.shelf_stocking_transfer_sales_area_to_warehouse)
  map.put("shelf_stocking_transfer_warehouse_to_sales_area",
      Res.string.shelf_stocking_transfer_warehouse_to_sales_area)
  map.put("shelf_stocking_ttn", Res.string.shelf_stocking_ttn)
  map.put("shelf_stocking_warehouse_quantity_text",
      Res.string.shelf_stocking_warehouse_quantity_text)
  map.put("shelf_stocking_warehouse_to_sales_capacity",
      Res.string.shelf_stocking_warehouse_to_sales_capacity)
  map.put("shelf_stocking_wiring_date", Res.string.shelf_stocking_wiring_date)
}

/**
 * The id is "string:" followed by the key. The single item has offset 10 and size 37, covering
 * bytes 10 through 46. The next entry starts at 48, one byte past the end.
 */
public val Res.string.dialog_cancel: StringResource by lazy {
  StringResource("string:dialog_cancel", "dialog_cancel", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 37),
      ))
}

/**
 * Offset 48 plus size 28 ends at 76, and the following entry opens at 77. Every range in this file
 * keeps that one-byte spacing.
 */
public val Res.string.empty_value_dash: StringResource by lazy {
  StringResource("string:empty_value_dash", "empty_value_dash", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48, 28),
      ))
}

/**
 * Offset 77 plus size 165 reaches 242, so shelf_stocking_distribution begins at 243. The size
 * counts bytes of the stored entry, which need not equal the length of the displayed text.
 */
public val Res.string.shelf_stocking_confirm_quantity_over_remaining_capacity_title: StringResource by lazy {
  StringResource("string:shelf_stocking_confirm_quantity_over_remaining_capacity_title",
      "shelf_stocking_confirm_quantity_over_remaining_capacity_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77, 165),
      ))
}

/**
 * Offset 243 plus size 75 ends at 318, and empty_data starts at 319.
 */
public val Res.string.shelf_stocking_distribution: StringResource by lazy {
  StringResource("string:shelf_stocking_distribution", "shelf_stocking_distribution",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 243, 75),
      ))
}

public val Res.string.shelf_stocking_empty_data: StringResource by lazy {
  StringResource("string:shelf_stocking_empty_data", "shelf_stocking_empty_data", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 319, 61),
      ))
}

/**
 * The empty qualifier set means this item is the only candidate, whatever the locale or other
 * environment qualifiers are.
 */
public val Res.string.shelf_stocking_home_title: StringResource by lazy {
  StringResource("string:shelf_stocking_home_title", "shelf_stocking_home_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 381, 73),
      ))
}

public val Res.string.shelf_stocking_initial_placement: StringResource by lazy {
  StringResource("string:shelf_stocking_initial_placement",
      "shelf_stocking_initial_placement", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 455, 84),
      ))
}

public val Res.string.shelf_stocking_last_receipt: StringResource by lazy {
  StringResource("string:shelf_stocking_last_receipt", "shelf_stocking_last_receipt",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 540, 75),
      ))
}

public val Res.string.shelf_stocking_merch_group: StringResource by lazy {
  StringResource("string:shelf_stocking_merch_group", "shelf_stocking_merch_group", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 616, 74),
      ))
}

/**
 * Offset 691 plus size 333 ends at 1024. The entry at 1025 is the _before_scan message declared
 * below, not the next declared property.
 */
public val Res.string.shelf_stocking_message_enter_or_take_quantity: StringResource by lazy {
  StringResource("string:shelf_stocking_message_enter_or_take_quantity",
      "shelf_stocking_message_enter_or_take_quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 691, 333),
      ))
}

/**
 * Declared before the _before_scan message but stored after it. That entry spans 1025 plus 157,
 * ending at 1182, so this one starts at 1183.
 */
public val Res.string.shelf_stocking_message_enter_quantity: StringResource by lazy {
  StringResource("string:shelf_stocking_message_enter_quantity",
      "shelf_stocking_message_enter_quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1183, 125),
      ))
}

/**
 * Precedes the plain enter_quantity message in the file although it follows it in declaration
 * order. Its range ends at 1182.
 */
public val Res.string.shelf_stocking_message_enter_quantity_before_scan: StringResource by lazy {
  StringResource("string:shelf_stocking_message_enter_quantity_before_scan",
      "shelf_stocking_message_enter_quantity_before_scan", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1025, 157),
      ))
}

/**
 * Offset 1309 equals 1183 plus 125 plus one, which ties this entry to the end of the
 * enter_quantity message.
 */
public val Res.string.shelf_stocking_message_error_occurred: StringResource by lazy {
  StringResource("string:shelf_stocking_message_error_occurred",
      "shelf_stocking_message_error_occurred", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1309, 125),
      ))
}

/**
 * Size 246 gives a range of 1435 through 1680, and scan_barcode begins at 1682.
 */
public val Res.string.shelf_stocking_message_item_bound_to_shelf: StringResource by lazy {
  StringResource("string:shelf_stocking_message_item_bound_to_shelf",
      "shelf_stocking_message_item_bound_to_shelf", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1435, 246),
      ))
}

/**
 * Offset 1682 plus size 179 ends at 1861, so the QR-code message starts at 1862.
 */
public val Res.string.shelf_stocking_message_scan_barcode: StringResource by lazy {
  StringResource("string:shelf_stocking_message_scan_barcode",
      "shelf_stocking_message_scan_barcode", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1682, 179),
      ))
}

public val Res.string.shelf_stocking_message_scan_qr_code: StringResource by lazy {
  StringResource("string:shelf_stocking_message_scan_qr_code",
      "shelf_stocking_message_scan_qr_code", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1862, 99),
      ))
}

/**
 * Bytes 1962 through 2074. The target message that follows begins at 2076.
 */
public val Res.string.shelf_stocking_message_scan_qr_source: StringResource by lazy {
  StringResource("string:shelf_stocking_message_scan_qr_source",
      "shelf_stocking_message_scan_qr_source", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1962, 113),
      ))
}

public val Res.string.shelf_stocking_message_scan_qr_target: StringResource by lazy {
  StringResource("string:shelf_stocking_message_scan_qr_target",
      "shelf_stocking_message_scan_qr_target", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2076, 121),
      ))
}

/**
 * Offset 2198 plus size 135 ends at 2333, and not_put_from_receipts opens at 2334.
 */
public val Res.string.shelf_stocking_no_feature_flags: StringResource by lazy {
  StringResource("string:shelf_stocking_no_feature_flags",
      "shelf_stocking_no_feature_flags", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2198, 135),
      ))
}

public val Res.string.shelf_stocking_not_put_from_receipts: StringResource by lazy {
  StringResource("string:shelf_stocking_not_put_from_receipts",
      "shelf_stocking_not_put_from_receipts", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2334, 120),
      ))
}

/**
 * Offset 2455 plus size 82 ends at 2537, and pallet_number starts at 2538.
 */
public val Res.string.shelf_stocking_offer_pending_distribution_quantity: StringResource by lazy {
  StringResource("string:shelf_stocking_offer_pending_distribution_quantity",
      "shelf_stocking_offer_pending_distribution_quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2455, 82),
      ))
}

/**
 * Offset 2538 plus size 80 ends at 2618. The next entry in the file is placement_title at 2619,
 * not placement.
 */
public val Res.string.shelf_stocking_pallet_number: StringResource by lazy {
  StringResource("string:shelf_stocking_pallet_number",
      "shelf_stocking_pallet_number", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2538, 80),
      ))
}

/**
 * Stored after placement_title, whose range (2619 plus 102) ends at 2721. That is why this offset
 * is 2722, even though this property is declared first.
 */
public val Res.string.shelf_stocking_placement: StringResource by lazy {
  StringResource("string:shelf_stocking_placement", "shelf_stocking_placement", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2722, 60),
      ))
}

public val Res.string.shelf_stocking_placement_title: StringResource by lazy {
  StringResource("string:shelf_stocking_placement_title",
      "shelf_stocking_placement_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2619, 102),
      ))
}

/**
 * Offset 2783 plus size 30 ends at 2813, and quantity_hint follows at 2814.
 */
public val Res.string.shelf_stocking_plu: StringResource by lazy {
  StringResource("string:shelf_stocking_plu", "shelf_stocking_plu", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2783, 30),
      ))
}

/**
 * Declared before quantity_hint but stored after quantity_without_placement. That entry runs from
 * 3058 for 93 bytes to 3151, leaving 3152 for this one.
 */
public val Res.string.shelf_stocking_quant: StringResource by lazy {
  StringResource("string:shelf_stocking_quant", "shelf_stocking_quant", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3152, 52),
      ))
}

/**
 * Placed in the file right after the plu entry and ahead of quant, so its offset 2814 is lower
 * than quant's 3152.
 */
public val Res.string.shelf_stocking_quantity_hint: StringResource by lazy {
  StringResource("string:shelf_stocking_quantity_hint", "shelf_stocking_quantity_hint",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2814, 68),
      ))
}

public val Res.string.shelf_stocking_quantity_in_sales_area: StringResource by lazy {
  StringResource("string:shelf_stocking_quantity_in_sales_area",
      "shelf_stocking_quantity_in_sales_area", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2883, 81),
      ))
}

public val Res.string.shelf_stocking_quantity_in_warehouse: StringResource by lazy {
  StringResource("string:shelf_stocking_quantity_in_warehouse",
      "shelf_stocking_quantity_in_warehouse", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2965, 92),
      ))
}

/**
 * Offset 3058 plus size 93 ends at 3151, which is where the quant entry takes over.
 */
public val Res.string.shelf_stocking_quantity_without_placement: StringResource by lazy {
  StringResource("string:shelf_stocking_quantity_without_placement",
      "shelf_stocking_quantity_without_placement", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3058, 93),
      ))
}

/**
 * Offset 3205 follows quant, which spans 3152 plus 52 and ends at 3204.
 */
public val Res.string.shelf_stocking_recommended_to_put: StringResource by lazy {
  StringResource("string:shelf_stocking_recommended_to_put",
      "shelf_stocking_recommended_to_put", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3205, 121),
      ))
}

public val Res.string.shelf_stocking_retry: StringResource by lazy {
  StringResource("string:shelf_stocking_retry", "shelf_stocking_retry", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3327, 52),
      ))
}

/**
 * Offset 3380 plus size 126 ends at 3506, and the QR source button text begins at 3507.
 */
public val Res.string.shelf_stocking_scan_button_barcode: StringResource by lazy {
  StringResource("string:shelf_stocking_scan_button_barcode",
      "shelf_stocking_scan_button_barcode", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3380, 126),
      ))
}

public val Res.string.shelf_stocking_scan_button_qr_source: StringResource by lazy {
  StringResource("string:shelf_stocking_scan_button_qr_source",
      "shelf_stocking_scan_button_qr_source", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3507, 112),
      ))
}

/**
 * Offset 3620 plus size 120 ends at 3740. The entry at 3741 is shelf_transfer, declared after
 * shelf.
 */
public val Res.string.shelf_stocking_scan_button_qr_target: StringResource by lazy {
  StringResource("string:shelf_stocking_scan_button_qr_target",
      "shelf_stocking_scan_button_qr_target", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3620, 120),
      ))
}

/**
 * Stored after shelf_transfer (3741 plus 121, ending at 3862), so this entry starts at 3863 even
 * though its property is declared earlier.
 */
public val Res.string.shelf_stocking_shelf: StringResource by lazy {
  StringResource("string:shelf_stocking_shelf", "shelf_stocking_shelf", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3863, 44),
      ))
}

public val Res.string.shelf_stocking_shelf_transfer: StringResource by lazy {
  StringResource("string:shelf_stocking_shelf_transfer", "shelf_stocking_shelf_transfer",
      setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3741, 121),
      ))
}

/**
 * Offset 3908 plus size 56 ends at 3964, and storage_places starts at 3965.
 */
public val Res.string.shelf_stocking_stock: StringResource by lazy {
  StringResource("string:shelf_stocking_stock", "shelf_stocking_stock", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3908, 56),
      ))
}

public val Res.string.shelf_stocking_storage_places: StringResource by lazy {
  StringResource("string:shelf_stocking_storage_places",
      "shelf_stocking_storage_places", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3965, 73),
      ))
}

/**
 * Offset 4039 plus size 68 ends at 4107, so the tn entry begins at 4108.
 */
public val Res.string.shelf_stocking_title: StringResource by lazy {
  StringResource("string:shelf_stocking_title", "shelf_stocking_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4039, 68),
      ))
}

public val Res.string.shelf_stocking_tn: StringResource by lazy {
  StringResource("string:shelf_stocking_tn", "shelf_stocking_tn", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4108, 33),
      ))
}

/**
 * Offset 4142 plus size 107 ends at 4249, and the reverse-direction transfer text starts at 4250.
 */
public val Res.string.shelf_stocking_transfer_sales_area_to_warehouse: StringResource by lazy {
  StringResource("string:shelf_stocking_transfer_sales_area_to_warehouse",
      "shelf_stocking_transfer_sales_area_to_warehouse", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4142, 107),
      ))
}

public val Res.string.shelf_stocking_transfer_warehouse_to_sales_area: StringResource by lazy {
  StringResource("string:shelf_stocking_transfer_warehouse_to_sales_area",
      "shelf_stocking_transfer_warehouse_to_sales_area", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4250, 103),
      ))
}

/**
 * Offset 4354 plus size 34 ends at 4388, and warehouse_quantity_text follows at 4389.
 */
public val Res.string.shelf_stocking_ttn: StringResource by lazy {
  StringResource("string:shelf_stocking_ttn", "shelf_stocking_ttn", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4354, 34),
      ))
}

public val Res.string.shelf_stocking_warehouse_quantity_text: StringResource by lazy {
  StringResource("string:shelf_stocking_warehouse_quantity_text",
      "shelf_stocking_warehouse_quantity_text", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4389, 94),
      ))
}

/**
 * Offset 4484 plus size 118 ends at 4602, so wiring_date, the next entry, begins at 4603.
 */
public val Res.string.shelf_stocking_warehouse_to_sales_capacity: StringResource by lazy {
  StringResource("string:shelf_stocking_warehouse_to_sales_capacity",
      "shelf_stocking_warehouse_to_sales_capacity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4484, 118),
      ))
}

/**
 * This range, 4603 plus 70, ends at 4673. It is the highest end offset of any item here. Resizing
 * an earlier entry means shifting every later offset, this one included.
 */
public val Res.string.shelf_stocking_wiring_date: StringResource by lazy {
  StringResource("string:shelf_stocking_wiring_date", "shelf_stocking_wiring_date", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4603, 70),
      ))
}
