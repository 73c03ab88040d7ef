/*
 * Builds lazily created StringResource handles and registers them by key in a map passed in by the
 * caller. Each handle names one string by its key and points at a byte range inside the
 * default-variant file strings.commonMain.cvr under resourceBasePath. Each extension property on
 * Res.string builds its StringResource once, on first read, from three parts: the id "string:"
 * plus the key, the bare key, and a single ResourceItem with no qualifiers.
 * _collectCommonMainString4Resources reads every property in turn, which runs any lazy initializer
 * not yet run, and puts each result under its key. Together the ranges declared here run from byte
 * 39340 to byte 52879 without overlapping, with one byte left between neighbours, though byte
 * order and declaration order differ for a few transport-info keys.
 */
package brilerel.features.goodsreturn.presentation.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Private to this file, so other files in the package can declare a constant with the same name
 * without a clash. Every ResourceItem below joins it with values/strings.commonMain.cvr, so all
 * items point into one file. Changing it moves every lookup at once.
 */
private const val resourceBasePath: String = "composeResources/brilerel.features.goodsreturn.presentation.generated.resources/"

/**
 * The lazy block runs on the first read. Kotlin's default lazy mode is synchronized, so threads
 * racing on that first read still share one StringResource, and every later read returns the
 * cached instance. The delegate is stored at top level, so the Res.string receiver only scopes the
 * name and plays no part in the value. Its bytes run from 46069 to 46125 (46069 + 57 - 1), the
 * lowest offset among the properties declared above the collector function.
 */
internal val Res.string.accessibility_go_back: StringResource by lazy {
  // The arguments are the id (the key with "string:" in front), then the key that the collector
  // function also uses as its map key, then the set of variants. An empty qualifier set on the
  // only ResourceItem makes it the variant used for every locale and configuration. ResourceItem
  // only records a path, a start offset and a size in bytes, so building it does not open the
  // file.
  StringResource(
  			"string:accessibility_go_back", "accessibility_go_back",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46069, 57),
		)
)
}

/**
 * Bytes 46127 to 46167. It starts two past the last byte of accessibility_go_back, so byte 46126
 * belongs to no item.
 */
internal val Res.string.action_accept: StringResource by lazy {
  StringResource(
  			"string:action_accept", "action_accept",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46127, 41),
		)
)
}

/**
 * Bytes 46169 to 46210, that is 46169 + 42 - 1.
 */
internal val Res.string.action_receive: StringResource by lazy {
  StringResource(
  			"string:action_receive", "action_receive",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46169, 42),
		)
)
}

/**
 * Bytes 46212 to 46266. The next range, button_apply, starts at 46268.
 */
internal val Res.string.action_reset_errors: StringResource by lazy {
  StringResource(
  			"string:action_reset_errors", "action_reset_errors",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46212, 55),
		)
)
}

/**
 * Bytes 46268 to 46303. At 36 bytes this is the smallest size in the file. Offsets are absolute
 * positions in the shared file, so if a string's byte length changes, its size and the offset of
 * every range after it must change together, or reads will cut text short or run into a neighbour.
 */
internal val Res.string.button_apply: StringResource by lazy {
  StringResource(
  			"string:button_apply", "button_apply",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46268, 36),
		)
)
}

/**
 * Bytes 46305 to 46367 (46305 + 63 - 1).
 */
internal val Res.string.claim_detail_kind_ghost: StringResource by lazy {
  StringResource(
  			"string:claim_detail_kind_ghost", "claim_detail_kind_ghost",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46305, 63),
		)
)
}

/**
 * Bytes 46369 to 46430. Its key differs from the previous one only in the last word, and each has
 * its own range.
 */
internal val Res.string.claim_detail_kind_real: StringResource by lazy {
  StringResource(
  			"string:claim_detail_kind_real", "claim_detail_kind_real",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46369, 62),
		)
)
}

/**
 * Bytes 46432 to 46473 (46432 + 42 - 1).
 */
internal val Res.string.ds_button_scan: StringResource by lazy {
  StringResource(
  			"string:ds_button_scan", "ds_button_scan",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46432, 42),
		)
)
}

/**
 * Bytes 46475 to 46531. The id and key strings must stay identical apart from the "string:"
 * prefix, because the collector function registers this instance under the bare key.
 */
internal val Res.string.goods_return_cis_scan: StringResource by lazy {
  StringResource(
  			"string:goods_return_cis_scan", "goods_return_cis_scan",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46475, 57),
		)
)
}

/**
 * Bytes 46533 to 46609 (46533 + 77 - 1).
 */
internal val Res.string.goods_return_create_name_hint: StringResource by lazy {
  StringResource(
  			"string:goods_return_create_name_hint", "goods_return_create_name_hint",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46533, 77),
		)
)
}

/**
 * Bytes 46611 to 46701 (46611 + 91 - 1).
 */
internal val Res.string.goods_return_document_created_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_document_created_label", "goods_return_document_created_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46611, 91),
		)
)
}

/**
 * Bytes 46703 to 46799 (46703 + 97 - 1).
 */
internal val Res.string.goods_return_document_edit_date_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_document_edit_date_label", "goods_return_document_edit_date_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46703, 97),
		)
)
}

/**
 * Bytes 46801 to 46913 (46801 + 113 - 1). This is one of the larger items in the first block.
 */
internal val Res.string.goods_return_document_financial_account_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_document_financial_account_label", "goods_return_document_financial_account_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46801, 113),
		)
)
}

/**
 * Bytes 46915 to 47012 (46915 + 98 - 1).
 */
internal val Res.string.goods_return_document_order_date_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_document_order_date_label", "goods_return_document_order_date_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46915, 98),
		)
)
}

/**
 * Bytes 47014 to 47117 (47014 + 104 - 1).
 */
internal val Res.string.goods_return_document_order_number_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_document_order_number_label", "goods_return_document_order_number_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 47014, 104),
		)
)
}

/**
 * Bytes 47119 to 47215 (47119 + 97 - 1).
 */
internal val Res.string.goods_return_document_recipient_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_document_recipient_label", "goods_return_document_recipient_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 47119, 97),
		)
)
}

/**
 * Bytes 47217 to 47322 (47217 + 106 - 1).
 */
internal val Res.string.goods_return_document_total_quantity_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_document_total_quantity_label", "goods_return_document_total_quantity_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 47217, 106),
		)
)
}

/**
 * Bytes 47324 to 47427. Its size of 104 matches the next property's, but the two ranges stay apart
 * because their offsets differ.
 */
internal val Res.string.goods_return_document_total_volume_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_document_total_volume_label", "goods_return_document_total_volume_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 47324, 104),
		)
)
}

/**
 * Bytes 47429 to 47532 (47429 + 104 - 1).
 */
internal val Res.string.goods_return_document_total_weight_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_document_total_weight_label", "goods_return_document_total_weight_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 47429, 104),
		)
)
}

/**
 * Bytes 47534 to 47630 (47534 + 97 - 1).
 */
internal val Res.string.goods_return_document_warehouse_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_document_warehouse_label", "goods_return_document_warehouse_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 47534, 97),
		)
)
}

