/*
 * Declares string resources for Compose Multiplatform as lazily built StringResource extension
 * properties on Res.string. Each property points at one byte slice of the same
 * values/strings.commonMain.cvr file under the MD directory, with no qualifiers. The registration
 * function at the end places all 100 properties into a caller-supplied map keyed by their plain
 * names, so a string can be found by key as well as by property. Nothing is read from disk here:
 * each value records only where its text lives, and the library reads the slice when the string is
 * resolved.
 */
package brilerel.features.incomings.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix for every ResourceItem path below, joined by plain string interpolation as
 * "${MD}values/strings.commonMain.cvr". The trailing slash is needed because the interpolation
 * adds no separator. Being private, it is visible only in this file, so changing it moves every
 * entry here together.
 */
private const val MD: String = "composeResources/brilerel.features.incomings.presentation.generated.resources/"

/**
 * The lazy delegate builds the StringResource on first read and returns the same instance
 * afterwards; Kotlin's default lazy mode is synchronized, so concurrent first reads still get one
 * instance. The id is the key with a "string:" prefix, and the second argument is the bare key
 * that the registration map also uses. The empty qualifier set marks this as the one unqualified
 * item. Offset 13966 with size 64 covers bytes 13966 to 14029, and the next entry starts at 14031.
 */
public val Res.string.external_incomings_position_box_number_title: StringResource by lazy { 
      StringResource("string:external_incomings_position_box_number_title", "external_incomings_position_box_number_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13966, 64),
      ))
    }

/**
 * Bytes 14031 to 14095 (65 bytes). Like every entry in this file, it ends one byte before the
 * next-highest offset, so the slices never overlap. Editing a size without shifting the later
 * offsets would cut into a neighbouring slice.
 */
public val Res.string.external_incomings_position_box_plu_id_format: StringResource by lazy { 
      StringResource("string:external_incomings_position_box_plu_id_format", "external_incomings_position_box_plu_id_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14031, 65),
      ))
    }

/**
 * At 226 bytes this slice is long for this group: 14097 plus 226 ends at 14322, and the next entry
 * starts at 14324.
 */
public val Res.string.external_incomings_position_box_remove_confirm: StringResource by lazy { 
      StringResource("string:external_incomings_position_box_remove_confirm", "external_incomings_position_box_remove_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14097, 226),
      ))
    }

/**
 * Bytes 14324 to 14395. The sizes are byte counts, not character counts, so text with multi-byte
 * characters takes more bytes than it has characters.
 */
public val Res.string.external_incomings_position_box_shortage: StringResource by lazy { 
      StringResource("string:external_incomings_position_box_shortage", "external_incomings_position_box_shortage", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14324, 72),
      ))
    }

/**
 * Five status entries follow alphabetically (not_checked, started, success, title, violation), and
 * their offsets 14397, 14496, 14603, 14726 and 14815 rise in that same order.
 */
public val Res.string.external_incomings_position_box_status_not_checked: StringResource by lazy { 
      StringResource("string:external_incomings_position_box_status_not_checked", "external_incomings_position_box_status_not_checked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14397, 98),
      ))
    }

/**
 * 14496 plus 106 ends at 14601, one byte before the success entry at 14603.
 */
public val Res.string.external_incomings_position_box_status_started: StringResource by lazy { 
      StringResource("string:external_incomings_position_box_status_started", "external_incomings_position_box_status_started", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14496, 106),
      ))
    }

/**
 * Bytes 14603 to 14724 (122 bytes).
 */
public val Res.string.external_incomings_position_box_status_success: StringResource by lazy { 
      StringResource("string:external_incomings_position_box_status_success", "external_incomings_position_box_status_success", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14603, 122),
      ))
    }

/**
 * Bytes 14726 to 14813 (88 bytes).
 */
public val Res.string.external_incomings_position_box_status_title: StringResource by lazy { 
      StringResource("string:external_incomings_position_box_status_title", "external_incomings_position_box_status_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14726, 88),
      ))
    }

/**
 * Bytes 14815 to 14938 (124 bytes), the largest of the five status slices.
 */
public val Res.string.external_incomings_position_box_status_violation: StringResource by lazy { 
      StringResource("string:external_incomings_position_box_status_violation", "external_incomings_position_box_status_violation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14815, 124),
      ))
    }

/**
 * Bytes 14940 to 15004.
 */
public val Res.string.external_incomings_position_box_title: StringResource by lazy { 
      StringResource("string:external_incomings_position_box_title", "external_incomings_position_box_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14940, 65),
      ))
    }

/**
 * Bytes 15006 to 15098.
 */
public val Res.string.external_incomings_position_no_box_number: StringResource by lazy { 
      StringResource("string:external_incomings_position_no_box_number", "external_incomings_position_no_box_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15006, 93),
      ))
    }

/**
 * Bytes 15100 to 15276 (177 bytes), followed by the two no_data slices at 15278 and 15360.
 */
public val Res.string.external_incomings_violations_description: StringResource by lazy { 
      StringResource("string:external_incomings_violations_description", "external_incomings_violations_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15100, 177),
      ))
    }

