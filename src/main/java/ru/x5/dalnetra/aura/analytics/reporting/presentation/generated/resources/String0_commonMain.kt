/*
 * Declares lazily built string resource handles, each pointing at one byte range inside a compiled
 * .cvr values file. It also declares a collector that registers every handle in a caller's map
 * under its key. Each property builds a StringResource from an id of the form "string:<key>", the
 * bare key, and a set holding one ResourceItem with an empty qualifier set, a file path, a byte
 * offset and a byte length. Nothing is built until a property is first read, and calling the
 * collector reads all 100 properties. The offsets and lengths must stay in step with the .cvr
 * files they index.
 */
package ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Asset-root prefix shared by every ResourceItem path in this file. Each path is this prefix, then
 * "values/", then a .cvr file name, so changing it moves all 100 lookups at once. It is private,
 * so only the declarations here can use it, and it must match where the .cvr files are packaged.
 */
private const val MD = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/"

/**
 * The first read runs the lazy block, using Kotlin's default synchronized lazy mode, so concurrent
 * first reads still share one StringResource. The item covers 27 bytes from offset 10 of
 * commonWidgetStrings, which is bytes 10 through 36. Apply is the only other entry here in that
 * file, and it begins at 38, one byte past this range. The empty setOf() means the item carries no
 * qualifiers, and it is the only candidate in its set.
 */
internal val Res.string.amount_sign: StringResource by 
    lazy { StringResource("string:amount_sign", "amount_sign", setOf(
            ResourceItem(setOf(), "${MD}values/commonWidgetStrings.commonMain.cvr", 10, 27),
        )) }

/**
 * First of eight ranges in apelsinCard.commonMain.cvr. Within one file, each range starts one byte
 * after the previous range ends: 10 + 67 = 77, so the next entry starts at 78. Lengthening this
 * entry without shifting every later offset in the same file would make the later items read the
 * wrong bytes.
 */
internal val Res.string.apelsin_card_detail_table_parameter: StringResource by 
    lazy { StringResource("string:apelsin_card_detail_table_parameter", "apelsin_card_detail_table_parameter", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinCard.commonMain.cvr", 10, 67),
        )) }

/**
 * Chained on the range above, 78 + 63 = 141, so the next apelsinCard entry begins at 142.
 */
internal val Res.string.apelsin_card_detail_table_value: StringResource by 
    lazy { StringResource("string:apelsin_card_detail_table_value", "apelsin_card_detail_table_value", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinCard.commonMain.cvr", 78, 63),
        )) }

/**
 * Covers 142 through 217, since 142 + 76 = 218, and the following entry uses 219.
 */
internal val Res.string.apelsin_card_detail_week: StringResource by 
    lazy { StringResource("string:apelsin_card_detail_week", "apelsin_card_detail_week", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinCard.commonMain.cvr", 142, 76),
        )) }

internal val Res.string.apelsin_card_widget_mtd: StringResource by 
    lazy { StringResource("string:apelsin_card_widget_mtd", "apelsin_card_widget_mtd", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinCard.commonMain.cvr", 219, 35),
        )) }

/**
 * Follows the 35-byte range at 219, which ends at 253, and begins at 255. Its own 56 bytes end at
 * 310, leaving 312 for the pieces entry.
 */
internal val Res.string.apelsin_card_widget_name: StringResource by 
    lazy { StringResource("string:apelsin_card_widget_name", "apelsin_card_widget_name", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinCard.commonMain.cvr", 255, 56),
        )) }

internal val Res.string.apelsin_card_widget_pieces: StringResource by 
    lazy { StringResource("string:apelsin_card_widget_pieces", "apelsin_card_widget_pieces", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinCard.commonMain.cvr", 312, 62),
        )) }

/**
 * 375 + 52 = 427, so the ytd entry that closes this file's block starts at 428.
 */
internal val Res.string.apelsin_card_widget_subtitle: StringResource by 
    lazy { StringResource("string:apelsin_card_widget_subtitle", "apelsin_card_widget_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinCard.commonMain.cvr", 375, 52),
        )) }

/**
 * Last apelsinCard range, 428 through 462. Nothing declared here reads past byte 462 of that file.
 */
internal val Res.string.apelsin_card_widget_ytd: StringResource by 
    lazy { StringResource("string:apelsin_card_widget_ytd", "apelsin_card_widget_ytd", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinCard.commonMain.cvr", 428, 35),
        )) }

/**
 * Offsets start again at 10 because each ResourceItem offset counts from the start of its own
 * path. This is the first of thirteen entries in apelsinReferral.commonMain.cvr. Its 353 bytes run
 * from 10 to 362, and the next range begins at 364.
 */
internal val Res.string.apelsin_ref_detail_banner_description: StringResource by 
    lazy { StringResource("string:apelsin_ref_detail_banner_description", "apelsin_ref_detail_banner_description", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 10, 353),
        )) }

/**
 * 364 + 139 = 503, so this range ends at 502 and estimated_income starts at 504.
 */
internal val Res.string.apelsin_ref_detail_banner_title: StringResource by 
    lazy { StringResource("string:apelsin_ref_detail_banner_title", "apelsin_ref_detail_banner_title", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 364, 139),
        )) }

/**
 * 504 + 83 = 587, so the ndfl chip that follows reads from 588.
 */
