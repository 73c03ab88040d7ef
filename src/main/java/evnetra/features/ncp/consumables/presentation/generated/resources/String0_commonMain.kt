/*
 * Declares one lazily built Compose Multiplatform StringResource per text key of this module, plus
 * a function that registers them all in a map by key. Each property pairs an id of the form
 * "string:<key>" with the bare key and a single default ResourceItem that points at a byte range
 * in one shared strings.commonMain.cvr file under the MD prefix. The ranges lie back to back in
 * that file, each starting one byte after the previous one ends, so the offsets depend on each
 * other and on the file's exact bytes. Declaration order is not byte order.
 * _collectCommonMainString0Resources reads every property, so calling it runs each initializer
 * that has not yet run.
 */
package evnetra.features.ncp.consumables.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. It ends in a slash, so appending
 * "values/strings.commonMain.cvr" forms the full path. It is private, so only declarations in this
 * file can use it.
 */
private const val MD: String = "composeResources/evnetra.features.ncp.consumables.presentation.generated.resources/"

/**
 * Built on first read through lazy, whose default mode is synchronized, so concurrent first reads
 * still share one instance. Every property below follows this pattern. This range covers bytes 10
 * through 84 (10 + 75 - 1) of the .cvr file.
 */
internal val Res.string.features_services_powers_ncp__action_update: StringResource by lazy {
      // The first argument is the id and the second is the key used by the collect function. The
      // id adds "string:" in front of the key. In the ResourceItem, the empty qualifier set makes
      // it the fallback for any locale or configuration, and as the only item nothing overrides
      // it. Its numbers are the byte offset and size within the .cvr file.
      StringResource("string:features_services_powers_ncp__action_update", "features_services_powers_ncp__action_update",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 75),
    )
  )
}

/**
 * Starts at 86 = 10 + 75 + 1, one byte past the end of the entry above. That gap holds between
 * consecutive ranges throughout the file. This range ends at byte 224.
 */
internal val Res.string.features_services_powers_ncp__all_orders_are_worked: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__all_orders_are_worked", "features_services_powers_ncp__all_orders_are_worked",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 86, 139),
    )
  )
}

/**
 * 226 = 86 + 139 + 1 continues the chain. Changing the byte length of any earlier entry shifts
 * this offset and every later one, so the numbers must be regenerated together with the .cvr file.
 */
internal val Res.string.features_services_powers_ncp__approved_at: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__approved_at", "features_services_powers_ncp__approved_at",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 226, 81),
    )
  )
}

/**
 * Covers bytes 308 through 389. The next entry begins at 391, keeping the one-byte gap.
 */
internal val Res.string.features_services_powers_ncp__available_at: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__available_at", "features_services_powers_ncp__available_at",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 308, 82),
    )
  )
}

/**
 * 391 = 308 + 82 + 1. This range ends at byte 483.
 */
internal val Res.string.features_services_powers_ncp__budget_exceeded: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__budget_exceeded", "features_services_powers_ncp__budget_exceeded",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 391, 93),
    )
  )
}

/**
 * Covers bytes 485 through 608, so 124 bytes, one of the longer ranges in the first part of the
 * file.
 */
internal val Res.string.features_services_powers_ncp__cart_budget_month_choose_title: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_budget_month_choose_title", "features_services_powers_ncp__cart_budget_month_choose_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 485, 124),
    )
  )
}

/**
 * 610 = 485 + 124 + 1. This range ends at byte 685.
 */
internal val Res.string.features_services_powers_ncp__cart_clear: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_clear", "features_services_powers_ncp__cart_clear",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 610, 76),
    )
  )
}

/**
 * Covers bytes 687 through 752, 66 bytes long.
 */
internal val Res.string.features_services_powers_ncp__cart_complete_action: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_complete_action", "features_services_powers_ncp__cart_complete_action",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 687, 66),
    )
  )
}

/**
 * 754 = 687 + 66 + 1. At 195 bytes, this range runs to byte 948.
 */
internal val Res.string.features_services_powers_ncp__cart_complete_message: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_complete_message", "features_services_powers_ncp__cart_complete_message",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 754, 195),
    )
  )
}

/**
 * Covers bytes 950 through 1098. The next byte range in the file belongs to the _tshd variant
 * declared two properties below, not to the property that follows here.
 */
internal val Res.string.features_services_powers_ncp__cart_complete_suggest_title: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_complete_suggest_title", "features_services_powers_ncp__cart_complete_suggest_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 950, 149),
    )
  )
}

/**
 * Declared before its _tshd and _with_number siblings but stored after them. 1351 = 1204 + 146 + 1
 * follows _with_number, and this range ends at byte 1480.
 */