/**
 * Bytes 47632 to 47709 (47632 + 78 - 1).
 */
internal val Res.string.goods_return_edit_apply_button: StringResource by lazy {
  StringResource(
  			"string:goods_return_edit_apply_button", "goods_return_edit_apply_button",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 47632, 78),
		)
)
}

/**
 * Bytes 47711 to 47786 (47711 + 76 - 1).
 */
internal val Res.string.goods_return_edit_error_chip: StringResource by lazy {
  StringResource(
  			"string:goods_return_edit_error_chip", "goods_return_edit_error_chip",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 47711, 76),
		)
)
}

/**
 * Bytes 47788 to 47871 (47788 + 84 - 1).
 */
internal val Res.string.goods_return_edit_quantity_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_edit_quantity_label", "goods_return_edit_quantity_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 47788, 84),
		)
)
}

/**
 * Bytes 47873 to 47948 (47873 + 76 - 1).
 */
internal val Res.string.goods_return_edit_sum_button: StringResource by lazy {
  StringResource(
  			"string:goods_return_edit_sum_button", "goods_return_edit_sum_button",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 47873, 76),
		)
)
}

/**
 * Bytes 47950 to 48019 (47950 + 70 - 1).
 */
internal val Res.string.goods_return_filter_cancel: StringResource by lazy {
  StringResource(
  			"string:goods_return_filter_cancel", "goods_return_filter_cancel",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 47950, 70),
		)
)
}

/**
 * Bytes 48021 to 48096 (48021 + 76 - 1).
 */
internal val Res.string.goods_return_filter_kind_all: StringResource by lazy {
  StringResource(
  			"string:goods_return_filter_kind_all", "goods_return_filter_kind_all",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 48021, 76),
		)
)
}

/**
 * Bytes 48098 to 48188 (48098 + 91 - 1).
 */
internal val Res.string.goods_return_filter_kind_fictitious: StringResource by lazy {
  StringResource(
  			"string:goods_return_filter_kind_fictitious", "goods_return_filter_kind_fictitious",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 48098, 91),
		)
)
}

/**
 * Bytes 48190 to 48266 (48190 + 77 - 1).
 */
internal val Res.string.goods_return_filter_kind_real: StringResource by lazy {
  StringResource(
  			"string:goods_return_filter_kind_real", "goods_return_filter_kind_real",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 48190, 77),
		)
)
}

/**
 * Bytes 48268 to 48330 (48268 + 63 - 1).
 */
internal val Res.string.goods_return_list_apply: StringResource by lazy {
  StringResource(
  			"string:goods_return_list_apply", "goods_return_list_apply",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 48268, 63),
		)
)
}

/**
 * Bytes 48332 to 48395 (48332 + 64 - 1).
 */
internal val Res.string.goods_return_list_remove: StringResource by lazy {
  StringResource(
  			"string:goods_return_list_remove", "goods_return_list_remove",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 48332, 64),
		)
)
}

/**
 * Bytes 48397 to 48480 (48397 + 84 - 1).
 */
internal val Res.string.goods_return_list_request_number: StringResource by lazy {
  StringResource(
  			"string:goods_return_list_request_number", "goods_return_list_request_number",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 48397, 84),
		)
)
}

/**
 * Bytes 48482 to 48565 (48482 + 84 - 1).
 */
internal val Res.string.goods_return_position_type_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_position_type_label", "goods_return_position_type_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 48482, 84),
		)
)
}

/**
 * Bytes 48567 to 48651 (48567 + 85 - 1).
 */
internal val Res.string.goods_return_position_type_return: StringResource by lazy {
  StringResource(
  			"string:goods_return_position_type_return", "goods_return_position_type_return",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 48567, 85),
		)
)
}

/**
 * Bytes 48653 to 48735 (48653 + 83 - 1).
 */
internal val Res.string.goods_return_position_warehouse: StringResource by lazy {
  StringResource(
  			"string:goods_return_position_warehouse", "goods_return_position_warehouse",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 48653, 83),
		)
)
}

/**
 * Bytes 48737 to 48834 (48737 + 98 - 1).
 */
internal val Res.string.goods_return_positions_continue_button: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_continue_button", "goods_return_positions_continue_button",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 48737, 98),
		)
)
}

/**
 * Bytes 48836 to 48920 (48836 + 85 - 1).
 */
internal val Res.string.goods_return_positions_date_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_date_label", "goods_return_positions_date_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 48836, 85),
		)
)
}

/**
 * Bytes 48922 to 49012 (48922 + 91 - 1).
 */
internal val Res.string.goods_return_positions_defect_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_defect_label", "goods_return_positions_defect_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 48922, 91),
		)
)
}

/**
 * Bytes 49014 to 49126 (49014 + 113 - 1).
 */
internal val Res.string.goods_return_positions_delete_quantity_button: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_delete_quantity_button", "goods_return_positions_delete_quantity_button",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 49014, 113),
		)
)
}

/**
 * Bytes 49128 to 49253 (49128 + 126 - 1). This is among the largest sizes before the collector
 * function.
 */
internal val Res.string.goods_return_positions_delete_quantity_placeholder: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_delete_quantity_placeholder", "goods_return_positions_delete_quantity_placeholder",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 49128, 126),
		)
)
}

/**
 * Bytes 49255 to 49337 (49255 + 83 - 1).
 */
internal val Res.string.goods_return_positions_document: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_document", "goods_return_positions_document",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 49255, 83),
		)
)
}

/**
 * Bytes 49339 to 49443 (49339 + 105 - 1).
 */
internal val Res.string.goods_return_positions_due_dialog_confirm: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_due_dialog_confirm", "goods_return_positions_due_dialog_confirm",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 49339, 105),
		)
)
}

/**
 * Bytes 49445 to 49549. Same size as the confirm key just above, at the next free offset.
 */
internal val Res.string.goods_return_positions_due_dialog_dismiss: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_due_dialog_dismiss", "goods_return_positions_due_dialog_dismiss",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 49445, 105),
		)
)
}

/**
 * Bytes 49551 to 49640 (49551 + 90 - 1).
 */
internal val Res.string.goods_return_positions_price_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_price_label", "goods_return_positions_price_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 49551, 90),
		)
)
}

/**
 * Bytes 49642 to 49738 (49642 + 97 - 1).
 */
internal val Res.string.goods_return_positions_quantity_label: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_quantity_label", "goods_return_positions_quantity_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 49642, 97),
		)
)
}

/**
 * Bytes 49740 to 49838 (49740 + 99 - 1).
 */
internal val Res.string.goods_return_positions_status_confirmed: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_status_confirmed", "goods_return_positions_status_confirmed",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 49740, 99),
		)
)
}

/**
 * Bytes 49840 to 49937 (49840 + 98 - 1).
 */
internal val Res.string.goods_return_positions_status_declined: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_status_declined", "goods_return_positions_status_declined",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 49840, 98),
		)
)
}

/**
 * Bytes 49939 to 50037 (49939 + 99 - 1).
 */
