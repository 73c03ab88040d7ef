/*
 * Declares one lazily built StringResource per acceptance-screen text, each as an extension
 * property on Res.string, plus a function that registers them all by key in a map the caller
 * supplies. Every resource points at a single byte range of the same strings.commonMain.cvr file
 * under the MD prefix, with an empty qualifier set, so that range is the only candidate in any
 * environment. Nothing is read from the file here: a property only records the path, offset and
 * size, and the resources library loads the text later, when the resource is resolved. Reading a
 * property, directly or through _collectCommonMainString1Resources, is what first builds its
 * object.
 */
package evmebex.features.processes.acceptance.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every item path below. It ends in a slash, so
 * "${MD}values/strings.commonMain.cvr" joins to
 * composeResources/evmebex.features.processes.acceptance.presentation.generated.resources/values/strings.commonMain.cvr.
 * Without that slash, the package folder and "values" would run together into one name in every
 * path at once. As a private const, it is inlined at compile time and cannot be seen outside this
 * file.
 */
private const val MD: String = "composeResources/evmebex.features.processes.acceptance.presentation.generated.resources/"

/**
 * Built on first read and then cached by lazy, whose default synchronized mode runs the
 * initializer at most once even when several threads read it together; later reads return the same
 * instance. Every property below has this same shape, one StringResource holding exactly one
 * ResourceItem, so these notes apply to each of them and are not repeated per entry.
 */
public val Res.string.features_acceptance__filter: StringResource by lazy {
      // StringResource gets an id made of "string:" plus the key, the key itself, and the set of
      // candidate items. Each entry in this file keeps the property name, this key and its map key
      // in _collectCommonMainString1Resources identical, so renaming one means changing all three
      // places together.
      StringResource("string:features_acceptance__filter", "features_acceptance__filter", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11694, 51)
      ))
}

/**
 * ResourceItem takes qualifiers, path, byte offset and byte size within that file, in that order.
 * Here offset 11440 and size 78 give bytes 11440 through 11517, the lowest range declared in this
 * file. The empty qualifier set puts no locale or theme condition on this single item, so every
 * environment resolves to it.
 */
public val Res.string.features_acceptance__filter_selected_count: StringResource by lazy {
      StringResource("string:features_acceptance__filter_selected_count", "features_acceptance__filter_selected_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11440, 78)
      ))
}

/**
 * Offset 11519 leaves exactly one byte between this range and the previous range's last byte,
 * 11517, and 11519 plus 174 ends at byte 11692. The same one-byte spacing holds between
 * neighbouring ranges up to byte 22529, so if one stored text changes size, every range stored
 * after it has to move by the same amount.
 */
public val Res.string.features_acceptance__filters_will_be_lost_if_not_confirmed: StringResource by lazy {
      StringResource("string:features_acceptance__filters_will_be_lost_if_not_confirmed", "features_acceptance__filters_will_be_lost_if_not_confirmed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11519, 174)
      ))
}

/**
 * File order differs from declaration order. filter (offset 11694, size 51) ends at byte 11744 and
 * comes after both longer filter keys, and this entry starts at 11746. Where one key is a prefix
 * of others, as with filter, from, pallet, plu or reset, the shorter key's text is stored after
 * the longer ones, so neighbouring declarations do not mean neighbouring offsets.
 */
public val Res.string.features_acceptance__for_counting_products: StringResource by lazy {
      StringResource("string:features_acceptance__for_counting_products", "features_acceptance__for_counting_products", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11746, 98)
      ))
}

/**
 * The second number is a length, not an end offset, so the last byte is offset plus size minus
 * one: 11845 plus 68 minus 1 gives 11912.
 */
public val Res.string.features_acceptance__for_product: StringResource by lazy {
      StringResource("string:features_acceptance__for_product", "features_acceptance__for_product", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11845, 68)
      ))
}

/**
 * from covers bytes 11965 through 12009 and is stored after from_ellipsis (11914 through 11963),
 * although it is declared first. The two keys share a prefix but are separate resources whose
 * ranges do not overlap, so editing the stored text of one leaves the other unchanged.
 */
public val Res.string.features_acceptance__from: StringResource by lazy {
      StringResource("string:features_acceptance__from", "features_acceptance__from", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11965, 45)
      ))
}

public val Res.string.features_acceptance__from_ellipsis: StringResource by lazy {
      StringResource("string:features_acceptance__from_ellipsis", "features_acceptance__from_ellipsis", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11914, 50)
      ))
}

/**
 * Bytes 12011 through 12098, starting one byte after from's range ends at 12009, which is the last
 * of the from keys in file order.
 */
public val Res.string.features_acceptance__incoming_photos: StringResource by lazy {
      StringResource("string:features_acceptance__incoming_photos", "features_acceptance__incoming_photos", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12011, 88)
      ))
}

public val Res.string.features_acceptance__inner_arrivals: StringResource by lazy {
      StringResource("string:features_acceptance__inner_arrivals", "features_acceptance__inner_arrivals", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12100, 103)
      ))
}

/**
 * Bytes 12204 through 12309; this and inner_arrivals (12100 through 12202) are two distinct keys
 * with their own texts.
 */
