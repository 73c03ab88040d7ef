/*
 * Declares one lazily built StringResource per string key, each pointing at a byte slice of the
 * single file strings.commonMain.cvr under the MD prefix. _collectCommonMainString3Resources then
 * registers all 100 of them by key in a caller's map. Every resource has exactly one ResourceItem
 * with an empty qualifier set, so the same slice is used whatever the locale or theme. The first
 * read of a property builds its StringResource and caches it, and the collector reads every
 * property, so calling it builds them all. The slices cover offsets 33976 to 43787, one byte
 * apart, but three pairs lie in the file in the reverse of their declaration order here.
 */
package brilerel.features.incomings.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every item path. Because it is a const, it is inlined where it is
 * used, and each template below appends values/strings.commonMain.cvr to it, so all 100 items read
 * the same file. Changing it moves every lookup in this file at once, and none of the offsets
 * would follow.
 */
private const val MD =
    "composeResources/brilerel.features.incomings.presentation.generated.resources/"

/**
 * The lazy delegate uses its default synchronized mode, so concurrent first reads still build a
 * single StringResource, and every later read returns that cached instance. The id is the key with
 * string: in front, and the key is the same text the collector uses as its map key.
 */
public val Res.string.receipt_positions_cannot_be_cleared_error: StringResource by lazy {
      // The last two ResourceItem arguments are a byte offset into the file and a byte count. Here
      // they select bytes 33976 through 34108, and the next slice starts at 34110, leaving byte
      // 34109 between them. Each neighbouring pair in this file follows the same step: the next
      // offset is this offset plus size plus one.
      StringResource(
  id = "string:receipt_positions_cannot_be_cleared_error",
    key = "receipt_positions_cannot_be_cleared_error",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33976, 133)))
}

public val Res.string.receipt_positions_clean_message_confirm: StringResource by lazy {
      // 34110 plus 239 gives 34349, the byte between this slice and the one that starts at 34350.
      // This is one of the longer receipt_ slices; only the 248-byte multipack entry below is
      // longer.
      StringResource(
  id = "string:receipt_positions_clean_message_confirm",
    key = "receipt_positions_clean_message_confirm",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34110, 239)))
}

public val Res.string.receipt_positions_delete_dialog_scan_mark_title_text: StringResource by lazy {
      // Covers 34350 to 34489. The size counts bytes of the stored entry, so it need not match the
      // length of the text that is shown.
      StringResource(
  id = "string:receipt_positions_delete_dialog_scan_mark_title_text",
    key = "receipt_positions_delete_dialog_scan_mark_title_text",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34350, 140)))
}

public val Res.string.receipt_positions_deselect_all: StringResource by lazy {
      // Only 78 bytes, 34491 to 34568. The clean-marks entry below has the same size but a
      // different offset, so equal sizes never share bytes.
      StringResource(
  id = "string:receipt_positions_deselect_all",
    key = "receipt_positions_deselect_all",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34491, 78)))
}

public val Res.string.receipt_positions_dialog_choose_action: StringResource by lazy {
      // Spans 34570 to 34659. Reading the file outside this window would mix in a neighbouring
      // entry, so offset and size must change together if the file is rebuilt.
      StringResource(
  id = "string:receipt_positions_dialog_choose_action",
    key = "receipt_positions_dialog_choose_action",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34570, 90)))
}

public val Res.string.receipt_positions_goods_not_found_in_document_list: StringResource by lazy {
      // 138 bytes from 34661, ending at 34798. The same size shows up again at 34979 and 41491,
      // and the offsets alone tell these three apart.
      StringResource(
  id = "string:receipt_positions_goods_not_found_in_document_list",
    key = "receipt_positions_goods_not_found_in_document_list",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34661, 138)))
}

public val Res.string.receipt_positions_menu_clean_marks: StringResource by lazy {
      // 34800 through 34877. It sits right after the 138-byte slice above, with only byte 34799
      // between them.
      StringResource(
  id = "string:receipt_positions_menu_clean_marks",
    key = "receipt_positions_menu_clean_marks",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34800, 78)))
}

public val Res.string.receipt_positions_menu_request_cert: StringResource by lazy {
      // Begins at 34879. 34879 plus 99 gives 34978, the separating byte before the next slice at
      // 34979.
      StringResource(
  id = "string:receipt_positions_menu_request_cert",
    key = "receipt_positions_menu_request_cert",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34879, 99)))
}

public val Res.string.receipt_positions_scan_goods_not_found: StringResource by lazy {
      // 34979 to 35116. It repeats the 138-byte size already seen at 34661, though the key
      // differs.
      StringResource(
  id = "string:receipt_positions_scan_goods_not_found",
    key = "receipt_positions_scan_goods_not_found",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34979, 138)))
}

public val Res.string.receipt_positions_scan_multipack_ean_for_weight_and_mark: StringResource by lazy {
      // At 248 bytes, 35118 to 35365, this is the largest of the sixteen receipt_ slices.
      StringResource(
  id = "string:receipt_positions_scan_multipack_ean_for_weight_and_mark",
    key = "receipt_positions_scan_multipack_ean_for_weight_and_mark",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35118, 248)))
}