public val Res.string.external_incomings_violations_no_data_caption: StringResource by lazy { 
      StringResource("string:external_incomings_violations_no_data_caption", "external_incomings_violations_no_data_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15278, 81),
      ))
    }

/**
 * 15360 plus 157 ends at 15516, and the title slice starts at 15518.
 */
public val Res.string.external_incomings_violations_no_data_description: StringResource by lazy { 
      StringResource("string:external_incomings_violations_no_data_description", "external_incomings_violations_no_data_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15360, 157),
      ))
    }

public val Res.string.external_incomings_violations_title: StringResource by lazy { 
      StringResource("string:external_incomings_violations_title", "external_incomings_violations_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15518, 95),
      ))
    }

/**
 * This key has no incomings prefix but sits in the same file and registration map. Its slice is
 * bytes 15614 to 15683.
 */
public val Res.string.go_to_settings: StringResource by lazy { 
      StringResource("string:go_to_settings", "go_to_settings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15614, 70),
      ))
    }

/**
 * Bytes 15685 to 15946 (262 bytes). The next byte range, starting at 15948, belongs to the header
 * entry two properties below, not to the next property.
 */
public val Res.string.incomings_evsd_return_hint: StringResource by lazy { 
      StringResource("string:incomings_evsd_return_hint", "incomings_evsd_return_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15685, 262),
      ))
    }

/**
 * Here the file order and the property order differ: this entry's offset, 16042, is higher than
 * the 15948 of the _header entry declared after it. The header slice, 15948 plus 93, ends at
 * 16040, and this one begins at 16042. Offsets must be read per entry, never inferred from the
 * position in this list.
 */
public val Res.string.incomings_external_alcohol_set_confirmed_field: StringResource by lazy { 
      StringResource("string:incomings_external_alcohol_set_confirmed_field", "incomings_external_alcohol_set_confirmed_field", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16042, 74),
      ))
    }

/**
 * Bytes 15948 to 16040. This is the lower slice even though the property comes second; after it
 * the file continues with the confirmed field at 16042, then no_data at 16117.
 */
public val Res.string.incomings_external_alcohol_set_confirmed_field_header: StringResource by lazy { 
      StringResource("string:incomings_external_alcohol_set_confirmed_field_header", "incomings_external_alcohol_set_confirmed_field_header", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15948, 93),
      ))
    }

/**
 * Bytes 16117 to 16298 (182 bytes).
 */
public val Res.string.incomings_external_alcohol_set_no_data: StringResource by lazy { 
      StringResource("string:incomings_external_alcohol_set_no_data", "incomings_external_alcohol_set_no_data", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16117, 182),
      ))
    }

/**
 * Bytes 16300 to 16362, directly followed by the plu slice at 16364.
 */
public val Res.string.incomings_external_alcohol_set_number_field: StringResource by lazy { 
      StringResource("string:incomings_external_alcohol_set_number_field", "incomings_external_alcohol_set_number_field", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16300, 63),
      ))
    }

public val Res.string.incomings_external_alcohol_set_plu_field: StringResource by lazy { 
      StringResource("string:incomings_external_alcohol_set_plu_field", "incomings_external_alcohol_set_plu_field", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16364, 60),
      ))
    }

/**
 * Bytes 16425 to 16637 (213 bytes). The next offset in the file, 16639, belongs to the
 * scanned_field_title entry below, not to scanned_field.
 */
public val Res.string.incomings_external_alcohol_set_remove_confirm: StringResource by lazy { 
      StringResource("string:incomings_external_alcohol_set_remove_confirm", "incomings_external_alcohol_set_remove_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16425, 213),
      ))
    }

/**
 * The same reversal as the confirmed pair: this entry's offset is 16746, while its _title
 * counterpart starts lower, at 16639, and ends at 16744 (16639 plus 106 minus one).
 */
public val Res.string.incomings_external_alcohol_set_scanned_field: StringResource by lazy { 
      StringResource("string:incomings_external_alcohol_set_scanned_field", "incomings_external_alcohol_set_scanned_field", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16746, 72),
      ))
    }

/**
 * Bytes 16639 to 16744, placed in the file before the shorter-named scanned_field entry.
 */
public val Res.string.incomings_external_alcohol_set_scanned_field_title: StringResource by lazy { 
      StringResource("string:incomings_external_alcohol_set_scanned_field_title", "incomings_external_alcohol_set_scanned_field_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16639, 106),
      ))
    }

/**
 * Bytes 16819 to 16911. From here to the end of the filter group the offsets rise in declaration
 * order again.
 */
public val Res.string.incomings_external_alcohol_set_status_field_title: StringResource by lazy { 
      StringResource("string:incomings_external_alcohol_set_status_field_title", "incomings_external_alcohol_set_status_field_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16819, 93),
      ))
    }

/**
 * Bytes 16913 to 16983.
 */