public val Res.string.features_acceptance__internal_receipts: StringResource by lazy {
      StringResource("string:features_acceptance__internal_receipts", "features_acceptance__internal_receipts", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12204, 106)
      ))
}

/**
 * invalid_barcode (bytes 12487 through 12634) is stored after invalid_barcode_pallet (12311
 * through 12485). Each has its own range, so the pallet variant's text does not depend on this
 * one.
 */
public val Res.string.features_acceptance__invalid_barcode: StringResource by lazy {
      StringResource("string:features_acceptance__invalid_barcode", "features_acceptance__invalid_barcode", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12487, 148)
      ))
}

public val Res.string.features_acceptance__invalid_barcode_pallet: StringResource by lazy {
      StringResource("string:features_acceptance__invalid_barcode_pallet", "features_acceptance__invalid_barcode_pallet", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12311, 175)
      ))
}

public val Res.string.features_acceptance__is_confirmed: StringResource by lazy {
      StringResource("string:features_acceptance__is_confirmed", "features_acceptance__is_confirmed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12763, 73)
      ))
}

/**
 * is_confirmed_with_defects takes bytes 12636 through 12761, ahead of is_confirmed (12763 through
 * 12835), and is_not_confirmed then follows at 12837. So the three confirmation texts sit next to
 * each other in the file, but not in the order they are declared here.
 */
public val Res.string.features_acceptance__is_confirmed_with_defects: StringResource by lazy {
      StringResource("string:features_acceptance__is_confirmed_with_defects", "features_acceptance__is_confirmed_with_defects", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12636, 126)
      ))
}

public val Res.string.features_acceptance__is_not_confirmed: StringResource by lazy {
      StringResource("string:features_acceptance__is_not_confirmed", "features_acceptance__is_not_confirmed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12837, 85)
      ))
}

/**
 * At 261 bytes this is one of the longer entries. Sizes here range from 39, for no and ok, up to
 * 334, for retry_or_make_photo_manually_on_phone, and nothing in this file sets an upper bound.
 */
public val Res.string.features_acceptance__marked_position_quantity_will_be_cleared: StringResource by lazy {
      StringResource("string:features_acceptance__marked_position_quantity_will_be_cleared", "features_acceptance__marked_position_quantity_will_be_cleared", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12923, 261)
      ))
}

public val Res.string.features_acceptance__marked_product: StringResource by lazy {
      StringResource("string:features_acceptance__marked_product", "features_acceptance__marked_product", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13185, 95)
      ))
}

public val Res.string.features_acceptance__more_details: StringResource by lazy {
      StringResource("string:features_acceptance__more_details", "features_acceptance__more_details", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13281, 65)
      ))
}

/**
 * Bytes 13347 through 13467. The wider barcode-or-datamatrix entry that follows starts at 13469,
 * one byte after this range ends.
 */
public val Res.string.features_acceptance__need_scan_datamatrix: StringResource by lazy {
      StringResource("string:features_acceptance__need_scan_datamatrix", "features_acceptance__need_scan_datamatrix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13347, 121)
      ))
}

public val Res.string.features_acceptance__need_scan_product_barcode_or_datamatrix: StringResource by lazy {
      StringResource("string:features_acceptance__need_scan_product_barcode_or_datamatrix", "features_acceptance__need_scan_product_barcode_or_datamatrix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13469, 180)
      ))
}

public val Res.string.features_acceptance__need_to_enter_bottling_date: StringResource by lazy {
      StringResource("string:features_acceptance__need_to_enter_bottling_date", "features_acceptance__need_to_enter_bottling_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13650, 132)
      ))
}

/**
 * Declared before the no_ and not_ keys but stored after all of them: not_datamatrix_scanned ends
 * at 14365 (14259 plus 107 minus 1), and this range runs from 14367 to 14405. Its size of 39 ties
 * with ok for the smallest in this file.
 */
public val Res.string.features_acceptance__no: StringResource by lazy {
      StringResource("string:features_acceptance__no", "features_acceptance__no", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14367, 39)
      ))
}

public val Res.string.features_acceptance__no_arrivals_with_filters: StringResource by lazy {
      StringResource("string:features_acceptance__no_arrivals_with_filters", "features_acceptance__no_arrivals_with_filters", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13783, 165)
      ))
}

public val Res.string.features_acceptance__no_matching_products: StringResource by lazy {
      StringResource("string:features_acceptance__no_matching_products", "features_acceptance__no_matching_products", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13949, 105)
      ))
}

public val Res.string.features_acceptance__no_positions: StringResource by lazy {
      StringResource("string:features_acceptance__no_positions", "features_acceptance__no_positions", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14055, 69)
      ))
}

/**
 * Bytes 14125 through 14184; it shares the no_ prefix with no_positions and
 * no_arrivals_with_filters but is looked up only by its own full key.
 */
public val Res.string.features_acceptance__no_stay: StringResource by lazy {
      StringResource("string:features_acceptance__no_stay", "features_acceptance__no_stay", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14125, 60)
      ))
}

public val Res.string.features_acceptance__not_counted: StringResource by lazy {
      StringResource("string:features_acceptance__not_counted", "features_acceptance__not_counted", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14186, 72)
      ))
}

