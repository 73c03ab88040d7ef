/*
 * Maps 100 string keys to byte ranges inside .cvr files under one resource path, and registers
 * them so they can be looked up by key. Each top-level extension property on Res.string builds a
 * StringResource on its first read only. That object holds an id, a key and a single unqualified
 * ResourceItem pointing at an offset and a byte length in one file under the MD prefix. The lazy
 * delegate belongs to the property rather than to any receiver, so every later read returns the
 * same cached instance. _collectCommonMainString1Resources connects a caller's map to these
 * properties: it reads each property, building any not built yet, and stores it under its key.
 */
package ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix joined to every path below, so each ResourceItem path is this string plus
 * values/<name>.commonMain.cvr. Changing it moves all 100 lookups at once. It must match the
 * packaged location of those .cvr files for any of the byte ranges to be read.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/"

/**
 * Built once, on first read, by the default lazy delegate, which locks so that concurrent first
 * reads share one instance. The id is the key prefixed with string:. The key must match the map
 * key used in _collectCommonMainString1Resources. The one ResourceItem has an empty qualifier set,
 * so it is the only candidate in every environment. It reads bytes 3910 through 3989 of
 * bakery.commonMain.cvr, and byte 3990 lies between this range and bakery_widget_name at 3991.
 */
internal val Res.string.bakery_widget_check_availability: StringResource by lazy {
      StringResource("string:bakery_widget_check_availability", "bakery_widget_check_availability",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/bakery.commonMain.cvr",
      3910, 80)
    ))
}

/**
 * Covers bytes 3991 through 4036 (3991 + 46 = 4037, exclusive). The next range, bakery_widget_no,
 * begins at 4038, one byte later; every .cvr file named here shows the same one-byte spacing
 * between neighbouring entries.
 */
internal val Res.string.bakery_widget_name: StringResource by lazy {
      StringResource("string:bakery_widget_name", "bakery_widget_name",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/bakery.commonMain.cvr",
      3991, 46)
    ))
}

/**
 * Covers 32 bytes, 4038 through 4069, ending just before the single byte that precedes
 * bakery_widget_period at 4071.
 */
internal val Res.string.bakery_widget_no: StringResource by lazy {
      StringResource("string:bakery_widget_no", "bakery_widget_no",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/bakery.commonMain.cvr",
      4038, 32)
    ))
}

/**
 * Range 4071 through 4134. Byte 4071 + 64 = 4135 is skipped before bakery_widget_plu_value at
 * 4136.
 */
internal val Res.string.bakery_widget_period: StringResource by lazy {
      StringResource("string:bakery_widget_period", "bakery_widget_period",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/bakery.commonMain.cvr",
      4071, 64)
    ))
}

/**
 * 43 bytes from 4136 end at 4178, so bakery_widget_without_sales starts at 4180 after one unread
 * byte.
 */
internal val Res.string.bakery_widget_plu_value: StringResource by lazy {
      StringResource("string:bakery_widget_plu_value", "bakery_widget_plu_value",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/bakery.commonMain.cvr",
      4136, 43)
    ))
}

/**
 * Bytes 4180 through 4254. The file continues with bakery_widget_yesterday_fact at 4256, not with
 * bakery_widget_yes, which comes last in the file.
 */
internal val Res.string.bakery_widget_without_sales: StringResource by lazy {
      StringResource("string:bakery_widget_without_sales", "bakery_widget_without_sales",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/bakery.commonMain.cvr",
      4180, 75)
    ))
}

/**
 * Declared before bakery_widget_yesterday_fact because the properties run in key order, yet its
 * offset is the last in the bakery file: 4256 + 60 = 4316, plus one byte, gives 4317. It covers
 * 4317 through 4353. Editing offsets by declaration order would therefore misplace it.
 */
internal val Res.string.bakery_widget_yes: StringResource by lazy {
      StringResource("string:bakery_widget_yes", "bakery_widget_yes",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/bakery.commonMain.cvr",
      4317, 37)
    ))
}

/**
 * Bytes 4256 through 4315, placed before bakery_widget_yes in the file though declared after it.
 * Its end plus one byte gives that entry's offset, 4317.
 */
internal val Res.string.bakery_widget_yesterday_fact: StringResource by lazy {
      StringResource("string:bakery_widget_yesterday_fact", "bakery_widget_yesterday_fact",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/bakery.commonMain.cvr",
      4256, 60)
    ))
}

/**
 * First range read from cafeFrontMargin.commonMain.cvr, bytes 10 through 74. Each ResourceItem
 * names its own file, so offsets restart here rather than continuing from the bakery values.
 */
internal val Res.string.cafe_front_margin_detail_name: StringResource by lazy {
      StringResource("string:cafe_front_margin_detail_name", "cafe_front_margin_detail_name",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeFrontMargin.commonMain.cvr",
      10, 65)
    ))
}

/**
 * 97 bytes, 76 through 172, the longest entry in the cafeFrontMargin file.
 * cafe_front_margin_detail_table_ui4 follows at 174.
 */
internal val Res.string.cafe_front_margin_detail_table_margin: StringResource by lazy {
      StringResource("string:cafe_front_margin_detail_table_margin", "cafe_front_margin_detail_table_margin",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeFrontMargin.commonMain.cvr",
      76, 97)
    ))
}

/**
 * Bytes 174 through 223. The ui4 key must stay identical in the property, the StringResource key
 * and the map entry.
 */
internal val Res.string.cafe_front_margin_detail_table_ui4: StringResource by lazy {
      StringResource("string:cafe_front_margin_detail_table_ui4", "cafe_front_margin_detail_table_ui4",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeFrontMargin.commonMain.cvr",
      174, 50)
    ))
}

