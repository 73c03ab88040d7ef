/*
 * Declares lazily built StringResource handles for the goods-return texts, plus a function that
 * registers all of them in a map under their key strings. Each handle points at one entry of the
 * single strings.commonMain.cvr file under the MD directory. The entry is located by a byte offset
 * and a length, and its qualifier set is empty, so the same bytes serve every locale and
 * configuration. The properties are extensions on Res.string, and none of them does any work until
 * it is first read. The collector reads each property in turn, so calling it creates every handle
 * and makes each one reachable by its key.
 */
package brilerel.features.goodsreturn.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * MD is the directory prefix joined to every ResourceItem path below, so changing it moves all one
 * hundred lookups at once. It must match the place where the .cvr file is packaged, or every
 * string lookup fails to find its file.
 */
private const val MD: String = "composeResources/brilerel.features.goodsreturn.presentation.generated.resources/"

/**
 * The handle is built on first access through Kotlin's default synchronized lazy, so concurrent
 * first reads share one instance. The first argument is the id, "string:" plus the key; the second
 * is the bare key, which the collector below also uses. The ResourceItem's last two numbers are
 * the byte offset and size inside the .cvr file: here offset 10 and size 198 cover bytes 10
 * through 207. The empty qualifier set makes this the only, default, variant.
 */
public val Res.string.goods_return_add_position_fail: StringResource by lazy {
      StringResource("string:goods_return_add_position_fail", "goods_return_add_position_fail", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 198),
      ))
    }

/**
 * Entries tile the file with a one-byte step between them. The previous range ends at 10 + 198 =
 * 208, and this one starts at 209. It spans 77 bytes, so it ends at 286 and the next entry starts
 * at 287.
 */
public val Res.string.goods_return_cis_add_via_date: StringResource by lazy {
      StringResource("string:goods_return_cis_add_via_date", "goods_return_cis_add_via_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 209, 77),
      ))
    }

/**
 * 287 + 61 = 348, and the next entry starts at 349. Offset and size must change together with the
 * .cvr content, because a range that no longer matches the file makes the lookup read the wrong
 * bytes or a cut-off entry.
 */
public val Res.string.goods_return_cis_quantity: StringResource by lazy {
      StringResource("string:goods_return_cis_quantity", "goods_return_cis_quantity", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 287, 61),
      ))
    }

/**
 * 349 + 68 = 417, so the status-date entry below begins at 418.
 */
public val Res.string.goods_return_cis_scan_button: StringResource by lazy {
      StringResource("string:goods_return_cis_scan_button", "goods_return_cis_scan_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 349, 68),
      ))
    }

/**
 * At 160 bytes this is one of the longer entries, running from 418 up to 578, with the next entry
 * starting at 579.
 */
public val Res.string.goods_return_cis_status_date: StringResource by lazy {
      StringResource("string:goods_return_cis_status_date", "goods_return_cis_status_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 418, 160),
      ))
    }

/**
 * 579 + 95 = 674, and the next range starts at 675.
 */
public val Res.string.goods_return_cis_status_scan_dm: StringResource by lazy {
      StringResource("string:goods_return_cis_status_scan_dm", "goods_return_cis_status_scan_dm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 579, 95),
      ))
    }

/**
 * The constructor call wraps onto another line only because the key is long; the id, the key and
 * the single-item set follow the same pattern as the shorter entries. The range covers 675 + 141 =
 * 816, so the next entry starts at 817.
 */
public val Res.string.goods_return_cis_status_scan_or_goods: StringResource by lazy {
      StringResource("string:goods_return_cis_status_scan_or_goods", "goods_return_cis_status_scan_or_goods",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 675, 141),
      ))
    }

/**
 * 817 + 58 = 875, and the create-button entry starts at 876.
 */
public val Res.string.goods_return_cis_title: StringResource by lazy {
      StringResource("string:goods_return_cis_title", "goods_return_cis_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 817, 58),
      ))
    }

/**
 * 876 + 54 = 930, so the due-date entry begins at 931.
 */
public val Res.string.goods_return_create_button: StringResource by lazy {
      StringResource("string:goods_return_create_button", "goods_return_create_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 876, 54),
      ))
    }

/**
 * 931 + 72 = 1003. The next offset in file order is 1004, which belongs to the _fictitious entry
 * two declarations down, not to create_kind.
 */
public val Res.string.goods_return_create_due_date: StringResource by lazy {
      StringResource("string:goods_return_create_due_date", "goods_return_create_due_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 931, 72),
      ))
    }

/**
 * This entry sits at 1134, after both its _fictitious neighbour (1004 to 1070) and its _real
 * neighbour (1072 to 1132). So the declaration order here, which is alphabetical by key, is not
 * the byte order of the file. Each handle finds its text only through its own offset and never
 * through its position among the declarations.
 */