public val Res.string.features_acceptance__not_datamatrix_scanned: StringResource by lazy {
      StringResource("string:features_acceptance__not_datamatrix_scanned", "features_acceptance__not_datamatrix_scanned", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14259, 107)
      ))
}

public val Res.string.features_acceptance__number_prefix: StringResource by lazy {
      StringResource("string:features_acceptance__number_prefix", "features_acceptance__number_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14407, 46)
      ))
}

/**
 * Bytes 14454 through 14492, the same 39-byte size as no. The size is stored for each entry, so
 * two entries of equal size still need their own offsets.
 */
public val Res.string.features_acceptance__ok: StringResource by lazy {
      StringResource("string:features_acceptance__ok", "features_acceptance__ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14454, 39)
      ))
}

public val Res.string.features_acceptance__one_from_other: StringResource by lazy {
      StringResource("string:features_acceptance__one_from_other", "features_acceptance__one_from_other", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14494, 63)
      ))
}

/**
 * Bytes 14558 through 14761. The next range, order_successfully_completed, starts at 14763, one
 * byte after this one ends.
 */
public val Res.string.features_acceptance__order_not_found: StringResource by lazy {
      StringResource("string:features_acceptance__order_not_found", "features_acceptance__order_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14558, 204)
      ))
}

public val Res.string.features_acceptance__order_successfully_completed: StringResource by lazy {
      StringResource("string:features_acceptance__order_successfully_completed", "features_acceptance__order_successfully_completed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14763, 133)
      ))
}

public val Res.string.features_acceptance__ordered: StringResource by lazy {
      StringResource("string:features_acceptance__ordered", "features_acceptance__ordered", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14897, 60)
      ))
}

public val Res.string.features_acceptance__outer_arrivals: StringResource by lazy {
      StringResource("string:features_acceptance__outer_arrivals", "features_acceptance__outer_arrivals", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14958, 95)
      ))
}

/**
 * pallet covers bytes 15837 through 15891 and is stored after pallets (15780 through 15835) and
 * pallets_not_confirmed (15661 through 15778). Those in turn follow every pallet_ key from
 * pallet_found at 15054 onward, so in file order this key comes last among the pallet keys, though
 * it is declared first.
 */
public val Res.string.features_acceptance__pallet: StringResource by lazy {
      StringResource("string:features_acceptance__pallet", "features_acceptance__pallet", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15837, 55)
      ))
}

/**
 * Bytes 15054 through 15138, placed right after outer_arrivals, which ends at 15052 (14958 plus 95
 * minus 1).
 */
public val Res.string.features_acceptance__pallet_found: StringResource by lazy {
      StringResource("string:features_acceptance__pallet_found", "features_acceptance__pallet_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15054, 85)
      ))
}

public val Res.string.features_acceptance__pallet_identifier: StringResource by lazy {
      StringResource("string:features_acceptance__pallet_identifier", "features_acceptance__pallet_identifier", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15140, 102)
      ))
}

public val Res.string.features_acceptance__pallet_not_found_among_available_incomings: StringResource by lazy {
      StringResource("string:features_acceptance__pallet_not_found_among_available_incomings", "features_acceptance__pallet_not_found_among_available_incomings", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15243, 187)
      ))
}

public val Res.string.features_acceptance__pallet_photos: StringResource by lazy {
      StringResource("string:features_acceptance__pallet_photos", "features_acceptance__pallet_photos", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15431, 74)
      ))
}

public val Res.string.features_acceptance__pallet_was_added_manually: StringResource by lazy {
      StringResource("string:features_acceptance__pallet_was_added_manually", "features_acceptance__pallet_was_added_manually", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15506, 154)
      ))
}

public val Res.string.features_acceptance__pallets: StringResource by lazy {
      StringResource("string:features_acceptance__pallets", "features_acceptance__pallets", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15780, 56)
      ))
}

public val Res.string.features_acceptance__pallets_not_confirmed: StringResource by lazy {
      StringResource("string:features_acceptance__pallets_not_confirmed", "features_acceptance__pallets_not_confirmed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15661, 118)
      ))
}

/**
 * Bytes 15893 through 16080. It starts one byte after pallet's last byte, 15891, which shows the
 * shortest pallet key closing that group in the file.
 */
public val Res.string.features_acceptance__photos_were_sent_to_remote_resource: StringResource by lazy {
      StringResource("string:features_acceptance__photos_were_sent_to_remote_resource", "features_acceptance__photos_were_sent_to_remote_resource", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15893, 188)
      ))
}

public val Res.string.features_acceptance__photos_will_be_deleted_you_want_to_leave: StringResource by lazy {
      StringResource("string:features_acceptance__photos_will_be_deleted_you_want_to_leave", "features_acceptance__photos_will_be_deleted_you_want_to_leave", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16082, 157)
      ))
}

/**
 * plu covers bytes 16287 through 16330 and is stored after plu_colon (16240 through 16285). The
 * colon variant is its own stored text at its own offset, not this text with anything appended at
 * runtime.
 */
public val Res.string.features_acceptance__plu: StringResource by lazy {
      StringResource("string:features_acceptance__plu", "features_acceptance__plu", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16287, 44)
      ))
}

public val Res.string.features_acceptance__plu_colon: StringResource by lazy {
      StringResource("string:features_acceptance__plu_colon", "features_acceptance__plu_colon", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16240, 46)
      ))
}