internal val Res.string.goods_return_positions_tag_en_issued_mm: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_tag_en_issued_mm", "goods_return_positions_tag_en_issued_mm",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 49939, 99),
		)
)
}

/**
 * Bytes 50039 to 50137. Like its neighbour above it has 99 bytes, and it starts two past that
 * neighbour's last byte.
 */
internal val Res.string.goods_return_positions_tag_en_issued_us: StringResource by lazy {
  StringResource(
  			"string:goods_return_positions_tag_en_issued_us", "goods_return_positions_tag_en_issued_us",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 50039, 99),
		)
)
}

/**
 * Bytes 50139 to 50243 (50139 + 105 - 1).
 */
internal val Res.string.goods_return_receipt_list_archive_section: StringResource by lazy {
  StringResource(
  			"string:goods_return_receipt_list_archive_section", "goods_return_receipt_list_archive_section",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 50139, 105),
		)
)
}

/**
 * Bytes 50245 to 50376 (50245 + 132 - 1). At 132 bytes this is the largest size among the
 * properties declared above the collector function.
 */
internal val Res.string.goods_return_recipient_search_search_text_field_hint: StringResource by lazy {
  StringResource(
  			"string:goods_return_recipient_search_search_text_field_hint", "goods_return_recipient_search_search_text_field_hint",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 50245, 132),
		)
)
}

/**
 * Bytes 50378 to 50497 (50378 + 120 - 1).
 */
internal val Res.string.goods_return_shipment_action_accept_declarations: StringResource by lazy {
  StringResource(
  			"string:goods_return_shipment_action_accept_declarations", "goods_return_shipment_action_accept_declarations",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 50378, 120),
		)
)
}

/**
 * Bytes 50499 to 50609 (50499 + 111 - 1).
 */
internal val Res.string.goods_return_shipment_action_cancel_receipt: StringResource by lazy {
  StringResource(
  			"string:goods_return_shipment_action_cancel_receipt", "goods_return_shipment_action_cancel_receipt",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 50499, 111),
		)
)
}

/**
 * Bytes 50611 to 50735 (50611 + 125 - 1).
 */
internal val Res.string.goods_return_shipment_action_request_declarations: StringResource by lazy {
  StringResource(
  			"string:goods_return_shipment_action_request_declarations", "goods_return_shipment_action_request_declarations",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 50611, 125),
		)
)
}

/**
 * Bytes 50737 to 50840 (50737 + 104 - 1).
 */
internal val Res.string.goods_return_shipment_action_sign_driver: StringResource by lazy {
  StringResource(
  			"string:goods_return_shipment_action_sign_driver", "goods_return_shipment_action_sign_driver",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 50737, 104),
		)
)
}

/**
 * Bytes 50842 to 50932 (50842 + 91 - 1).
 */
internal val Res.string.goods_return_shipment_cancel_action: StringResource by lazy {
  StringResource(
  			"string:goods_return_shipment_cancel_action", "goods_return_shipment_cancel_action",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 50842, 91),
		)
)
}

/**
 * Bytes 50934 to 51053 (50934 + 120 - 1).
 */
internal val Res.string.goods_return_shipment_cancel_certificates_action: StringResource by lazy {
  StringResource(
  			"string:goods_return_shipment_cancel_certificates_action", "goods_return_shipment_cancel_certificates_action",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 50934, 120),
		)
)
}

/**
 * Bytes 51055 to 51131 (51055 + 77 - 1).
 */
internal val Res.string.goods_return_shipment_confirm: StringResource by lazy {
  StringResource(
  			"string:goods_return_shipment_confirm", "goods_return_shipment_confirm",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 51055, 77),
		)
)
}

/**
 * Bytes 51133 to 51208 (51133 + 76 - 1).
 */
internal val Res.string.goods_return_shipment_create: StringResource by lazy {
  StringResource(
  			"string:goods_return_shipment_create", "goods_return_shipment_create",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 51133, 76),
		)
)
}

/**
 * Bytes 51210 to 51327 (51210 + 118 - 1).
 */
internal val Res.string.goods_return_shipment_position_finish_counting: StringResource by lazy {
  StringResource(
  			"string:goods_return_shipment_position_finish_counting", "goods_return_shipment_position_finish_counting",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 51210, 118),
		)
)
}

/**
 * Bytes 51329 to 51419 (51329 + 91 - 1).
 */
internal val Res.string.goods_return_shipment_position_scan: StringResource by lazy {
  StringResource(
  			"string:goods_return_shipment_position_scan", "goods_return_shipment_position_scan",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 51329, 91),
		)
)
}

/**
 * Bytes 51421 to 51511 (51421 + 91 - 1).
 */
internal val Res.string.goods_return_shipment_report_action: StringResource by lazy {
  StringResource(
  			"string:goods_return_shipment_report_action", "goods_return_shipment_report_action",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 51421, 91),
		)
)
}

/**
 * Bytes 51513 to 51610 (51513 + 98 - 1).
 */
internal val Res.string.shipment_alcohol_set_scan_added_button: StringResource by lazy {
  StringResource(
  			"string:shipment_alcohol_set_scan_added_button", "shipment_alcohol_set_scan_added_button",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 51513, 98),
		)
)
}

/**
 * Bytes 51612 to 51723 (51612 + 112 - 1).
 */
internal val Res.string.shipment_driver_sign_release_without_barcode: StringResource by lazy {
  StringResource(
  			"string:shipment_driver_sign_release_without_barcode", "shipment_driver_sign_release_without_barcode",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 51612, 112),
		)
)
}

/**
 * Bytes 51725 to 51816 (51725 + 92 - 1).
 */
internal val Res.string.shipment_position_bottling_dates_add: StringResource by lazy {
  StringResource(
  			"string:shipment_position_bottling_dates_add", "shipment_position_bottling_dates_add",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 51725, 92),
		)
)
}

/**
 * Bytes 51818 to 51916 (51818 + 99 - 1).
 */
internal val Res.string.shipment_position_bottling_dates_cancel: StringResource by lazy {
  StringResource(
  			"string:shipment_position_bottling_dates_cancel", "shipment_position_bottling_dates_cancel",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 51818, 99),
		)
)
}

/**
 * Bytes 51918 to 52016 (51918 + 99 - 1).
 */
internal val Res.string.shipment_position_bottling_dates_delete: StringResource by lazy {
  StringResource(
  			"string:shipment_position_bottling_dates_delete", "shipment_position_bottling_dates_delete",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 51918, 99),
		)
)
}

/**
 * Bytes 52018 to 52108 (52018 + 91 - 1).
 */
internal val Res.string.shipment_position_clear_mixed_by_dm: StringResource by lazy {
  StringResource(
  			"string:shipment_position_clear_mixed_by_dm", "shipment_position_clear_mixed_by_dm",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 52018, 91),
		)
)
}

/**
 * Bytes 52110 to 52214 (52110 + 105 - 1).
 */
internal val Res.string.shipment_position_clear_mixed_by_quantity: StringResource by lazy {
  StringResource(
  			"string:shipment_position_clear_mixed_by_quantity", "shipment_position_clear_mixed_by_quantity",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 52110, 105),
		)
)
}