internal val Res.string.apelsin_ref_detail_estimated_income: StringResource by 
    lazy { StringResource("string:apelsin_ref_detail_estimated_income", "apelsin_ref_detail_estimated_income", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 504, 83),
        )) }

/**
 * Bytes 588 through 692; the safety chip continues at 694 because 588 + 105 = 693.
 */
internal val Res.string.apelsin_ref_detail_info_chip_ndfl: StringResource by 
    lazy { StringResource("string:apelsin_ref_detail_info_chip_ndfl", "apelsin_ref_detail_info_chip_ndfl", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 588, 105),
        )) }

/**
 * 694 + 111 = 805, so the salary chip starts at 806.
 */
internal val Res.string.apelsin_ref_detail_info_chip_safety: StringResource by 
    lazy { StringResource("string:apelsin_ref_detail_info_chip_safety", "apelsin_ref_detail_info_chip_safety", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 694, 111),
        )) }

/**
 * 806 + 91 = 897, so the info subtitle that follows reads from 898.
 */
internal val Res.string.apelsin_ref_detail_info_chip_salary: StringResource by 
    lazy { StringResource("string:apelsin_ref_detail_info_chip_salary", "apelsin_ref_detail_info_chip_salary", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 806, 91),
        )) }

/**
 * Longest range in this file at 548 bytes, covering 898 through 1445. The info title after it
 * starts at 1447.
 */
internal val Res.string.apelsin_ref_detail_info_subtitle: StringResource by 
    lazy { StringResource("string:apelsin_ref_detail_info_subtitle", "apelsin_ref_detail_info_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 898, 548),
        )) }

/**
 * 1447 + 113 = 1560, so the month section title continues at 1561.
 */
internal val Res.string.apelsin_ref_detail_info_title: StringResource by 
    lazy { StringResource("string:apelsin_ref_detail_info_title", "apelsin_ref_detail_info_title", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 1447, 113),
        )) }

/**
 * Reads 155 bytes, 1561 through 1715, and the table status entry follows at 1717.
 */
internal val Res.string.apelsin_ref_detail_month_section_info_title: StringResource by 
    lazy { StringResource("string:apelsin_ref_detail_month_section_info_title", "apelsin_ref_detail_month_section_info_title", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 1561, 155),
        )) }

/**
 * 1717 + 71 = 1788, which puts the table value entry at 1789.
 */
internal val Res.string.apelsin_ref_detail_table_status: StringResource by 
    lazy { StringResource("string:apelsin_ref_detail_table_status", "apelsin_ref_detail_table_status", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 1717, 71),
        )) }

/**
 * 1789 + 62 = 1851, so the warning range begins at 1852.
 */
internal val Res.string.apelsin_ref_detail_table_value: StringResource by 
    lazy { StringResource("string:apelsin_ref_detail_table_value", "apelsin_ref_detail_table_value", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 1789, 62),
        )) }

/**
 * 1852 + 126 = 1978, and the widget name, last in this file, starts at 1979.
 */
internal val Res.string.apelsin_ref_detail_warning: StringResource by 
    lazy { StringResource("string:apelsin_ref_detail_warning", "apelsin_ref_detail_warning", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 1852, 126),
        )) }

/**
 * Final apelsinReferral range, 1979 through 2045.
 */
internal val Res.string.apelsin_ref_widget_name: StringResource by 
    lazy { StringResource("string:apelsin_ref_widget_name", "apelsin_ref_widget_name", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinReferral.commonMain.cvr", 1979, 67),
        )) }

/**
 * The four TS5 cluster entries and the four TSX cluster entries below use the same offset and
 * length pairs: 10/46, 57/65, 123/59 and 183/46. They name different files, so they read different
 * bytes. The chain holds in each file: 10 + 46 = 56, then 57; 57 + 65 = 122, then 123; 123 + 59 =
 * 182, then 183.
 */
internal val Res.string.apelsin_ts5_cluster_detail_mtd: StringResource by 
    lazy { StringResource("string:apelsin_ts5_cluster_detail_mtd", "apelsin_ts5_cluster_detail_mtd", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinTS5Cluster.commonMain.cvr", 10, 46),
        )) }

internal val Res.string.apelsin_ts5_cluster_detail_store_name: StringResource by 
    lazy { StringResource("string:apelsin_ts5_cluster_detail_store_name", "apelsin_ts5_cluster_detail_store_name", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinTS5Cluster.commonMain.cvr", 57, 65),
        )) }

internal val Res.string.apelsin_ts5_cluster_detail_week: StringResource by 
    lazy { StringResource("string:apelsin_ts5_cluster_detail_week", "apelsin_ts5_cluster_detail_week", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinTS5Cluster.commonMain.cvr", 123, 59),
        )) }

/**
 * Last TS5 range, 183 through 228.
 */
internal val Res.string.apelsin_ts5_cluster_detail_ytd: StringResource by 
    lazy { StringResource("string:apelsin_ts5_cluster_detail_ytd", "apelsin_ts5_cluster_detail_ytd", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinTS5Cluster.commonMain.cvr", 183, 46),
        )) }

/**
 * These numbers match the TS5 block only by value; every pair here is resolved against
 * apelsinTSXCluster.commonMain.cvr.
 */