internal val Res.string.features_services_powers_ncp__cart_complete_work_title: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_complete_work_title", "features_services_powers_ncp__cart_complete_work_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1351, 130),
    )
  )
}

/**
 * Starts at 1100 = 950 + 149 + 1, directly after cart_complete_suggest_title. It comes ahead of
 * the plain work title in the file and ends at byte 1202.
 */
internal val Res.string.features_services_powers_ncp__cart_complete_work_title_tshd: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_complete_work_title_tshd", "features_services_powers_ncp__cart_complete_work_title_tshd",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1100, 103),
    )
  )
}

/**
 * 1204 = 1100 + 103 + 1, so this range sits between _tshd and the plain work title. It ends at
 * byte 1349.
 */
internal val Res.string.features_services_powers_ncp__cart_complete_work_title_with_number: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_complete_work_title_with_number", "features_services_powers_ncp__cart_complete_work_title_with_number",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1204, 146),
    )
  )
}

/**
 * Back in line with declaration order: 1482 = 1351 + 130 + 1, directly after the plain work title.
 * This range ends at byte 1574.
 */
internal val Res.string.features_services_powers_ncp__cart_create_request: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_create_request", "features_services_powers_ncp__cart_create_request",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1482, 93),
    )
  )
}

/**
 * Covers bytes 1576 through 1691.
 */
internal val Res.string.features_services_powers_ncp__cart_delivery_date: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_delivery_date", "features_services_powers_ncp__cart_delivery_date",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1576, 116),
    )
  )
}

/**
 * 1693 = 1576 + 116 + 1. This range ends at byte 1809.
 */
internal val Res.string.features_services_powers_ncp__cart_empty_text: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_empty_text", "features_services_powers_ncp__cart_empty_text",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1693, 117),
    )
  )
}

/**
 * Covers bytes 1811 through 2056. At 246 bytes, it is the second longest range in the file.
 */
internal val Res.string.features_services_powers_ncp__cart_limit_budget_banner: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_limit_budget_banner", "features_services_powers_ncp__cart_limit_budget_banner",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1811, 246),
    )
  )
}

/**
 * 2058 = 1811 + 246 + 1. This range ends at byte 2156, and the _2 description comes next in the
 * file.
 */
internal val Res.string.features_services_powers_ncp__cart_month_not_chosen: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_month_not_chosen", "features_services_powers_ncp__cart_month_not_chosen",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2058, 99),
    )
  )
}

/**
 * Stored after its _2 sibling: 2459 = 2158 + 300 + 1. This range ends at byte 2656.
 */
internal val Res.string.features_services_powers_ncp__cart_overlimit_sheet_description: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_overlimit_sheet_description", "features_services_powers_ncp__cart_overlimit_sheet_description",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2459, 198),
    )
  )
}

/**
 * Starts at 2158 = 2058 + 99 + 1, right after cart_month_not_chosen. Its 300 bytes make it the
 * longest range in this file, ending at byte 2457.
 */
internal val Res.string.features_services_powers_ncp__cart_overlimit_sheet_description_2: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_overlimit_sheet_description_2", "features_services_powers_ncp__cart_overlimit_sheet_description_2",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2158, 300),
    )
  )
}

/**
 * 2658 = 2459 + 198 + 1 follows the plain description. This range ends at byte 2726.
 */
internal val Res.string.features_services_powers_ncp__cart_overlimit_sheet_ok: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_overlimit_sheet_ok", "features_services_powers_ncp__cart_overlimit_sheet_ok",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2658, 69),
    )
  )
}

/**
 * Covers bytes 2728 through 2854.
 */
internal val Res.string.features_services_powers_ncp__cart_overlimit_sheet_positive: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_overlimit_sheet_positive", "features_services_powers_ncp__cart_overlimit_sheet_positive",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2728, 127),
    )
  )
}

/**
 * 2856 = 2728 + 127 + 1. This range ends at byte 2943.
 */
internal val Res.string.features_services_powers_ncp__cart_overlimit_sheet_title: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_overlimit_sheet_title", "features_services_powers_ncp__cart_overlimit_sheet_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2856, 88),
    )
  )
}

/**
 * Covers bytes 2945 through 3002. The postfix entry declared two properties below comes next in
 * the file.
 */
internal val Res.string.features_services_powers_ncp__cart_plu: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_plu", "features_services_powers_ncp__cart_plu",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2945, 58),
    )
  )
}

/**
 * Stored after its _postfix sibling: 3085 = 3004 + 80 + 1. This range ends at byte 3144.
 */