/**
 * Bytes 52216 to 52313 (52216 + 98 - 1).
 */
internal val Res.string.shipment_position_clear_quantity_label: StringResource by lazy {
  StringResource(
  			"string:shipment_position_clear_quantity_label", "shipment_position_clear_quantity_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 52216, 98),
		)
)
}

/**
 * Bytes 52315 to 52405 (52315 + 91 - 1).
 */
internal val Res.string.shipment_position_clear_scan_button: StringResource by lazy {
  StringResource(
  			"string:shipment_position_clear_scan_button", "shipment_position_clear_scan_button",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 52315, 91),
		)
)
}

/**
 * Bytes 52407 to 52533 (52407 + 127 - 1).
 */
internal val Res.string.shipment_position_update_bottling_date_dialog_apply: StringResource by lazy {
  StringResource(
  			"string:shipment_position_update_bottling_date_dialog_apply", "shipment_position_update_bottling_date_dialog_apply",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 52407, 127),
		)
)
}

/**
 * Bytes 52535 to 52660 (52535 + 126 - 1).
 */
internal val Res.string.shipment_position_update_bottling_date_dialog_date: StringResource by lazy {
  StringResource(
  			"string:shipment_position_update_bottling_date_dialog_date", "shipment_position_update_bottling_date_dialog_date",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 52535, 126),
		)
)
}

/**
 * Bytes 52662 to 52718 (52662 + 57 - 1).
 */
internal val Res.string.shipment_print_button: StringResource by lazy {
  StringResource(
  			"string:shipment_print_button", "shipment_print_button",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 52662, 57),
		)
)
}

/**
 * Bytes 52720 to 52802 (52720 + 83 - 1).
 */
internal val Res.string.shipment_print_copy_count_label: StringResource by lazy {
  StringResource(
  			"string:shipment_print_copy_count_label", "shipment_print_copy_count_label",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 52720, 83),
		)
)
}

/**
 * Bytes 52804 to 52879 (52804 + 76 - 1). This is the highest byte any item here reaches. It is the
 * last property declared before the collector function and also the last one the function puts.
 */
internal val Res.string.shipment_screen_apply_button: StringResource by lazy {
  StringResource(
  			"string:shipment_screen_apply_button", "shipment_screen_apply_button",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 52804, 76),
		)
)
}

/**
 * Callers must opt in to InternalResourceApi to call this. It fills the caller's map from key to
 * StringResource with one entry for each of the 135 properties declared here and returns nothing.
 * Entries already in the map under other keys are left alone. A second call stores the same
 * instances again, because each property caches the value from its first read.
 */