public val Res.string.receipt_positions_select_all: StringResource by lazy {
      // 35367 through 35430. The property is declared in key order right after the scan entry, and
      // that order also matches its place in the file.
      StringResource(
  id = "string:receipt_positions_select_all",
    key = "receipt_positions_select_all",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35367, 64)))
}

public val Res.string.receipt_positions_stamp_delete_dialog_all: StringResource by lazy {
      // One of the shortest entries, 57 bytes spanning 35432 to 35488.
      StringResource(
  id = "string:receipt_positions_stamp_delete_dialog_all",
    key = "receipt_positions_stamp_delete_dialog_all",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35432, 57)))
}

public val Res.string.receipt_positions_stamp_delete_dialog_one: StringResource by lazy {
      // 35490 to 35550. Its sibling ending in _all comes first, both here and in the file.
      StringResource(
  id = "string:receipt_positions_stamp_delete_dialog_one",
    key = "receipt_positions_stamp_delete_dialog_one",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35490, 61)))
}

public val Res.string.receipt_positions_stamp_delete_dialog_title: StringResource by lazy {
      // 107 bytes from 35552 up to 35658.
      StringResource(
  id = "string:receipt_positions_stamp_delete_dialog_title",
    key = "receipt_positions_stamp_delete_dialog_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35552, 107)))
}

public val Res.string.receipt_positions_title: StringResource by lazy {
      // 35660 to 35710. The next slice begins at 35712.
      StringResource(
  id = "string:receipt_positions_title",
    key = "receipt_positions_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35660, 51)))
}

public val Res.string.receipt_unlimited_shelf_life: StringResource by lazy {
      // Last receipt_ entry, covering 35712 to 35783. The sixteen receipt_ keys therefore occupy
      // bytes 33976 through 35783 with no other key in between.
      StringResource(
  id = "string:receipt_unlimited_shelf_life",
    key = "receipt_unlimited_shelf_life",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35712, 72)))
}

public val Res.string.reclamation_additional_menu_apply: StringResource by lazy {
      // First reclamation_ entry, starting at 35785, which is 35783 plus two. That is the same
      // one-byte gap as everywhere else.
      StringResource(
  id = "string:reclamation_additional_menu_apply",
    key = "reclamation_additional_menu_apply",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35785, 65)))
}

public val Res.string.reclamation_additional_menu_attachments: StringResource by lazy {
      // 35851 to 35921, 71 bytes.
      StringResource(
  id = "string:reclamation_additional_menu_attachments",
    key = "reclamation_additional_menu_attachments",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35851, 71)))
}

public val Res.string.reclamation_additional_menu_delete: StringResource by lazy {
      StringResource(
  id = "string:reclamation_additional_menu_delete",
    key = "reclamation_additional_menu_delete",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35923, 62)))
}

public val Res.string.reclamation_additional_menu_finish: StringResource by lazy {
      // 35986 through 36051. The additional_menu_ entries run one after another from 35785 to
      // 36309.
      StringResource(
  id = "string:reclamation_additional_menu_finish",
    key = "reclamation_additional_menu_finish",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35986, 66)))
}

public val Res.string.reclamation_additional_menu_info: StringResource by lazy {
      StringResource(
  id = "string:reclamation_additional_menu_info",
    key = "reclamation_additional_menu_info",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36053, 80)))
}

public val Res.string.reclamation_additional_menu_reclamation_number: StringResource by lazy {
      // 36134 plus 90 ends at 36223. The title entry follows at 36225.
      StringResource(
  id = "string:reclamation_additional_menu_reclamation_number",
    key = "reclamation_additional_menu_reclamation_number",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36134, 90)))
}

public val Res.string.reclamation_additional_menu_title: StringResource by lazy {
      StringResource(
  id = "string:reclamation_additional_menu_title",
    key = "reclamation_additional_menu_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36225, 85)))
}

public val Res.string.reclamation_apply_confirmation_dialog_message: StringResource by lazy {
      // A long slice of 277 bytes, 36311 to 36587. Only the create confirmation message further
      // down is longer.
      StringResource(
  id = "string:reclamation_apply_confirmation_dialog_message",
    key = "reclamation_apply_confirmation_dialog_message",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36311, 277)))
}

public val Res.string.reclamation_attachment_preview_title: StringResource by lazy {
      StringResource(
  id = "string:reclamation_attachment_preview_title",
    key = "reclamation_attachment_preview_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36589, 68)))
}

public val Res.string.reclamation_attachments_camera: StringResource by lazy {
      // 36658 to 36711, 54 bytes.
      StringResource(
  id = "string:reclamation_attachments_camera",
    key = "reclamation_attachments_camera",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36658, 54)))
}

public val Res.string.reclamation_attachments_deselect_all: StringResource by lazy {
      // 36713 to 36796. In the file, the next slice is the empty_description entry at 36798, not
      // the empty entry declared next.
      StringResource(
  id = "string:reclamation_attachments_deselect_all",
    key = "reclamation_attachments_deselect_all",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36713, 84)))
}