public val Res.string.goods_return_create_kind: StringResource by lazy {
      StringResource("string:goods_return_create_kind", "goods_return_create_kind", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1134, 64),
      ))
    }

/**
 * 1004 + 67 = 1071, and the _real entry then begins at 1072.
 */
public val Res.string.goods_return_create_kind_fictitious: StringResource by lazy {
      StringResource("string:goods_return_create_kind_fictitious", "goods_return_create_kind_fictitious",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1004, 67),
      ))
    }

/**
 * 1072 + 61 = 1133, and create_kind begins at 1134, which closes this out-of-order run of three.
 */
public val Res.string.goods_return_create_kind_real: StringResource by lazy {
      StringResource("string:goods_return_create_kind_real", "goods_return_create_kind_real", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1072, 61),
      ))
    }

/**
 * The same reordering appears here. create_name is at 1296, directly after its _placeholder entry,
 * because 1199 + 96 = 1295. It spans 84 bytes, so create_receipt follows at 1381.
 */
public val Res.string.goods_return_create_name: StringResource by lazy {
      StringResource("string:goods_return_create_name", "goods_return_create_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1296, 84),
      ))
    }

/**
 * The placeholder starts at 1199, right after create_kind ends (1134 + 64 = 1198), even though it
 * is declared after create_name.
 */
public val Res.string.goods_return_create_name_placeholder: StringResource by lazy {
      StringResource("string:goods_return_create_name_placeholder", "goods_return_create_name_placeholder",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1199, 96),
      ))
    }

/**
 * 1381 + 79 = 1460, so the next byte range, 1461, belongs to the _forbidden entry and not to
 * create_recipient.
 */
public val Res.string.goods_return_create_receipt: StringResource by lazy {
      StringResource("string:goods_return_create_receipt", "goods_return_create_receipt", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1381, 79),
      ))
    }

/**
 * create_recipient is at 1585, after _forbidden, since 1461 + 123 = 1584. This is another case
 * where the shorter key's text is stored after the longer key's text.
 */
public val Res.string.goods_return_create_recipient: StringResource by lazy {
      StringResource("string:goods_return_create_recipient", "goods_return_create_recipient", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1585, 65),
      ))
    }

/**
 * At 123 bytes this range runs from 1461 to 1583; its declaration comes after create_recipient
 * although its bytes come first.
 */
public val Res.string.goods_return_create_recipient_forbidden: StringResource by lazy {
      StringResource("string:goods_return_create_recipient_forbidden", "goods_return_create_recipient_forbidden",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1461, 123),
      ))
    }

/**
 * 1585 + 65 = 1650, so this title starts at 1651 and ends before 1716.
 */
public val Res.string.goods_return_create_title: StringResource by lazy {
      StringResource("string:goods_return_create_title", "goods_return_create_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1651, 65),
      ))
    }

/**
 * 1651 + 65 = 1716, so the defect entries start here at 1717, and 1717 + 57 = 1774.
 */
public val Res.string.goods_return_defect_apply: StringResource by lazy {
      StringResource("string:goods_return_defect_apply", "goods_return_defect_apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1717, 57),
      ))
    }

/**
 * 1775 + 89 = 1864, and the defect title follows at 1865.
 */
public val Res.string.goods_return_defect_empty: StringResource by lazy {
      StringResource("string:goods_return_defect_empty", "goods_return_defect_empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1775, 89),
      ))
    }

/**
 * 1865 + 73 = 1938, and the dialog entries start at 1939.
 */
public val Res.string.goods_return_defect_title: StringResource by lazy {
      StringResource("string:goods_return_defect_title", "goods_return_defect_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1865, 73),
      ))
    }

/**
 * 1939 + 57 = 1996, so the cancel entry starts at 1997.
 */
public val Res.string.goods_return_dialog_apply: StringResource by lazy {
      StringResource("string:goods_return_dialog_apply", "goods_return_dialog_apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1939, 57),
      ))
    }

/**
 * With 50 bytes this range ends at 2046, and the choose entry starts at 2048.
 */
public val Res.string.goods_return_dialog_cancel: StringResource by lazy {
      StringResource("string:goods_return_dialog_cancel", "goods_return_dialog_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1997, 50),
      ))
    }

/**
 * 2048 + 54 = 2102, and the edit-action entries begin at 2103.
 */
public val Res.string.goods_return_dialog_choose: StringResource by lazy {
      StringResource("string:goods_return_dialog_choose", "goods_return_dialog_choose", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2048, 54),
      ))
    }

/**
 * 2103 + 62 = 2165, and the change entry starts at 2166.
 */
public val Res.string.goods_return_edit_action_apply: StringResource by lazy {
      StringResource("string:goods_return_edit_action_apply", "goods_return_edit_action_apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2103, 62),
      ))
    }