internal val Res.string.features_services_powers_ncp__cart_price: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_price", "features_services_powers_ncp__cart_price",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3085, 60),
    )
  )
}

/**
 * 3004 = 2945 + 58 + 1 places this range directly after cart_plu and ahead of cart_price. It ends
 * at byte 3083.
 */
internal val Res.string.features_services_powers_ncp__cart_price_postfix: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_price_postfix", "features_services_powers_ncp__cart_price_postfix",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3004, 80),
    )
  )
}

/**
 * Stored after cart_quant_postfix: 3215 = 3146 + 68 + 1. This range ends at byte 3278.
 */
internal val Res.string.features_services_powers_ncp__cart_quant: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_quant", "features_services_powers_ncp__cart_quant",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3215, 64),
    )
  )
}

/**
 * 3146 = 3085 + 60 + 1, right after cart_price. This range ends at byte 3213, just before
 * cart_quant.
 */
internal val Res.string.features_services_powers_ncp__cart_quant_postfix: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_quant_postfix", "features_services_powers_ncp__cart_quant_postfix",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3146, 68),
    )
  )
}

/**
 * 3280 = 3215 + 64 + 1 resumes declaration order after the swapped quant pair.
 */
internal val Res.string.features_services_powers_ncp__cart_screen_title: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_screen_title", "features_services_powers_ncp__cart_screen_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3280, 107),
    )
  )
}

/**
 * Covers bytes 3388 through 3491.
 */
internal val Res.string.features_services_powers_ncp__cart_send_request_tsch: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_send_request_tsch", "features_services_powers_ncp__cart_send_request_tsch",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3388, 104),
    )
  )
}

/**
 * 3493 = 3388 + 104 + 1. This range ends at byte 3603.
 */
internal val Res.string.features_services_powers_ncp__cart_send_tm_request_tsch: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_send_tm_request_tsch", "features_services_powers_ncp__cart_send_tm_request_tsch",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3493, 111),
    )
  )
}

/**
 * Covers bytes 3605 through 3745.
 */
internal val Res.string.features_services_powers_ncp__cart_tsch_budget_banner: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__cart_tsch_budget_banner", "features_services_powers_ncp__cart_tsch_budget_banner",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3605, 141),
    )
  )
}

/**
 * 3747 = 3605 + 141 + 1. This range ends at byte 3833.
 */
internal val Res.string.features_services_powers_ncp__create_orders: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__create_orders", "features_services_powers_ncp__create_orders",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3747, 87),
    )
  )
}

/**
 * Covers bytes 3835 through 3902.
 */
internal val Res.string.features_services_powers_ncp__created_at: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__created_at", "features_services_powers_ncp__created_at",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3835, 68),
    )
  )
}

/**
 * 3904 = 3835 + 68 + 1. This range ends at byte 3993.
 */
internal val Res.string.features_services_powers_ncp__expense_item: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__expense_item", "features_services_powers_ncp__expense_item",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3904, 90),
    )
  )
}

/**
 * Covers bytes 3995 through 4128.
 */
internal val Res.string.features_services_powers_ncp__failed_to_load_order_details: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__failed_to_load_order_details", "features_services_powers_ncp__failed_to_load_order_details",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3995, 134),
    )
  )
}

/**
 * 4130 = 3995 + 134 + 1. This range ends at byte 4281.
 */
internal val Res.string.features_services_powers_ncp__failed_to_load_orders_list: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__failed_to_load_orders_list", "features_services_powers_ncp__failed_to_load_orders_list",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4130, 152),
    )
  )
}

/**
 * Covers bytes 4283 through 4367. The key spells "scree" as it stands, and lookups must use that
 * exact spelling.
 */
internal val Res.string.features_services_powers_ncp__main_scree_error_button: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__main_scree_error_button", "features_services_powers_ncp__main_scree_error_button",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4283, 85),
    )
  )
}

/**
 * 4369 = 4283 + 85 + 1. This range ends at byte 4516, and the _requires_coordination entry comes
 * next in the file.
 */
internal val Res.string.features_services_powers_ncp__main_scree_error_title: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__main_scree_error_title", "features_services_powers_ncp__main_scree_error_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4369, 148),
    )
  )
}

/**
 * Stored after its longer-named sibling: 4707 = 4518 + 188 + 1. This range ends at byte 4812.
 */
internal val Res.string.features_services_powers_ncp__main_screen_budget_items: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__main_screen_budget_items", "features_services_powers_ncp__main_screen_budget_items",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4707, 106),
    )
  )
}

/**
 * 4518 = 4369 + 148 + 1 places this range ahead of main_screen_budget_items. It ends at byte 4705.
 */