/**
 * Declared before empty_description, but stored after it: 36948 to 37016. Its offset is 36946, the
 * description's last byte, plus two. The explicit offset is what locates the text, so declaration
 * order does not matter for lookup.
 */
public val Res.string.reclamation_attachments_empty: StringResource by lazy {
      StringResource(
  id = "string:reclamation_attachments_empty",
    key = "reclamation_attachments_empty",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36948, 69)))
}

/**
 * Stored first of its pair, at bytes 36798 to 36946, which fills the gap between deselect_all and
 * the empty entry. Swapping the offsets of these two properties would swap their texts.
 */
public val Res.string.reclamation_attachments_empty_description: StringResource by lazy {
      StringResource(
  id = "string:reclamation_attachments_empty_description",
    key = "reclamation_attachments_empty_description",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36798, 149)))
}

public val Res.string.reclamation_attachments_error: StringResource by lazy {
      // 37018 to 37130. This picks up the one-byte step again after the reordered pair.
      StringResource(
  id = "string:reclamation_attachments_error",
    key = "reclamation_attachments_error",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37018, 113)))
}

public val Res.string.reclamation_attachments_gallery: StringResource by lazy {
      StringResource(
  id = "string:reclamation_attachments_gallery",
    key = "reclamation_attachments_gallery",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37132, 59)))
}

public val Res.string.reclamation_attachments_select_all: StringResource by lazy {
      // 37192 through 37261.
      StringResource(
  id = "string:reclamation_attachments_select_all",
    key = "reclamation_attachments_select_all",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37192, 70)))
}

public val Res.string.reclamation_attachments_select_type_title: StringResource by lazy {
      StringResource(
  id = "string:reclamation_attachments_select_type_title",
    key = "reclamation_attachments_select_type_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37263, 93)))
}

public val Res.string.reclamation_attachments_selected_count: StringResource by lazy {
      // 37357 to 37442. It is a plain StringResource with a single unqualified item, so nothing
      // here picks a variant by quantity.
      StringResource(
  id = "string:reclamation_attachments_selected_count",
    key = "reclamation_attachments_selected_count",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37357, 86)))
}

public val Res.string.reclamation_attachments_title: StringResource by lazy {
      // 37444 plus 61 leads to 37505, the gap before the 37506 slice.
      StringResource(
  id = "string:reclamation_attachments_title",
    key = "reclamation_attachments_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37444, 61)))
}

public val Res.string.reclamation_btn_create: StringResource by lazy {
      // 50 bytes, 37506 to 37555.
      StringResource(
  id = "string:reclamation_btn_create",
    key = "reclamation_btn_create",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37506, 50)))
}

public val Res.string.reclamation_btn_scan: StringResource by lazy {
      StringResource(
  id = "string:reclamation_btn_scan",
    key = "reclamation_btn_scan",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37557, 60)))
}

public val Res.string.reclamation_create_confirmation_dialog_message: StringResource by lazy {
      // The largest slice in this file, 366 bytes from 37618 through 37983.
      StringResource(
  id = "string:reclamation_create_confirmation_dialog_message",
    key = "reclamation_create_confirmation_dialog_message",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37618, 366)))
}

public val Res.string.reclamation_create_dialog_quantity: StringResource by lazy {
      // 37985 to 38054. The offset is the end of the 366-byte slice plus two.
      StringResource(
  id = "string:reclamation_create_dialog_quantity",
    key = "reclamation_create_dialog_quantity",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37985, 70)))
}

public val Res.string.reclamation_creation_act_title: StringResource by lazy {
      // The smallest slice here, 46 bytes, covering 38056 to 38101.
      StringResource(
  id = "string:reclamation_creation_act_title",
    key = "reclamation_creation_act_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38056, 46)))
}

public val Res.string.reclamation_creation_act_type_title: StringResource by lazy {
      // 38103 to 38165. In the file, the next slice is the _disable variant at 38167.
      StringResource(
  id = "string:reclamation_creation_act_type_title",
    key = "reclamation_creation_act_type_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38103, 63)))
}

public val Res.string.reclamation_creation_add_all_products: StringResource by lazy {
      // Declared before its _disable sibling but stored after it, at 38397 to 38517. That start is
      // 38395, the sibling's last byte, plus two.
      StringResource(
  id = "string:reclamation_creation_add_all_products",
    key = "reclamation_creation_add_all_products",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38397, 121)))
}

public val Res.string.reclamation_creation_add_all_products_disable: StringResource by lazy {
      // Placed first in the file, 229 bytes spanning 38167 to 38395. The base entry declared above
      // picks up at 38397.
      StringResource(
  id = "string:reclamation_creation_add_all_products_disable",
    key = "reclamation_creation_add_all_products_disable",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38167, 229)))
}