public val Res.string.goods_return_edit_action_change: StringResource by lazy {
      StringResource("string:goods_return_edit_action_change", "goods_return_edit_action_change", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2166, 63),
      ))
    }

/**
 * 2230 + 52 = 2282, so the current-quantity entry starts at 2283.
 */
public val Res.string.goods_return_edit_action_sum: StringResource by lazy {
      StringResource("string:goods_return_edit_action_sum", "goods_return_edit_action_sum", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2230, 52),
      ))
    }

/**
 * 2283 + 90 = 2373, and the error title begins at 2374.
 */
public val Res.string.goods_return_edit_current_quantity: StringResource by lazy {
      StringResource("string:goods_return_edit_current_quantity", "goods_return_edit_current_quantity",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2283, 90),
      ))
    }

/**
 * 2374 + 53 = 2427, so the name-hint entry starts at 2428.
 */
public val Res.string.goods_return_edit_error_title: StringResource by lazy {
      StringResource("string:goods_return_edit_error_title", "goods_return_edit_error_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2374, 53),
      ))
    }

public val Res.string.goods_return_edit_name_hint: StringResource by lazy {
      StringResource("string:goods_return_edit_name_hint", "goods_return_edit_name_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2428, 87),
      ))
    }

/**
 * 2516 + 88 = 2604, and the PLU-format entry follows at 2605.
 */
public val Res.string.goods_return_edit_name_title: StringResource by lazy {
      StringResource("string:goods_return_edit_name_title", "goods_return_edit_name_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2516, 88),
      ))
    }

/**
 * A 48-byte range from 2605 to 2652; the quantity hint starts at 2654.
 */
public val Res.string.goods_return_edit_plu_format: StringResource by lazy {
      StringResource("string:goods_return_edit_plu_format", "goods_return_edit_plu_format", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2605, 48),
      ))
    }

/**
 * 2654 + 87 = 2741, and the filter entries begin at 2742.
 */
public val Res.string.goods_return_edit_quantity_hint: StringResource by lazy {
      StringResource("string:goods_return_edit_quantity_hint", "goods_return_edit_quantity_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2654, 87),
      ))
    }

public val Res.string.goods_return_filter_apply: StringResource by lazy {
      StringResource("string:goods_return_filter_apply", "goods_return_filter_apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2742, 57),
      ))
    }

/**
 * 2800 + 77 = 2877, so the date-cancel entry starts at 2878.
 */
public val Res.string.goods_return_filter_creation_date: StringResource by lazy {
      StringResource("string:goods_return_filter_creation_date", "goods_return_filter_creation_date",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2800, 77),
      ))
    }

public val Res.string.goods_return_filter_date_cancel: StringResource by lazy {
      StringResource("string:goods_return_filter_date_cancel", "goods_return_filter_date_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2878, 55),
      ))
    }

public val Res.string.goods_return_filter_date_choose: StringResource by lazy {
      StringResource("string:goods_return_filter_date_choose", "goods_return_filter_date_choose", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2934, 59),
      ))
    }

/**
 * 2994 + 83 = 3077, and the due-date filter starts at 3078.
 */
public val Res.string.goods_return_filter_document_number: StringResource by lazy {
      StringResource("string:goods_return_filter_document_number", "goods_return_filter_document_number",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2994, 83),
      ))
    }

public val Res.string.goods_return_filter_due_date: StringResource by lazy {
      StringResource("string:goods_return_filter_due_date", "goods_return_filter_due_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3078, 72),
      ))
    }

public val Res.string.goods_return_filter_goods_name: StringResource by lazy {
      StringResource("string:goods_return_filter_goods_name", "goods_return_filter_goods_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3151, 90),
      ))
    }

/**
 * 3242 + 73 = 3315. The next file offset, 3316, belongs to filter_kind_not_selected, which is
 * declared after filter_kind.
 */
public val Res.string.goods_return_filter_group: StringResource by lazy {
      StringResource("string:goods_return_filter_group", "goods_return_filter_group", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3242, 73),
      ))
    }

/**
 * filter_kind is at 3390 because its _not_selected entry fills 3316 to 3388 (3316 + 73 = 3389). As
 * with create_kind, the shorter key's bytes come after the longer one's.
 */
public val Res.string.goods_return_filter_kind: StringResource by lazy {
      StringResource("string:goods_return_filter_kind", "goods_return_filter_kind", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3390, 64),
      ))
    }

public val Res.string.goods_return_filter_kind_not_selected: StringResource by lazy {
      StringResource("string:goods_return_filter_kind_not_selected", "goods_return_filter_kind_not_selected",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3316, 73),
      ))
    }

/**
 * 3455 + 91 = 3546, so the recipient filter starts at 3547.
 */