public val Res.string.incomings_external_alcohol_set_title_screen: StringResource by lazy { 
      StringResource("string:incomings_external_alcohol_set_title_screen", "incomings_external_alcohol_set_title_screen", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16913, 71),
      ))
    }

/**
 * The first of twelve filter keys. Bytes 16985 to 17071.
 */
public val Res.string.incomings_filter_goods_name: StringResource by lazy { 
      StringResource("string:incomings_filter_goods_name", "incomings_filter_goods_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16985, 87),
      ))
    }

public val Res.string.incomings_filter_order_number: StringResource by lazy { 
      StringResource("string:incomings_filter_order_number", "incomings_filter_order_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17073, 69),
      ))
    }

public val Res.string.incomings_filter_pallet_number: StringResource by lazy { 
      StringResource("string:incomings_filter_pallet_number", "incomings_filter_pallet_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17143, 74),
      ))
    }

public val Res.string.incomings_filter_plu_name: StringResource by lazy { 
      StringResource("string:incomings_filter_plu_name", "incomings_filter_plu_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17218, 73),
      ))
    }

/**
 * Bytes 17292 to 17456 (165 bytes), the largest slice in the filter group.
 */
public val Res.string.incomings_filter_search_empty_description: StringResource by lazy { 
      StringResource("string:incomings_filter_search_empty_description", "incomings_filter_search_empty_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17292, 165),
      ))
    }

/**
 * Bytes 17458 to 17544.
 */
public val Res.string.incomings_filter_search_empty_title: StringResource by lazy { 
      StringResource("string:incomings_filter_search_empty_title", "incomings_filter_search_empty_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17458, 87),
      ))
    }

public val Res.string.incomings_filter_supplier_name: StringResource by lazy { 
      StringResource("string:incomings_filter_supplier_name", "incomings_filter_supplier_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17546, 62),
      ))
    }

/**
 * The supply-date pair is contiguous: from runs 17609 to 17689, and to starts at 17691.
 */
public val Res.string.incomings_filter_supply_date_from: StringResource by lazy { 
      StringResource("string:incomings_filter_supply_date_from", "incomings_filter_supply_date_from", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17609, 81),
      ))
    }

public val Res.string.incomings_filter_supply_date_to: StringResource by lazy { 
      StringResource("string:incomings_filter_supply_date_to", "incomings_filter_supply_date_to", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17691, 79),
      ))
    }

/**
 * At 46 bytes, bytes 17771 to 17816, one of the smallest slices here; only the 43-byte entries are
 * shorter.
 */
public val Res.string.incomings_filter_title: StringResource by lazy { 
      StringResource("string:incomings_filter_title", "incomings_filter_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17771, 46),
      ))
    }

public val Res.string.incomings_filter_tn_number: StringResource by lazy { 
      StringResource("string:incomings_filter_tn_number", "incomings_filter_tn_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17818, 54),
      ))
    }

/**
 * Bytes 17873 to 17925, between tn_number ending at 17871 and ttn_number starting at 17927.
 */
public val Res.string.incomings_filter_ttn_date: StringResource by lazy { 
      StringResource("string:incomings_filter_ttn_date", "incomings_filter_ttn_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17873, 53),
      ))
    }

public val Res.string.incomings_filter_ttn_number: StringResource by lazy { 
      StringResource("string:incomings_filter_ttn_number", "incomings_filter_ttn_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17927, 59),
      ))
    }

/**
 * Bytes 17987 to 18151 (165 bytes).
 */
public val Res.string.incomings_home_blocked_by_egais_error: StringResource by lazy { 
      StringResource("string:incomings_home_blocked_by_egais_error", "incomings_home_blocked_by_egais_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17987, 165),
      ))
    }

/**
 * Bytes 18153 to 18202.
 */
public val Res.string.incomings_home_btn_archive: StringResource by lazy { 
      StringResource("string:incomings_home_btn_archive", "incomings_home_btn_archive", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18153, 50),
      ))
    }

/**
 * Bytes 18204 to 18266. The next slice in the file, at 18268, is caption_sort, declared after
 * caption.
 */
public val Res.string.incomings_home_btn_scan: StringResource by lazy { 
      StringResource("string:incomings_home_btn_scan", "incomings_home_btn_scan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18204, 63),
      ))
    }

/**
 * This entry starts at 18332, after caption_sort's slice, which is 18268 plus 63 and ends at
 * 18330. Once again the longer key comes first in the file.
 */
public val Res.string.incomings_home_caption: StringResource by lazy { 
      StringResource("string:incomings_home_caption", "incomings_home_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18332, 62),
      ))
    }

/**
 * Bytes 18268 to 18330.
 */
public val Res.string.incomings_home_caption_sort: StringResource by lazy { 
      StringResource("string:incomings_home_caption_sort", "incomings_home_caption_sort", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18268, 63),
      ))
    }

/**
 * Bytes 18395 to 18517 (123 bytes).
 */
public val Res.string.incomings_home_no_feature_flags: StringResource by lazy { 
      StringResource("string:incomings_home_no_feature_flags", "incomings_home_no_feature_flags", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18395, 123),
      ))
    }