/**
 * Bytes 225 through 289, followed after one byte by the subtitle at 291.
 */
internal val Res.string.cafe_front_margin_widget_name: StringResource by lazy {
      StringResource("string:cafe_front_margin_widget_name", "cafe_front_margin_widget_name",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeFrontMargin.commonMain.cvr",
      225, 65)
    ))
}

/**
 * Last cafeFrontMargin range: 291 + 77 = 368, so it covers 291 through 367.
 */
internal val Res.string.cafe_front_margin_widget_subtitle: StringResource by lazy {
      StringResource("string:cafe_front_margin_widget_subtitle", "cafe_front_margin_widget_subtitle",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeFrontMargin.commonMain.cvr",
      291, 77)
    ))
}

/**
 * Declared first among the cafe_losses keys but stored second in cafeLosses.commonMain.cvr.
 * cafe_losses_detail_losses_last_month occupies 10 through 97, and this entry starts at 99 and
 * runs 49 bytes to 147.
 */
internal val Res.string.cafe_losses_detail_losses: StringResource by lazy {
      StringResource("string:cafe_losses_detail_losses", "cafe_losses_detail_losses",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeLosses.commonMain.cvr",
      99, 49)
    ))
}

/**
 * Lowest offset in the cafeLosses file, 10 through 97. Its key sorts after
 * cafe_losses_detail_losses, which is why the two offsets appear in reverse order here.
 */
internal val Res.string.cafe_losses_detail_losses_last_month: StringResource by lazy {
      StringResource("string:cafe_losses_detail_losses_last_month", "cafe_losses_detail_losses_last_month",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeLosses.commonMain.cvr",
      10, 88)
    ))
}

/**
 * Bytes 149 through 213, right after the 49-byte detail_losses range that ends at 147.
 */
internal val Res.string.cafe_losses_last_week: StringResource by lazy {
      StringResource("string:cafe_losses_last_week", "cafe_losses_last_week",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeLosses.commonMain.cvr",
      149, 65)
    ))
}

/**
 * 53 bytes, 215 through 267. cafe_losses_table_rub has the same length and starts at 269.
 */
internal val Res.string.cafe_losses_table_cnt: StringResource by lazy {
      StringResource("string:cafe_losses_table_cnt", "cafe_losses_table_cnt",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeLosses.commonMain.cvr",
      215, 53)
    ))
}

/**
 * Same 53-byte length as cafe_losses_table_cnt, covering 269 through 321.
 */
internal val Res.string.cafe_losses_table_rub: StringResource by lazy {
      StringResource("string:cafe_losses_table_rub", "cafe_losses_table_rub",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeLosses.commonMain.cvr",
      269, 53)
    ))
}

/**
 * Shortest cafeLosses entry at 37 bytes, 323 through 359.
 */
internal val Res.string.cafe_losses_table_ui4: StringResource by lazy {
      StringResource("string:cafe_losses_table_ui4", "cafe_losses_table_ui4",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeLosses.commonMain.cvr",
      323, 37)
    ))
}

/**
 * Bytes 361 through 436. The three wg_ entries sit next to each other in the file, from 361 to
 * 572.
 */
internal val Res.string.cafe_losses_table_wg_cnt: StringResource by lazy {
      StringResource("string:cafe_losses_table_wg_cnt", "cafe_losses_table_wg_cnt",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeLosses.commonMain.cvr",
      361, 76)
    ))
}

/**
 * Middle of the wg_ group: 438 + 66 = 504, so bytes 438 through 503.
 */
internal val Res.string.cafe_losses_table_wg_ratio: StringResource by lazy {
      StringResource("string:cafe_losses_table_wg_ratio", "cafe_losses_table_wg_ratio",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeLosses.commonMain.cvr",
      438, 66)
    ))
}

/**
 * Bytes 505 through 572, the last of the wg_ group before the widget name at 574.
 */
internal val Res.string.cafe_losses_table_wg_rub: StringResource by lazy {
      StringResource("string:cafe_losses_table_wg_rub", "cafe_losses_table_wg_rub",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeLosses.commonMain.cvr",
      505, 68)
    ))
}

/**
 * Final cafeLosses range, 574 through 620.
 */
internal val Res.string.cafe_losses_widget_name: StringResource by lazy {
      StringResource("string:cafe_losses_widget_name", "cafe_losses_widget_name",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeLosses.commonMain.cvr",
      574, 47)
    ))
}

/**
 * Opens cafeProduction.commonMain.cvr at offset 10 with 92 bytes, ending at 101. The 21
 * cafeProduction entries here lie in the file in the same order as their declarations, from 10 up
 * to 1586.
 */
internal val Res.string.cafe_production_tsx_detail_header_checks: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_header_checks", "cafe_production_tsx_detail_header_checks",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      10, 92)
    ))
}

/**
 * Bytes 103 through 199. The three fact_plan headers that follow one another here span 103 to 394
 * together.
 */
internal val Res.string.cafe_production_tsx_detail_header_fact_plan_piece: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_header_fact_plan_piece", "cafe_production_tsx_detail_header_fact_plan_piece",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      103, 97)
    ))
}

/**
 * 95 bytes from 201 end at 295, one byte before the weight header at 297.
 */
internal val Res.string.cafe_production_tsx_detail_header_fact_plan_rub: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_header_fact_plan_rub", "cafe_production_tsx_detail_header_fact_plan_rub",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      201, 95)
    ))
}

/**
 * Bytes 297 through 394; at 98 bytes, the longest of the three fact_plan headers.
 */