public val Res.string.features_acceptance__position_saved: StringResource by lazy {
      StringResource("string:features_acceptance__position_saved", "features_acceptance__position_saved", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16332, 87)
      ))
}

public val Res.string.features_acceptance__positions_count: StringResource by lazy {
      StringResource("string:features_acceptance__positions_count", "features_acceptance__positions_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16420, 80)
      ))
}

public val Res.string.features_acceptance__positions_list: StringResource by lazy {
      StringResource("string:features_acceptance__positions_list", "features_acceptance__positions_list", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16619, 79)
      ))
}

/**
 * positions_list_on_pallet takes bytes 16501 through 16617, and positions_list, declared just
 * above, follows at 16619 through 16697: another case of the shorter key being stored later.
 */
public val Res.string.features_acceptance__positions_list_on_pallet: StringResource by lazy {
      StringResource("string:features_acceptance__positions_list_on_pallet", "features_acceptance__positions_list_on_pallet", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16501, 117)
      ))
}

public val Res.string.features_acceptance__print_reports: StringResource by lazy {
      StringResource("string:features_acceptance__print_reports", "features_acceptance__print_reports", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16699, 78)
      ))
}

public val Res.string.features_acceptance__printed_documents: StringResource by lazy {
      StringResource("string:features_acceptance__printed_documents", "features_acceptance__printed_documents", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16778, 98)
      ))
}

public val Res.string.features_acceptance__printer_settings_title: StringResource by lazy {
      StringResource("string:features_acceptance__printer_settings_title", "features_acceptance__printer_settings_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16877, 71)
      ))
}

/**
 * Bytes 16949 through 17096, directly after printer_settings_title ends at 16947.
 */
public val Res.string.features_acceptance__product_does_not_contain_in_doc: StringResource by lazy {
      StringResource("string:features_acceptance__product_does_not_contain_in_doc", "features_acceptance__product_does_not_contain_in_doc", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16949, 148)
      ))
}

public val Res.string.features_acceptance__product_name: StringResource by lazy {
      StringResource("string:features_acceptance__product_name", "features_acceptance__product_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17098, 93)
      ))
}

public val Res.string.features_acceptance__product_not_found: StringResource by lazy {
      StringResource("string:features_acceptance__product_not_found", "features_acceptance__product_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17310, 86)
      ))
}

/**
 * product_not_found_gk occupies bytes 17192 through 17308, before product_not_found at 17310
 * through 17395. The two keys are separate, so a caller must pick the one whose text it needs.
 */
public val Res.string.features_acceptance__product_not_found_gk: StringResource by lazy {
      StringResource("string:features_acceptance__product_not_found_gk", "features_acceptance__product_not_found_gk", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17192, 117)
      ))
}

public val Res.string.features_acceptance__product_plu_not_found: StringResource by lazy {
      StringResource("string:features_acceptance__product_plu_not_found", "features_acceptance__product_plu_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17397, 174)
      ))
}

public val Res.string.features_acceptance__production_date: StringResource by lazy {
      StringResource("string:features_acceptance__production_date", "features_acceptance__production_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17572, 88)
      ))
}

public val Res.string.features_acceptance__products_accepted: StringResource by lazy {
      StringResource("string:features_acceptance__products_accepted", "features_acceptance__products_accepted", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17661, 82)
      ))
}

/**
 * Bytes 17744 through 17922, next to products_accepted (17661 through 17742).
 * product_plu_not_found, a different key with the singular prefix, sits at 17397 through 17570.
 */
public val Res.string.features_acceptance__products_plu_not_found: StringResource by lazy {
      StringResource("string:features_acceptance__products_plu_not_found", "features_acceptance__products_plu_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17744, 179)
      ))
}

/**
 * quantity covers bytes 18336 through 18400 and is stored after all four longer quantity keys, the
 * last of which, quantity_without_dm, ends at 18334.
 */
public val Res.string.features_acceptance__quantity: StringResource by lazy {
      StringResource("string:features_acceptance__quantity", "features_acceptance__quantity", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18336, 65)
      ))
}

/**
 * quantity_change_is_prohibited (bytes 17924 through 18061) and quantity_change_prohibited below
 * (18063 through 18197) are distinct keys with distinct ranges. Both are registered, so choosing
 * one or the other at a call site selects a different stored text.
 */
public val Res.string.features_acceptance__quantity_change_is_prohibited: StringResource by lazy {
      StringResource("string:features_acceptance__quantity_change_is_prohibited", "features_acceptance__quantity_change_is_prohibited", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17924, 138)
      ))
}

public val Res.string.features_acceptance__quantity_change_prohibited: StringResource by lazy {
      StringResource("string:features_acceptance__quantity_change_prohibited", "features_acceptance__quantity_change_prohibited", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18063, 135)
      ))
}

public val Res.string.features_acceptance__quantity_short: StringResource by lazy {
      StringResource("string:features_acceptance__quantity_short", "features_acceptance__quantity_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18199, 59)
      ))
}

public val Res.string.features_acceptance__quantity_without_dm: StringResource by lazy {
      StringResource("string:features_acceptance__quantity_without_dm", "features_acceptance__quantity_without_dm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18259, 76)
      ))
}