internal val Res.string.features_services_powers_ncp__main_screen_budget_items_requires_coordination: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__main_screen_budget_items_requires_coordination", "features_services_powers_ncp__main_screen_budget_items_requires_coordination",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4518, 188),
    )
  )
}

/**
 * 4814 = 4707 + 106 + 1 resumes declaration order.
 */
internal val Res.string.features_services_powers_ncp__main_screen_info_center: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__main_screen_info_center", "features_services_powers_ncp__main_screen_info_center",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4814, 85),
    )
  )
}

/**
 * Covers bytes 4900 through 4986.
 */
internal val Res.string.features_services_powers_ncp__main_screen_my_orders: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__main_screen_my_orders", "features_services_powers_ncp__main_screen_my_orders",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4900, 87),
    )
  )
}

/**
 * 4988 = 4900 + 87 + 1. This range ends at byte 5109.
 */
internal val Res.string.features_services_powers_ncp__main_screen_my_stores_orders: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__main_screen_my_stores_orders", "features_services_powers_ncp__main_screen_my_stores_orders",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4988, 122),
    )
  )
}

/**
 * Covers bytes 5111 through 5230.
 */
internal val Res.string.features_services_powers_ncp__main_screen_orders: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__main_screen_orders", "features_services_powers_ncp__main_screen_orders",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5111, 120),
    )
  )
}

/**
 * 5232 = 5111 + 120 + 1. This range ends at byte 5330.
 */
internal val Res.string.features_services_powers_ncp__main_screen_title: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__main_screen_title", "features_services_powers_ncp__main_screen_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5232, 99),
    )
  )
}

/**
 * Covers bytes 5332 through 5451.
 */
internal val Res.string.features_services_powers_ncp__main_screen_useful_information: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__main_screen_useful_information", "features_services_powers_ncp__main_screen_useful_information",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5332, 120),
    )
  )
}

/**
 * 5453 = 5332 + 120 + 1. This range ends at byte 5616.
 */
internal val Res.string.features_services_powers_ncp__no_order_error: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__no_order_error", "features_services_powers_ncp__no_order_error",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5453, 164),
    )
  )
}

/**
 * Covers bytes 5618 through 5708.
 */
internal val Res.string.features_services_powers_ncp__no_orders_yet: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__no_orders_yet", "features_services_powers_ncp__no_orders_yet",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5618, 91),
    )
  )
}

/**
 * 5710 = 5618 + 91 + 1. This range ends at byte 5841.
 */
internal val Res.string.features_services_powers_ncp__order_detail_negative_status_title: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__order_detail_negative_status_title", "features_services_powers_ncp__order_detail_negative_status_title",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5710, 132),
    )
  )
}

/**
 * Covers bytes 5843 through 5944.
 */
internal val Res.string.features_services_powers_ncp__order_is_unavailable: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__order_is_unavailable", "features_services_powers_ncp__order_is_unavailable",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5843, 102),
    )
  )
}

/**
 * 5946 = 5843 + 102 + 1. This range ends at byte 6018.
 */
internal val Res.string.features_services_powers_ncp__order_value: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__order_value", "features_services_powers_ncp__order_value",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5946, 73),
    )
  )
}

/**
 * Covers bytes 6020 through 6226. The plu_value entry declared two properties below comes next in
 * the file.
 */
internal val Res.string.features_services_powers_ncp__orders_banner: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__orders_banner", "features_services_powers_ncp__orders_banner",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6020, 207),
    )
  )
}

/**
 * Stored after plu_value: 6288 = 6228 + 59 + 1. At 45 bytes, this is the shortest range in the
 * file, ending at byte 6332.
 */
internal val Res.string.features_services_powers_ncp__plu: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__plu", "features_services_powers_ncp__plu",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6288, 45),
    )
  )
}

/**
 * 6228 = 6020 + 207 + 1, right after orders_banner. This range ends at byte 6286.
 */
internal val Res.string.features_services_powers_ncp__plu_value: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__plu_value", "features_services_powers_ncp__plu_value",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6228, 59),
    )
  )
}

/**
 * 6334 = 6288 + 45 + 1 follows the plain plu entry. This range ends at byte 6422.
 */
internal val Res.string.features_services_powers_ncp__positions_total: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__positions_total", "features_services_powers_ncp__positions_total",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6334, 89),
    )
  )
}

/**
 * Stored after price_for_quantum: 6504 = 6424 + 79 + 1. This range ends at byte 6558.
 */
internal val Res.string.features_services_powers_ncp__price: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__price", "features_services_powers_ncp__price",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6504, 55),
    )
  )
}