internal val Res.string.cafe_production_tsx_detail_header_fact_plan_weight: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_header_fact_plan_weight", "cafe_production_tsx_detail_header_fact_plan_weight",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      297, 98)
    ))
}

/**
 * Bytes 396 through 464.
 */
internal val Res.string.cafe_production_tsx_detail_header_rto: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_header_rto", "cafe_production_tsx_detail_header_rto",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      396, 69)
    ))
}

/**
 * 70 bytes, 466 through 535.
 */
internal val Res.string.cafe_production_tsx_detail_selection_today: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_selection_today", "cafe_production_tsx_detail_selection_today",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      466, 70)
    ))
}

/**
 * Bytes 537 through 628, the same 92-byte length as header_checks.
 */
internal val Res.string.cafe_production_tsx_detail_table_assortment_type: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_table_assortment_type", "cafe_production_tsx_detail_table_assortment_type",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      537, 92)
    ))
}

/**
 * 57 bytes, 630 through 686.
 */
internal val Res.string.cafe_production_tsx_detail_table_plan: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_table_plan", "cafe_production_tsx_detail_table_plan",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      630, 57)
    ))
}

/**
 * Bytes 688 through 746; plu_nm begins at 748.
 */
internal val Res.string.cafe_production_tsx_detail_table_plu_gp: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_table_plu_gp", "cafe_production_tsx_detail_table_plu_gp",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      688, 59)
    ))
}

/**
 * 79 bytes, 748 through 826.
 */
internal val Res.string.cafe_production_tsx_detail_table_plu_nm: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_table_plu_nm", "cafe_production_tsx_detail_table_plu_nm",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      748, 79)
    ))
}

/**
 * 71 bytes, 828 through 898.
 */
internal val Res.string.cafe_production_tsx_detail_table_raw_plu_id: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_table_raw_plu_id", "cafe_production_tsx_detail_table_raw_plu_id",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      828, 71)
    ))
}

/**
 * Starts the sales_ group at 900. The evening and morning entries are both 78 bytes; this one
 * covers 900 through 977.
 */
internal val Res.string.cafe_production_tsx_detail_table_sales_evening: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_table_sales_evening", "cafe_production_tsx_detail_table_sales_evening",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      900, 78)
    ))
}

/**
 * Bytes 979 through 1056, the same length as the evening column.
 */
internal val Res.string.cafe_production_tsx_detail_table_sales_morning: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_table_sales_morning", "cafe_production_tsx_detail_table_sales_morning",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      979, 78)
    ))
}

/**
 * 75 bytes, 1058 through 1132.
 */
internal val Res.string.cafe_production_tsx_detail_table_sales_noon: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_table_sales_noon", "cafe_production_tsx_detail_table_sales_noon",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      1058, 75)
    ))
}

/**
 * Closes the sales_ group: 1134 through 1201.
 */
internal val Res.string.cafe_production_tsx_detail_table_sales_total: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_table_sales_total", "cafe_production_tsx_detail_table_sales_total",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      1134, 68)
    ))
}

/**
 * Bytes 1203 through 1275.
 */
internal val Res.string.cafe_production_tsx_detail_table_total_kg: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_table_total_kg", "cafe_production_tsx_detail_table_total_kg",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      1203, 73)
    ))
}

/**
 * 74 bytes, 1277 through 1350.
 */
internal val Res.string.cafe_production_tsx_detail_table_total_qty: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_table_total_qty", "cafe_production_tsx_detail_table_total_qty",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      1277, 74)
    ))
}

/**
 * Bytes 1352 through 1403.
 */
internal val Res.string.cafe_production_tsx_detail_table_uom: StringResource by lazy {
      StringResource("string:cafe_production_tsx_detail_table_uom", "cafe_production_tsx_detail_table_uom",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      1352, 52)
    ))
}

/**
 * 51 bytes, 1405 through 1455.
 */
internal val Res.string.cafe_production_tsx_widget_name: StringResource by lazy {
      StringResource("string:cafe_production_tsx_widget_name", "cafe_production_tsx_widget_name",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      1405, 51)
    ))
}

/**
 * Bytes 1457 through 1520.
 */
internal val Res.string.cafe_production_tsx_widget_piece: StringResource by lazy {
      StringResource("string:cafe_production_tsx_widget_piece", "cafe_production_tsx_widget_piece",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      1457, 64)
    ))
}

/**
 * Last cafeProduction range: 1522 + 65 = 1587, so it ends at 1586.
 */
internal val Res.string.cafe_production_tsx_widget_weight: StringResource by lazy {
      StringResource("string:cafe_production_tsx_widget_weight", "cafe_production_tsx_widget_weight",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeProduction.commonMain.cvr",
      1522, 65)
    ))
}

/**
 * Starts cafeRtoComplete.commonMain.cvr at 10. detail_fact and detail_plan are each 49 bytes; this
 * one covers 10 through 58.
 */
internal val Res.string.cafe_rto_complete_detail_fact: StringResource by lazy {
      StringResource("string:cafe_rto_complete_detail_fact", "cafe_rto_complete_detail_fact",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeRtoComplete.commonMain.cvr",
      10, 49)
    ))
}

/**
 * Bytes 60 through 108.
 */
internal val Res.string.cafe_rto_complete_detail_plan: StringResource by lazy {
      StringResource("string:cafe_rto_complete_detail_plan", "cafe_rto_complete_detail_plan",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeRtoComplete.commonMain.cvr",
      60, 49)
    ))
}

/**
 * 46 bytes, 110 through 155. The plan entry that follows has the same length.
 */
internal val Res.string.cafe_rto_complete_fact: StringResource by lazy {
      StringResource("string:cafe_rto_complete_fact", "cafe_rto_complete_fact",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeRtoComplete.commonMain.cvr",
      110, 46)
    ))
}