/**
 * Bytes 18519 to 18653.
 */
public val Res.string.incomings_home_receipt_filter_found_tab: StringResource by lazy { 
      StringResource("string:incomings_home_receipt_filter_found_tab", "incomings_home_receipt_filter_found_tab", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18519, 135),
      ))
    }

public val Res.string.incomings_home_receipt_filter_nothing_found: StringResource by lazy { 
      StringResource("string:incomings_home_receipt_filter_nothing_found", "incomings_home_receipt_filter_nothing_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18655, 103),
      ))
    }

/**
 * Bytes 18759 to 18983 (225 bytes), the longest key name in this file.
 */
public val Res.string.incomings_home_receipt_internal_document_pallets_unacceptable: StringResource by lazy { 
      StringResource("string:incomings_home_receipt_internal_document_pallets_unacceptable", "incomings_home_receipt_internal_document_pallets_unacceptable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18759, 225),
      ))
    }

public val Res.string.incomings_home_receipt_scan_found: StringResource by lazy { 
      StringResource("string:incomings_home_receipt_scan_found", "incomings_home_receipt_scan_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18985, 121),
      ))
    }

/**
 * Bytes 19107 to 19387 (281 bytes), the second-largest slice here after the contactless
 * description.
 */
public val Res.string.incomings_home_receipt_scan_nothing_found: StringResource by lazy { 
      StringResource("string:incomings_home_receipt_scan_nothing_found", "incomings_home_receipt_scan_nothing_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19107, 281),
      ))
    }

/**
 * The two tab slices are adjacent: external covers 19389 to 19443, and internal starts at 19445.
 */
public val Res.string.incomings_home_tab_external: StringResource by lazy { 
      StringResource("string:incomings_home_tab_external", "incomings_home_tab_external", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19389, 55),
      ))
    }

/**
 * At 43 bytes (19445 to 19487), tied with the tn header as the smallest slice in this file.
 */
public val Res.string.incomings_home_tab_internal: StringResource by lazy { 
      StringResource("string:incomings_home_tab_internal", "incomings_home_tab_internal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19445, 43),
      ))
    }

/**
 * Starts at 19542, after title_archive's slice (19489 plus 52 ends at 19540), the same
 * longer-key-first order seen above.
 */
public val Res.string.incomings_home_title: StringResource by lazy { 
      StringResource("string:incomings_home_title", "incomings_home_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19542, 60),
      ))
    }

/**
 * Bytes 19489 to 19540, stored just before the plain home title.
 */
public val Res.string.incomings_home_title_archive: StringResource by lazy { 
      StringResource("string:incomings_home_title_archive", "incomings_home_title_archive", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19489, 52),
      ))
    }

/**
 * The first of fifteen list_item keys. Their offsets, from 19603 to 20452, rise in declaration
 * order.
 */
public val Res.string.incomings_list_item_alcohol_label: StringResource by lazy { 
      StringResource("string:incomings_list_item_alcohol_label", "incomings_list_item_alcohol_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19603, 69),
      ))
    }

public val Res.string.incomings_list_item_apply_date_title: StringResource by lazy { 
      StringResource("string:incomings_list_item_apply_date_title", "incomings_list_item_apply_date_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19673, 80),
      ))
    }

public val Res.string.incomings_list_item_delivery_date_title: StringResource by lazy { 
      StringResource("string:incomings_list_item_delivery_date_title", "incomings_list_item_delivery_date_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19754, 83),
      ))
    }

public val Res.string.incomings_list_item_egais_label: StringResource by lazy { 
      StringResource("string:incomings_list_item_egais_label", "incomings_list_item_egais_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19838, 55),
      ))
    }

public val Res.string.incomings_list_item_evsd_return_label: StringResource by lazy { 
      StringResource("string:incomings_list_item_evsd_return_label", "incomings_list_item_evsd_return_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19894, 73),
      ))
    }

/**
 * The reclamation pair is stored body first: body covers 19968 to 20036, and title starts at
 * 20038.
 */
public val Res.string.incomings_list_item_link_reclamation_body: StringResource by lazy { 
      StringResource("string:incomings_list_item_link_reclamation_body", "incomings_list_item_link_reclamation_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19968, 69),
      ))
    }

public val Res.string.incomings_list_item_link_reclamation_title: StringResource by lazy { 
      StringResource("string:incomings_list_item_link_reclamation_title", "incomings_list_item_link_reclamation_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20038, 86),
      ))
    }

/**
 * The positions_count pair is also stored body first: bytes 20125 to 20188, then title at 20190.
 */
public val Res.string.incomings_list_item_positions_count_body: StringResource by lazy { 
      StringResource("string:incomings_list_item_positions_count_body", "incomings_list_item_positions_count_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20125, 64),
      ))
    }

public val Res.string.incomings_list_item_positions_count_title: StringResource by lazy { 
      StringResource("string:incomings_list_item_positions_count_title", "incomings_list_item_positions_count_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20190, 93),
      ))
    }