@InternalResourceApi
internal fun _collectCommonMainString4Resources(map: MutableMap<String, StringResource>) {
  // The 60 properties declared below this function are put first, in declaration order. Referring
  // to them before their declaration works because they are top-level properties whose delegates
  // already exist when the function runs. Each read here runs that property's lazy block if no
  // earlier read has.
  map.put("shipment_position_overview_sell_by", Res.string.shipment_position_overview_sell_by)
  map.put("shipment_position_overview_store_to_store_error", Res.string.shipment_position_overview_store_to_store_error)
  map.put("shipment_position_overview_store_to_store_question", Res.string.shipment_position_overview_store_to_store_question)
  map.put("shipment_position_overview_title", Res.string.shipment_position_overview_title)
  map.put("shipment_position_scan_goods_not_found", Res.string.shipment_position_scan_goods_not_found)
  map.put("shipment_position_update_bottling_date_dialog_actual_quantity", Res.string.shipment_position_update_bottling_date_dialog_actual_quantity)
  map.put("shipment_position_update_bottling_date_dialog_bottling_date", Res.string.shipment_position_update_bottling_date_dialog_bottling_date)
  map.put("shipment_position_update_bottling_date_dialog_quantity", Res.string.shipment_position_update_bottling_date_dialog_quantity)
  map.put("shipment_position_update_bottling_date_dialog_title", Res.string.shipment_position_update_bottling_date_dialog_title)
  map.put("shipment_position_vsd_status_empty_hint", Res.string.shipment_position_vsd_status_empty_hint)
  map.put("shipment_position_vsd_status_empty_name", Res.string.shipment_position_vsd_status_empty_name)
  map.put("shipment_position_vsd_status_exist_hint", Res.string.shipment_position_vsd_status_exist_hint)
  map.put("shipment_position_vsd_status_exist_name", Res.string.shipment_position_vsd_status_exist_name)
  map.put("shipment_position_vsd_status_limit_hint", Res.string.shipment_position_vsd_status_limit_hint)
  map.put("shipment_position_vsd_status_limit_name", Res.string.shipment_position_vsd_status_limit_name)
  map.put("shipment_position_vsd_status_refused_hint", Res.string.shipment_position_vsd_status_refused_hint)
  map.put("shipment_position_vsd_status_refused_name", Res.string.shipment_position_vsd_status_refused_name)
  map.put("shipment_print_apply", Res.string.shipment_print_apply)
  map.put("shipment_print_copies", Res.string.shipment_print_copies)
  map.put("shipment_print_error_title", Res.string.shipment_print_error_title)
  map.put("shipment_print_no_printer_cancel", Res.string.shipment_print_no_printer_cancel)
  map.put("shipment_print_no_printer_message", Res.string.shipment_print_no_printer_message)
  map.put("shipment_print_no_printer_settings", Res.string.shipment_print_no_printer_settings)
  map.put("shipment_print_success", Res.string.shipment_print_success)
  map.put("shipment_print_title", Res.string.shipment_print_title)
  map.put("shipment_reclamation_apply", Res.string.shipment_reclamation_apply)
  map.put("shipment_reclamation_back", Res.string.shipment_reclamation_back)
  map.put("shipment_reclamation_driver_name", Res.string.shipment_reclamation_driver_name)
  map.put("shipment_reclamation_order_number", Res.string.shipment_reclamation_order_number)
  map.put("shipment_reclamation_receiving_date", Res.string.shipment_reclamation_receiving_date)
  map.put("shipment_reclamation_transport_brand", Res.string.shipment_reclamation_transport_brand)
  map.put("shipment_reclamation_transport_company", Res.string.shipment_reclamation_transport_company)
  map.put("shipment_reclamation_ttn", Res.string.shipment_reclamation_ttn)
  map.put("shipment_reclamation_vehicle_number", Res.string.shipment_reclamation_vehicle_number)
  map.put("shipment_sub_position_overview_title", Res.string.shipment_sub_position_overview_title)
  map.put("shipment_transport_info_apply", Res.string.shipment_transport_info_apply)
  map.put("shipment_transport_info_apply_confirmation", Res.string.shipment_transport_info_apply_confirmation)
  map.put("shipment_transport_info_apply_confirmation_limit", Res.string.shipment_transport_info_apply_confirmation_limit)
  map.put("shipment_transport_info_apply_confirmation_refused", Res.string.shipment_transport_info_apply_confirmation_refused)
  map.put("shipment_transport_info_apply_success", Res.string.shipment_transport_info_apply_success)
  map.put("shipment_transport_info_apply_yes", Res.string.shipment_transport_info_apply_yes)
  map.put("shipment_transport_info_banner_description", Res.string.shipment_transport_info_banner_description)
  map.put("shipment_transport_info_banner_title", Res.string.shipment_transport_info_banner_title)
  map.put("shipment_transport_info_car_brand", Res.string.shipment_transport_info_car_brand)
  map.put("shipment_transport_info_confirmed_cargo_quantity", Res.string.shipment_transport_info_confirmed_cargo_quantity)
  map.put("shipment_transport_info_driver_name", Res.string.shipment_transport_info_driver_name)
  map.put("shipment_transport_info_exit_confirmation", Res.string.shipment_transport_info_exit_confirmation)
  map.put("shipment_transport_info_fact_cargo_quantity", Res.string.shipment_transport_info_fact_cargo_quantity)
  map.put("shipment_transport_info_link_to_receipt", Res.string.shipment_transport_info_link_to_receipt)
  map.put("shipment_transport_info_recipient", Res.string.shipment_transport_info_recipient)
  map.put("shipment_transport_info_save", Res.string.shipment_transport_info_save)
  map.put("shipment_transport_info_title", Res.string.shipment_transport_info_title)
  map.put("shipment_transport_info_transport_company", Res.string.shipment_transport_info_transport_company)
  map.put("shipment_transport_info_vehicle_number", Res.string.shipment_transport_info_vehicle_number)
  map.put("shipment_vehicle_number_apply", Res.string.shipment_vehicle_number_apply)
  map.put("shipment_vehicle_number_error_format", Res.string.shipment_vehicle_number_error_format)
  map.put("shipment_vehicle_number_error_logical", Res.string.shipment_vehicle_number_error_logical)
  map.put("shipment_vehicle_number_hint", Res.string.shipment_vehicle_number_hint)
  map.put("shipment_vehicle_number_message", Res.string.shipment_vehicle_number_message)
  map.put("shipment_vehicle_number_title", Res.string.shipment_vehicle_number_title)
  // Next come the 75 properties declared above the function, in declaration order. Map.put
  // replaces any value already stored under the same key, so if the map already holds one of these
  // keys, the entry from here replaces it.
  map.put("accessibility_go_back", Res.string.accessibility_go_back)
  map.put("action_accept", Res.string.action_accept)
  map.put("action_receive", Res.string.action_receive)
  map.put("action_reset_errors", Res.string.action_reset_errors)
  map.put("button_apply", Res.string.button_apply)
  map.put("claim_detail_kind_ghost", Res.string.claim_detail_kind_ghost)
  map.put("claim_detail_kind_real", Res.string.claim_detail_kind_real)
  map.put("ds_button_scan", Res.string.ds_button_scan)
  map.put("goods_return_cis_scan", Res.string.goods_return_cis_scan)
  map.put("goods_return_create_name_hint", Res.string.goods_return_create_name_hint)
  map.put("goods_return_document_created_label", Res.string.goods_return_document_created_label)
  map.put("goods_return_document_edit_date_label", Res.string.goods_return_document_edit_date_label)
  map.put("goods_return_document_financial_account_label", Res.string.goods_return_document_financial_account_label)
  map.put("goods_return_document_order_date_label", Res.string.goods_return_document_order_date_label)
  map.put("goods_return_document_order_number_label", Res.string.goods_return_document_order_number_label)
  map.put("goods_return_document_recipient_label", Res.string.goods_return_document_recipient_label)
  map.put("goods_return_document_total_quantity_label", Res.string.goods_return_document_total_quantity_label)
  map.put("goods_return_document_total_volume_label", Res.string.goods_return_document_total_volume_label)
  map.put("goods_return_document_total_weight_label", Res.string.goods_return_document_total_weight_label)
  map.put("goods_return_document_warehouse_label", Res.string.goods_return_document_warehouse_label)
  map.put("goods_return_edit_apply_button", Res.string.goods_return_edit_apply_button)
  map.put("goods_return_edit_error_chip", Res.string.goods_return_edit_error_chip)
  map.put("goods_return_edit_quantity_label", Res.string.goods_return_edit_quantity_label)
  map.put("goods_return_edit_sum_button", Res.string.goods_return_edit_sum_button)
  map.put("goods_return_filter_cancel", Res.string.goods_return_filter_cancel)
  map.put("goods_return_filter_kind_all", Res.string.goods_return_filter_kind_all)
  map.put("goods_return_filter_kind_fictitious", Res.string.goods_return_filter_kind_fictitious)
  map.put("goods_return_filter_kind_real", Res.string.goods_return_filter_kind_real)
  map.put("goods_return_list_apply", Res.string.goods_return_list_apply)
  map.put("goods_return_list_remove", Res.string.goods_return_list_remove)
  map.put("goods_return_list_request_number", Res.string.goods_return_list_request_number)
  map.put("goods_return_position_type_label", Res.string.goods_return_position_type_label)
  map.put("goods_return_position_type_return", Res.string.goods_return_position_type_return)
  map.put("goods_return_position_warehouse", Res.string.goods_return_position_warehouse)
  map.put("goods_return_positions_continue_button", Res.string.goods_return_positions_continue_button)
  map.put("goods_return_positions_date_label", Res.string.goods_return_positions_date_label)
  map.put("goods_return_positions_defect_label", Res.string.goods_return_positions_defect_label)
  map.put("goods_return_positions_delete_quantity_button", Res.string.goods_return_positions_delete_quantity_button)
  map.put("goods_return_positions_delete_quantity_placeholder", Res.string.goods_return_positions_delete_quantity_placeholder)
  map.put("goods_return_positions_document", Res.string.goods_return_positions_document)
  map.put("goods_return_positions_due_dialog_confirm", Res.string.goods_return_positions_due_dialog_confirm)
  map.put("goods_return_positions_due_dialog_dismiss", Res.string.goods_return_positions_due_dialog_dismiss)
  map.put("goods_return_positions_price_label", Res.string.goods_return_positions_price_label)
  map.put("goods_return_positions_quantity_label", Res.string.goods_return_positions_quantity_label)
  map.put("goods_return_positions_status_confirmed", Res.string.goods_return_positions_status_confirmed)
  map.put("goods_return_positions_status_declined", Res.string.goods_return_positions_status_declined)
  map.put("goods_return_positions_tag_en_issued_mm", Res.string.goods_return_positions_tag_en_issued_mm)
  map.put("goods_return_positions_tag_en_issued_us", Res.string.goods_return_positions_tag_en_issued_us)
  map.put("goods_return_receipt_list_archive_section", Res.string.goods_return_receipt_list_archive_section)
  map.put("goods_return_recipient_search_search_text_field_hint", Res.string.goods_return_recipient_search_search_text_field_hint)
  map.put("goods_return_shipment_action_accept_declarations", Res.string.goods_return_shipment_action_accept_declarations)
  map.put("goods_return_shipment_action_cancel_receipt", Res.string.goods_return_shipment_action_cancel_receipt)
  map.put("goods_return_shipment_action_request_declarations", Res.string.goods_return_shipment_action_request_declarations)
  map.put("goods_return_shipment_action_sign_driver", Res.string.goods_return_shipment_action_sign_driver)
  map.put("goods_return_shipment_cancel_action", Res.string.goods_return_shipment_cancel_action)
  map.put("goods_return_shipment_cancel_certificates_action", Res.string.goods_return_shipment_cancel_certificates_action)
  map.put("goods_return_shipment_confirm", Res.string.goods_return_shipment_confirm)
  map.put("goods_return_shipment_create", Res.string.goods_return_shipment_create)
  map.put("goods_return_shipment_position_finish_counting", Res.string.goods_return_shipment_position_finish_counting)
  map.put("goods_return_shipment_position_scan", Res.string.goods_return_shipment_position_scan)
  map.put("goods_return_shipment_report_action", Res.string.goods_return_shipment_report_action)
  map.put("shipment_alcohol_set_scan_added_button", Res.string.shipment_alcohol_set_scan_added_button)
  map.put("shipment_driver_sign_release_without_barcode", Res.string.shipment_driver_sign_release_without_barcode)
  map.put("shipment_position_bottling_dates_add", Res.string.shipment_position_bottling_dates_add)
  map.put("shipment_position_bottling_dates_cancel", Res.string.shipment_position_bottling_dates_cancel)
  map.put("shipment_position_bottling_dates_delete", Res.string.shipment_position_bottling_dates_delete)
  map.put("shipment_position_clear_mixed_by_dm", Res.string.shipment_position_clear_mixed_by_dm)
  map.put("shipment_position_clear_mixed_by_quantity", Res.string.shipment_position_clear_mixed_by_quantity)
  map.put("shipment_position_clear_quantity_label", Res.string.shipment_position_clear_quantity_label)
  map.put("shipment_position_clear_scan_button", Res.string.shipment_position_clear_scan_button)
  map.put("shipment_position_update_bottling_date_dialog_apply", Res.string.shipment_position_update_bottling_date_dialog_apply)
  map.put("shipment_position_update_bottling_date_dialog_date", Res.string.shipment_position_update_bottling_date_dialog_date)
  map.put("shipment_print_button", Res.string.shipment_print_button)
  map.put("shipment_print_copy_count_label", Res.string.shipment_print_copy_count_label)
  map.put("shipment_screen_apply_button", Res.string.shipment_screen_apply_button)
}