/**
 * Bytes 157 through 202.
 */
internal val Res.string.cafe_rto_complete_plan: StringResource by lazy {
      StringResource("string:cafe_rto_complete_plan", "cafe_rto_complete_plan",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeRtoComplete.commonMain.cvr",
      157, 46)
    ))
}

/**
 * 75 bytes, 204 through 278.
 */
internal val Res.string.cafe_rto_complete_table_rto_nds_pct: StringResource by lazy {
      StringResource("string:cafe_rto_complete_table_rto_nds_pct", "cafe_rto_complete_table_rto_nds_pct",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeRtoComplete.commonMain.cvr",
      204, 75)
    ))
}

/**
 * Bytes 280 through 350. The qty_pct entry, not rto_qty, follows it in the file at 352.
 */
internal val Res.string.cafe_rto_complete_table_rto_nds_rub: StringResource by lazy {
      StringResource("string:cafe_rto_complete_table_rto_nds_rub", "cafe_rto_complete_table_rto_nds_rub",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeRtoComplete.commonMain.cvr",
      280, 71)
    ))
}

/**
 * Declared before rto_qty_pct by key order but stored after it: 352 + 75 = 427, plus one byte,
 * gives this offset, 428. It covers 428 through 490.
 */
internal val Res.string.cafe_rto_complete_table_rto_qty: StringResource by lazy {
      StringResource("string:cafe_rto_complete_table_rto_qty", "cafe_rto_complete_table_rto_qty",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeRtoComplete.commonMain.cvr",
      428, 63)
    ))
}

/**
 * Bytes 352 through 426, placed ahead of cafe_rto_complete_table_rto_qty in the file though
 * declared after it.
 */
internal val Res.string.cafe_rto_complete_table_rto_qty_pct: StringResource by lazy {
      StringResource("string:cafe_rto_complete_table_rto_qty_pct", "cafe_rto_complete_table_rto_qty_pct",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeRtoComplete.commonMain.cvr",
      352, 75)
    ))
}

/**
 * 43 bytes, 492 through 534.
 */
internal val Res.string.cafe_rto_complete_table_ui4: StringResource by lazy {
      StringResource("string:cafe_rto_complete_table_ui4", "cafe_rto_complete_table_ui4",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeRtoComplete.commonMain.cvr",
      492, 43)
    ))
}

/**
 * Last cafeRtoComplete range, 536 through 608.
 */
internal val Res.string.cafe_rto_complete_widget_name: StringResource by lazy {
      StringResource("string:cafe_rto_complete_widget_name", "cafe_rto_complete_widget_name",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeRtoComplete.commonMain.cvr",
      536, 73)
    ))
}

/**
 * First of the two cafeTraffic.commonMain.cvr entries: bytes 10 through 71.
 */
internal val Res.string.cafe_traffic_last_week: StringResource by lazy {
      StringResource("string:cafe_traffic_last_week", "cafe_traffic_last_week",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeTraffic.commonMain.cvr",
      10, 62)
    ))
}

/**
 * Bytes 73 through 120, right after last_week ends at 71.
 */
internal val Res.string.cafe_traffic_widget_name: StringResource by lazy {
      StringResource("string:cafe_traffic_widget_name", "cafe_traffic_widget_name",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cafeTraffic.commonMain.cvr",
      73, 48)
    ))
}

/**
 * Stored second in cashierSpeed.commonMain.cvr, at bytes 115 through 225, after the _copy entry
 * that holds 10 through 113. Key order puts this one first among the declarations.
 */
internal val Res.string.cashier_speed_detail_column_count_bills: StringResource by lazy {
      StringResource("string:cashier_speed_detail_column_count_bills", "cashier_speed_detail_column_count_bills",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      115, 111)
    ))
}

/**
 * Lowest cashierSpeed offset: 10 + 104 = 114, so bytes 10 through 113. count_bills starts one byte
 * later, at 115.
 */
internal val Res.string.cashier_speed_detail_column_count_bills_copy: StringResource by lazy {
      StringResource("string:cashier_speed_detail_column_count_bills_copy", "cashier_speed_detail_column_count_bills_copy",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      10, 104)
    ))
}

/**
 * 94 bytes, 227 through 320.
 */
internal val Res.string.cashier_speed_detail_header_goals_done: StringResource by lazy {
      StringResource("string:cashier_speed_detail_header_goals_done", "cashier_speed_detail_header_goals_done",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      227, 94)
    ))
}

/**
 * Bytes 322 through 406. In the file it precedes detail_max_deviation, matching key order.
 */
internal val Res.string.cashier_speed_detail_header_not_deviation: StringResource by lazy {
      StringResource("string:cashier_speed_detail_header_not_deviation", "cashier_speed_detail_header_not_deviation",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      322, 85)
    ))
}

/**
 * 118 bytes, 408 through 525, the longest range in the cashierSpeed file.
 */
internal val Res.string.cashier_speed_detail_max_deviation: StringResource by lazy {
      StringResource("string:cashier_speed_detail_max_deviation", "cashier_speed_detail_max_deviation",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      408, 118)
    ))
}

/**
 * Shortest cashierSpeed entry at 50 bytes, 527 through 576.
 */
internal val Res.string.cashier_speed_detail_selection_all: StringResource by lazy {
      StringResource("string:cashier_speed_detail_selection_all", "cashier_speed_detail_selection_all",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      527, 50)
    ))
}

/**
 * Bytes 578 through 645.
 */
internal val Res.string.cashier_speed_detail_selection_lower: StringResource by lazy {
      StringResource("string:cashier_speed_detail_selection_lower", "cashier_speed_detail_selection_lower",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      578, 68)
    ))
}