/**
 * Bytes 20284 to 20344. The tomorrow slice follows at 20346.
 */
public val Res.string.incomings_list_item_receipt_today: StringResource by lazy { 
      StringResource("string:incomings_list_item_receipt_today", "incomings_list_item_receipt_today", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20284, 61),
      ))
    }

public val Res.string.incomings_list_item_receipt_tomorrow: StringResource by lazy { 
      StringResource("string:incomings_list_item_receipt_tomorrow", "incomings_list_item_receipt_tomorrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20346, 60),
      ))
    }

/**
 * 44 bytes, 20407 to 20450.
 */
public val Res.string.incomings_list_item_tn_title: StringResource by lazy { 
      StringResource("string:incomings_list_item_tn_title", "incomings_list_item_tn_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20407, 44),
      ))
    }

public val Res.string.incomings_list_item_ttn_title: StringResource by lazy { 
      StringResource("string:incomings_list_item_ttn_title", "incomings_list_item_ttn_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20452, 45),
      ))
    }

/**
 * Bytes 20498 to 20563.
 */
public val Res.string.incomings_list_no_data_caption: StringResource by lazy { 
      StringResource("string:incomings_list_no_data_caption", "incomings_list_no_data_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20498, 66),
      ))
    }

/**
 * Bytes 20565 to 20706 (142 bytes).
 */
public val Res.string.incomings_list_no_data_description: StringResource by lazy { 
      StringResource("string:incomings_list_no_data_description", "incomings_list_no_data_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20565, 142),
      ))
    }

/**
 * Bytes 20708 to 20956 (249 bytes).
 */
public val Res.string.incomings_pallet_search_create_dialog_message: StringResource by lazy { 
      StringResource("string:incomings_pallet_search_create_dialog_message", "incomings_pallet_search_create_dialog_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20708, 249),
      ))
    }

public val Res.string.incomings_pallet_search_empty_message: StringResource by lazy { 
      StringResource("string:incomings_pallet_search_empty_message", "incomings_pallet_search_empty_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20958, 73),
      ))
    }

/**
 * Bytes 21032 to 21111.
 */
public val Res.string.incomings_pallets_add_pallet: StringResource by lazy { 
      StringResource("string:incomings_pallets_add_pallet", "incomings_pallets_add_pallet", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21032, 80),
      ))
    }

public val Res.string.incomings_pallets_additional_menu: StringResource by lazy { 
      StringResource("string:incomings_pallets_additional_menu", "incomings_pallets_additional_menu", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21113, 77),
      ))
    }

public val Res.string.incomings_pallets_apply: StringResource by lazy { 
      StringResource("string:incomings_pallets_apply", "incomings_pallets_apply", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21191, 55),
      ))
    }

public val Res.string.incomings_pallets_attachments: StringResource by lazy { 
      StringResource("string:incomings_pallets_attachments", "incomings_pallets_attachments", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21247, 61),
      ))
    }

/**
 * The largest slice in this file: 472 bytes, from 21309 to 21780. The title follows at 21782.
 */
public val Res.string.incomings_pallets_contactless_acceptance_description: StringResource by lazy { 
      StringResource("string:incomings_pallets_contactless_acceptance_description", "incomings_pallets_contactless_acceptance_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21309, 472),
      ))
    }

/**
 * Bytes 21782 to 21891 (110 bytes).
 */
public val Res.string.incomings_pallets_contactless_acceptance_title: StringResource by lazy { 
      StringResource("string:incomings_pallets_contactless_acceptance_title", "incomings_pallets_contactless_acceptance_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21782, 110),
      ))
    }

public val Res.string.incomings_pallets_dialog_choose_action: StringResource by lazy { 
      StringResource("string:incomings_pallets_dialog_choose_action", "incomings_pallets_dialog_choose_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21893, 90),
      ))
    }

/**
 * Bytes 21984 to 22058. The next file offset, 22060, belongs to counted_amount_sum, declared after
 * counted.
 */
public val Res.string.incomings_pallets_header_amount_sum: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_amount_sum", "incomings_pallets_header_amount_sum", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21984, 75),
      ))
    }

/**
 * This entry starts at 22156, after counted_amount_sum's slice, which is 22060 plus 95 and ends at
 * 22154.
 */
public val Res.string.incomings_pallets_header_counted: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_counted", "incomings_pallets_header_counted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22156, 68),
      ))
    }

public val Res.string.incomings_pallets_header_counted_amount_sum: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_counted_amount_sum", "incomings_pallets_header_counted_amount_sum", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22060, 95),
      ))
    }

/**
 * Bytes 22225 to 22306.
 */
public val Res.string.incomings_pallets_header_delivery_date: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_delivery_date", "incomings_pallets_header_delivery_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22225, 82),
      ))
    }

/**
 * Bytes 22308 to 22355.
 */
public val Res.string.incomings_pallets_header_empty_value: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_empty_value", "incomings_pallets_header_empty_value", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22308, 48),
      ))
    }