public val Res.string.reclamation_creation_button_create: StringResource by lazy {
      // 38519 to 38580. This entry and everything after it are back in both declaration and offset
      // order.
      StringResource(
  id = "string:reclamation_creation_button_create",
    key = "reclamation_creation_button_create",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38519, 62)))
}

public val Res.string.reclamation_creation_created_with_driver: StringResource by lazy {
      StringResource(
  id = "string:reclamation_creation_created_with_driver",
    key = "reclamation_creation_created_with_driver",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38582, 96)))
}

public val Res.string.reclamation_creation_frov_category: StringResource by lazy {
      // 110 bytes from 38679 through 38788.
      StringResource(
  id = "string:reclamation_creation_frov_category",
    key = "reclamation_creation_frov_category",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38679, 110)))
}

public val Res.string.reclamation_creation_header: StringResource by lazy {
      StringResource(
  id = "string:reclamation_creation_header",
    key = "reclamation_creation_header",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38790, 99)))
}

public val Res.string.reclamation_creation_hint_incoming: StringResource by lazy {
      // 38890 to 38963.
      StringResource(
  id = "string:reclamation_creation_hint_incoming",
    key = "reclamation_creation_hint_incoming",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38890, 74)))
}

public val Res.string.reclamation_creation_hint_pallet: StringResource by lazy {
      StringResource(
  id = "string:reclamation_creation_hint_pallet",
    key = "reclamation_creation_hint_pallet",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38965, 76)))
}

public val Res.string.reclamation_creation_incoming_title: StringResource by lazy {
      // 39042 plus 63 ends at 39104, and the quality_type slice starts at 39106.
      StringResource(
  id = "string:reclamation_creation_incoming_title",
    key = "reclamation_creation_incoming_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39042, 63)))
}

public val Res.string.reclamation_creation_quality_type: StringResource by lazy {
      StringResource(
  id = "string:reclamation_creation_quality_type",
    key = "reclamation_creation_quality_type",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39106, 65)))
}

public val Res.string.reclamation_creation_quantity_type: StringResource by lazy {
      // 39172 to 39241, 70 bytes.
      StringResource(
  id = "string:reclamation_creation_quantity_type",
    key = "reclamation_creation_quantity_type",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39172, 70)))
}

public val Res.string.reclamation_creation_title: StringResource by lazy {
      StringResource(
  id = "string:reclamation_creation_title",
    key = "reclamation_creation_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39243, 98)))
}

public val Res.string.reclamation_datamatrix_check_warning_text: StringResource by lazy {
      // 197 bytes, 39342 to 39538.
      StringResource(
  id = "string:reclamation_datamatrix_check_warning_text",
    key = "reclamation_datamatrix_check_warning_text",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39342, 197)))
}

public val Res.string.reclamation_defect_characteristic_select_title: StringResource by lazy {
      StringResource(
  id = "string:reclamation_defect_characteristic_select_title",
    key = "reclamation_defect_characteristic_select_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39540, 106)))
}

public val Res.string.reclamation_delete_all_stamps_confirm: StringResource by lazy {
      // 39647 through 39791.
      StringResource(
  id = "string:reclamation_delete_all_stamps_confirm",
    key = "reclamation_delete_all_stamps_confirm",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39647, 145)))
}

public val Res.string.reclamation_delete_confirmation_dialog_message: StringResource by lazy {
      // 39793 to 39958. The next entry, the position confirmation, is close in size at 168 bytes.
      StringResource(
  id = "string:reclamation_delete_confirmation_dialog_message",
    key = "reclamation_delete_confirmation_dialog_message",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39793, 166)))
}

public val Res.string.reclamation_delete_position_confirmation: StringResource by lazy {
      StringResource(
  id = "string:reclamation_delete_position_confirmation",
    key = "reclamation_delete_position_confirmation",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39960, 168)))
}

public val Res.string.reclamation_find_docs_on_other_tab: StringResource by lazy {
      // 40129 to 40258, 130 bytes.
      StringResource(
  id = "string:reclamation_find_docs_on_other_tab",
    key = "reclamation_find_docs_on_other_tab",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40129, 130)))
}

public val Res.string.reclamation_finish_confirmation_dialog_message: StringResource by lazy {
      // 40260 plus 174 reaches 40433, and 40435 begins the next entry.
      StringResource(
  id = "string:reclamation_finish_confirmation_dialog_message",
    key = "reclamation_finish_confirmation_dialog_message",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40260, 174)))
}

public val Res.string.reclamation_finished_successfully: StringResource by lazy {
      StringResource(
  id = "string:reclamation_finished_successfully",
    key = "reclamation_finished_successfully",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40435, 93)))
}

public val Res.string.reclamation_incoming_list_title: StringResource by lazy {
      // 40529 through 40619.
      StringResource(
  id = "string:reclamation_incoming_list_title",
    key = "reclamation_incoming_list_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40529, 91)))
}

public val Res.string.reclamation_info_acceptor_name: StringResource by lazy {
      // First of the reclamation_info_ entries, which run from 40621 to 43323.
      StringResource(
  id = "string:reclamation_info_acceptor_name",
    key = "reclamation_info_acceptor_name",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40621, 62)))
}