internal val Res.string.apelsin_tsx_cluster_detail_mtd: StringResource by 
    lazy { StringResource("string:apelsin_tsx_cluster_detail_mtd", "apelsin_tsx_cluster_detail_mtd", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinTSXCluster.commonMain.cvr", 10, 46),
        )) }

internal val Res.string.apelsin_tsx_cluster_detail_store_name: StringResource by 
    lazy { StringResource("string:apelsin_tsx_cluster_detail_store_name", "apelsin_tsx_cluster_detail_store_name", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinTSXCluster.commonMain.cvr", 57, 65),
        )) }

internal val Res.string.apelsin_tsx_cluster_detail_week: StringResource by 
    lazy { StringResource("string:apelsin_tsx_cluster_detail_week", "apelsin_tsx_cluster_detail_week", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinTSXCluster.commonMain.cvr", 123, 59),
        )) }

internal val Res.string.apelsin_tsx_cluster_detail_ytd: StringResource by 
    lazy { StringResource("string:apelsin_tsx_cluster_detail_ytd", "apelsin_tsx_cluster_detail_ytd", setOf(
            ResourceItem(setOf(), "${MD}values/apelsinTSXCluster.commonMain.cvr", 183, 46),
        )) }

/**
 * Second commonWidgetStrings range, 38 through 74. It is declared here because properties follow
 * key order rather than file order, and apply sorts between the apelsin and bakery keys.
 */
internal val Res.string.apply: StringResource by 
    lazy { StringResource("string:apply", "apply", setOf(
            ResourceItem(setOf(), "${MD}values/commonWidgetStrings.commonMain.cvr", 38, 37),
        )) }

/**
 * First of 36 entries in bakery.commonMain.cvr, chained the same way: 10 + 60 = 70, so the next
 * entry starts at 71. The 37th bakery entry, bakery_widget_annotation, is declared after the
 * bakeryTSX block.
 */
internal val Res.string.bakery_detail_bottom_sheet_apply: StringResource by 
    lazy { StringResource("string:bakery_detail_bottom_sheet_apply", "bakery_detail_bottom_sheet_apply", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 10, 60),
        )) }

/**
 * 71 + 101 = 172, so defrosting begins at 173.
 */
internal val Res.string.bakery_detail_bottom_sheet_baking_program: StringResource by 
    lazy { StringResource("string:bakery_detail_bottom_sheet_baking_program", "bakery_detail_bottom_sheet_baking_program", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 71, 101),
        )) }

internal val Res.string.bakery_detail_bottom_sheet_defrosting: StringResource by 
    lazy { StringResource("string:bakery_detail_bottom_sheet_defrosting", "bakery_detail_bottom_sheet_defrosting", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 173, 77),
        )) }

/**
 * 251 + 94 = 345, so the pieces entry reads from 346, and 346 + 97 = 443 puts the plu_gp entry at
 * 444.
 */
internal val Res.string.bakery_detail_bottom_sheet_order_execution: StringResource by 
    lazy { StringResource("string:bakery_detail_bottom_sheet_order_execution", "bakery_detail_bottom_sheet_order_execution", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 251, 94),
        )) }

internal val Res.string.bakery_detail_bottom_sheet_pieces_on_baking_sheet: StringResource by 
    lazy { StringResource("string:bakery_detail_bottom_sheet_pieces_on_baking_sheet", "bakery_detail_bottom_sheet_pieces_on_baking_sheet", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 346, 97),
        )) }

internal val Res.string.bakery_detail_bottom_sheet_plu_gp: StringResource by 
    lazy { StringResource("string:bakery_detail_bottom_sheet_plu_gp", "bakery_detail_bottom_sheet_plu_gp", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 444, 53),
        )) }

internal val Res.string.bakery_detail_bottom_sheet_plu_materials: StringResource by 
    lazy { StringResource("string:bakery_detail_bottom_sheet_plu_materials", "bakery_detail_bottom_sheet_plu_materials", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 498, 68),
        )) }

/**
 * 567 + 108 = 675, so the next bakery entry starts at 676.
 */
internal val Res.string.bakery_detail_bottom_sheet_sub_title: StringResource by 
    lazy { StringResource("string:bakery_detail_bottom_sheet_sub_title", "bakery_detail_bottom_sheet_sub_title", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 567, 108),
        )) }

internal val Res.string.bakery_detail_bottom_sheet_suppler: StringResource by 
    lazy { StringResource("string:bakery_detail_bottom_sheet_suppler", "bakery_detail_bottom_sheet_suppler", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 676, 66),
        )) }

internal val Res.string.bakery_detail_current_week: StringResource by 
    lazy { StringResource("string:bakery_detail_current_week", "bakery_detail_current_week", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 743, 70),
        )) }

/**
 * Bytes 814 through 908, so the header fact value entry starts at 910.
 */
internal val Res.string.bakery_detail_first_receipt: StringResource by 
    lazy { StringResource("string:bakery_detail_first_receipt", "bakery_detail_first_receipt", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 814, 95),
        )) }

internal val Res.string.bakery_detail_header_fact_value: StringResource by 
    lazy { StringResource("string:bakery_detail_header_fact_value", "bakery_detail_header_fact_value", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 910, 51),
        )) }

internal val Res.string.bakery_detail_header_fact_week: StringResource by 
    lazy { StringResource("string:bakery_detail_header_fact_week", "bakery_detail_header_fact_week", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 962, 70),
        )) }