/**
 * Although it is the first etrn property, this slice is the last of the five etrn slices in the
 * file, at 22704. The others run from 22357 upward, each longer key stored before its shorter
 * prefix.
 */
public val Res.string.incomings_pallets_header_etrn: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_etrn", "incomings_pallets_header_etrn", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22704, 49),
      ))
    }

/**
 * Offset 22442 follows counted_part_format's slice, which is 22357 plus 84 and ends at 22440.
 */
public val Res.string.incomings_pallets_header_etrn_number: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_etrn_number", "incomings_pallets_header_etrn_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22442, 72),
      ))
    }

/**
 * The lowest etrn slice: bytes 22357 to 22440, directly after empty_value ends at 22355.
 */
public val Res.string.incomings_pallets_header_etrn_number_counted_part_format: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_etrn_number_counted_part_format", "incomings_pallets_header_etrn_number_counted_part_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22357, 84),
      ))
    }

/**
 * Bytes 22595 to 22702, the 108 bytes just before the plain etrn entry at 22704.
 */
public val Res.string.incomings_pallets_header_etrn_packing_unit_count: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_etrn_packing_unit_count", "incomings_pallets_header_etrn_packing_unit_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22595, 108),
      ))
    }

/**
 * Bytes 22515 to 22593, stored before packing_unit_count at 22595.
 */
public val Res.string.incomings_pallets_header_etrn_packing_unit_count_format: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_etrn_packing_unit_count_format", "incomings_pallets_header_etrn_packing_unit_count_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22515, 79),
      ))
    }

/**
 * Bytes 22754 to 22819. The offsets rise in declaration order again from here until the ttn pair.
 */
public val Res.string.incomings_pallets_header_order: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_order", "incomings_pallets_header_order", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22754, 66),
      ))
    }

public val Res.string.incomings_pallets_header_seal_number: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_seal_number", "incomings_pallets_header_seal_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22821, 84),
      ))
    }

/**
 * Bytes 22906 to 22970.
 */
public val Res.string.incomings_pallets_header_supplier: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_supplier", "incomings_pallets_header_supplier", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22906, 65),
      ))
    }

/**
 * 43 bytes, 22972 to 23014. The next file slice, at 23016, is ttn_date, not ttn.
 */
public val Res.string.incomings_pallets_header_tn: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_tn", "incomings_pallets_header_tn", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22972, 43),
      ))
    }

/**
 * Starts at 23078, after ttn_date's slice, which is 23016 plus 61 and ends at 23076.
 */
public val Res.string.incomings_pallets_header_ttn: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_ttn", "incomings_pallets_header_ttn", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23078, 44),
      ))
    }

public val Res.string.incomings_pallets_header_ttn_date: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_ttn_date", "incomings_pallets_header_ttn_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23016, 61),
      ))
    }

/**
 * Bytes 23123 to 23167.
 */
public val Res.string.incomings_pallets_header_type: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_type", "incomings_pallets_header_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23123, 45),
      ))
    }

public val Res.string.incomings_pallets_header_violation: StringResource by lazy { 
      StringResource("string:incomings_pallets_header_violation", "incomings_pallets_header_violation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23169, 66),
      ))
    }

/**
 * Bytes 23236 to 23297.
 */
public val Res.string.incomings_pallets_pallet_positions: StringResource by lazy { 
      StringResource("string:incomings_pallets_pallet_positions", "incomings_pallets_pallet_positions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23236, 62),
      ))
    }

/**
 * Starts at 23369, after positions_count's slice (23299 plus 69 ends at 23367). Ending at 23423,
 * this is the last byte range in the file.
 */
public val Res.string.incomings_pallets_positions: StringResource by lazy { 
      StringResource("string:incomings_pallets_positions", "incomings_pallets_positions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23369, 55),
      ))
    }

/**
 * Bytes 23299 to 23367, stored before the shorter-named positions entry.
 */
public val Res.string.incomings_pallets_positions_count: StringResource by lazy { 
      StringResource("string:incomings_pallets_positions_count", "incomings_pallets_positions_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23299, 69),
      ))
    }