/**
 * 90 bytes, 647 through 736.
 */
internal val Res.string.cashier_speed_detail_slow_cashiers: StringResource by lazy {
      StringResource("string:cashier_speed_detail_slow_cashiers", "cashier_speed_detail_slow_cashiers",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      647, 90)
    ))
}

/**
 * Bytes 738 through 788.
 */
internal val Res.string.cashier_speed_detail_table_employee: StringResource by lazy {
      StringResource("string:cashier_speed_detail_table_employee", "cashier_speed_detail_table_employee",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      738, 51)
    ))
}

/**
 * 67 bytes, 790 through 856.
 */
internal val Res.string.cashier_speed_detail_table_name: StringResource by lazy {
      StringResource("string:cashier_speed_detail_table_name", "cashier_speed_detail_table_name",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      790, 67)
    ))
}

/**
 * Bytes 858 through 921.
 */
internal val Res.string.cashier_speed_detail_table_speed: StringResource by lazy {
      StringResource("string:cashier_speed_detail_table_speed", "cashier_speed_detail_table_speed",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      858, 64)
    ))
}

/**
 * 58 bytes, 923 through 980. The widget_ entries follow from 982.
 */
internal val Res.string.cashier_speed_detail_value: StringResource by lazy {
      StringResource("string:cashier_speed_detail_value", "cashier_speed_detail_value",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      923, 58)
    ))
}

/**
 * Bytes 982 through 1060.
 */
internal val Res.string.cashier_speed_widget_goals_done: StringResource by lazy {
      StringResource("string:cashier_speed_widget_goals_done", "cashier_speed_widget_goals_done",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      982, 79)
    ))
}

/**
 * 98 bytes, 1062 through 1159.
 */
internal val Res.string.cashier_speed_widget_max_deviation: StringResource by lazy {
      StringResource("string:cashier_speed_widget_max_deviation", "cashier_speed_widget_max_deviation",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      1062, 98)
    ))
}

/**
 * Bytes 1161 through 1237.
 */
internal val Res.string.cashier_speed_widget_name: StringResource by lazy {
      StringResource("string:cashier_speed_widget_name", "cashier_speed_widget_name",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      1161, 77)
    ))
}

/**
 * 102 bytes, 1239 through 1340.
 */
internal val Res.string.cashier_speed_widget_not_deviation: StringResource by lazy {
      StringResource("string:cashier_speed_widget_not_deviation", "cashier_speed_widget_not_deviation",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      1239, 102)
    ))
}

/**
 * Bytes 1342 through 1415.
 */
internal val Res.string.cashier_speed_widget_prev_week: StringResource by lazy {
      StringResource("string:cashier_speed_widget_prev_week", "cashier_speed_widget_prev_week",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      1342, 74)
    ))
}

/**
 * Last cashierSpeed range: 1417 + 61 = 1478, so it ends at 1477.
 */
internal val Res.string.cashier_speed_widget_subtitle: StringResource by lazy {
      StringResource("string:cashier_speed_widget_subtitle", "cashier_speed_widget_subtitle",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cashierSpeed.commonMain.cvr",
      1417, 61)
    ))
}

/**
 * First of the two coffeeCupsSold.commonMain.cvr entries, bytes 10 through 75.
 */
internal val Res.string.coffee_cups_last_month: StringResource by lazy {
      StringResource("string:coffee_cups_last_month", "coffee_cups_last_month",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/coffeeCupsSold.commonMain.cvr",
      10, 66)
    ))
}

/**
 * 106 bytes, 77 through 182.
 */
internal val Res.string.coffee_cups_sold_title: StringResource by lazy {
      StringResource("string:coffee_cups_sold_title", "coffee_cups_sold_title",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/coffeeCupsSold.commonMain.cvr",
      77, 106)
    ))
}

/**
 * Opens cooking.commonMain.cvr: 10 + 86 = 96, so bytes 10 through 95.
 */
internal val Res.string.cooking_detail_header_fact_plan_rto_kg: StringResource by lazy {
      StringResource("string:cooking_detail_header_fact_plan_rto_kg", "cooking_detail_header_fact_plan_rto_kg",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      10, 86)
    ))
}

/**
 * Bytes 97 through 183. The pcs and rub headers are both 87 bytes.
 */
internal val Res.string.cooking_detail_header_fact_plan_rto_pcs: StringResource by lazy {
      StringResource("string:cooking_detail_header_fact_plan_rto_pcs", "cooking_detail_header_fact_plan_rto_pcs",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      97, 87)
    ))
}

/**
 * Bytes 185 through 271.
 */
internal val Res.string.cooking_detail_header_fact_plan_rto_rub: StringResource by lazy {
      StringResource("string:cooking_detail_header_fact_plan_rto_rub", "cooking_detail_header_fact_plan_rto_rub",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      185, 87)
    ))
}

/**
 * 112 bytes, 273 through 384, the longest cooking range.
 */
internal val Res.string.cooking_detail_header_share_receipts_cooking: StringResource by lazy {
      StringResource("string:cooking_detail_header_share_receipts_cooking", "cooking_detail_header_share_receipts_cooking",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      273, 112)
    ))
}

/**
 * Bytes 386 through 448.
 */
internal val Res.string.cooking_detail_header_share_rto: StringResource by lazy {
      StringResource("string:cooking_detail_header_share_rto", "cooking_detail_header_share_rto",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      386, 63)
    ))
}

/**
 * 79 bytes, 450 through 528.
 */
internal val Res.string.cooking_detail_table_assistant_flag: StringResource by lazy {
      StringResource("string:cooking_detail_table_assistant_flag", "cooking_detail_table_assistant_flag",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      450, 79)
    ))
}