public val Res.string.goods_return_filter_plu: StringResource by lazy {
      StringResource("string:goods_return_filter_plu", "goods_return_filter_plu", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3455, 91),
      ))
    }

public val Res.string.goods_return_filter_recipient: StringResource by lazy {
      StringResource("string:goods_return_filter_recipient", "goods_return_filter_recipient", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3547, 65),
      ))
    }

/**
 * 3613 + 49 = 3662, and the home title starts at 3663.
 */
public val Res.string.goods_return_filter_title: StringResource by lazy {
      StringResource("string:goods_return_filter_title", "goods_return_filter_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3613, 49),
      ))
    }

/**
 * 3663 + 87 = 3750, so the list entries begin at 3751.
 */
public val Res.string.goods_return_home_title: StringResource by lazy {
      StringResource("string:goods_return_home_title", "goods_return_home_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3663, 87),
      ))
    }

/**
 * This call is split over two lines only for width. Its 160-byte range runs from 3751 up to 3911,
 * and the archive button starts at 3912.
 */
public val Res.string.goods_return_list_apply_confirmation_message: StringResource by lazy {
      StringResource("string:goods_return_list_apply_confirmation_message",
      "goods_return_list_apply_confirmation_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3751, 160),
      ))
    }

public val Res.string.goods_return_list_btn_archive: StringResource by lazy {
      StringResource("string:goods_return_list_btn_archive", "goods_return_list_btn_archive", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3912, 53),
      ))
    }

public val Res.string.goods_return_list_btn_create: StringResource by lazy {
      StringResource("string:goods_return_list_btn_create", "goods_return_list_btn_create", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3966, 56),
      ))
    }

/**
 * At 34 bytes this is the shortest range among these entries (4023 to 4056). It is still a full
 * entry, and a size of 0 would not describe it.
 */
public val Res.string.goods_return_list_dash: StringResource by lazy {
      StringResource("string:goods_return_list_dash", "goods_return_list_dash", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4023, 34),
      ))
    }

/**
 * The 181-byte range 4058 to 4238 is one of the largest here, and the empty-list entry follows at
 * 4240.
 */
public val Res.string.goods_return_list_delete_confirmation_message: StringResource by lazy {
      StringResource("string:goods_return_list_delete_confirmation_message",
      "goods_return_list_delete_confirmation_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4058, 181),
      ))
    }

public val Res.string.goods_return_list_empty: StringResource by lazy {
      StringResource("string:goods_return_list_empty", "goods_return_list_empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4240, 59),
      ))
    }

/**
 * 4300 + 122 = 4422, and the creation entry starts at 4423.
 */
public val Res.string.goods_return_list_found_other_tabs: StringResource by lazy {
      StringResource("string:goods_return_list_found_other_tabs",
      "goods_return_list_found_other_tabs", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4300, 122),
      ))
    }

/**
 * 4423 + 75 = 4498. The next offset, 4499, is list_item_kind_fictitious, not list_item_kind.
 */
public val Res.string.goods_return_list_item_creation: StringResource by lazy {
      StringResource("string:goods_return_list_item_creation", "goods_return_list_item_creation",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4423, 75),
      ))
    }

/**
 * list_item_kind is at 4635, after _fictitious (4499 + 70 = 4569) and _real (4570 + 64 = 4634).
 * This repeats the ordering seen with create_kind.
 */
public val Res.string.goods_return_list_item_kind: StringResource by lazy {
      StringResource("string:goods_return_list_item_kind", "goods_return_list_item_kind", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4635, 67),
      ))
    }

public val Res.string.goods_return_list_item_kind_fictitious: StringResource by lazy {
      StringResource("string:goods_return_list_item_kind_fictitious",
      "goods_return_list_item_kind_fictitious", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4499, 70),
      ))
    }

public val Res.string.goods_return_list_item_kind_real: StringResource by lazy {
      StringResource("string:goods_return_list_item_kind_real", "goods_return_list_item_kind_real",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4570, 64),
      ))
    }

/**
 * list_item_number is at 4792, after _with_colon, because 4703 + 88 = 4791. Its 77 bytes end at
 * 4869, so the positions entry starts at 4870.
 */
public val Res.string.goods_return_list_item_number: StringResource by lazy {
      StringResource("string:goods_return_list_item_number", "goods_return_list_item_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4792, 77),
      ))
    }

/**
 * This range starts at 4703, directly after list_item_kind ends (4635 + 67 = 4702), even though it
 * is declared after list_item_number.
 */
public val Res.string.goods_return_list_item_number_with_colon: StringResource by lazy {
      StringResource("string:goods_return_list_item_number_with_colon",
      "goods_return_list_item_number_with_colon", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4703, 88),
      ))
    }

public val Res.string.goods_return_list_item_positions: StringResource by lazy {
      StringResource("string:goods_return_list_item_positions", "goods_return_list_item_positions",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4870, 60),
      ))
    }