internal val Res.string.bakery_detail_header_fact_yesterday: StringResource by 
    lazy { StringResource("string:bakery_detail_header_fact_yesterday", "bakery_detail_header_fact_yesterday", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 1033, 71),
        )) }

/**
 * 1105 + 82 = 1187, so plan_fact starts at 1188.
 */
internal val Res.string.bakery_detail_header_without_sales: StringResource by 
    lazy { StringResource("string:bakery_detail_header_without_sales", "bakery_detail_header_without_sales", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 1105, 82),
        )) }

internal val Res.string.bakery_detail_plan_fact: StringResource by 
    lazy { StringResource("string:bakery_detail_plan_fact", "bakery_detail_plan_fact", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 1188, 55),
        )) }

internal val Res.string.bakery_detail_plu: StringResource by 
    lazy { StringResource("string:bakery_detail_plu", "bakery_detail_plu", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 1244, 57),
        )) }

internal val Res.string.bakery_detail_receipt_pct: StringResource by 
    lazy { StringResource("string:bakery_detail_receipt_pct", "bakery_detail_receipt_pct", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 1302, 85),
        )) }

internal val Res.string.bakery_detail_rto_pct: StringResource by 
    lazy { StringResource("string:bakery_detail_rto_pct", "bakery_detail_rto_pct", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 1388, 53),
        )) }

/**
 * 1442 + 84 = 1526, so the before_12 column label reads from 1527.
 */
internal val Res.string.bakery_detail_table_baking_order: StringResource by 
    lazy { StringResource("string:bakery_detail_table_baking_order", "bakery_detail_table_baking_order", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 1442, 84),
        )) }

/**
 * before_12 and before_17 both span 53 bytes: 1527 through 1579, then 1581 through 1633.
 */
internal val Res.string.bakery_detail_table_before_12: StringResource by 
    lazy { StringResource("string:bakery_detail_table_before_12", "bakery_detail_table_before_12", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 1527, 53),
        )) }

internal val Res.string.bakery_detail_table_before_17: StringResource by 
    lazy { StringResource("string:bakery_detail_table_before_17", "bakery_detail_table_before_17", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 1581, 53),
        )) }

internal val Res.string.bakery_detail_table_before_opening: StringResource by 
    lazy { StringResource("string:bakery_detail_table_before_opening", "bakery_detail_table_before_opening", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 1635, 70),
        )) }

/**
 * Four long description ranges in a row. 1706 + 237 = 1943 leads to 1944, 1944 + 469 = 2413 leads
 * to 2414, and 2414 + 366 = 2780 leads to 2781. A change to any of these lengths shifts every
 * later bakery offset, down to bakery_widget_annotation.
 */
internal val Res.string.bakery_detail_table_bottom_sheet_fact_description: StringResource by 
    lazy { StringResource("string:bakery_detail_table_bottom_sheet_fact_description", "bakery_detail_table_bottom_sheet_fact_description", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 1706, 237),
        )) }

internal val Res.string.bakery_detail_table_bottom_sheet_plan_description: StringResource by 
    lazy { StringResource("string:bakery_detail_table_bottom_sheet_plan_description", "bakery_detail_table_bottom_sheet_plan_description", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 1944, 469),
        )) }

internal val Res.string.bakery_detail_table_bottom_sheet_sales_description: StringResource by 
    lazy { StringResource("string:bakery_detail_table_bottom_sheet_sales_description", "bakery_detail_table_bottom_sheet_sales_description", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 2414, 366),
        )) }

/**
 * 2781 + 377 = 3158, so fact_today continues the chain at 3159.
 */
internal val Res.string.bakery_detail_table_bottom_sheet_writeoff_description: StringResource by 
    lazy { StringResource("string:bakery_detail_table_bottom_sheet_writeoff_description", "bakery_detail_table_bottom_sheet_writeoff_description", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 2781, 377),
        )) }

internal val Res.string.bakery_detail_table_fact_today: StringResource by 
    lazy { StringResource("string:bakery_detail_table_fact_today", "bakery_detail_table_fact_today", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 3159, 70),
        )) }

internal val Res.string.bakery_detail_table_for_day: StringResource by 
    lazy { StringResource("string:bakery_detail_table_for_day", "bakery_detail_table_for_day", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 3230, 67),
        )) }

internal val Res.string.bakery_detail_table_name: StringResource by 
    lazy { StringResource("string:bakery_detail_table_name", "bakery_detail_table_name", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 3298, 64),
        )) }

/**
 * Bytes 3363 through 3406, one of the shorter ranges; the table plu entry follows at 3408.
 */
internal val Res.string.bakery_detail_table_plan: StringResource by 
    lazy { StringResource("string:bakery_detail_table_plan", "bakery_detail_table_plan", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 3363, 44),
        )) }

internal val Res.string.bakery_detail_table_plu: StringResource by 
    lazy { StringResource("string:bakery_detail_table_plu", "bakery_detail_table_plu", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 3408, 79),
        )) }

/**
 * 3488 + 123 = 3611, so the total entry starts at 3612.
 */
internal val Res.string.bakery_detail_table_sales_last_week: StringResource by 
    lazy { StringResource("string:bakery_detail_table_sales_last_week", "bakery_detail_table_sales_last_week", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 3488, 123),
        )) }