public val Res.string.features_acceptance__question_quit_without_save: StringResource by lazy {
      StringResource("string:features_acceptance__question_quit_without_save", "features_acceptance__question_quit_without_save", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18402, 179)
      ))
}

public val Res.string.features_acceptance__ready_state: StringResource by lazy {
      StringResource("string:features_acceptance__ready_state", "features_acceptance__ready_state", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18582, 60)
      ))
}

/**
 * receipt covers bytes 18713 through 18780, stored after receipts (18643 through 18711), although
 * it is declared first.
 */
public val Res.string.features_acceptance__receipt: StringResource by lazy {
      StringResource("string:features_acceptance__receipt", "features_acceptance__receipt", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18713, 68)
      ))
}

public val Res.string.features_acceptance__receipts: StringResource by lazy {
      StringResource("string:features_acceptance__receipts", "features_acceptance__receipts", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18643, 69)
      ))
}

public val Res.string.features_acceptance__registry_weight: StringResource by lazy {
      StringResource("string:features_acceptance__registry_weight", "features_acceptance__registry_weight", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18782, 80)
      ))
}

/**
 * release covers bytes 19025 through 19084, after release_button (18863 through 18929) and
 * release_document (18931 through 19023) in the file.
 */
public val Res.string.features_acceptance__release: StringResource by lazy {
      StringResource("string:features_acceptance__release", "features_acceptance__release", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19025, 60)
      ))
}

public val Res.string.features_acceptance__release_button: StringResource by lazy {
      StringResource("string:features_acceptance__release_button", "features_acceptance__release_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18863, 67)
      ))
}

public val Res.string.features_acceptance__release_document: StringResource by lazy {
      StringResource("string:features_acceptance__release_document", "features_acceptance__release_document", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18931, 93)
      ))
}

/**
 * With 251 bytes (19086 through 19336), this is among the largest entries in the file. Its size is
 * read from here, not from the text, so the two must stay in step.
 */
public val Res.string.features_acceptance__request_empty_data: StringResource by lazy {
      StringResource("string:features_acceptance__request_empty_data", "features_acceptance__request_empty_data", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19086, 251)
      ))
}

public val Res.string.features_acceptance__required_to_scan: StringResource by lazy {
      StringResource("string:features_acceptance__required_to_scan", "features_acceptance__required_to_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19338, 105)
      ))
}

/**
 * reset covers bytes 19515 through 19572, placed after reset_all at 19444 through 19513.
 */
public val Res.string.features_acceptance__reset: StringResource by lazy {
      StringResource("string:features_acceptance__reset", "features_acceptance__reset", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19515, 58)
      ))
}

public val Res.string.features_acceptance__reset_all: StringResource by lazy {
      StringResource("string:features_acceptance__reset_all", "features_acceptance__reset_all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19444, 70)
      ))
}

public val Res.string.features_acceptance__retry_or_make_photo_manually_message: StringResource by lazy {
      StringResource("string:features_acceptance__retry_or_make_photo_manually_message", "features_acceptance__retry_or_make_photo_manually_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19574, 281)
      ))
}

/**
 * At 334 bytes (19856 through 20189), this is the largest single range declared in this file; it
 * sits directly after the 281-byte message variant, which ends at 19854.
 */
public val Res.string.features_acceptance__retry_or_make_photo_manually_on_phone: StringResource by lazy {
      StringResource("string:features_acceptance__retry_or_make_photo_manually_on_phone", "features_acceptance__retry_or_make_photo_manually_on_phone", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19856, 334)
      ))
}

public val Res.string.features_acceptance__return_by_vsd: StringResource by lazy {
      StringResource("string:features_acceptance__return_by_vsd", "features_acceptance__return_by_vsd", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20191, 66)
      ))
}

/**
 * The key is spelled with salcohol, as shown, and lookups by name must use exactly that string,
 * because the map key registered for it below is the same. Its bytes run from 20258 through 20415.
 */
public val Res.string.features_acceptance__salcohol_scan_stamp_error_message: StringResource by lazy {
      StringResource("string:features_acceptance__salcohol_scan_stamp_error_message", "features_acceptance__salcohol_scan_stamp_error_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20258, 158)
      ))
}

public val Res.string.features_acceptance__save: StringResource by lazy {
      StringResource("string:features_acceptance__save", "features_acceptance__save", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20417, 57)
      ))
}

public val Res.string.features_acceptance__scan_alcohol_position: StringResource by lazy {
      StringResource("string:features_acceptance__scan_alcohol_position", "features_acceptance__scan_alcohol_position", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20619, 122)
      ))
}

/**
 * scan_alcohol_position_delete_stamp takes bytes 20475 through 20617, ahead of
 * scan_alcohol_position at 20619 through 20740.
 */
public val Res.string.features_acceptance__scan_alcohol_position_delete_stamp: StringResource by lazy {
      StringResource("string:features_acceptance__scan_alcohol_position_delete_stamp", "features_acceptance__scan_alcohol_position_delete_stamp", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20475, 143)
      ))
}

public val Res.string.features_acceptance__scan_alcohol_stamp_of_box: StringResource by lazy {
      StringResource("string:features_acceptance__scan_alcohol_stamp_of_box", "features_acceptance__scan_alcohol_stamp_of_box", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20742, 126)
      ))
}