public val Res.string.goods_return_list_item_release: StringResource by lazy {
      StringResource("string:goods_return_list_item_release", "goods_return_list_item_release", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4931, 62),
      ))
    }

/**
 * 4994 + 63 = 5057, and the markable label starts at 5058.
 */
public val Res.string.goods_return_list_label_alcohol: StringResource by lazy {
      StringResource("string:goods_return_list_label_alcohol", "goods_return_list_label_alcohol",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4994, 63),
      ))
    }

public val Res.string.goods_return_list_label_markable: StringResource by lazy {
      StringResource("string:goods_return_list_label_markable", "goods_return_list_label_markable",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5058, 44),
      ))
    }

public val Res.string.goods_return_list_menu_apply: StringResource by lazy {
      StringResource("string:goods_return_list_menu_apply", "goods_return_list_menu_apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5103, 60),
      ))
    }

public val Res.string.goods_return_list_menu_delete: StringResource by lazy {
      StringResource("string:goods_return_list_menu_delete", "goods_return_list_menu_delete", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5164, 57),
      ))
    }

public val Res.string.goods_return_list_menu_title: StringResource by lazy {
      StringResource("string:goods_return_list_menu_title", "goods_return_list_menu_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5222, 60),
      ))
    }

/**
 * 5283 + 137 = 5420, so the confirmed status starts at 5421.
 */
public val Res.string.goods_return_list_no_data_description: StringResource by lazy {
      StringResource("string:goods_return_list_no_data_description",
      "goods_return_list_no_data_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5283, 137),
      ))
    }

public val Res.string.goods_return_list_status_confirmed: StringResource by lazy {
      StringResource("string:goods_return_list_status_confirmed",
      "goods_return_list_status_confirmed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5421, 74),
      ))
    }

public val Res.string.goods_return_list_status_declined: StringResource by lazy {
      StringResource("string:goods_return_list_status_declined", "goods_return_list_status_declined",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5496, 65),
      ))
    }

/**
 * 5562 + 40 = 5602, and the external tab starts at 5603.
 */
public val Res.string.goods_return_list_tab_dc: StringResource by lazy {
      StringResource("string:goods_return_list_tab_dc", "goods_return_list_tab_dc", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5562, 40),
      ))
    }

public val Res.string.goods_return_list_tab_external: StringResource by lazy {
      StringResource("string:goods_return_list_tab_external", "goods_return_list_tab_external", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5603, 58),
      ))
    }

/**
 * 5662 + 43 = 5705. The next offset, 5706, is list_title_archive, not list_title.
 */
public val Res.string.goods_return_list_tab_store: StringResource by lazy {
      StringResource("string:goods_return_list_tab_store", "goods_return_list_tab_store", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5662, 43),
      ))
    }

/**
 * list_title is at 5778, after list_title_archive, because 5706 + 71 = 5777.
 */
public val Res.string.goods_return_list_title: StringResource by lazy {
      StringResource("string:goods_return_list_title", "goods_return_list_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5778, 47),
      ))
    }

public val Res.string.goods_return_list_title_archive: StringResource by lazy {
      StringResource("string:goods_return_list_title_archive", "goods_return_list_title_archive", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5706, 71),
      ))
    }

/**
 * 5778 + 47 = 5825, so this entry starts at 5826 and covers 95 bytes, up to 5920.
 */
public val Res.string.goods_return_placeholder_in_development: StringResource by lazy {
      StringResource("string:goods_return_placeholder_in_development",
      "goods_return_placeholder_in_development", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5826, 95),
      ))
    }

public val Res.string.goods_return_positions_action_apply: StringResource by lazy {
      StringResource("string:goods_return_positions_action_apply", "goods_return_positions_action_apply",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5922, 67),
      ))
    }

/**
 * 5990 + 122 = 6112, and the report action starts at 6113.
 */
public val Res.string.goods_return_positions_action_recreate: StringResource by lazy {
      StringResource("string:goods_return_positions_action_recreate",
      "goods_return_positions_action_recreate", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5990, 122),
      ))
    }

public val Res.string.goods_return_positions_action_report: StringResource by lazy {
      StringResource("string:goods_return_positions_action_report",
      "goods_return_positions_action_report", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6113, 92),
      ))
    }

public val Res.string.goods_return_positions_action_scan: StringResource by lazy {
      StringResource("string:goods_return_positions_action_scan", "goods_return_positions_action_scan",
      setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6206, 74),
      ))
    }

/**
 * 6281 + 39 = 6320, so the delete-CIS entries start at 6321.
 */
public val Res.string.goods_return_positions_dash: StringResource by lazy {
      StringResource("string:goods_return_positions_dash", "goods_return_positions_dash", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6281, 39),
      ))
    }