internal val Res.string.bakery_detail_table_total: StringResource by 
    lazy { StringResource("string:bakery_detail_table_total", "bakery_detail_table_total", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 3612, 49),
        )) }

/**
 * 3662 + 130 = 3792, so bakery_detail_today follows at 3793.
 */
internal val Res.string.bakery_detail_table_writeoff_last_week: StringResource by 
    lazy { StringResource("string:bakery_detail_table_writeoff_last_week", "bakery_detail_table_writeoff_last_week", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 3662, 130),
        )) }

/**
 * Ends at 3840, since 3793 + 47 = 3840. The bakery file's next range, at 3841, belongs to
 * bakery_widget_annotation. That entry is declared after the bakeryTSX block because its key sorts
 * after every bakery_tsx_ key.
 */
internal val Res.string.bakery_detail_today: StringResource by 
    lazy { StringResource("string:bakery_detail_today", "bakery_detail_today", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 3793, 47),
        )) }

/**
 * First of 32 entries in bakeryTSX.commonMain.cvr, again counted from offset 10. 10 + 91 = 101, so
 * the next range begins at 102.
 */
internal val Res.string.bakery_tsx_detail_header_checks: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_header_checks", "bakery_tsx_detail_header_checks", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 10, 91),
        )) }

internal val Res.string.bakery_tsx_detail_header_fact_plan_piece: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_header_fact_plan_piece", "bakery_tsx_detail_header_fact_plan_piece", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 102, 88),
        )) }

internal val Res.string.bakery_tsx_detail_header_fact_plan_rub: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_header_fact_plan_rub", "bakery_tsx_detail_header_fact_plan_rub", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 191, 86),
        )) }

/**
 * 278 + 89 = 367, so the rto header starts at 368.
 */
internal val Res.string.bakery_tsx_detail_header_fact_plan_weight: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_header_fact_plan_weight", "bakery_tsx_detail_header_fact_plan_weight", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 278, 89),
        )) }

/**
 * Bytes 368 through 427. In this file the entry that follows it by byte order is the template, at
 * 429, not selection_program.
 */
internal val Res.string.bakery_tsx_detail_header_rto: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_header_rto", "bakery_tsx_detail_header_rto", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 368, 60),
        )) }

/**
 * Reads 534 through 620, yet it is declared before the template that occupies 429 through 532. Key
 * order and byte order diverge here, so each offset must be checked against its predecessor in the
 * file rather than the line above.
 */
internal val Res.string.bakery_tsx_detail_selection_program: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_selection_program", "bakery_tsx_detail_selection_program", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 534, 87),
        )) }

/**
 * 429 + 104 = 533, so the next bytes, at 534, belong to selection_program, declared just above.
 */
internal val Res.string.bakery_tsx_detail_selection_program_template: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_selection_program_template", "bakery_tsx_detail_selection_program_template", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 429, 104),
        )) }

/**
 * Resumes the plain chain from selection_program: 534 + 87 = 621, so this range starts at 622.
 */
internal val Res.string.bakery_tsx_detail_selection_today: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_selection_today", "bakery_tsx_detail_selection_today", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 622, 61),
        )) }

internal val Res.string.bakery_tsx_detail_table_assortment_type: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_assortment_type", "bakery_tsx_detail_table_assortment_type", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 684, 83),
        )) }

/**
 * 768 + 95 = 863, so the table plan entry begins at 864.
 */
internal val Res.string.bakery_tsx_detail_table_baking_program_code: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_baking_program_code", "bakery_tsx_detail_table_baking_program_code", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 768, 95),
        )) }

internal val Res.string.bakery_tsx_detail_table_plan: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_plan", "bakery_tsx_detail_table_plan", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 864, 48),
        )) }

internal val Res.string.bakery_tsx_detail_table_plu_gp: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_plu_gp", "bakery_tsx_detail_table_plu_gp", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 913, 50),
        )) }

internal val Res.string.bakery_tsx_detail_table_plu_nm: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_plu_nm", "bakery_tsx_detail_table_plu_nm", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 964, 70),
        )) }

/**
 * 1035 + 95 = 1130, so the raw plu id entry starts at 1131.
 */
internal val Res.string.bakery_tsx_detail_table_plu_on_baking_sheet: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_plu_on_baking_sheet", "bakery_tsx_detail_table_plu_on_baking_sheet", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1035, 95),
        )) }

internal val Res.string.bakery_tsx_detail_table_raw_plu_id: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_raw_plu_id", "bakery_tsx_detail_table_raw_plu_id", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1131, 62),
        )) }

internal val Res.string.bakery_tsx_detail_table_rto_fraction: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_rto_fraction", "bakery_tsx_detail_table_rto_fraction", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1194, 76),
        )) }

/**
 * The evening and morning ranges both span 69 bytes: 1271 through 1339, then 1341 through 1409.
 */
internal val Res.string.bakery_tsx_detail_table_sales_evening: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_sales_evening", "bakery_tsx_detail_table_sales_evening", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1271, 69),
        )) }

internal val Res.string.bakery_tsx_detail_table_sales_morning: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_sales_morning", "bakery_tsx_detail_table_sales_morning", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1341, 69),
        )) }

internal val Res.string.bakery_tsx_detail_table_sales_noon: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_sales_noon", "bakery_tsx_detail_table_sales_noon", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1411, 66),
        )) }