public val Res.string.features_acceptance__scan_alcohol_stamp_of_package: StringResource by lazy {
      StringResource("string:features_acceptance__scan_alcohol_stamp_of_package", "features_acceptance__scan_alcohol_stamp_of_package", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20869, 122)
      ))
}

public val Res.string.features_acceptance__scan_am_for_checking: StringResource by lazy {
      StringResource("string:features_acceptance__scan_am_for_checking", "features_acceptance__scan_am_for_checking", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20992, 117)
      ))
}

/**
 * Bytes 21110 through 21226, followed at 21228 by scan_barcode_message and at 21406 by its plu
 * variant. All three are separate keys.
 */
public val Res.string.features_acceptance__scan_barcode_box_success_message: StringResource by lazy {
      StringResource("string:features_acceptance__scan_barcode_box_success_message", "features_acceptance__scan_barcode_box_success_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21110, 117)
      ))
}

public val Res.string.features_acceptance__scan_barcode_message: StringResource by lazy {
      StringResource("string:features_acceptance__scan_barcode_message", "features_acceptance__scan_barcode_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21228, 177)
      ))
}

public val Res.string.features_acceptance__scan_barcode_plu_message: StringResource by lazy {
      StringResource("string:features_acceptance__scan_barcode_plu_message", "features_acceptance__scan_barcode_plu_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21406, 145)
      ))
}

public val Res.string.features_acceptance__scan_datamatrix_for_marked_product: StringResource by lazy {
      StringResource("string:features_acceptance__scan_datamatrix_for_marked_product", "features_acceptance__scan_datamatrix_for_marked_product", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21552, 195)
      ))
}

public val Res.string.features_acceptance__scan_excise_stamp: StringResource by lazy {
      StringResource("string:features_acceptance__scan_excise_stamp", "features_acceptance__scan_excise_stamp", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21748, 118)
      ))
}

public val Res.string.features_acceptance__scan_pallet_barcode: StringResource by lazy {
      StringResource("string:features_acceptance__scan_pallet_barcode", "features_acceptance__scan_pallet_barcode", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21867, 124)
      ))
}

public val Res.string.features_acceptance__scan_position_barcode: StringResource by lazy {
      StringResource("string:features_acceptance__scan_position_barcode", "features_acceptance__scan_position_barcode", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21992, 126)
      ))
}

/**
 * scan_product covers bytes 22736 through 22824, the highest range declared here. Unlike the other
 * entries, its start is not one byte past any other range in this file:
 * scan_products_to_add_in_search ends at 22529. So its offset cannot be inferred from its
 * neighbours and must be taken as given.
 */
public val Res.string.features_acceptance__scan_product: StringResource by lazy {
      StringResource("string:features_acceptance__scan_product", "features_acceptance__scan_product", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22736, 89)
      ))
}

public val Res.string.features_acceptance__scan_product_datamatrix: StringResource by lazy {
      StringResource("string:features_acceptance__scan_product_datamatrix", "features_acceptance__scan_product_datamatrix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22119, 112)
      ))
}

public val Res.string.features_acceptance__scan_product_or_order: StringResource by lazy {
      StringResource("string:features_acceptance__scan_product_or_order", "features_acceptance__scan_product_or_order", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22232, 122)
      ))
}

/**
 * Bytes 22355 through 22529, the end of the evenly spaced run that began at 11440. It is declared
 * last, but its offset is lower than scan_product's.
 */
public val Res.string.features_acceptance__scan_products_to_add_in_search: StringResource by lazy {
      StringResource("string:features_acceptance__scan_products_to_add_in_search", "features_acceptance__scan_products_to_add_in_search", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22355, 175)
      ))
}