public val Res.string.reclamation_info_commission_decision: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_commission_decision",
    key = "reclamation_info_commission_decision",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40684, 88)))
}

public val Res.string.reclamation_info_contactless_hint: StringResource by lazy {
      // 49 bytes, 40773 to 40821. It ties with the type entry for the second-smallest size in this
      // file.
      StringResource(
  id = "string:reclamation_info_contactless_hint",
    key = "reclamation_info_contactless_hint",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40773, 49)))
}

public val Res.string.reclamation_info_creator_hint: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_creator_hint",
    key = "reclamation_info_creator_hint",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40823, 61)))
}

public val Res.string.reclamation_info_creator_title: StringResource by lazy {
      // 40885 to 40962.
      StringResource(
  id = "string:reclamation_info_creator_title",
    key = "reclamation_info_creator_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40885, 78)))
}

public val Res.string.reclamation_info_defect_description: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_defect_description",
    key = "reclamation_info_defect_description",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40964, 87)))
}

public val Res.string.reclamation_info_director_name: StringResource by lazy {
      // 41052 through 41113.
      StringResource(
  id = "string:reclamation_info_director_name",
    key = "reclamation_info_director_name",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41052, 62)))
}

public val Res.string.reclamation_info_driver_involved: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_driver_involved",
    key = "reclamation_info_driver_involved",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41115, 72)))
}

public val Res.string.reclamation_info_driver_name: StringResource by lazy {
      // 41188 to 41247.
      StringResource(
  id = "string:reclamation_info_driver_name",
    key = "reclamation_info_driver_name",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41188, 60)))
}

public val Res.string.reclamation_info_exit_confirmation_dialog_message: StringResource by lazy {
      // 185 bytes, 41249 to 41433. It is the longest of the info_ slices.
      StringResource(
  id = "string:reclamation_info_exit_confirmation_dialog_message",
    key = "reclamation_info_exit_confirmation_dialog_message",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41249, 185)))
}

public val Res.string.reclamation_info_id: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_id",
    key = "reclamation_info_id",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41435, 55)))
}

public val Res.string.reclamation_info_pack_breakage: StringResource by lazy {
      // 41491 to 41628. This is the third slice of 138 bytes in this file.
      StringResource(
  id = "string:reclamation_info_pack_breakage",
    key = "reclamation_info_pack_breakage",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41491, 138)))
}

public val Res.string.reclamation_info_pallet_control_number_hint: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_pallet_control_number_hint",
    key = "reclamation_info_pallet_control_number_hint",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41630, 99)))
}

public val Res.string.reclamation_info_pallet_control_number_not_selected: StringResource by lazy {
      // 41730 through 41816.
      StringResource(
  id = "string:reclamation_info_pallet_control_number_not_selected",
    key = "reclamation_info_pallet_control_number_not_selected",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41730, 87)))
}

public val Res.string.reclamation_info_pallet_excess: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_pallet_excess",
    key = "reclamation_info_pallet_excess",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41818, 118)))
}

public val Res.string.reclamation_info_pallets_fact_quantity_hint: StringResource by lazy {
      // 41937 to 42031.
      StringResource(
  id = "string:reclamation_info_pallets_fact_quantity_hint",
    key = "reclamation_info_pallets_fact_quantity_hint",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41937, 95)))
}

public val Res.string.reclamation_info_pallets_is_collapse_hint: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_pallets_is_collapse_hint",
    key = "reclamation_info_pallets_is_collapse_hint",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42033, 81)))
}

public val Res.string.reclamation_info_pallets_plan_quantity_hint: StringResource by lazy {
      // 103 bytes from 42115, ending at 42217.
      StringResource(
  id = "string:reclamation_info_pallets_plan_quantity_hint",
    key = "reclamation_info_pallets_plan_quantity_hint",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42115, 103)))
}

public val Res.string.reclamation_info_pallets_title: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_pallets_title",
    key = "reclamation_info_pallets_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42219, 50)))
}

public val Res.string.reclamation_info_receiving_date: StringResource by lazy {
      // 42270 to 42344.
      StringResource(
  id = "string:reclamation_info_receiving_date",
    key = "reclamation_info_receiving_date",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42270, 75)))
}

public val Res.string.reclamation_info_receiving_time: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_receiving_time",
    key = "reclamation_info_receiving_time",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42346, 79)))
}

public val Res.string.reclamation_info_save: StringResource by lazy {
      // 42426 through 42478. In the file, the next slice is the _other_store entry at 42480.
      StringResource(
  id = "string:reclamation_info_save",
    key = "reclamation_info_save",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42426, 53)))
}

public val Res.string.reclamation_info_seals_breakage: StringResource by lazy {
      // Declared before _other_store but stored after it: 42620 to 42702, which starts two bytes
      // past that sibling's last byte at 42618.
      StringResource(
  id = "string:reclamation_info_seals_breakage",
    key = "reclamation_info_seals_breakage",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42620, 83)))
}