internal val Res.string.bakery_tsx_detail_table_sales_total: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_sales_total", "bakery_tsx_detail_table_sales_total", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1478, 59),
        )) }

internal val Res.string.bakery_tsx_detail_table_stock: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_stock", "bakery_tsx_detail_table_stock", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1538, 77),
        )) }

/**
 * 1616 + 90 = 1706, so today_sales begins at 1707.
 */
internal val Res.string.bakery_tsx_detail_table_today_plan: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_today_plan", "bakery_tsx_detail_table_today_plan", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1616, 90),
        )) }

internal val Res.string.bakery_tsx_detail_table_today_sales: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_today_sales", "bakery_tsx_detail_table_today_sales", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1707, 91),
        )) }

internal val Res.string.bakery_tsx_detail_table_total_kg: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_total_kg", "bakery_tsx_detail_table_total_kg", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1799, 64),
        )) }

internal val Res.string.bakery_tsx_detail_table_total_qty: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_total_qty", "bakery_tsx_detail_table_total_qty", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1864, 65),
        )) }

/**
 * The shortest bakeryTSX range, 43 bytes from 1930 to 1972.
 */
internal val Res.string.bakery_tsx_detail_table_uom: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_uom", "bakery_tsx_detail_table_uom", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1930, 43),
        )) }

internal val Res.string.bakery_tsx_detail_table_yesterday_plan: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_yesterday_plan", "bakery_tsx_detail_table_yesterday_plan", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 1974, 86),
        )) }

internal val Res.string.bakery_tsx_detail_table_yesterday_sales: StringResource by 
    lazy { StringResource("string:bakery_tsx_detail_table_yesterday_sales", "bakery_tsx_detail_table_yesterday_sales", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 2061, 91),
        )) }

internal val Res.string.bakery_tsx_widget_name: StringResource by 
    lazy { StringResource("string:bakery_tsx_widget_name", "bakery_tsx_widget_name", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 2153, 50),
        )) }

internal val Res.string.bakery_tsx_widget_pieces: StringResource by 
    lazy { StringResource("string:bakery_tsx_widget_pieces", "bakery_tsx_widget_pieces", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 2204, 52),
        )) }

internal val Res.string.bakery_tsx_widget_rub: StringResource by 
    lazy { StringResource("string:bakery_tsx_widget_rub", "bakery_tsx_widget_rub", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 2257, 49),
        )) }

/**
 * Last bakeryTSX range, 2307 through 2359.
 */
internal val Res.string.bakery_tsx_widget_weights: StringResource by 
    lazy { StringResource("string:bakery_tsx_widget_weights", "bakery_tsx_widget_weights", setOf(
            ResourceItem(setOf(), "${MD}values/bakeryTSX.commonMain.cvr", 2307, 53),
        )) }

/**
 * Points at bakery.commonMain.cvr, not bakeryTSX, for 68 bytes from 3841. It is the final bakery
 * range declared here and sits after the bakeryTSX block only because of key order.
 */
internal val Res.string.bakery_widget_annotation: StringResource by 
    lazy { StringResource("string:bakery_widget_annotation", "bakery_widget_annotation", setOf(
            ResourceItem(setOf(), "${MD}values/bakery.commonMain.cvr", 3841, 68),
        )) }