/**
 * 6424 = 6334 + 89 + 1 places this range ahead of the plain price entry. It ends at byte 6502.
 */
internal val Res.string.features_services_powers_ncp__price_for_quantum: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__price_for_quantum", "features_services_powers_ncp__price_for_quantum",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6424, 79),
    )
  )
}

/**
 * 6560 = 6504 + 55 + 1. This range ends at byte 6710, and quantity_value comes next in the file.
 */
internal val Res.string.features_services_powers_ncp__product_list_load_failure: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__product_list_load_failure", "features_services_powers_ncp__product_list_load_failure",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6560, 151),
    )
  )
}

/**
 * Stored after quantity_value: 6797 = 6712 + 84 + 1. This range ends at byte 6870.
 */
internal val Res.string.features_services_powers_ncp__quantity: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__quantity", "features_services_powers_ncp__quantity",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6797, 74),
    )
  )
}

/**
 * 6712 = 6560 + 151 + 1, directly after product_list_load_failure. This range ends at byte 6795.
 */
internal val Res.string.features_services_powers_ncp__quantity_value: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__quantity_value", "features_services_powers_ncp__quantity_value",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6712, 84),
    )
  )
}

/**
 * 6872 = 6797 + 74 + 1. This range ends at byte 6932.
 */
internal val Res.string.features_services_powers_ncp__quantum: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__quantum", "features_services_powers_ncp__quantum",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6872, 61),
    )
  )
}

/**
 * Covers bytes 6934 through 7080.
 */
internal val Res.string.features_services_powers_ncp__remove_any_products_from_cart: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__remove_any_products_from_cart", "features_services_powers_ncp__remove_any_products_from_cart",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6934, 147),
    )
  )
}

/**
 * 7082 = 6934 + 147 + 1. This range ends at byte 7145.
 */
internal val Res.string.features_services_powers_ncp__search: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__search", "features_services_powers_ncp__search",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7082, 64),
    )
  )
}

/**
 * Covers bytes 7147 through 7269.
 */
internal val Res.string.features_services_powers_ncp__status_await_creation: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_await_creation", "features_services_powers_ncp__status_await_creation",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7147, 123),
    )
  )
}

/**
 * 7271 = 7147 + 123 + 1. This range ends at byte 7358.
 */
internal val Res.string.features_services_powers_ncp__status_coordinated: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_coordinated", "features_services_powers_ncp__status_coordinated",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7271, 88),
    )
  )
}

/**
 * Covers bytes 7360 through 7468.
 */
internal val Res.string.features_services_powers_ncp__status_coordination_in_progress: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_coordination_in_progress", "features_services_powers_ncp__status_coordination_in_progress",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7360, 109),
    )
  )
}

/**
 * 7470 = 7360 + 109 + 1. This range ends at byte 7571.
 */
internal val Res.string.features_services_powers_ncp__status_coordination_rejected: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_coordination_rejected", "features_services_powers_ncp__status_coordination_rejected",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7470, 102),
    )
  )
}

/**
 * Covers bytes 7573 through 7698. The _in_gk entry follows in the file, not status_created.
 */
internal val Res.string.features_services_powers_ncp__status_coordination_required: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_coordination_required", "features_services_powers_ncp__status_coordination_required",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7573, 126),
    )
  )
}

/**
 * Stored after both longer-named status_created variants: 7906 = 7787 + 118 + 1. This range ends
 * at byte 7989.
 */
internal val Res.string.features_services_powers_ncp__status_created: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_created", "features_services_powers_ncp__status_created",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7906, 84),
    )
  )
}

/**
 * 7700 = 7573 + 126 + 1. This range ends at byte 7785.
 */
internal val Res.string.features_services_powers_ncp__status_created_in_gk: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_created_in_gk", "features_services_powers_ncp__status_created_in_gk",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7700, 86),
    )
  )
}

/**
 * 7787 = 7700 + 86 + 1. This range ends at byte 7904, just before the plain status_created.
 */
internal val Res.string.features_services_powers_ncp__status_created_partially: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_created_partially", "features_services_powers_ncp__status_created_partially",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7787, 118),
    )
  )
}

/**
 * 7991 = 7906 + 84 + 1. This range ends at byte 8078, and delivered_partially comes next in the
 * file.
 */
internal val Res.string.features_services_powers_ncp__status_deleted: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_deleted", "features_services_powers_ncp__status_deleted",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7991, 88),
    )
  )
}

/**
 * Stored after its _partially sibling: 8209 = 8080 + 128 + 1. This range ends at byte 8302.
 */
internal val Res.string.features_services_powers_ncp__status_delivered: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_delivered", "features_services_powers_ncp__status_delivered",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8209, 94),
    )
  )
}