public val Res.string.reclamation_info_seals_breakage_other_store: StringResource by lazy {
      // First of its pair in the file, 139 bytes from 42480 to 42618. This is the last of the
      // three reordered pairs.
      StringResource(
  id = "string:reclamation_info_seals_breakage_other_store",
    key = "reclamation_info_seals_breakage_other_store",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42480, 139)))
}

public val Res.string.reclamation_info_security_name: StringResource by lazy {
      // 42704 to 42773. The offset is the end of the seals_breakage slice at 42702 plus two.
      StringResource(
  id = "string:reclamation_info_security_name",
    key = "reclamation_info_security_name",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42704, 70)))
}

public val Res.string.reclamation_info_title: StringResource by lazy {
      // 42775 through 42844, the same 70-byte size as the entry above.
      StringResource(
  id = "string:reclamation_info_title",
    key = "reclamation_info_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42775, 70)))
}

public val Res.string.reclamation_info_transport_violation: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_transport_violation",
    key = "reclamation_info_transport_violation",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42846, 96)))
}

public val Res.string.reclamation_info_type: StringResource by lazy {
      // 42943 to 42991, 49 bytes.
      StringResource(
  id = "string:reclamation_info_type",
    key = "reclamation_info_type",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42943, 49)))
}

public val Res.string.reclamation_info_vehicle_number_hint: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_vehicle_number_hint",
    key = "reclamation_info_vehicle_number_hint",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42993, 88)))
}

public val Res.string.reclamation_info_vehicle_status_hint: StringResource by lazy {
      // 43082 to 43177.
      StringResource(
  id = "string:reclamation_info_vehicle_status_hint",
    key = "reclamation_info_vehicle_status_hint",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43082, 96)))
}

public val Res.string.reclamation_info_vehicle_title: StringResource by lazy {
      StringResource(
  id = "string:reclamation_info_vehicle_title",
    key = "reclamation_info_vehicle_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43179, 66)))
}

public val Res.string.reclamation_info_vehicle_type_hint: StringResource by lazy {
      // 43246 through 43323. This is the last info_ entry.
      StringResource(
  id = "string:reclamation_info_vehicle_type_hint",
    key = "reclamation_info_vehicle_type_hint",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43246, 78)))
}

public val Res.string.reclamation_item_commit_date_title: StringResource by lazy {
      StringResource(
  id = "string:reclamation_item_commit_date_title",
    key = "reclamation_item_commit_date_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43325, 78)))
}

public val Res.string.reclamation_item_correction_required_title: StringResource by lazy {
      // 110 bytes, 43404 to 43513.
      StringResource(
  id = "string:reclamation_item_correction_required_title",
    key = "reclamation_item_correction_required_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43404, 110)))
}

public val Res.string.reclamation_item_creation_date_title: StringResource by lazy {
      StringResource(
  id = "string:reclamation_item_creation_date_title",
    key = "reclamation_item_creation_date_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43515, 80)))
}

public val Res.string.reclamation_item_reclamation_number_title: StringResource by lazy {
      // 43596 to 43656. The next entry has the same 61-byte size and starts at 43658.
      StringResource(
  id = "string:reclamation_item_reclamation_number_title",
    key = "reclamation_item_reclamation_number_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43596, 61)))
}

public val Res.string.reclamation_item_reclamation_type: StringResource by lazy {
      StringResource(
  id = "string:reclamation_item_reclamation_type",
    key = "reclamation_item_reclamation_type",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43658, 61)))
}

public val Res.string.reclamation_item_supplier_name_title: StringResource by lazy {
      // Final slice, 43720 to 43787. That is the highest byte any resource in this file reads.
      StringResource(
  id = "string:reclamation_item_supplier_name_title",
    key = "reclamation_item_supplier_name_title",
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43720, 68)))
}

/**
 * Calling this needs an opt-in to InternalResourceApi. It only adds entries to the map it receives
 * and never clears it. A key already present is replaced by put, and any other existing entry
 * stays. Each Res.string read on the right-hand side runs that property's lazy initializer, so
 * after the call all 100 StringResource objects exist. Every key is distinct and equals the key
 * field of the resource it maps to. The caller must pass a mutable map that is not being changed
 * elsewhere at the same time.
 */