/**
 * Registers each property under its key by reading it, which forces every lazy initializer in this
 * file to run. Use it when all of these resources are needed by name, not to fetch one.
 * InternalResourceApi is an opt-in marker, so callers must opt in. The function only adds entries:
 * put replaces any value already stored under the same key and leaves other keys untouched. Direct
 * property reads before or after make no difference, since lazy hands back the same instance
 * either way.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Each put pairs a key with the property of the same name, and the keys here are all distinct,
  // so no put replaces another within one call. For example, after the call
  // map["features_acceptance__filter"] is the same object as
  // Res.string.features_acceptance__filter.
  map.put("features_acceptance__filter", Res.string.features_acceptance__filter)
  map.put("features_acceptance__filter_selected_count", Res.string.features_acceptance__filter_selected_count)
  map.put("features_acceptance__filters_will_be_lost_if_not_confirmed", Res.string.features_acceptance__filters_will_be_lost_if_not_confirmed)
  map.put("features_acceptance__for_counting_products", Res.string.features_acceptance__for_counting_products)
  map.put("features_acceptance__for_product", Res.string.features_acceptance__for_product)
  map.put("features_acceptance__from", Res.string.features_acceptance__from)
  // These puts follow declaration order, not file offsets. The order carries no meaning for
  // lookups, since every entry is found by its full key.
  map.put("features_acceptance__from_ellipsis", Res.string.features_acceptance__from_ellipsis)
  map.put("features_acceptance__incoming_photos", Res.string.features_acceptance__incoming_photos)
  map.put("features_acceptance__inner_arrivals", Res.string.features_acceptance__inner_arrivals)
  map.put("features_acceptance__internal_receipts", Res.string.features_acceptance__internal_receipts)
  map.put("features_acceptance__invalid_barcode", Res.string.features_acceptance__invalid_barcode)
  map.put("features_acceptance__invalid_barcode_pallet", Res.string.features_acceptance__invalid_barcode_pallet)
  map.put("features_acceptance__is_confirmed", Res.string.features_acceptance__is_confirmed)
  map.put("features_acceptance__is_confirmed_with_defects", Res.string.features_acceptance__is_confirmed_with_defects)
  map.put("features_acceptance__is_not_confirmed", Res.string.features_acceptance__is_not_confirmed)
  map.put("features_acceptance__marked_position_quantity_will_be_cleared", Res.string.features_acceptance__marked_position_quantity_will_be_cleared)
  map.put("features_acceptance__marked_product", Res.string.features_acceptance__marked_product)
  map.put("features_acceptance__more_details", Res.string.features_acceptance__more_details)
  map.put("features_acceptance__need_scan_datamatrix", Res.string.features_acceptance__need_scan_datamatrix)
  map.put("features_acceptance__need_scan_product_barcode_or_datamatrix", Res.string.features_acceptance__need_scan_product_barcode_or_datamatrix)
  map.put("features_acceptance__need_to_enter_bottling_date", Res.string.features_acceptance__need_to_enter_bottling_date)
  // The short key no is registered on its own. A lookup for "features_acceptance__no" never
  // matches no_positions or no_stay, because map keys compare as whole strings.
  map.put("features_acceptance__no", Res.string.features_acceptance__no)
  map.put("features_acceptance__no_arrivals_with_filters", Res.string.features_acceptance__no_arrivals_with_filters)
  map.put("features_acceptance__no_matching_products", Res.string.features_acceptance__no_matching_products)
  map.put("features_acceptance__no_positions", Res.string.features_acceptance__no_positions)
  map.put("features_acceptance__no_stay", Res.string.features_acceptance__no_stay)
  map.put("features_acceptance__not_counted", Res.string.features_acceptance__not_counted)
  map.put("features_acceptance__not_datamatrix_scanned", Res.string.features_acceptance__not_datamatrix_scanned)
  map.put("features_acceptance__number_prefix", Res.string.features_acceptance__number_prefix)
  map.put("features_acceptance__ok", Res.string.features_acceptance__ok)
  map.put("features_acceptance__one_from_other", Res.string.features_acceptance__one_from_other)
  map.put("features_acceptance__order_not_found", Res.string.features_acceptance__order_not_found)
  map.put("features_acceptance__order_successfully_completed", Res.string.features_acceptance__order_successfully_completed)
  map.put("features_acceptance__ordered", Res.string.features_acceptance__ordered)
  map.put("features_acceptance__outer_arrivals", Res.string.features_acceptance__outer_arrivals)
  // pallet and pallets, registered a few puts apart, are separate keys bound to separate
  // resources, just as in the declarations above.
  map.put("features_acceptance__pallet", Res.string.features_acceptance__pallet)
  map.put("features_acceptance__pallet_found", Res.string.features_acceptance__pallet_found)
  map.put("features_acceptance__pallet_identifier", Res.string.features_acceptance__pallet_identifier)
  map.put("features_acceptance__pallet_not_found_among_available_incomings", Res.string.features_acceptance__pallet_not_found_among_available_incomings)
  map.put("features_acceptance__pallet_photos", Res.string.features_acceptance__pallet_photos)
  map.put("features_acceptance__pallet_was_added_manually", Res.string.features_acceptance__pallet_was_added_manually)
  map.put("features_acceptance__pallets", Res.string.features_acceptance__pallets)
  map.put("features_acceptance__pallets_not_confirmed", Res.string.features_acceptance__pallets_not_confirmed)
  map.put("features_acceptance__photos_were_sent_to_remote_resource", Res.string.features_acceptance__photos_were_sent_to_remote_resource)
  map.put("features_acceptance__photos_will_be_deleted_you_want_to_leave", Res.string.features_acceptance__photos_will_be_deleted_you_want_to_leave)
  map.put("features_acceptance__plu", Res.string.features_acceptance__plu)
  map.put("features_acceptance__plu_colon", Res.string.features_acceptance__plu_colon)
  map.put("features_acceptance__position_saved", Res.string.features_acceptance__position_saved)
  map.put("features_acceptance__positions_count", Res.string.features_acceptance__positions_count)
  map.put("features_acceptance__positions_list", Res.string.features_acceptance__positions_list)
  map.put("features_acceptance__positions_list_on_pallet", Res.string.features_acceptance__positions_list_on_pallet)
  map.put("features_acceptance__print_reports", Res.string.features_acceptance__print_reports)
  map.put("features_acceptance__printed_documents", Res.string.features_acceptance__printed_documents)
  map.put("features_acceptance__printer_settings_title", Res.string.features_acceptance__printer_settings_title)
  map.put("features_acceptance__product_does_not_contain_in_doc", Res.string.features_acceptance__product_does_not_contain_in_doc)
  map.put("features_acceptance__product_name", Res.string.features_acceptance__product_name)
  map.put("features_acceptance__product_not_found", Res.string.features_acceptance__product_not_found)
  map.put("features_acceptance__product_not_found_gk", Res.string.features_acceptance__product_not_found_gk)
  map.put("features_acceptance__product_plu_not_found", Res.string.features_acceptance__product_plu_not_found)
  map.put("features_acceptance__production_date", Res.string.features_acceptance__production_date)
  map.put("features_acceptance__products_accepted", Res.string.features_acceptance__products_accepted)
  map.put("features_acceptance__products_plu_not_found", Res.string.features_acceptance__products_plu_not_found)
  map.put("features_acceptance__quantity", Res.string.features_acceptance__quantity)
  map.put("features_acceptance__quantity_change_is_prohibited", Res.string.features_acceptance__quantity_change_is_prohibited)
  // Both quantity_change keys are added, so the map holds two separate entries for them. Removing
  // either property means removing its put too, or this function no longer compiles.
  map.put("features_acceptance__quantity_change_prohibited", Res.string.features_acceptance__quantity_change_prohibited)
  map.put("features_acceptance__quantity_short", Res.string.features_acceptance__quantity_short)
  map.put("features_acceptance__quantity_without_dm", Res.string.features_acceptance__quantity_without_dm)
  map.put("features_acceptance__question_quit_without_save", Res.string.features_acceptance__question_quit_without_save)
  map.put("features_acceptance__ready_state", Res.string.features_acceptance__ready_state)
  map.put("features_acceptance__receipt", Res.string.features_acceptance__receipt)
  map.put("features_acceptance__receipts", Res.string.features_acceptance__receipts)
  map.put("features_acceptance__registry_weight", Res.string.features_acceptance__registry_weight)
  map.put("features_acceptance__release", Res.string.features_acceptance__release)
  map.put("features_acceptance__release_button", Res.string.features_acceptance__release_button)
  map.put("features_acceptance__release_document", Res.string.features_acceptance__release_document)
  map.put("features_acceptance__request_empty_data", Res.string.features_acceptance__request_empty_data)
  map.put("features_acceptance__required_to_scan", Res.string.features_acceptance__required_to_scan)
  map.put("features_acceptance__reset", Res.string.features_acceptance__reset)
  map.put("features_acceptance__reset_all", Res.string.features_acceptance__reset_all)
  map.put("features_acceptance__retry_or_make_photo_manually_message", Res.string.features_acceptance__retry_or_make_photo_manually_message)
  map.put("features_acceptance__retry_or_make_photo_manually_on_phone", Res.string.features_acceptance__retry_or_make_photo_manually_on_phone)
  map.put("features_acceptance__return_by_vsd", Res.string.features_acceptance__return_by_vsd)
  // The map key keeps the salcohol spelling of its property, so a name-based lookup with any other
  // spelling finds nothing.
  map.put("features_acceptance__salcohol_scan_stamp_error_message", Res.string.features_acceptance__salcohol_scan_stamp_error_message)
  map.put("features_acceptance__save", Res.string.features_acceptance__save)
  map.put("features_acceptance__scan_alcohol_position", Res.string.features_acceptance__scan_alcohol_position)
  map.put("features_acceptance__scan_alcohol_position_delete_stamp", Res.string.features_acceptance__scan_alcohol_position_delete_stamp)
  map.put("features_acceptance__scan_alcohol_stamp_of_box", Res.string.features_acceptance__scan_alcohol_stamp_of_box)
  map.put("features_acceptance__scan_alcohol_stamp_of_package", Res.string.features_acceptance__scan_alcohol_stamp_of_package)
  map.put("features_acceptance__scan_am_for_checking", Res.string.features_acceptance__scan_am_for_checking)
  map.put("features_acceptance__scan_barcode_box_success_message", Res.string.features_acceptance__scan_barcode_box_success_message)
  map.put("features_acceptance__scan_barcode_message", Res.string.features_acceptance__scan_barcode_message)
  map.put("features_acceptance__scan_barcode_plu_message", Res.string.features_acceptance__scan_barcode_plu_message)
  map.put("features_acceptance__scan_datamatrix_for_marked_product", Res.string.features_acceptance__scan_datamatrix_for_marked_product)
  map.put("features_acceptance__scan_excise_stamp", Res.string.features_acceptance__scan_excise_stamp)
  map.put("features_acceptance__scan_pallet_barcode", Res.string.features_acceptance__scan_pallet_barcode)
  map.put("features_acceptance__scan_position_barcode", Res.string.features_acceptance__scan_position_barcode)
  // scan_product is put after scan_pallet_barcode and scan_position_barcode, following its
  // declaration, even though its stored range lies beyond every other one.
  map.put("features_acceptance__scan_product", Res.string.features_acceptance__scan_product)
  map.put("features_acceptance__scan_product_datamatrix", Res.string.features_acceptance__scan_product_datamatrix)
  map.put("features_acceptance__scan_product_or_order", Res.string.features_acceptance__scan_product_or_order)
  // Last put. A property added to this file can be found through this map only once a matching put
  // is added here, because the function names each entry explicitly rather than discovering the
  // properties.
  map.put("features_acceptance__scan_products_to_add_in_search", Res.string.features_acceptance__scan_products_to_add_in_search)
}