/**
 * Fills the caller's map with each of the 100 properties above, under the same bare key passed as
 * its second StringResource argument, so a lookup by name returns the same cached instance as the
 * property. Reading each property here runs its lazy initializer, so one call builds every
 * StringResource in this file at once. The function only adds entries: put replaces a value
 * already stored under the same key, and entries for other keys are left untouched. The opt-in
 * annotation makes callers opt in to the library's internal resource API.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // The entries are written in the alphabetical order of the property declarations, not in
  // byte-offset order.
  map.put("external_incomings_position_box_number_title", Res.string.external_incomings_position_box_number_title)
  map.put("external_incomings_position_box_plu_id_format", Res.string.external_incomings_position_box_plu_id_format)
  map.put("external_incomings_position_box_remove_confirm", Res.string.external_incomings_position_box_remove_confirm)
  map.put("external_incomings_position_box_shortage", Res.string.external_incomings_position_box_shortage)
  map.put("external_incomings_position_box_status_not_checked", Res.string.external_incomings_position_box_status_not_checked)
  map.put("external_incomings_position_box_status_started", Res.string.external_incomings_position_box_status_started)
  map.put("external_incomings_position_box_status_success", Res.string.external_incomings_position_box_status_success)
  map.put("external_incomings_position_box_status_title", Res.string.external_incomings_position_box_status_title)
  map.put("external_incomings_position_box_status_violation", Res.string.external_incomings_position_box_status_violation)
  map.put("external_incomings_position_box_title", Res.string.external_incomings_position_box_title)
  map.put("external_incomings_position_no_box_number", Res.string.external_incomings_position_no_box_number)
  map.put("external_incomings_violations_description", Res.string.external_incomings_violations_description)
  map.put("external_incomings_violations_no_data_caption", Res.string.external_incomings_violations_no_data_caption)
  map.put("external_incomings_violations_no_data_description", Res.string.external_incomings_violations_no_data_description)
  map.put("external_incomings_violations_title", Res.string.external_incomings_violations_title)
  // This key breaks the shared incomings prefix, so a caller that filters the map by prefix will
  // not find it among the incomings entries.
  map.put("go_to_settings", Res.string.go_to_settings)
  map.put("incomings_evsd_return_hint", Res.string.incomings_evsd_return_hint)
  map.put("incomings_external_alcohol_set_confirmed_field", Res.string.incomings_external_alcohol_set_confirmed_field)
  map.put("incomings_external_alcohol_set_confirmed_field_header", Res.string.incomings_external_alcohol_set_confirmed_field_header)
  map.put("incomings_external_alcohol_set_no_data", Res.string.incomings_external_alcohol_set_no_data)
  map.put("incomings_external_alcohol_set_number_field", Res.string.incomings_external_alcohol_set_number_field)
  map.put("incomings_external_alcohol_set_plu_field", Res.string.incomings_external_alcohol_set_plu_field)
  map.put("incomings_external_alcohol_set_remove_confirm", Res.string.incomings_external_alcohol_set_remove_confirm)
  map.put("incomings_external_alcohol_set_scanned_field", Res.string.incomings_external_alcohol_set_scanned_field)
  map.put("incomings_external_alcohol_set_scanned_field_title", Res.string.incomings_external_alcohol_set_scanned_field_title)
  map.put("incomings_external_alcohol_set_status_field_title", Res.string.incomings_external_alcohol_set_status_field_title)
  map.put("incomings_external_alcohol_set_title_screen", Res.string.incomings_external_alcohol_set_title_screen)
  map.put("incomings_filter_goods_name", Res.string.incomings_filter_goods_name)
  map.put("incomings_filter_order_number", Res.string.incomings_filter_order_number)
  map.put("incomings_filter_pallet_number", Res.string.incomings_filter_pallet_number)
  map.put("incomings_filter_plu_name", Res.string.incomings_filter_plu_name)
  map.put("incomings_filter_search_empty_description", Res.string.incomings_filter_search_empty_description)
  map.put("incomings_filter_search_empty_title", Res.string.incomings_filter_search_empty_title)
  map.put("incomings_filter_supplier_name", Res.string.incomings_filter_supplier_name)
  map.put("incomings_filter_supply_date_from", Res.string.incomings_filter_supply_date_from)
  map.put("incomings_filter_supply_date_to", Res.string.incomings_filter_supply_date_to)
  map.put("incomings_filter_title", Res.string.incomings_filter_title)
  map.put("incomings_filter_tn_number", Res.string.incomings_filter_tn_number)
  map.put("incomings_filter_ttn_date", Res.string.incomings_filter_ttn_date)
  map.put("incomings_filter_ttn_number", Res.string.incomings_filter_ttn_number)
  map.put("incomings_home_blocked_by_egais_error", Res.string.incomings_home_blocked_by_egais_error)
  map.put("incomings_home_btn_archive", Res.string.incomings_home_btn_archive)
  map.put("incomings_home_btn_scan", Res.string.incomings_home_btn_scan)
  map.put("incomings_home_caption", Res.string.incomings_home_caption)
  map.put("incomings_home_caption_sort", Res.string.incomings_home_caption_sort)
  map.put("incomings_home_no_feature_flags", Res.string.incomings_home_no_feature_flags)
  map.put("incomings_home_receipt_filter_found_tab", Res.string.incomings_home_receipt_filter_found_tab)
  map.put("incomings_home_receipt_filter_nothing_found", Res.string.incomings_home_receipt_filter_nothing_found)
  map.put("incomings_home_receipt_internal_document_pallets_unacceptable", Res.string.incomings_home_receipt_internal_document_pallets_unacceptable)
  map.put("incomings_home_receipt_scan_found", Res.string.incomings_home_receipt_scan_found)
  map.put("incomings_home_receipt_scan_nothing_found", Res.string.incomings_home_receipt_scan_nothing_found)
  map.put("incomings_home_tab_external", Res.string.incomings_home_tab_external)
  map.put("incomings_home_tab_internal", Res.string.incomings_home_tab_internal)
  map.put("incomings_home_title", Res.string.incomings_home_title)
  map.put("incomings_home_title_archive", Res.string.incomings_home_title_archive)
  map.put("incomings_list_item_alcohol_label", Res.string.incomings_list_item_alcohol_label)
  map.put("incomings_list_item_apply_date_title", Res.string.incomings_list_item_apply_date_title)
  map.put("incomings_list_item_delivery_date_title", Res.string.incomings_list_item_delivery_date_title)
  map.put("incomings_list_item_egais_label", Res.string.incomings_list_item_egais_label)
  map.put("incomings_list_item_evsd_return_label", Res.string.incomings_list_item_evsd_return_label)
  map.put("incomings_list_item_link_reclamation_body", Res.string.incomings_list_item_link_reclamation_body)
  map.put("incomings_list_item_link_reclamation_title", Res.string.incomings_list_item_link_reclamation_title)
  map.put("incomings_list_item_positions_count_body", Res.string.incomings_list_item_positions_count_body)
  map.put("incomings_list_item_positions_count_title", Res.string.incomings_list_item_positions_count_title)
  map.put("incomings_list_item_receipt_today", Res.string.incomings_list_item_receipt_today)
  map.put("incomings_list_item_receipt_tomorrow", Res.string.incomings_list_item_receipt_tomorrow)
  map.put("incomings_list_item_tn_title", Res.string.incomings_list_item_tn_title)
  map.put("incomings_list_item_ttn_title", Res.string.incomings_list_item_ttn_title)
  map.put("incomings_list_no_data_caption", Res.string.incomings_list_no_data_caption)
  map.put("incomings_list_no_data_description", Res.string.incomings_list_no_data_description)
  map.put("incomings_pallet_search_create_dialog_message", Res.string.incomings_pallet_search_create_dialog_message)
  map.put("incomings_pallet_search_empty_message", Res.string.incomings_pallet_search_empty_message)
  map.put("incomings_pallets_add_pallet", Res.string.incomings_pallets_add_pallet)
  map.put("incomings_pallets_additional_menu", Res.string.incomings_pallets_additional_menu)
  map.put("incomings_pallets_apply", Res.string.incomings_pallets_apply)
  map.put("incomings_pallets_attachments", Res.string.incomings_pallets_attachments)
  map.put("incomings_pallets_contactless_acceptance_description", Res.string.incomings_pallets_contactless_acceptance_description)
  map.put("incomings_pallets_contactless_acceptance_title", Res.string.incomings_pallets_contactless_acceptance_title)
  map.put("incomings_pallets_dialog_choose_action", Res.string.incomings_pallets_dialog_choose_action)
  map.put("incomings_pallets_header_amount_sum", Res.string.incomings_pallets_header_amount_sum)
  map.put("incomings_pallets_header_counted", Res.string.incomings_pallets_header_counted)
  map.put("incomings_pallets_header_counted_amount_sum", Res.string.incomings_pallets_header_counted_amount_sum)
  map.put("incomings_pallets_header_delivery_date", Res.string.incomings_pallets_header_delivery_date)
  map.put("incomings_pallets_header_empty_value", Res.string.incomings_pallets_header_empty_value)
  map.put("incomings_pallets_header_etrn", Res.string.incomings_pallets_header_etrn)
  map.put("incomings_pallets_header_etrn_number", Res.string.incomings_pallets_header_etrn_number)
  // Each map key must be typed exactly as the property's name; a misspelt key here would register
  // the resource under a name that no by-name lookup uses.
  map.put("incomings_pallets_header_etrn_number_counted_part_format", Res.string.incomings_pallets_header_etrn_number_counted_part_format)
  map.put("incomings_pallets_header_etrn_packing_unit_count", Res.string.incomings_pallets_header_etrn_packing_unit_count)
  map.put("incomings_pallets_header_etrn_packing_unit_count_format", Res.string.incomings_pallets_header_etrn_packing_unit_count_format)
  map.put("incomings_pallets_header_order", Res.string.incomings_pallets_header_order)
  map.put("incomings_pallets_header_seal_number", Res.string.incomings_pallets_header_seal_number)
  map.put("incomings_pallets_header_supplier", Res.string.incomings_pallets_header_supplier)
  map.put("incomings_pallets_header_tn", Res.string.incomings_pallets_header_tn)
  map.put("incomings_pallets_header_ttn", Res.string.incomings_pallets_header_ttn)
  map.put("incomings_pallets_header_ttn_date", Res.string.incomings_pallets_header_ttn_date)
  map.put("incomings_pallets_header_type", Res.string.incomings_pallets_header_type)
  map.put("incomings_pallets_header_violation", Res.string.incomings_pallets_header_violation)
  map.put("incomings_pallets_pallet_positions", Res.string.incomings_pallets_pallet_positions)
  map.put("incomings_pallets_positions", Res.string.incomings_pallets_positions)
  // The last entry. The method returns nothing; the map passed in is its only output.
  map.put("incomings_pallets_positions_count", Res.string.incomings_pallets_positions_count)
}