@InternalResourceApi
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // Puts run in declaration order. If the map keeps insertion order, its entries follow this
  // sequence rather than file offset order, and the two differ only for three pairs.
  map.put("receipt_positions_cannot_be_cleared_error", Res.string.receipt_positions_cannot_be_cleared_error)
  map.put("receipt_positions_clean_message_confirm", Res.string.receipt_positions_clean_message_confirm)
  map.put("receipt_positions_delete_dialog_scan_mark_title_text", Res.string.receipt_positions_delete_dialog_scan_mark_title_text)
  map.put("receipt_positions_deselect_all", Res.string.receipt_positions_deselect_all)
  map.put("receipt_positions_dialog_choose_action", Res.string.receipt_positions_dialog_choose_action)
  map.put("receipt_positions_goods_not_found_in_document_list", Res.string.receipt_positions_goods_not_found_in_document_list)
  map.put("receipt_positions_menu_clean_marks", Res.string.receipt_positions_menu_clean_marks)
  map.put("receipt_positions_menu_request_cert", Res.string.receipt_positions_menu_request_cert)
  map.put("receipt_positions_scan_goods_not_found", Res.string.receipt_positions_scan_goods_not_found)
  map.put("receipt_positions_scan_multipack_ean_for_weight_and_mark", Res.string.receipt_positions_scan_multipack_ean_for_weight_and_mark)
  map.put("receipt_positions_select_all", Res.string.receipt_positions_select_all)
  map.put("receipt_positions_stamp_delete_dialog_all", Res.string.receipt_positions_stamp_delete_dialog_all)
  map.put("receipt_positions_stamp_delete_dialog_one", Res.string.receipt_positions_stamp_delete_dialog_one)
  map.put("receipt_positions_stamp_delete_dialog_title", Res.string.receipt_positions_stamp_delete_dialog_title)
  map.put("receipt_positions_title", Res.string.receipt_positions_title)
  map.put("receipt_unlimited_shelf_life", Res.string.receipt_unlimited_shelf_life)
  map.put("reclamation_additional_menu_apply", Res.string.reclamation_additional_menu_apply)
  map.put("reclamation_additional_menu_attachments", Res.string.reclamation_additional_menu_attachments)
  map.put("reclamation_additional_menu_delete", Res.string.reclamation_additional_menu_delete)
  map.put("reclamation_additional_menu_finish", Res.string.reclamation_additional_menu_finish)
  map.put("reclamation_additional_menu_info", Res.string.reclamation_additional_menu_info)
  map.put("reclamation_additional_menu_reclamation_number", Res.string.reclamation_additional_menu_reclamation_number)
  map.put("reclamation_additional_menu_title", Res.string.reclamation_additional_menu_title)
  map.put("reclamation_apply_confirmation_dialog_message", Res.string.reclamation_apply_confirmation_dialog_message)
  map.put("reclamation_attachment_preview_title", Res.string.reclamation_attachment_preview_title)
  map.put("reclamation_attachments_camera", Res.string.reclamation_attachments_camera)
  map.put("reclamation_attachments_deselect_all", Res.string.reclamation_attachments_deselect_all)
  // Inserted before the description key, although that resource's bytes come first in the file.
  // Lookups go by key, so this order does not affect which text is found.
  map.put("reclamation_attachments_empty", Res.string.reclamation_attachments_empty)
  map.put("reclamation_attachments_empty_description", Res.string.reclamation_attachments_empty_description)
  map.put("reclamation_attachments_error", Res.string.reclamation_attachments_error)
  map.put("reclamation_attachments_gallery", Res.string.reclamation_attachments_gallery)
  map.put("reclamation_attachments_select_all", Res.string.reclamation_attachments_select_all)
  map.put("reclamation_attachments_select_type_title", Res.string.reclamation_attachments_select_type_title)
  map.put("reclamation_attachments_selected_count", Res.string.reclamation_attachments_selected_count)
  map.put("reclamation_attachments_title", Res.string.reclamation_attachments_title)
  map.put("reclamation_btn_create", Res.string.reclamation_btn_create)
  map.put("reclamation_btn_scan", Res.string.reclamation_btn_scan)
  map.put("reclamation_create_confirmation_dialog_message", Res.string.reclamation_create_confirmation_dialog_message)
  map.put("reclamation_create_dialog_quantity", Res.string.reclamation_create_dialog_quantity)
  map.put("reclamation_creation_act_title", Res.string.reclamation_creation_act_title)
  map.put("reclamation_creation_act_type_title", Res.string.reclamation_creation_act_type_title)
  // The same declaration-versus-file reversal as the attachments pair: this key goes in first,
  // while its bytes sit after the _disable entry's.
  map.put("reclamation_creation_add_all_products", Res.string.reclamation_creation_add_all_products)
  map.put("reclamation_creation_add_all_products_disable", Res.string.reclamation_creation_add_all_products_disable)
  map.put("reclamation_creation_button_create", Res.string.reclamation_creation_button_create)
  map.put("reclamation_creation_created_with_driver", Res.string.reclamation_creation_created_with_driver)
  map.put("reclamation_creation_frov_category", Res.string.reclamation_creation_frov_category)
  map.put("reclamation_creation_header", Res.string.reclamation_creation_header)
  map.put("reclamation_creation_hint_incoming", Res.string.reclamation_creation_hint_incoming)
  map.put("reclamation_creation_hint_pallet", Res.string.reclamation_creation_hint_pallet)
  map.put("reclamation_creation_incoming_title", Res.string.reclamation_creation_incoming_title)
  map.put("reclamation_creation_quality_type", Res.string.reclamation_creation_quality_type)
  map.put("reclamation_creation_quantity_type", Res.string.reclamation_creation_quantity_type)
  map.put("reclamation_creation_title", Res.string.reclamation_creation_title)
  map.put("reclamation_datamatrix_check_warning_text", Res.string.reclamation_datamatrix_check_warning_text)
  map.put("reclamation_defect_characteristic_select_title", Res.string.reclamation_defect_characteristic_select_title)
  map.put("reclamation_delete_all_stamps_confirm", Res.string.reclamation_delete_all_stamps_confirm)
  map.put("reclamation_delete_confirmation_dialog_message", Res.string.reclamation_delete_confirmation_dialog_message)
  map.put("reclamation_delete_position_confirmation", Res.string.reclamation_delete_position_confirmation)
  map.put("reclamation_find_docs_on_other_tab", Res.string.reclamation_find_docs_on_other_tab)
  map.put("reclamation_finish_confirmation_dialog_message", Res.string.reclamation_finish_confirmation_dialog_message)
  map.put("reclamation_finished_successfully", Res.string.reclamation_finished_successfully)
  map.put("reclamation_incoming_list_title", Res.string.reclamation_incoming_list_title)
  // Start of the info_ block of puts. Each key string here must stay identical to the property's
  // key field, or a lookup by key would reach a resource whose key disagrees.
  map.put("reclamation_info_acceptor_name", Res.string.reclamation_info_acceptor_name)
  map.put("reclamation_info_commission_decision", Res.string.reclamation_info_commission_decision)
  map.put("reclamation_info_contactless_hint", Res.string.reclamation_info_contactless_hint)
  map.put("reclamation_info_creator_hint", Res.string.reclamation_info_creator_hint)
  map.put("reclamation_info_creator_title", Res.string.reclamation_info_creator_title)
  map.put("reclamation_info_defect_description", Res.string.reclamation_info_defect_description)
  map.put("reclamation_info_director_name", Res.string.reclamation_info_director_name)
  map.put("reclamation_info_driver_involved", Res.string.reclamation_info_driver_involved)
  map.put("reclamation_info_driver_name", Res.string.reclamation_info_driver_name)
  map.put("reclamation_info_exit_confirmation_dialog_message", Res.string.reclamation_info_exit_confirmation_dialog_message)
  map.put("reclamation_info_id", Res.string.reclamation_info_id)
  map.put("reclamation_info_pack_breakage", Res.string.reclamation_info_pack_breakage)
  map.put("reclamation_info_pallet_control_number_hint", Res.string.reclamation_info_pallet_control_number_hint)
  map.put("reclamation_info_pallet_control_number_not_selected", Res.string.reclamation_info_pallet_control_number_not_selected)
  map.put("reclamation_info_pallet_excess", Res.string.reclamation_info_pallet_excess)
  map.put("reclamation_info_pallets_fact_quantity_hint", Res.string.reclamation_info_pallets_fact_quantity_hint)
  map.put("reclamation_info_pallets_is_collapse_hint", Res.string.reclamation_info_pallets_is_collapse_hint)
  map.put("reclamation_info_pallets_plan_quantity_hint", Res.string.reclamation_info_pallets_plan_quantity_hint)
  map.put("reclamation_info_pallets_title", Res.string.reclamation_info_pallets_title)
  map.put("reclamation_info_receiving_date", Res.string.reclamation_info_receiving_date)
  map.put("reclamation_info_receiving_time", Res.string.reclamation_info_receiving_time)
  map.put("reclamation_info_save", Res.string.reclamation_info_save)
  // Inserted before _other_store, whose slice actually comes earlier in the file.
  map.put("reclamation_info_seals_breakage", Res.string.reclamation_info_seals_breakage)
  map.put("reclamation_info_seals_breakage_other_store", Res.string.reclamation_info_seals_breakage_other_store)
  map.put("reclamation_info_security_name", Res.string.reclamation_info_security_name)
  map.put("reclamation_info_title", Res.string.reclamation_info_title)
  map.put("reclamation_info_transport_violation", Res.string.reclamation_info_transport_violation)
  map.put("reclamation_info_type", Res.string.reclamation_info_type)
  map.put("reclamation_info_vehicle_number_hint", Res.string.reclamation_info_vehicle_number_hint)
  map.put("reclamation_info_vehicle_status_hint", Res.string.reclamation_info_vehicle_status_hint)
  map.put("reclamation_info_vehicle_title", Res.string.reclamation_info_vehicle_title)
  map.put("reclamation_info_vehicle_type_hint", Res.string.reclamation_info_vehicle_type_hint)
  map.put("reclamation_item_commit_date_title", Res.string.reclamation_item_commit_date_title)
  map.put("reclamation_item_correction_required_title", Res.string.reclamation_item_correction_required_title)
  map.put("reclamation_item_creation_date_title", Res.string.reclamation_item_creation_date_title)
  map.put("reclamation_item_reclamation_number_title", Res.string.reclamation_item_reclamation_number_title)
  map.put("reclamation_item_reclamation_type", Res.string.reclamation_item_reclamation_type)
  // The hundredth and last put. After it the map holds one entry for each property declared above.
  map.put("reclamation_item_supplier_name_title", Res.string.reclamation_item_supplier_name_title)
}