/**
 * The properties from here on are declared after the collector function, which reads them all
 * anyway. This one covers bytes 39340 to 39401, the lowest offset in the file. This block's ranges
 * end just below 46069, where the first block starts.
 */
internal val Res.string.shipment_position_overview_sell_by: StringResource by lazy {
  StringResource(
  			"string:shipment_position_overview_sell_by", "shipment_position_overview_sell_by",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 39340, 62),
		)
)
}

/**
 * Bytes 39403 to 39553 (39403 + 151 - 1).
 */
internal val Res.string.shipment_position_overview_store_to_store_error: StringResource by lazy {
  StringResource(
  			"string:shipment_position_overview_store_to_store_error", "shipment_position_overview_store_to_store_error",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 39403, 151),
		)
)
}

/**
 * Bytes 39555 to 39708 (39555 + 154 - 1).
 */
internal val Res.string.shipment_position_overview_store_to_store_question: StringResource by lazy {
  StringResource(
  			"string:shipment_position_overview_store_to_store_question", "shipment_position_overview_store_to_store_question",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 39555, 154),
		)
)
}

/**
 * Bytes 39710 to 39793 (39710 + 84 - 1).
 */
internal val Res.string.shipment_position_overview_title: StringResource by lazy {
  StringResource(
  			"string:shipment_position_overview_title", "shipment_position_overview_title",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 39710, 84),
		)
)
}

/**
 * Bytes 39795 to 39880 (39795 + 86 - 1).
 */
internal val Res.string.shipment_position_scan_goods_not_found: StringResource by lazy {
  StringResource(
  			"string:shipment_position_scan_goods_not_found", "shipment_position_scan_goods_not_found",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 39795, 86),
		)
)
}

/**
 * Bytes 39882 to 40010 (39882 + 129 - 1).
 */
internal val Res.string.shipment_position_update_bottling_date_dialog_actual_quantity: StringResource by lazy {
  StringResource(
  			"string:shipment_position_update_bottling_date_dialog_actual_quantity", "shipment_position_update_bottling_date_dialog_actual_quantity",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 39882, 129),
		)
)
}

/**
 * Bytes 40012 to 40110 (40012 + 99 - 1).
 */
internal val Res.string.shipment_position_update_bottling_date_dialog_bottling_date: StringResource by lazy {
  StringResource(
  			"string:shipment_position_update_bottling_date_dialog_bottling_date", "shipment_position_update_bottling_date_dialog_bottling_date",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 40012, 99),
		)
)
}

/**
 * Bytes 40112 to 40201 (40112 + 90 - 1).
 */
internal val Res.string.shipment_position_update_bottling_date_dialog_quantity: StringResource by lazy {
  StringResource(
  			"string:shipment_position_update_bottling_date_dialog_quantity", "shipment_position_update_bottling_date_dialog_quantity",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 40112, 90),
		)
)
}

/**
 * Bytes 40203 to 40345 (40203 + 143 - 1).
 */
internal val Res.string.shipment_position_update_bottling_date_dialog_title: StringResource by lazy {
  StringResource(
  			"string:shipment_position_update_bottling_date_dialog_title", "shipment_position_update_bottling_date_dialog_title",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 40203, 143),
		)
)
}

/**
 * Bytes 40347 to 40437 (40347 + 91 - 1).
 */
internal val Res.string.shipment_position_vsd_status_empty_hint: StringResource by lazy {
  StringResource(
  			"string:shipment_position_vsd_status_empty_hint", "shipment_position_vsd_status_empty_hint",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 40347, 91),
		)
)
}

/**
 * Bytes 40439 to 40501 (40439 + 63 - 1).
 */
internal val Res.string.shipment_position_vsd_status_empty_name: StringResource by lazy {
  StringResource(
  			"string:shipment_position_vsd_status_empty_name", "shipment_position_vsd_status_empty_name",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 40439, 63),
		)
)
}

/**
 * Bytes 40503 to 40585 (40503 + 83 - 1).
 */
internal val Res.string.shipment_position_vsd_status_exist_hint: StringResource by lazy {
  StringResource(
  			"string:shipment_position_vsd_status_exist_hint", "shipment_position_vsd_status_exist_hint",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 40503, 83),
		)
)
}

/**
 * Bytes 40587 to 40645 (40587 + 59 - 1).
 */
internal val Res.string.shipment_position_vsd_status_exist_name: StringResource by lazy {
  StringResource(
  			"string:shipment_position_vsd_status_exist_name", "shipment_position_vsd_status_exist_name",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 40587, 59),
		)
)
}