/**
 * Bytes 530 through 585. The day, evening and morning columns follow one another in key order.
 */
internal val Res.string.cooking_detail_table_day: StringResource by lazy {
      StringResource("string:cooking_detail_table_day", "cooking_detail_table_day",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      530, 56)
    ))
}

/**
 * 60 bytes, 587 through 646, the same length as the morning column.
 */
internal val Res.string.cooking_detail_table_evening: StringResource by lazy {
      StringResource("string:cooking_detail_table_evening", "cooking_detail_table_evening",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      587, 60)
    ))
}

/**
 * Bytes 648 through 707.
 */
internal val Res.string.cooking_detail_table_morning: StringResource by lazy {
      StringResource("string:cooking_detail_table_morning", "cooking_detail_table_morning",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      648, 60)
    ))
}

/**
 * 65 bytes, 709 through 773.
 */
internal val Res.string.cooking_detail_table_name: StringResource by lazy {
      StringResource("string:cooking_detail_table_name", "cooking_detail_table_name",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      709, 65)
    ))
}

/**
 * Bytes 775 through 819.
 */
internal val Res.string.cooking_detail_table_plan: StringResource by lazy {
      StringResource("string:cooking_detail_table_plan", "cooking_detail_table_plan",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      775, 45)
    ))
}

/**
 * 47 bytes, 821 through 867.
 */
internal val Res.string.cooking_detail_table_plu_gp: StringResource by lazy {
      StringResource("string:cooking_detail_table_plu_gp", "cooking_detail_table_plu_gp",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      821, 47)
    ))
}

/**
 * Bytes 869 through 930. cooking_detail_table_total_kg, not cooking_detail_table_total, comes next
 * in the file.
 */
internal val Res.string.cooking_detail_table_plu_materials: StringResource by lazy {
      StringResource("string:cooking_detail_table_plu_materials", "cooking_detail_table_plu_materials",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      869, 62)
    ))
}

/**
 * Declared before total_kg but stored after it: 932 + 61 = 993, plus one byte, gives 994. It
 * covers 994 through 1043.
 */
internal val Res.string.cooking_detail_table_total: StringResource by lazy {
      StringResource("string:cooking_detail_table_total", "cooking_detail_table_total",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      994, 50)
    ))
}

/**
 * Bytes 932 through 992, ahead of cooking_detail_table_total in the file.
 */
internal val Res.string.cooking_detail_table_total_kg: StringResource by lazy {
      StringResource("string:cooking_detail_table_total_kg", "cooking_detail_table_total_kg",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      932, 61)
    ))
}

/**
 * Shortest cooking range at 40 bytes, 1045 through 1084. The file then holds description2 before
 * description.
 */
internal val Res.string.cooking_detail_table_uom: StringResource by lazy {
      StringResource("string:cooking_detail_table_uom", "cooking_detail_table_uom",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      1045, 40)
    ))
}

/**
 * Stored after cooking_widget_description2: 1086 + 59 = 1145, plus one byte, gives this offset,
 * 1146. It covers 1146 through 1203.
 */
internal val Res.string.cooking_widget_description: StringResource by lazy {
      StringResource("string:cooking_widget_description", "cooking_widget_description",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      1146, 58)
    ))
}

/**
 * Bytes 1086 through 1144, placed before cooking_widget_description in the file though its key
 * sorts after.
 */
internal val Res.string.cooking_widget_description2: StringResource by lazy {
      StringResource("string:cooking_widget_description2", "cooking_widget_description2",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      1086, 59)
    ))
}

/**
 * 51 bytes, 1205 through 1255.
 */
internal val Res.string.cooking_widget_name: StringResource by lazy {
      StringResource("string:cooking_widget_name", "cooking_widget_name",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      1205, 51)
    ))
}

/**
 * Last cooking range: 1257 + 52 = 1309, so it ends at 1308.
 */
internal val Res.string.cooking_widget_sub_title: StringResource by lazy {
      StringResource("string:cooking_widget_sub_title", "cooking_widget_sub_title",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/cooking.commonMain.cvr",
      1257, 52)
    ))
}

/**
 * The only range here from commonWidgetStrings.commonMain.cvr: 21 bytes, 76 through 96.
 */
internal val Res.string.dash_sign: StringResource by lazy {
      StringResource("string:dash_sign", "dash_sign",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/commonWidgetStrings.commonMain.cvr",
      76, 21)
    ))
}

/**
 * The only range here from commonDetailStrings.commonMain.cvr: 23 bytes, 10 through 32. The short
 * key day is used as is for the property, the key and the map entry.
 */
internal val Res.string.day: StringResource by lazy {
      StringResource("string:day", "day",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/commonDetailStrings.commonMain.cvr",
      10, 23)
    ))
}

/**
 * First of the two defectRate.commonMain.cvr entries: 10 + 69 = 79, so bytes 10 through 78.
 */
internal val Res.string.defect_rate_detail_assembly_cycle: StringResource by lazy {
      StringResource("string:defect_rate_detail_assembly_cycle", "defect_rate_detail_assembly_cycle",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/defectRate.commonMain.cvr",
      10, 69)
    ))
}

/**
 * 96 bytes, 80 through 175, the last declaration before the collector.
 */
internal val Res.string.defect_rate_detail_build_timeout: StringResource by lazy {
      StringResource("string:defect_rate_detail_build_timeout", "defect_rate_detail_build_timeout",
    setOf(
      ResourceItem(setOf(),
      "${MD}values/defectRate.commonMain.cvr",
      80, 96)
    ))
}