/**
 * The seven delete-CIS entries from here on each occupy their own range in declaration order: 6321
 * + 90 = 6411, and the _ean entry starts at 6412.
 */
public val Res.string.goods_return_positions_delete_cis_mixed_dm: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_cis_mixed_dm",
      "goods_return_positions_delete_cis_mixed_dm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6321, 90),
      ))
    }

public val Res.string.goods_return_positions_delete_cis_mixed_ean: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_cis_mixed_ean",
      "goods_return_positions_delete_cis_mixed_ean", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6412, 107),
      ))
    }

/**
 * 6520 + 143 = 6663, and the not-datamatrix entry starts at 6664.
 */
public val Res.string.goods_return_positions_delete_cis_mixed_message: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_cis_mixed_message",
      "goods_return_positions_delete_cis_mixed_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6520, 143),
      ))
    }

/**
 * At 168 bytes this range runs from 6664 up to 6832, and the pack-confirm entry starts at 6833.
 */
public val Res.string.goods_return_positions_delete_cis_not_datamatrix: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_cis_not_datamatrix",
      "goods_return_positions_delete_cis_not_datamatrix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6664, 168),
      ))
    }

public val Res.string.goods_return_positions_delete_cis_pack_confirm: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_cis_pack_confirm",
      "goods_return_positions_delete_cis_pack_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6833, 98),
      ))
    }

public val Res.string.goods_return_positions_delete_cis_pack_message: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_cis_pack_message",
      "goods_return_positions_delete_cis_pack_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6932, 114),
      ))
    }

/**
 * 7047 + 90 = 7137, so the PLU entry starts at 7138.
 */
public val Res.string.goods_return_positions_delete_cis_pack_neglect: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_cis_pack_neglect",
      "goods_return_positions_delete_cis_pack_neglect", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7047, 90),
      ))
    }

public val Res.string.goods_return_positions_delete_cis_plu: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_cis_plu",
      "goods_return_positions_delete_cis_plu", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7138, 57),
      ))
    }

public val Res.string.goods_return_positions_delete_cis_scan: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_cis_scan",
      "goods_return_positions_delete_cis_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7196, 78),
      ))
    }

public val Res.string.goods_return_positions_delete_cis_success: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_cis_success",
      "goods_return_positions_delete_cis_success", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7275, 81),
      ))
    }

/**
 * 7357 + 139 = 7496, and the delete-confirmation message starts at 7497.
 */
public val Res.string.goods_return_positions_delete_cis_title: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_cis_title",
      "goods_return_positions_delete_cis_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7357, 139),
      ))
    }

/**
 * At 186 bytes (7497 to 7682) this is the largest range here, and the quantity action starts at
 * 7684.
 */
public val Res.string.goods_return_positions_delete_confirmation_message: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_confirmation_message",
      "goods_return_positions_delete_confirmation_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7497, 186),
      ))
    }

public val Res.string.goods_return_positions_delete_quantity_action: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_quantity_action",
      "goods_return_positions_delete_quantity_action", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7684, 73),
      ))
    }

public val Res.string.goods_return_positions_delete_quantity_hint: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_quantity_hint",
      "goods_return_positions_delete_quantity_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7758, 79),
      ))
    }

public val Res.string.goods_return_positions_delete_quantity_success: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_quantity_success",
      "goods_return_positions_delete_quantity_success", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7838, 102),
      ))
    }

/**
 * 7941 + 132 = 8073, and the choose-action dialog entry starts at 8074.
 */
public val Res.string.goods_return_positions_delete_quantity_title: StringResource by lazy {
      StringResource("string:goods_return_positions_delete_quantity_title",
      "goods_return_positions_delete_quantity_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7941, 132),
      ))
    }

/**
 * 8074 + 95 = 8169, so the final entry starts at 8170.
 */
public val Res.string.goods_return_positions_dialog_choose_action: StringResource by lazy {
      StringResource("string:goods_return_positions_dialog_choose_action",
      "goods_return_positions_dialog_choose_action", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8074, 95),
      ))
    }

/**
 * This is the last range, ending at 8170 + 64 = 8234. Together the entries here cover bytes 10
 * through 8233, with one byte between each pair and none overlapping.
 */