/**
 * Bytes 40647 to 40861 (40647 + 215 - 1). This is much longer than its neighbours, so changing its
 * byte length shifts every later offset in this block.
 */
internal val Res.string.shipment_position_vsd_status_limit_hint: StringResource by lazy {
  StringResource(
  			"string:shipment_position_vsd_status_limit_hint", "shipment_position_vsd_status_limit_hint",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 40647, 215),
		)
)
}

/**
 * Bytes 40863 to 40941 (40863 + 79 - 1).
 */
internal val Res.string.shipment_position_vsd_status_limit_name: StringResource by lazy {
  StringResource(
  			"string:shipment_position_vsd_status_limit_name", "shipment_position_vsd_status_limit_name",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 40863, 79),
		)
)
}

/**
 * Bytes 40943 to 41043 (40943 + 101 - 1).
 */
internal val Res.string.shipment_position_vsd_status_refused_hint: StringResource by lazy {
  StringResource(
  			"string:shipment_position_vsd_status_refused_hint", "shipment_position_vsd_status_refused_hint",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 40943, 101),
		)
)
}

/**
 * Bytes 41045 to 41129 (41045 + 85 - 1).
 */
internal val Res.string.shipment_position_vsd_status_refused_name: StringResource by lazy {
  StringResource(
  			"string:shipment_position_vsd_status_refused_name", "shipment_position_vsd_status_refused_name",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 41045, 85),
		)
)
}

/**
 * Bytes 41131 to 41174 (41131 + 44 - 1).
 */
internal val Res.string.shipment_print_apply: StringResource by lazy {
  StringResource(
  			"string:shipment_print_apply", "shipment_print_apply",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 41131, 44),
		)
)
}

/**
 * Bytes 41176 to 41248 (41176 + 73 - 1).
 */
internal val Res.string.shipment_print_copies: StringResource by lazy {
  StringResource(
  			"string:shipment_print_copies", "shipment_print_copies",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 41176, 73),
		)
)
}

/**
 * Bytes 41250 to 41299 (41250 + 50 - 1).
 */
internal val Res.string.shipment_print_error_title: StringResource by lazy {
  StringResource(
  			"string:shipment_print_error_title", "shipment_print_error_title",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 41250, 50),
		)
)
}

/**
 * Bytes 41301 to 41356 (41301 + 56 - 1).
 */
internal val Res.string.shipment_print_no_printer_cancel: StringResource by lazy {
  StringResource(
  			"string:shipment_print_no_printer_cancel", "shipment_print_no_printer_cancel",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 41301, 56),
		)
)
}

/**
 * Bytes 41358 to 41534 (41358 + 177 - 1).
 */
internal val Res.string.shipment_print_no_printer_message: StringResource by lazy {
  StringResource(
  			"string:shipment_print_no_printer_message", "shipment_print_no_printer_message",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 41358, 177),
		)
)
}

/**
 * Bytes 41536 to 41625 (41536 + 90 - 1).
 */
internal val Res.string.shipment_print_no_printer_settings: StringResource by lazy {
  StringResource(
  			"string:shipment_print_no_printer_settings", "shipment_print_no_printer_settings",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 41536, 90),
		)
)
}

/**
 * Bytes 41627 to 41768 (41627 + 142 - 1).
 */
internal val Res.string.shipment_print_success: StringResource by lazy {
  StringResource(
  			"string:shipment_print_success", "shipment_print_success",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 41627, 142),
		)
)
}

/**
 * Bytes 41770 to 41861 (41770 + 92 - 1).
 */
internal val Res.string.shipment_print_title: StringResource by lazy {
  StringResource(
  			"string:shipment_print_title", "shipment_print_title",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 41770, 92),
		)
)
}

/**
 * Bytes 41863 to 41920 (41863 + 58 - 1).
 */
internal val Res.string.shipment_reclamation_apply: StringResource by lazy {
  StringResource(
  			"string:shipment_reclamation_apply", "shipment_reclamation_apply",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 41863, 58),
		)
)
}

/**
 * Bytes 41922 to 41970 (41922 + 49 - 1).
 */
internal val Res.string.shipment_reclamation_back: StringResource by lazy {
  StringResource(
  			"string:shipment_reclamation_back", "shipment_reclamation_back",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 41922, 49),
		)
)
}

/**
 * Bytes 41972 to 42043 (41972 + 72 - 1).
 */
internal val Res.string.shipment_reclamation_driver_name: StringResource by lazy {
  StringResource(
  			"string:shipment_reclamation_driver_name", "shipment_reclamation_driver_name",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 41972, 72),
		)
)
}

/**
 * Bytes 42045 to 42117 (42045 + 73 - 1).
 */
internal val Res.string.shipment_reclamation_order_number: StringResource by lazy {
  StringResource(
  			"string:shipment_reclamation_order_number", "shipment_reclamation_order_number",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 42045, 73),
		)
)
}

/**
 * Bytes 42119 to 42197 (42119 + 79 - 1).
 */
internal val Res.string.shipment_reclamation_receiving_date: StringResource by lazy {
  StringResource(
  			"string:shipment_reclamation_receiving_date", "shipment_reclamation_receiving_date",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 42119, 79),
		)
)
}

/**
 * Bytes 42199 to 42262 (42199 + 64 - 1).
 */
internal val Res.string.shipment_reclamation_transport_brand: StringResource by lazy {
  StringResource(
  			"string:shipment_reclamation_transport_brand", "shipment_reclamation_transport_brand",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 42199, 64),
		)
)
}

/**
 * Bytes 42264 to 42365 (42264 + 102 - 1).
 */
internal val Res.string.shipment_reclamation_transport_company: StringResource by lazy {
  StringResource(
  			"string:shipment_reclamation_transport_company", "shipment_reclamation_transport_company",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 42264, 102),
		)
)
}

/**
 * Bytes 42367 to 42406 (42367 + 40 - 1).
 */
internal val Res.string.shipment_reclamation_ttn: StringResource by lazy {
  StringResource(
  			"string:shipment_reclamation_ttn", "shipment_reclamation_ttn",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 42367, 40),
		)
)
}

/**
 * Bytes 42408 to 42470 (42408 + 63 - 1).
 */
internal val Res.string.shipment_reclamation_vehicle_number: StringResource by lazy {
  StringResource(
  			"string:shipment_reclamation_vehicle_number", "shipment_reclamation_vehicle_number",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 42408, 63),
		)
)
}

/**
 * Bytes 42472 to 42563 (42472 + 92 - 1). The next range in byte order belongs to the
 * confirmation-limit key at 42565, not to the transport-info apply key declared right after this.
 */
internal val Res.string.shipment_sub_position_overview_title: StringResource by lazy {
  StringResource(
  			"string:shipment_sub_position_overview_title", "shipment_sub_position_overview_title",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 42472, 92),
		)
)
}

/**
 * It is declared first among the transport-info keys but stored after apply_yes, at bytes 43524 to
 * 43584. Here byte order and declaration order differ. Lookups do not depend on either order,
 * because each ResourceItem carries its own absolute offset.
 */