/**
 * Fills the caller's map with all 100 resources declared above, keyed by the same strings each
 * StringResource carries as its key. Each put reads an extension property, so any resource not yet
 * read is built here. If the map already holds one of these keys, that value is replaced. The
 * function only adds or replaces entries and never removes any. Callers must opt in to
 * InternalResourceApi to use it. Example: after the call, map["day"] is the same instance as
 * Res.string.day.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // The puts follow declaration order. If the caller passes an insertion-ordered map, such as the
  // one mutableMapOf returns, the map's iteration order matches it too.
  map.put("bakery_widget_check_availability", Res.string.bakery_widget_check_availability)
  map.put("bakery_widget_name", Res.string.bakery_widget_name)
  map.put("bakery_widget_no", Res.string.bakery_widget_no)
  map.put("bakery_widget_period", Res.string.bakery_widget_period)
  map.put("bakery_widget_plu_value", Res.string.bakery_widget_plu_value)
  map.put("bakery_widget_without_sales", Res.string.bakery_widget_without_sales)
  map.put("bakery_widget_yes", Res.string.bakery_widget_yes)
  map.put("bakery_widget_yesterday_fact", Res.string.bakery_widget_yesterday_fact)
  map.put("cafe_front_margin_detail_name", Res.string.cafe_front_margin_detail_name)
  map.put("cafe_front_margin_detail_table_margin", Res.string.cafe_front_margin_detail_table_margin)
  map.put("cafe_front_margin_detail_table_ui4", Res.string.cafe_front_margin_detail_table_ui4)
  map.put("cafe_front_margin_widget_name", Res.string.cafe_front_margin_widget_name)
  map.put("cafe_front_margin_widget_subtitle", Res.string.cafe_front_margin_widget_subtitle)
  map.put("cafe_losses_detail_losses", Res.string.cafe_losses_detail_losses)
  map.put("cafe_losses_detail_losses_last_month", Res.string.cafe_losses_detail_losses_last_month)
  map.put("cafe_losses_last_week", Res.string.cafe_losses_last_week)
  map.put("cafe_losses_table_cnt", Res.string.cafe_losses_table_cnt)
  map.put("cafe_losses_table_rub", Res.string.cafe_losses_table_rub)
  map.put("cafe_losses_table_ui4", Res.string.cafe_losses_table_ui4)
  map.put("cafe_losses_table_wg_cnt", Res.string.cafe_losses_table_wg_cnt)
  map.put("cafe_losses_table_wg_ratio", Res.string.cafe_losses_table_wg_ratio)
  map.put("cafe_losses_table_wg_rub", Res.string.cafe_losses_table_wg_rub)
  map.put("cafe_losses_widget_name", Res.string.cafe_losses_widget_name)
  map.put("cafe_production_tsx_detail_header_checks", Res.string.cafe_production_tsx_detail_header_checks)
  map.put("cafe_production_tsx_detail_header_fact_plan_piece", Res.string.cafe_production_tsx_detail_header_fact_plan_piece)
  map.put("cafe_production_tsx_detail_header_fact_plan_rub", Res.string.cafe_production_tsx_detail_header_fact_plan_rub)
  map.put("cafe_production_tsx_detail_header_fact_plan_weight", Res.string.cafe_production_tsx_detail_header_fact_plan_weight)
  map.put("cafe_production_tsx_detail_header_rto", Res.string.cafe_production_tsx_detail_header_rto)
  map.put("cafe_production_tsx_detail_selection_today", Res.string.cafe_production_tsx_detail_selection_today)
  map.put("cafe_production_tsx_detail_table_assortment_type", Res.string.cafe_production_tsx_detail_table_assortment_type)
  map.put("cafe_production_tsx_detail_table_plan", Res.string.cafe_production_tsx_detail_table_plan)
  map.put("cafe_production_tsx_detail_table_plu_gp", Res.string.cafe_production_tsx_detail_table_plu_gp)
  map.put("cafe_production_tsx_detail_table_plu_nm", Res.string.cafe_production_tsx_detail_table_plu_nm)
  map.put("cafe_production_tsx_detail_table_raw_plu_id", Res.string.cafe_production_tsx_detail_table_raw_plu_id)
  map.put("cafe_production_tsx_detail_table_sales_evening", Res.string.cafe_production_tsx_detail_table_sales_evening)
  map.put("cafe_production_tsx_detail_table_sales_morning", Res.string.cafe_production_tsx_detail_table_sales_morning)
  map.put("cafe_production_tsx_detail_table_sales_noon", Res.string.cafe_production_tsx_detail_table_sales_noon)
  map.put("cafe_production_tsx_detail_table_sales_total", Res.string.cafe_production_tsx_detail_table_sales_total)
  map.put("cafe_production_tsx_detail_table_total_kg", Res.string.cafe_production_tsx_detail_table_total_kg)
  map.put("cafe_production_tsx_detail_table_total_qty", Res.string.cafe_production_tsx_detail_table_total_qty)
  map.put("cafe_production_tsx_detail_table_uom", Res.string.cafe_production_tsx_detail_table_uom)
  map.put("cafe_production_tsx_widget_name", Res.string.cafe_production_tsx_widget_name)
  map.put("cafe_production_tsx_widget_piece", Res.string.cafe_production_tsx_widget_piece)
  map.put("cafe_production_tsx_widget_weight", Res.string.cafe_production_tsx_widget_weight)
  map.put("cafe_rto_complete_detail_fact", Res.string.cafe_rto_complete_detail_fact)
  map.put("cafe_rto_complete_detail_plan", Res.string.cafe_rto_complete_detail_plan)
  map.put("cafe_rto_complete_fact", Res.string.cafe_rto_complete_fact)
  map.put("cafe_rto_complete_plan", Res.string.cafe_rto_complete_plan)
  map.put("cafe_rto_complete_table_rto_nds_pct", Res.string.cafe_rto_complete_table_rto_nds_pct)
  map.put("cafe_rto_complete_table_rto_nds_rub", Res.string.cafe_rto_complete_table_rto_nds_rub)
  map.put("cafe_rto_complete_table_rto_qty", Res.string.cafe_rto_complete_table_rto_qty)
  map.put("cafe_rto_complete_table_rto_qty_pct", Res.string.cafe_rto_complete_table_rto_qty_pct)
  map.put("cafe_rto_complete_table_ui4", Res.string.cafe_rto_complete_table_ui4)
  map.put("cafe_rto_complete_widget_name", Res.string.cafe_rto_complete_widget_name)
  map.put("cafe_traffic_last_week", Res.string.cafe_traffic_last_week)
  map.put("cafe_traffic_widget_name", Res.string.cafe_traffic_widget_name)
  map.put("cashier_speed_detail_column_count_bills", Res.string.cashier_speed_detail_column_count_bills)
  // The _copy key is a separate entry with its own byte range, 10 through 113, so the two keys
  // resolve to distinct StringResource objects.
  map.put("cashier_speed_detail_column_count_bills_copy", Res.string.cashier_speed_detail_column_count_bills_copy)
  map.put("cashier_speed_detail_header_goals_done", Res.string.cashier_speed_detail_header_goals_done)
  map.put("cashier_speed_detail_header_not_deviation", Res.string.cashier_speed_detail_header_not_deviation)
  map.put("cashier_speed_detail_max_deviation", Res.string.cashier_speed_detail_max_deviation)
  map.put("cashier_speed_detail_selection_all", Res.string.cashier_speed_detail_selection_all)
  map.put("cashier_speed_detail_selection_lower", Res.string.cashier_speed_detail_selection_lower)
  map.put("cashier_speed_detail_slow_cashiers", Res.string.cashier_speed_detail_slow_cashiers)
  map.put("cashier_speed_detail_table_employee", Res.string.cashier_speed_detail_table_employee)
  map.put("cashier_speed_detail_table_name", Res.string.cashier_speed_detail_table_name)
  map.put("cashier_speed_detail_table_speed", Res.string.cashier_speed_detail_table_speed)
  map.put("cashier_speed_detail_value", Res.string.cashier_speed_detail_value)
  map.put("cashier_speed_widget_goals_done", Res.string.cashier_speed_widget_goals_done)
  map.put("cashier_speed_widget_max_deviation", Res.string.cashier_speed_widget_max_deviation)
  map.put("cashier_speed_widget_name", Res.string.cashier_speed_widget_name)
  map.put("cashier_speed_widget_not_deviation", Res.string.cashier_speed_widget_not_deviation)
  map.put("cashier_speed_widget_prev_week", Res.string.cashier_speed_widget_prev_week)
  map.put("cashier_speed_widget_subtitle", Res.string.cashier_speed_widget_subtitle)
  map.put("coffee_cups_last_month", Res.string.coffee_cups_last_month)
  map.put("coffee_cups_sold_title", Res.string.coffee_cups_sold_title)
  map.put("cooking_detail_header_fact_plan_rto_kg", Res.string.cooking_detail_header_fact_plan_rto_kg)
  map.put("cooking_detail_header_fact_plan_rto_pcs", Res.string.cooking_detail_header_fact_plan_rto_pcs)
  map.put("cooking_detail_header_fact_plan_rto_rub", Res.string.cooking_detail_header_fact_plan_rto_rub)
  map.put("cooking_detail_header_share_receipts_cooking", Res.string.cooking_detail_header_share_receipts_cooking)
  map.put("cooking_detail_header_share_rto", Res.string.cooking_detail_header_share_rto)
  map.put("cooking_detail_table_assistant_flag", Res.string.cooking_detail_table_assistant_flag)
  map.put("cooking_detail_table_day", Res.string.cooking_detail_table_day)
  map.put("cooking_detail_table_evening", Res.string.cooking_detail_table_evening)
  map.put("cooking_detail_table_morning", Res.string.cooking_detail_table_morning)
  map.put("cooking_detail_table_name", Res.string.cooking_detail_table_name)
  map.put("cooking_detail_table_plan", Res.string.cooking_detail_table_plan)
  map.put("cooking_detail_table_plu_gp", Res.string.cooking_detail_table_plu_gp)
  map.put("cooking_detail_table_plu_materials", Res.string.cooking_detail_table_plu_materials)
  map.put("cooking_detail_table_total", Res.string.cooking_detail_table_total)
  map.put("cooking_detail_table_total_kg", Res.string.cooking_detail_table_total_kg)
  map.put("cooking_detail_table_uom", Res.string.cooking_detail_table_uom)
  map.put("cooking_widget_description", Res.string.cooking_widget_description)
  map.put("cooking_widget_description2", Res.string.cooking_widget_description2)
  map.put("cooking_widget_name", Res.string.cooking_widget_name)
  map.put("cooking_widget_sub_title", Res.string.cooking_widget_sub_title)
  // dash_sign and day come from different .cvr files than their neighbours, yet they sit here in
  // plain key order with the rest.
  map.put("dash_sign", Res.string.dash_sign)
  map.put("day", Res.string.day)
  map.put("defect_rate_detail_assembly_cycle", Res.string.defect_rate_detail_assembly_cycle)
  // Last of the 100 puts. A property declared above is reachable by key only once a matching put
  // is added here.
  map.put("defect_rate_detail_build_timeout", Res.string.defect_rate_detail_build_timeout)
}