/**
 * 8080 = 7991 + 88 + 1 places this range ahead of status_delivered. It ends at byte 8207.
 */
internal val Res.string.features_services_powers_ncp__status_delivered_partially: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_delivered_partially", "features_services_powers_ncp__status_delivered_partially",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8080, 128),
    )
  )
}

/**
 * 8304 = 8209 + 94 + 1 resumes declaration order. This range ends at byte 8390.
 */
internal val Res.string.features_services_powers_ncp__status_rejected_by_sm: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_rejected_by_sm", "features_services_powers_ncp__status_rejected_by_sm",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8304, 87),
    )
  )
}

/**
 * Same 87-byte size as the entry above. 8392 = 8304 + 87 + 1, and this range ends at byte 8478.
 */
internal val Res.string.features_services_powers_ncp__status_rejected_by_tm: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__status_rejected_by_tm", "features_services_powers_ncp__status_rejected_by_tm",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8392, 87),
    )
  )
}

/**
 * Covers bytes 8480 through 8536.
 */
internal val Res.string.features_services_powers_ncp__sum: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__sum", "features_services_powers_ncp__sum",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8480, 57),
    )
  )
}

/**
 * 8538 = 8480 + 57 + 1. This range ends at byte 8622.
 */
internal val Res.string.features_services_powers_ncp__supply_date: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__supply_date", "features_services_powers_ncp__supply_date",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8538, 85),
    )
  )
}

/**
 * Covers bytes 8624 through 8710.
 */
internal val Res.string.features_services_powers_ncp__supply_scheme: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__supply_scheme", "features_services_powers_ncp__supply_scheme",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8624, 87),
    )
  )
}

/**
 * 8712 = 8624 + 87 + 1. This range ends at byte 8811.
 */
internal val Res.string.features_services_powers_ncp__to_ncp: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__to_ncp", "features_services_powers_ncp__to_ncp",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8712, 100),
    )
  )
}

/**
 * Covers bytes 8813 through 8903.
 */
internal val Res.string.features_services_powers_ncp__try_order: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__try_order", "features_services_powers_ncp__try_order",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8813, 91),
    )
  )
}

/**
 * A key distinct from features_services_powers_ncp__action_update despite the shared word. This is
 * the last range in the file: 8905 + 68 - 1 makes byte 8972 the final one referenced.
 */
internal val Res.string.features_services_powers_ncp__update: StringResource by lazy {
      StringResource("string:features_services_powers_ncp__update", "features_services_powers_ncp__update",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8905, 68),
    )
  )
}