internal val Res.string.shipment_transport_info_apply: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_apply", "shipment_transport_info_apply",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 43524, 61),
		)
)
}

/**
 * Bytes 43201 to 43358. In the file it follows the refused key, whose range ends at 43199, and
 * comes before apply_success at 43360.
 */
internal val Res.string.shipment_transport_info_apply_confirmation: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_apply_confirmation", "shipment_transport_info_apply_confirmation",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 43201, 158),
		)
)
}

/**
 * Bytes 42565 to 42896 (42565 + 332 - 1). This is the first of the transport-info ranges in byte
 * order, starting two past the end of the sub-position title.
 */
internal val Res.string.shipment_transport_info_apply_confirmation_limit: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_apply_confirmation_limit", "shipment_transport_info_apply_confirmation_limit",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 42565, 332),
		)
)
}

/**
 * Bytes 42898 to 43199 (42898 + 302 - 1). Its range sits between the limit key and the plain
 * confirmation key.
 */
internal val Res.string.shipment_transport_info_apply_confirmation_refused: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_apply_confirmation_refused", "shipment_transport_info_apply_confirmation_refused",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 42898, 302),
		)
)
}

/**
 * Bytes 43360 to 43448 (43360 + 89 - 1).
 */
internal val Res.string.shipment_transport_info_apply_success: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_apply_success", "shipment_transport_info_apply_success",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 43360, 89),
		)
)
}

/**
 * Bytes 43450 to 43522. The apply key declared first in this group begins two bytes later, at
 * 43524.
 */
internal val Res.string.shipment_transport_info_apply_yes: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_apply_yes", "shipment_transport_info_apply_yes",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 43450, 73),
		)
)
}

/**
 * Bytes 43586 to 43971 (43586 + 386 - 1). At 386 bytes it is the largest item in the file. From
 * here to the end of the file, declaration order and byte order match again.
 */
internal val Res.string.shipment_transport_info_banner_description: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_banner_description", "shipment_transport_info_banner_description",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 43586, 386),
		)
)
}

/**
 * Bytes 43973 to 44060 (43973 + 88 - 1).
 */
internal val Res.string.shipment_transport_info_banner_title: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_banner_title", "shipment_transport_info_banner_title",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 43973, 88),
		)
)
}

/**
 * Bytes 44062 to 44122 (44062 + 61 - 1).
 */
internal val Res.string.shipment_transport_info_car_brand: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_car_brand", "shipment_transport_info_car_brand",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 44062, 61),
		)
)
}

/**
 * Bytes 44124 to 44239 (44124 + 116 - 1).
 */
internal val Res.string.shipment_transport_info_confirmed_cargo_quantity: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_confirmed_cargo_quantity", "shipment_transport_info_confirmed_cargo_quantity",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 44124, 116),
		)
)
}

/**
 * Bytes 44241 to 44315 (44241 + 75 - 1).
 */
internal val Res.string.shipment_transport_info_driver_name: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_driver_name", "shipment_transport_info_driver_name",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 44241, 75),
		)
)
}

/**
 * Bytes 44317 to 44505 (44317 + 189 - 1).
 */
internal val Res.string.shipment_transport_info_exit_confirmation: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_exit_confirmation", "shipment_transport_info_exit_confirmation",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 44317, 189),
		)
)
}

/**
 * Bytes 44507 to 44609 (44507 + 103 - 1).
 */
internal val Res.string.shipment_transport_info_fact_cargo_quantity: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_fact_cargo_quantity", "shipment_transport_info_fact_cargo_quantity",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 44507, 103),
		)
)
}

/**
 * Bytes 44611 to 44713 (44611 + 103 - 1).
 */
internal val Res.string.shipment_transport_info_link_to_receipt: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_link_to_receipt", "shipment_transport_info_link_to_receipt",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 44611, 103),
		)
)
}

/**
 * Bytes 44715 to 44783 (44715 + 69 - 1).
 */
internal val Res.string.shipment_transport_info_recipient: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_recipient", "shipment_transport_info_recipient",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 44715, 69),
		)
)
}

/**
 * Bytes 44785 to 44844 (44785 + 60 - 1).
 */
internal val Res.string.shipment_transport_info_save: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_save", "shipment_transport_info_save",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 44785, 60),
		)
)
}

/**
 * Bytes 44846 to 44918 (44846 + 73 - 1).
 */
internal val Res.string.shipment_transport_info_title: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_title", "shipment_transport_info_title",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 44846, 73),
		)
)
}

/**
 * Bytes 44920 to 45024 (44920 + 105 - 1).
 */
internal val Res.string.shipment_transport_info_transport_company: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_transport_company", "shipment_transport_info_transport_company",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 44920, 105),
		)
)
}

/**
 * Bytes 45026 to 45091 (45026 + 66 - 1).
 */
internal val Res.string.shipment_transport_info_vehicle_number: StringResource by lazy {
  StringResource(
  			"string:shipment_transport_info_vehicle_number", "shipment_transport_info_vehicle_number",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 45026, 66),
		)
)
}

/**
 * Bytes 45093 to 45153 (45093 + 61 - 1).
 */
internal val Res.string.shipment_vehicle_number_apply: StringResource by lazy {
  StringResource(
  			"string:shipment_vehicle_number_apply", "shipment_vehicle_number_apply",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 45093, 61),
		)
)
}

/**
 * Bytes 45155 to 45374 (45155 + 220 - 1).
 */
internal val Res.string.shipment_vehicle_number_error_format: StringResource by lazy {
  StringResource(
  			"string:shipment_vehicle_number_error_format", "shipment_vehicle_number_error_format",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 45155, 220),
		)
)
}

/**
 * Bytes 45376 to 45660 (45376 + 285 - 1).
 */
internal val Res.string.shipment_vehicle_number_error_logical: StringResource by lazy {
  StringResource(
  			"string:shipment_vehicle_number_error_logical", "shipment_vehicle_number_error_logical",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 45376, 285),
		)
)
}

/**
 * Bytes 45662 to 45717 (45662 + 56 - 1).
 */
internal val Res.string.shipment_vehicle_number_hint: StringResource by lazy {
  StringResource(
  			"string:shipment_vehicle_number_hint", "shipment_vehicle_number_hint",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 45662, 56),
		)
)
}

/**
 * Bytes 45719 to 46005 (45719 + 287 - 1).
 */
internal val Res.string.shipment_vehicle_number_message: StringResource by lazy {
  StringResource(
  			"string:shipment_vehicle_number_message", "shipment_vehicle_number_message",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 45719, 287),
		)
)
}

/**
 * Bytes 46007 to 46067 (46007 + 61 - 1). The next range is accessibility_go_back at 46069, so the
 * two blocks of declarations together cover one run of the shared file, from 39340 to 52879.
 */
internal val Res.string.shipment_vehicle_number_title: StringResource by lazy {
  StringResource(
  			"string:shipment_vehicle_number_title", "shipment_vehicle_number_title",
		setOf(
			ResourceItem(setOf(), "${resourceBasePath}values/strings.commonMain.cvr", 46007, 61),
		)
)
}