/**
 * Callers must opt in to InternalResourceApi. The function puts all 100 handles declared above
 * into the supplied map, keyed by the same string each StringResource holds as its key, in
 * declaration order. Each Res.string read triggers that property's lazy initializer, so one call
 * builds every handle in this file, and later calls pass the same cached instances. Because put
 * replaces, an entry the map already holds under one of these keys is overwritten.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each string on the left must equal the key argument of the property on the right. A mismatch
  // would register the resource under a name that lookups by key would not find, and the compiler
  // would not catch it.
  map.put("amount_sign", Res.string.amount_sign)
  map.put("apelsin_card_detail_table_parameter", Res.string.apelsin_card_detail_table_parameter)
  map.put("apelsin_card_detail_table_value", Res.string.apelsin_card_detail_table_value)
  map.put("apelsin_card_detail_week", Res.string.apelsin_card_detail_week)
  map.put("apelsin_card_widget_mtd", Res.string.apelsin_card_widget_mtd)
  map.put("apelsin_card_widget_name", Res.string.apelsin_card_widget_name)
  map.put("apelsin_card_widget_pieces", Res.string.apelsin_card_widget_pieces)
  map.put("apelsin_card_widget_subtitle", Res.string.apelsin_card_widget_subtitle)
  map.put("apelsin_card_widget_ytd", Res.string.apelsin_card_widget_ytd)
  // From here the thirteen apelsin_ref keys, each mapping to a handle that reads
  // apelsinReferral.commonMain.cvr. The map holds only the handle, not the bytes.
  map.put("apelsin_ref_detail_banner_description", Res.string.apelsin_ref_detail_banner_description)
  map.put("apelsin_ref_detail_banner_title", Res.string.apelsin_ref_detail_banner_title)
  map.put("apelsin_ref_detail_estimated_income", Res.string.apelsin_ref_detail_estimated_income)
  map.put("apelsin_ref_detail_info_chip_ndfl", Res.string.apelsin_ref_detail_info_chip_ndfl)
  map.put("apelsin_ref_detail_info_chip_safety", Res.string.apelsin_ref_detail_info_chip_safety)
  map.put("apelsin_ref_detail_info_chip_salary", Res.string.apelsin_ref_detail_info_chip_salary)
  map.put("apelsin_ref_detail_info_subtitle", Res.string.apelsin_ref_detail_info_subtitle)
  map.put("apelsin_ref_detail_info_title", Res.string.apelsin_ref_detail_info_title)
  map.put("apelsin_ref_detail_month_section_info_title", Res.string.apelsin_ref_detail_month_section_info_title)
  map.put("apelsin_ref_detail_table_status", Res.string.apelsin_ref_detail_table_status)
  map.put("apelsin_ref_detail_table_value", Res.string.apelsin_ref_detail_table_value)
  map.put("apelsin_ref_detail_warning", Res.string.apelsin_ref_detail_warning)
  map.put("apelsin_ref_widget_name", Res.string.apelsin_ref_widget_name)
  // The TS5 and TSX cluster keys differ only in one segment, so each put must pair a key with the
  // property of the same family.
  map.put("apelsin_ts5_cluster_detail_mtd", Res.string.apelsin_ts5_cluster_detail_mtd)
  map.put("apelsin_ts5_cluster_detail_store_name", Res.string.apelsin_ts5_cluster_detail_store_name)
  map.put("apelsin_ts5_cluster_detail_week", Res.string.apelsin_ts5_cluster_detail_week)
  map.put("apelsin_ts5_cluster_detail_ytd", Res.string.apelsin_ts5_cluster_detail_ytd)
  map.put("apelsin_tsx_cluster_detail_mtd", Res.string.apelsin_tsx_cluster_detail_mtd)
  map.put("apelsin_tsx_cluster_detail_store_name", Res.string.apelsin_tsx_cluster_detail_store_name)
  map.put("apelsin_tsx_cluster_detail_week", Res.string.apelsin_tsx_cluster_detail_week)
  map.put("apelsin_tsx_cluster_detail_ytd", Res.string.apelsin_tsx_cluster_detail_ytd)
  // Registered between the apelsin and bakery keys, matching declaration order. The order of puts
  // only shows if the caller's map keeps insertion order.
  map.put("apply", Res.string.apply)
  map.put("bakery_detail_bottom_sheet_apply", Res.string.bakery_detail_bottom_sheet_apply)
  map.put("bakery_detail_bottom_sheet_baking_program", Res.string.bakery_detail_bottom_sheet_baking_program)
  map.put("bakery_detail_bottom_sheet_defrosting", Res.string.bakery_detail_bottom_sheet_defrosting)
  map.put("bakery_detail_bottom_sheet_order_execution", Res.string.bakery_detail_bottom_sheet_order_execution)
  map.put("bakery_detail_bottom_sheet_pieces_on_baking_sheet", Res.string.bakery_detail_bottom_sheet_pieces_on_baking_sheet)
  map.put("bakery_detail_bottom_sheet_plu_gp", Res.string.bakery_detail_bottom_sheet_plu_gp)
  map.put("bakery_detail_bottom_sheet_plu_materials", Res.string.bakery_detail_bottom_sheet_plu_materials)
  map.put("bakery_detail_bottom_sheet_sub_title", Res.string.bakery_detail_bottom_sheet_sub_title)
  map.put("bakery_detail_bottom_sheet_suppler", Res.string.bakery_detail_bottom_sheet_suppler)
  map.put("bakery_detail_current_week", Res.string.bakery_detail_current_week)
  map.put("bakery_detail_first_receipt", Res.string.bakery_detail_first_receipt)
  map.put("bakery_detail_header_fact_value", Res.string.bakery_detail_header_fact_value)
  map.put("bakery_detail_header_fact_week", Res.string.bakery_detail_header_fact_week)
  map.put("bakery_detail_header_fact_yesterday", Res.string.bakery_detail_header_fact_yesterday)
  map.put("bakery_detail_header_without_sales", Res.string.bakery_detail_header_without_sales)
  map.put("bakery_detail_plan_fact", Res.string.bakery_detail_plan_fact)
  map.put("bakery_detail_plu", Res.string.bakery_detail_plu)
  map.put("bakery_detail_receipt_pct", Res.string.bakery_detail_receipt_pct)
  map.put("bakery_detail_rto_pct", Res.string.bakery_detail_rto_pct)
  map.put("bakery_detail_table_baking_order", Res.string.bakery_detail_table_baking_order)
  map.put("bakery_detail_table_before_12", Res.string.bakery_detail_table_before_12)
  map.put("bakery_detail_table_before_17", Res.string.bakery_detail_table_before_17)
  map.put("bakery_detail_table_before_opening", Res.string.bakery_detail_table_before_opening)
  // Long keys are wrapped onto a second line, but this is still one put with the same
  // key-to-property pairing.
  map.put("bakery_detail_table_bottom_sheet_fact_description",
      Res.string.bakery_detail_table_bottom_sheet_fact_description)
  map.put("bakery_detail_table_bottom_sheet_plan_description",
      Res.string.bakery_detail_table_bottom_sheet_plan_description)
  map.put("bakery_detail_table_bottom_sheet_sales_description",
      Res.string.bakery_detail_table_bottom_sheet_sales_description)
  map.put("bakery_detail_table_bottom_sheet_writeoff_description",
      Res.string.bakery_detail_table_bottom_sheet_writeoff_description)
  map.put("bakery_detail_table_fact_today", Res.string.bakery_detail_table_fact_today)
  map.put("bakery_detail_table_for_day", Res.string.bakery_detail_table_for_day)
  map.put("bakery_detail_table_name", Res.string.bakery_detail_table_name)
  map.put("bakery_detail_table_plan", Res.string.bakery_detail_table_plan)
  map.put("bakery_detail_table_plu", Res.string.bakery_detail_table_plu)
  map.put("bakery_detail_table_sales_last_week", Res.string.bakery_detail_table_sales_last_week)
  map.put("bakery_detail_table_total", Res.string.bakery_detail_table_total)
  map.put("bakery_detail_table_writeoff_last_week", Res.string.bakery_detail_table_writeoff_last_week)
  map.put("bakery_detail_today", Res.string.bakery_detail_today)
  // Start of the 32 bakery_tsx keys. Their handles point at bakeryTSX.commonMain.cvr, except the
  // final put, which points at bakery.commonMain.cvr.
  map.put("bakery_tsx_detail_header_checks", Res.string.bakery_tsx_detail_header_checks)
  map.put("bakery_tsx_detail_header_fact_plan_piece", Res.string.bakery_tsx_detail_header_fact_plan_piece)
  map.put("bakery_tsx_detail_header_fact_plan_rub", Res.string.bakery_tsx_detail_header_fact_plan_rub)
  map.put("bakery_tsx_detail_header_fact_plan_weight", Res.string.bakery_tsx_detail_header_fact_plan_weight)
  map.put("bakery_tsx_detail_header_rto", Res.string.bakery_tsx_detail_header_rto)
  // Put before the template key, following key order, although its bytes lie after the template's
  // in the file. Byte offsets play no part in the map.
  map.put("bakery_tsx_detail_selection_program", Res.string.bakery_tsx_detail_selection_program)
  map.put("bakery_tsx_detail_selection_program_template", Res.string.bakery_tsx_detail_selection_program_template)
  map.put("bakery_tsx_detail_selection_today", Res.string.bakery_tsx_detail_selection_today)
  map.put("bakery_tsx_detail_table_assortment_type", Res.string.bakery_tsx_detail_table_assortment_type)
  map.put("bakery_tsx_detail_table_baking_program_code",
      Res.string.bakery_tsx_detail_table_baking_program_code)
  map.put("bakery_tsx_detail_table_plan", Res.string.bakery_tsx_detail_table_plan)
  map.put("bakery_tsx_detail_table_plu_gp", Res.string.bakery_tsx_detail_table_plu_gp)
  map.put("bakery_tsx_detail_table_plu_nm", Res.string.bakery_tsx_detail_table_plu_nm)
  map.put("bakery_tsx_detail_table_plu_on_baking_sheet",
      Res.string.bakery_tsx_detail_table_plu_on_baking_sheet)
  map.put("bakery_tsx_detail_table_raw_plu_id", Res.string.bakery_tsx_detail_table_raw_plu_id)
  // The rto fraction, sales and stock keys follow in the same order as their declarations.
  map.put("bakery_tsx_detail_table_rto_fraction", Res.string.bakery_tsx_detail_table_rto_fraction)
  map.put("bakery_tsx_detail_table_sales_evening", Res.string.bakery_tsx_detail_table_sales_evening)
  map.put("bakery_tsx_detail_table_sales_morning", Res.string.bakery_tsx_detail_table_sales_morning)
  map.put("bakery_tsx_detail_table_sales_noon", Res.string.bakery_tsx_detail_table_sales_noon)
  map.put("bakery_tsx_detail_table_sales_total", Res.string.bakery_tsx_detail_table_sales_total)
  map.put("bakery_tsx_detail_table_stock", Res.string.bakery_tsx_detail_table_stock)
  map.put("bakery_tsx_detail_table_today_plan", Res.string.bakery_tsx_detail_table_today_plan)
  map.put("bakery_tsx_detail_table_today_sales", Res.string.bakery_tsx_detail_table_today_sales)
  map.put("bakery_tsx_detail_table_total_kg", Res.string.bakery_tsx_detail_table_total_kg)
  map.put("bakery_tsx_detail_table_total_qty", Res.string.bakery_tsx_detail_table_total_qty)
  map.put("bakery_tsx_detail_table_uom", Res.string.bakery_tsx_detail_table_uom)
  // Another wrapped put; the yesterday plan and sales keys keep the declaration order.
  map.put("bakery_tsx_detail_table_yesterday_plan",
      Res.string.bakery_tsx_detail_table_yesterday_plan)
  map.put("bakery_tsx_detail_table_yesterday_sales",
      Res.string.bakery_tsx_detail_table_yesterday_sales)
  map.put("bakery_tsx_widget_name", Res.string.bakery_tsx_widget_name)
  map.put("bakery_tsx_widget_pieces", Res.string.bakery_tsx_widget_pieces)
  map.put("bakery_tsx_widget_rub", Res.string.bakery_tsx_widget_rub)
  map.put("bakery_tsx_widget_weights", Res.string.bakery_tsx_widget_weights)
  // Last put. A property added above without a matching put is still reachable through Res.string,
  // but it is missing from any map this function fills.
  map.put("bakery_widget_annotation", Res.string.bakery_widget_annotation)
}