/**
 * Callers must opt in to InternalResourceApi to use this function. It fills the given map with one
 * key-to-StringResource entry for each of the 83 properties above, in declaration order.
 * MutableMap.put replaces a value already stored under the same key, so an entry left by an
 * earlier call or by another collector is overwritten. Reading each property here runs its lazy
 * initializer if it has not yet run, so after one call every resource in this file exists.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Map keys are the bare key argument, not the "string:"-prefixed id, so lookups through this map
  // must use the bare key.
  map.put("features_services_powers_ncp__action_update", Res.string.features_services_powers_ncp__action_update)
  map.put("features_services_powers_ncp__all_orders_are_worked", Res.string.features_services_powers_ncp__all_orders_are_worked)
  map.put("features_services_powers_ncp__approved_at", Res.string.features_services_powers_ncp__approved_at)
  map.put("features_services_powers_ncp__available_at", Res.string.features_services_powers_ncp__available_at)
  map.put("features_services_powers_ncp__budget_exceeded", Res.string.features_services_powers_ncp__budget_exceeded)
  map.put("features_services_powers_ncp__cart_budget_month_choose_title", Res.string.features_services_powers_ncp__cart_budget_month_choose_title)
  map.put("features_services_powers_ncp__cart_clear", Res.string.features_services_powers_ncp__cart_clear)
  map.put("features_services_powers_ncp__cart_complete_action", Res.string.features_services_powers_ncp__cart_complete_action)
  map.put("features_services_powers_ncp__cart_complete_message", Res.string.features_services_powers_ncp__cart_complete_message)
  map.put("features_services_powers_ncp__cart_complete_suggest_title", Res.string.features_services_powers_ncp__cart_complete_suggest_title)
  map.put("features_services_powers_ncp__cart_complete_work_title", Res.string.features_services_powers_ncp__cart_complete_work_title)
  map.put("features_services_powers_ncp__cart_complete_work_title_tshd", Res.string.features_services_powers_ncp__cart_complete_work_title_tshd)
  map.put("features_services_powers_ncp__cart_complete_work_title_with_number", Res.string.features_services_powers_ncp__cart_complete_work_title_with_number)
  map.put("features_services_powers_ncp__cart_create_request", Res.string.features_services_powers_ncp__cart_create_request)
  map.put("features_services_powers_ncp__cart_delivery_date", Res.string.features_services_powers_ncp__cart_delivery_date)
  map.put("features_services_powers_ncp__cart_empty_text", Res.string.features_services_powers_ncp__cart_empty_text)
  map.put("features_services_powers_ncp__cart_limit_budget_banner", Res.string.features_services_powers_ncp__cart_limit_budget_banner)
  map.put("features_services_powers_ncp__cart_month_not_chosen", Res.string.features_services_powers_ncp__cart_month_not_chosen)
  map.put("features_services_powers_ncp__cart_overlimit_sheet_description", Res.string.features_services_powers_ncp__cart_overlimit_sheet_description)
  map.put("features_services_powers_ncp__cart_overlimit_sheet_description_2", Res.string.features_services_powers_ncp__cart_overlimit_sheet_description_2)
  map.put("features_services_powers_ncp__cart_overlimit_sheet_ok", Res.string.features_services_powers_ncp__cart_overlimit_sheet_ok)
  map.put("features_services_powers_ncp__cart_overlimit_sheet_positive", Res.string.features_services_powers_ncp__cart_overlimit_sheet_positive)
  map.put("features_services_powers_ncp__cart_overlimit_sheet_title", Res.string.features_services_powers_ncp__cart_overlimit_sheet_title)
  map.put("features_services_powers_ncp__cart_plu", Res.string.features_services_powers_ncp__cart_plu)
  map.put("features_services_powers_ncp__cart_price", Res.string.features_services_powers_ncp__cart_price)
  map.put("features_services_powers_ncp__cart_price_postfix", Res.string.features_services_powers_ncp__cart_price_postfix)
  map.put("features_services_powers_ncp__cart_quant", Res.string.features_services_powers_ncp__cart_quant)
  map.put("features_services_powers_ncp__cart_quant_postfix", Res.string.features_services_powers_ncp__cart_quant_postfix)
  map.put("features_services_powers_ncp__cart_screen_title", Res.string.features_services_powers_ncp__cart_screen_title)
  map.put("features_services_powers_ncp__cart_send_request_tsch", Res.string.features_services_powers_ncp__cart_send_request_tsch)
  map.put("features_services_powers_ncp__cart_send_tm_request_tsch", Res.string.features_services_powers_ncp__cart_send_tm_request_tsch)
  map.put("features_services_powers_ncp__cart_tsch_budget_banner", Res.string.features_services_powers_ncp__cart_tsch_budget_banner)
  map.put("features_services_powers_ncp__create_orders", Res.string.features_services_powers_ncp__create_orders)
  map.put("features_services_powers_ncp__created_at", Res.string.features_services_powers_ncp__created_at)
  map.put("features_services_powers_ncp__expense_item", Res.string.features_services_powers_ncp__expense_item)
  map.put("features_services_powers_ncp__failed_to_load_order_details", Res.string.features_services_powers_ncp__failed_to_load_order_details)
  map.put("features_services_powers_ncp__failed_to_load_orders_list", Res.string.features_services_powers_ncp__failed_to_load_orders_list)
  map.put("features_services_powers_ncp__main_scree_error_button", Res.string.features_services_powers_ncp__main_scree_error_button)
  map.put("features_services_powers_ncp__main_scree_error_title", Res.string.features_services_powers_ncp__main_scree_error_title)
  map.put("features_services_powers_ncp__main_screen_budget_items", Res.string.features_services_powers_ncp__main_screen_budget_items)
  // The map key must match the property's key argument character for character. A mismatch would
  // store the resource under a key that lookups by its real key never reach.
  map.put("features_services_powers_ncp__main_screen_budget_items_requires_coordination", Res.string.features_services_powers_ncp__main_screen_budget_items_requires_coordination)
  map.put("features_services_powers_ncp__main_screen_info_center", Res.string.features_services_powers_ncp__main_screen_info_center)
  map.put("features_services_powers_ncp__main_screen_my_orders", Res.string.features_services_powers_ncp__main_screen_my_orders)
  map.put("features_services_powers_ncp__main_screen_my_stores_orders", Res.string.features_services_powers_ncp__main_screen_my_stores_orders)
  map.put("features_services_powers_ncp__main_screen_orders", Res.string.features_services_powers_ncp__main_screen_orders)
  map.put("features_services_powers_ncp__main_screen_title", Res.string.features_services_powers_ncp__main_screen_title)
  map.put("features_services_powers_ncp__main_screen_useful_information", Res.string.features_services_powers_ncp__main_screen_useful_information)
  map.put("features_services_powers_ncp__no_order_error", Res.string.features_services_powers_ncp__no_order_error)
  map.put("features_services_powers_ncp__no_orders_yet", Res.string.features_services_powers_ncp__no_orders_yet)
  map.put("features_services_powers_ncp__order_detail_negative_status_title", Res.string.features_services_powers_ncp__order_detail_negative_status_title)
  map.put("features_services_powers_ncp__order_is_unavailable", Res.string.features_services_powers_ncp__order_is_unavailable)
  map.put("features_services_powers_ncp__order_value", Res.string.features_services_powers_ncp__order_value)
  map.put("features_services_powers_ncp__orders_banner", Res.string.features_services_powers_ncp__orders_banner)
  map.put("features_services_powers_ncp__plu", Res.string.features_services_powers_ncp__plu)
  // The put order follows the declaration order, not the byte order in the .cvr file. Here
  // plu_value comes after plu although its range starts earlier, and that order has no effect on
  // the ranges.
  map.put("features_services_powers_ncp__plu_value", Res.string.features_services_powers_ncp__plu_value)
  map.put("features_services_powers_ncp__positions_total", Res.string.features_services_powers_ncp__positions_total)
  map.put("features_services_powers_ncp__price", Res.string.features_services_powers_ncp__price)
  map.put("features_services_powers_ncp__price_for_quantum", Res.string.features_services_powers_ncp__price_for_quantum)
  map.put("features_services_powers_ncp__product_list_load_failure", Res.string.features_services_powers_ncp__product_list_load_failure)
  map.put("features_services_powers_ncp__quantity", Res.string.features_services_powers_ncp__quantity)
  map.put("features_services_powers_ncp__quantity_value", Res.string.features_services_powers_ncp__quantity_value)
  map.put("features_services_powers_ncp__quantum", Res.string.features_services_powers_ncp__quantum)
  map.put("features_services_powers_ncp__remove_any_products_from_cart", Res.string.features_services_powers_ncp__remove_any_products_from_cart)
  map.put("features_services_powers_ncp__search", Res.string.features_services_powers_ncp__search)
  map.put("features_services_powers_ncp__status_await_creation", Res.string.features_services_powers_ncp__status_await_creation)
  map.put("features_services_powers_ncp__status_coordinated", Res.string.features_services_powers_ncp__status_coordinated)
  map.put("features_services_powers_ncp__status_coordination_in_progress", Res.string.features_services_powers_ncp__status_coordination_in_progress)
  map.put("features_services_powers_ncp__status_coordination_rejected", Res.string.features_services_powers_ncp__status_coordination_rejected)
  map.put("features_services_powers_ncp__status_coordination_required", Res.string.features_services_powers_ncp__status_coordination_required)
  map.put("features_services_powers_ncp__status_created", Res.string.features_services_powers_ncp__status_created)
  map.put("features_services_powers_ncp__status_created_in_gk", Res.string.features_services_powers_ncp__status_created_in_gk)
  map.put("features_services_powers_ncp__status_created_partially", Res.string.features_services_powers_ncp__status_created_partially)
  map.put("features_services_powers_ncp__status_deleted", Res.string.features_services_powers_ncp__status_deleted)
  map.put("features_services_powers_ncp__status_delivered", Res.string.features_services_powers_ncp__status_delivered)
  map.put("features_services_powers_ncp__status_delivered_partially", Res.string.features_services_powers_ncp__status_delivered_partially)
  map.put("features_services_powers_ncp__status_rejected_by_sm", Res.string.features_services_powers_ncp__status_rejected_by_sm)
  map.put("features_services_powers_ncp__status_rejected_by_tm", Res.string.features_services_powers_ncp__status_rejected_by_tm)
  map.put("features_services_powers_ncp__sum", Res.string.features_services_powers_ncp__sum)
  map.put("features_services_powers_ncp__supply_date", Res.string.features_services_powers_ncp__supply_date)
  map.put("features_services_powers_ncp__supply_scheme", Res.string.features_services_powers_ncp__supply_scheme)
  map.put("features_services_powers_ncp__to_ncp", Res.string.features_services_powers_ncp__to_ncp)
  map.put("features_services_powers_ncp__try_order", Res.string.features_services_powers_ncp__try_order)
  // Last entry. A new property is only reachable through this map once a matching put line is
  // added to this function as well.
  map.put("features_services_powers_ncp__update", Res.string.features_services_powers_ncp__update)
}