public val Res.string.goods_return_positions_empty: StringResource by lazy {
      StringResource("string:goods_return_positions_empty", "goods_return_positions_empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8170, 64),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key is typed out again rather than read from the handle. If a key is renamed, both
  // this string and the second argument of the matching StringResource must change together, or
  // the map entry and the handle's key fall out of step.
  map.put("goods_return_add_position_fail", Res.string.goods_return_add_position_fail)
  map.put("goods_return_cis_add_via_date", Res.string.goods_return_cis_add_via_date)
  map.put("goods_return_cis_quantity", Res.string.goods_return_cis_quantity)
  map.put("goods_return_cis_scan_button", Res.string.goods_return_cis_scan_button)
  map.put("goods_return_cis_status_date", Res.string.goods_return_cis_status_date)
  map.put("goods_return_cis_status_scan_dm", Res.string.goods_return_cis_status_scan_dm)
  map.put("goods_return_cis_status_scan_or_goods", Res.string.goods_return_cis_status_scan_or_goods)
  map.put("goods_return_cis_title", Res.string.goods_return_cis_title)
  map.put("goods_return_create_button", Res.string.goods_return_create_button)
  map.put("goods_return_create_due_date", Res.string.goods_return_create_due_date)
  map.put("goods_return_create_kind", Res.string.goods_return_create_kind)
  map.put("goods_return_create_kind_fictitious", Res.string.goods_return_create_kind_fictitious)
  map.put("goods_return_create_kind_real", Res.string.goods_return_create_kind_real)
  map.put("goods_return_create_name", Res.string.goods_return_create_name)
  map.put("goods_return_create_name_placeholder", Res.string.goods_return_create_name_placeholder)
  map.put("goods_return_create_receipt", Res.string.goods_return_create_receipt)
  map.put("goods_return_create_recipient", Res.string.goods_return_create_recipient)
  map.put("goods_return_create_recipient_forbidden", Res.string.goods_return_create_recipient_forbidden)
  map.put("goods_return_create_title", Res.string.goods_return_create_title)
  map.put("goods_return_defect_apply", Res.string.goods_return_defect_apply)
  map.put("goods_return_defect_empty", Res.string.goods_return_defect_empty)
  map.put("goods_return_defect_title", Res.string.goods_return_defect_title)
  map.put("goods_return_dialog_apply", Res.string.goods_return_dialog_apply)
  map.put("goods_return_dialog_cancel", Res.string.goods_return_dialog_cancel)
  map.put("goods_return_dialog_choose", Res.string.goods_return_dialog_choose)
  map.put("goods_return_edit_action_apply", Res.string.goods_return_edit_action_apply)
  map.put("goods_return_edit_action_change", Res.string.goods_return_edit_action_change)
  map.put("goods_return_edit_action_sum", Res.string.goods_return_edit_action_sum)
  map.put("goods_return_edit_current_quantity", Res.string.goods_return_edit_current_quantity)
  map.put("goods_return_edit_error_title", Res.string.goods_return_edit_error_title)
  map.put("goods_return_edit_name_hint", Res.string.goods_return_edit_name_hint)
  map.put("goods_return_edit_name_title", Res.string.goods_return_edit_name_title)
  map.put("goods_return_edit_plu_format", Res.string.goods_return_edit_plu_format)
  map.put("goods_return_edit_quantity_hint", Res.string.goods_return_edit_quantity_hint)
  map.put("goods_return_filter_apply", Res.string.goods_return_filter_apply)
  map.put("goods_return_filter_creation_date", Res.string.goods_return_filter_creation_date)
  map.put("goods_return_filter_date_cancel", Res.string.goods_return_filter_date_cancel)
  map.put("goods_return_filter_date_choose", Res.string.goods_return_filter_date_choose)
  map.put("goods_return_filter_document_number", Res.string.goods_return_filter_document_number)
  map.put("goods_return_filter_due_date", Res.string.goods_return_filter_due_date)
  map.put("goods_return_filter_goods_name", Res.string.goods_return_filter_goods_name)
  map.put("goods_return_filter_group", Res.string.goods_return_filter_group)
  map.put("goods_return_filter_kind", Res.string.goods_return_filter_kind)
  map.put("goods_return_filter_kind_not_selected", Res.string.goods_return_filter_kind_not_selected)
  map.put("goods_return_filter_plu", Res.string.goods_return_filter_plu)
  map.put("goods_return_filter_recipient", Res.string.goods_return_filter_recipient)
  map.put("goods_return_filter_title", Res.string.goods_return_filter_title)
  map.put("goods_return_home_title", Res.string.goods_return_home_title)
  // The line break is only for width, and the key still matches the property's declared key
  // exactly.
  map.put("goods_return_list_apply_confirmation_message",
      Res.string.goods_return_list_apply_confirmation_message)
  map.put("goods_return_list_btn_archive", Res.string.goods_return_list_btn_archive)
  map.put("goods_return_list_btn_create", Res.string.goods_return_list_btn_create)
  map.put("goods_return_list_dash", Res.string.goods_return_list_dash)
  map.put("goods_return_list_delete_confirmation_message",
      Res.string.goods_return_list_delete_confirmation_message)
  map.put("goods_return_list_empty", Res.string.goods_return_list_empty)
  map.put("goods_return_list_found_other_tabs", Res.string.goods_return_list_found_other_tabs)
  map.put("goods_return_list_item_creation", Res.string.goods_return_list_item_creation)
  map.put("goods_return_list_item_kind", Res.string.goods_return_list_item_kind)
  map.put("goods_return_list_item_kind_fictitious", Res.string.goods_return_list_item_kind_fictitious)
  map.put("goods_return_list_item_kind_real", Res.string.goods_return_list_item_kind_real)
  map.put("goods_return_list_item_number", Res.string.goods_return_list_item_number)
  map.put("goods_return_list_item_number_with_colon", Res.string.goods_return_list_item_number_with_colon)
  map.put("goods_return_list_item_positions", Res.string.goods_return_list_item_positions)
  map.put("goods_return_list_item_release", Res.string.goods_return_list_item_release)
  map.put("goods_return_list_label_alcohol", Res.string.goods_return_list_label_alcohol)
  map.put("goods_return_list_label_markable", Res.string.goods_return_list_label_markable)
  map.put("goods_return_list_menu_apply", Res.string.goods_return_list_menu_apply)
  map.put("goods_return_list_menu_delete", Res.string.goods_return_list_menu_delete)
  map.put("goods_return_list_menu_title", Res.string.goods_return_list_menu_title)
  map.put("goods_return_list_no_data_description", Res.string.goods_return_list_no_data_description)
  map.put("goods_return_list_status_confirmed", Res.string.goods_return_list_status_confirmed)
  map.put("goods_return_list_status_declined", Res.string.goods_return_list_status_declined)
  map.put("goods_return_list_tab_dc", Res.string.goods_return_list_tab_dc)
  map.put("goods_return_list_tab_external", Res.string.goods_return_list_tab_external)
  map.put("goods_return_list_tab_store", Res.string.goods_return_list_tab_store)
  map.put("goods_return_list_title", Res.string.goods_return_list_title)
  map.put("goods_return_list_title_archive", Res.string.goods_return_list_title_archive)
  map.put("goods_return_placeholder_in_development", Res.string.goods_return_placeholder_in_development)
  map.put("goods_return_positions_action_apply", Res.string.goods_return_positions_action_apply)
  map.put("goods_return_positions_action_recreate", Res.string.goods_return_positions_action_recreate)
  map.put("goods_return_positions_action_report", Res.string.goods_return_positions_action_report)
  map.put("goods_return_positions_action_scan", Res.string.goods_return_positions_action_scan)
  map.put("goods_return_positions_dash", Res.string.goods_return_positions_dash)
  map.put("goods_return_positions_delete_cis_mixed_dm",
      Res.string.goods_return_positions_delete_cis_mixed_dm)
  map.put("goods_return_positions_delete_cis_mixed_ean",
      Res.string.goods_return_positions_delete_cis_mixed_ean)
  map.put("goods_return_positions_delete_cis_mixed_message",
      Res.string.goods_return_positions_delete_cis_mixed_message)
  map.put("goods_return_positions_delete_cis_not_datamatrix",
      Res.string.goods_return_positions_delete_cis_not_datamatrix)
  map.put("goods_return_positions_delete_cis_pack_confirm",
      Res.string.goods_return_positions_delete_cis_pack_confirm)
  map.put("goods_return_positions_delete_cis_pack_message",
      Res.string.goods_return_positions_delete_cis_pack_message)
  map.put("goods_return_positions_delete_cis_pack_neglect",
      Res.string.goods_return_positions_delete_cis_pack_neglect)
  map.put("goods_return_positions_delete_cis_plu", Res.string.goods_return_positions_delete_cis_plu)
  map.put("goods_return_positions_delete_cis_scan", Res.string.goods_return_positions_delete_cis_scan)
  map.put("goods_return_positions_delete_cis_success",
      Res.string.goods_return_positions_delete_cis_success)
  map.put("goods_return_positions_delete_cis_title", Res.string.goods_return_positions_delete_cis_title)
  map.put("goods_return_positions_delete_confirmation_message",
      Res.string.goods_return_positions_delete_confirmation_message)
  map.put("goods_return_positions_delete_quantity_action",
      Res.string.goods_return_positions_delete_quantity_action)
  map.put("goods_return_positions_delete_quantity_hint",
      Res.string.goods_return_positions_delete_quantity_hint)
  map.put("goods_return_positions_delete_quantity_success",
      Res.string.goods_return_positions_delete_quantity_success)
  map.put("goods_return_positions_delete_quantity_title",
      Res.string.goods_return_positions_delete_quantity_title)
  map.put("goods_return_positions_dialog_choose_action",
      Res.string.goods_return_positions_dialog_choose_action)
  // This is the final put. The puts follow the declaration order above, one for each of the 100
  // properties, and no key appears twice.
  map.put("goods_return_positions_empty", Res.string.goods_return_positions_empty)
}
