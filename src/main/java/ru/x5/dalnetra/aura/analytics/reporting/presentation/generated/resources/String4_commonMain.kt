/*
 * Declares text resource handles as extension properties on Res.string, plus one function that
 * registers them all in a map supplied by the caller. On its first read, each property builds one
 * StringResource, and every later read returns that same object. The resource's id is its key with
 * "string:" in front. Its single ResourceItem has no qualifiers and points to a slice, given as an
 * offset and a size, of a .cvr file under the MD directory. Calling the collector reads every
 * property, so it forces construction of every handle here, and it leaves the map holding each key
 * mapped to the object its property returns.
 */
package ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix for every resource path below. It ends in a slash, so
 * "${MD}values/losses.commonMain.cvr" becomes
 * composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/losses.commonMain.cvr.
 * As a private const it is fixed at compile time and visible only in this file, so moving the
 * directory means editing this one value.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/"

/**
 * The opt-in to InternalResourceApi is what allows calls to the StringResource and ResourceItem
 * constructors; without it the compiler flags their use. The lazy delegate runs the block once, on
 * first read, and caches the result. This slice starts at byte 574 and spans 52 bytes, so it ends
 * at 625. The next entry from the same file starts at 627, leaving one byte between them.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_month_ts5_widget_name: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_month_ts5_widget_name", "losses_month_ts5_widget_name",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesMonthTS5.commonMain.cvr", 574, 52),
    )
) }

/**
 * The id and the key stay in step: the id is "string:" followed by the key, and the collector
 * registers the handle under that same key. Here 627 + 45 = 672, so the slice ends at byte 671 and
 * losses_percent_yt begins at 673.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_percent_cw: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_percent_cw", "losses_percent_cw",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesMonthTS5.commonMain.cvr", 627, 45),
    )
) }

/**
 * The empty first argument of ResourceItem is the qualifier set. With no qualifiers and only one
 * item in the set, this slice is the only candidate, whatever the environment. A variant for some
 * other environment would be another ResourceItem in this set, with its own qualifiers, path,
 * offset and size.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_percent_yt: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_percent_yt", "losses_percent_yt",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesMonthTS5.commonMain.cvr", 673, 45),
    )
) }

/**
 * Covers bytes 719 to 771 of lossesMonthTS5.commonMain.cvr. Like its neighbours, its offset is the
 * previous entry's offset plus that entry's size plus one: 673 + 45 + 1 = 719. If an earlier value
 * in that file changes length, every later offset in the file must shift by the same amount, or a
 * read returns the wrong bytes.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_rub_amt_cw: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_rub_amt_cw", "losses_rub_amt_cw",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesMonthTS5.commonMain.cvr", 719, 53),
    )
) }

/**
 * Same 53-byte size as losses_rub_amt_cw, starting at 773 = 719 + 53 + 1 and ending at byte 825.
 * It is the last slice from lossesMonthTS5.commonMain.cvr declared here.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_rub_amt_yt: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_rub_amt_yt", "losses_rub_amt_yt",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesMonthTS5.commonMain.cvr", 773, 53),
    )
) }

/**
 * Switches to lossesTS4.commonMain.cvr, whose slices here begin at offset 10. An offset means
 * something only within the file named in the same ResourceItem, so offset 10 here and offset 10
 * in lossesTS5Cluster.commonMain.cvr select different bytes.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_ts4_widget_fact: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_ts4_widget_fact", "losses_ts4_widget_fact",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTS4.commonMain.cvr", 10, 46),
    )
) }

/**
 * 57 = 10 + 46 + 1, picking up right after losses_ts4_widget_fact. In this group, key order and
 * byte order agree, but nothing requires that, as later groups show.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_ts4_widget_name: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_ts4_widget_name", "losses_ts4_widget_name",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTS4.commonMain.cvr", 57, 46),
    )
) }

/**
 * The three lossesTS4 entries all have the same size, 46 bytes, at offsets 10, 57 and 104.
 * Kotlin's default lazy mode synchronizes initialization, so reads from several threads still
 * build this object only once.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_ts4_widget_plan: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_ts4_widget_plan", "losses_ts4_widget_plan",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTS4.commonMain.cvr", 104, 46),
    )
) }

/**
 * A first read only constructs objects and opens no file. The 56 bytes at offset 10 are read
 * later, by whatever resolves this StringResource into text. A wrong offset therefore shows up
 * only when the text is loaded, not when this property is read.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_ts5_cluster_detail_losses: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_ts5_cluster_detail_losses", "losses_ts5_cluster_detail_losses",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTS5Cluster.commonMain.cvr", 10, 56),
    )
) }

/**
 * 67 = 10 + 56 + 1, directly after losses_ts5_cluster_detail_losses in
 * lossesTS5Cluster.commonMain.cvr.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_ts5_cluster_detail_name: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_ts5_cluster_detail_name", "losses_ts5_cluster_detail_name",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTS5Cluster.commonMain.cvr", 67, 54),
    )
) }

/**
 * Starts at 122 = 67 + 54 + 1 and, at 80 bytes, ends at byte 201.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_ts5_cluster_detail_prew_month: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_ts5_cluster_detail_prew_month", "losses_ts5_cluster_detail_prew_month",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTS5Cluster.commonMain.cvr", 122, 80),
    )
) }

/**
 * 203 = 122 + 80 + 1, and the slice runs to byte 276.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_ts5_cluster_detail_table_losses_rub: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_ts5_cluster_detail_table_losses_rub", "losses_ts5_cluster_detail_table_losses_rub",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTS5Cluster.commonMain.cvr", 203, 74),
    )
) }

/**
 * The id and the key sit on separate lines only for width; they still form the usual
 * "string:"-prefixed pair. At 278 = 203 + 74 + 1, with 84 bytes, this is the largest slice taken
 * from lossesTS5Cluster.commonMain.cvr here.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_ts5_cluster_detail_table_losses_share: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_ts5_cluster_detail_table_losses_share",
            "losses_ts5_cluster_detail_table_losses_share",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTS5Cluster.commonMain.cvr", 278, 84),
    )
) }

/**
 * 363 = 278 + 84 + 1. The slice ends at byte 427 and is the last one read from that file in these
 * declarations.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_ts5_cluster_detail_table_store: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_ts5_cluster_detail_table_store", "losses_ts5_cluster_detail_table_store",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTS5Cluster.commonMain.cvr", 363, 65),
    )
) }

/**
 * Opens the lossesTSHD.commonMain.cvr group, again starting at offset 10, with a 72-byte slice
 * that ends at byte 81.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_tshd_detail_common_losses: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_tshd_detail_common_losses", "losses_tshd_detail_common_losses",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTSHD.commonMain.cvr", 10, 72),
    )
) }

/**
 * 83 = 10 + 72 + 1, a 43-byte slice.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_tshd_detail_fact: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_tshd_detail_fact", "losses_tshd_detail_fact",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTSHD.commonMain.cvr", 83, 43),
    )
) }

/**
 * 127 = 83 + 43 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_tshd_detail_inventories_rub: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_tshd_detail_inventories_rub", "losses_tshd_detail_inventories_rub",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTSHD.commonMain.cvr", 127, 54),
    )
) }

/**
 * 182 = 127 + 54 + 1. At 86 bytes, this slice ends at byte 267.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_tshd_detail_losses_fact: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_tshd_detail_losses_fact", "losses_tshd_detail_losses_fact",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTSHD.commonMain.cvr", 182, 86),
    )
) }

/**
 * 269 = 182 + 86 + 1, running to byte 329.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_tshd_detail_losses_rub: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_tshd_detail_losses_rub", "losses_tshd_detail_losses_rub",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTSHD.commonMain.cvr", 269, 61),
    )
) }

/**
 * 331 = 269 + 61 + 1. This slice has the same 43-byte size as losses_tshd_detail_fact.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_tshd_detail_plan: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_tshd_detail_plan", "losses_tshd_detail_plan",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTSHD.commonMain.cvr", 331, 43),
    )
) }

/**
 * 375 = 331 + 43 + 1, an 87-byte slice that ends at byte 461.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_tshd_detail_product_category: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_tshd_detail_product_category", "losses_tshd_detail_product_category",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTSHD.commonMain.cvr", 375, 87),
    )
) }

/**
 * 463 = 375 + 87 + 1. The following slice in the file starts at 463 + 76 + 1 = 540, which belongs
 * to write_off_rub, not to the next declaration.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_tshd_detail_undefined: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_tshd_detail_undefined", "losses_tshd_detail_undefined",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTSHD.commonMain.cvr", 463, 76),
    )
) }

/**
 * Here key order and byte order part ways. write_off sits at 609, while write_off_rub, declared
 * after it, sits at 540. Nothing depends on declaration order matching the file, because each
 * property carries its own absolute offset, so offsets must not be recomputed by walking the
 * declarations in sequence.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_tshd_detail_write_off: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_tshd_detail_write_off", "losses_tshd_detail_write_off",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTSHD.commonMain.cvr", 609, 60),
    )
) }

/**
 * 540 + 68 + 1 = 609, which is exactly where losses_tshd_detail_write_off starts. In the file,
 * therefore, this slice comes before that one.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_tshd_detail_write_off_rub: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_tshd_detail_write_off_rub", "losses_tshd_detail_write_off_rub",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTSHD.commonMain.cvr", 540, 68),
    )
) }

/**
 * 670 = 609 + 60 + 1. This follows write_off, the entry that is latest in the file, and ends at
 * byte 716.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_tshd_widget_name: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_tshd_widget_name", "losses_tshd_widget_name",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/lossesTSHD.commonMain.cvr", 670, 47),
    )
) }

/**
 * The only slice here from losses.commonMain.cvr, starting at 429 and 42 bytes long. No other
 * entry in this file reads that path, so its offset cannot be checked against a neighbour here.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.losses_widget_name: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:losses_widget_name", "losses_widget_name",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/losses.commonMain.cvr", 429, 42),
    )
) }

/**
 * Begins the ts5MainIndicatorsWidgetStrings.commonMain.cvr group at offset 10, with 104 bytes, so
 * it ends at byte 113.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.main_indicators_detail_title: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:main_indicators_detail_title", "main_indicators_detail_title",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 10, 104),
    )
) }

/**
 * 115 = 10 + 104 + 1, a 72-byte slice.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.main_indicators_header_group: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:main_indicators_header_group", "main_indicators_header_group",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 115, 72),
    )
) }

/**
 * 188 = 115 + 72 + 1, also 72 bytes.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.main_indicators_header_part_turnover: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:main_indicators_header_part_turnover", "main_indicators_header_part_turnover",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 188, 72),
    )
) }

/**
 * 261 = 188 + 72 + 1. The id and the key are split over two lines only because of their length.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.main_indicators_header_turnover_week_ago: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:main_indicators_header_turnover_week_ago",
            "main_indicators_header_turnover_week_ago",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 261, 88),
    )
) }

/**
 * 350 = 261 + 88 + 1, an 80-byte slice ending at byte 429.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.main_indicators_header_turnover_year_ago: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:main_indicators_header_turnover_year_ago",
            "main_indicators_header_turnover_year_ago",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 350, 80),
    )
) }

/**
 * 431 = 350 + 80 + 1, a 73-byte slice ending at byte 503.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.main_indicators_header_turnover_yesterday: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:main_indicators_header_turnover_yesterday",
            "main_indicators_header_turnover_yesterday",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 431, 73),
    )
) }

/**
 * Declared before main_indicators_total_percent but stored after it. That entry occupies 505 to
 * 549, and 505 + 45 + 1 = 551 gives this offset.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.main_indicators_total: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:main_indicators_total", "main_indicators_total",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 551, 45),
    )
) }

/**
 * 505 = 431 + 73 + 1, so this slice directly follows main_indicators_header_turnover_yesterday in
 * the file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.main_indicators_total_percent: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:main_indicators_total_percent", "main_indicators_total_percent",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 505, 45),
    )
) }

/**
 * 597 = 551 + 45 + 1, picking up after main_indicators_total.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.main_indicators_turnover_week_ago: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:main_indicators_turnover_week_ago", "main_indicators_turnover_week_ago",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 597, 81),
    )
) }

/**
 * 679 = 597 + 81 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.main_indicators_turnover_year_ago: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:main_indicators_turnover_year_ago", "main_indicators_turnover_year_ago",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 679, 73),
    )
) }

/**
 * 753 = 679 + 73 + 1. The slice ends at byte 826, the highest byte used from that file here.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.main_indicators_turnover_yesterday: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:main_indicators_turnover_yesterday", "main_indicators_turnover_yesterday",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 753, 74),
    )
) }

/**
 * Starts the meatTsx.commonMain.cvr group, the longest run from a single file here until the oos
 * group, at offset 10 with 81 bytes.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_header_checks: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_header_checks", "meat_tsx_detail_header_checks",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 10, 81),
    )
) }

/**
 * 92 = 10 + 81 + 1, an 84-byte slice.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_header_fact_plan_rub: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_header_fact_plan_rub",
            "meat_tsx_detail_header_fact_plan_rub",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 92, 84),
    )
) }

/**
 * 177 = 92 + 84 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_header_fact_plan_weight: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_header_fact_plan_weight",
            "meat_tsx_detail_header_fact_plan_weight",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 177, 87),
    )
) }

/**
 * 265 = 177 + 87 + 1, a 58-byte slice.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_header_rto: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_header_rto", "meat_tsx_detail_header_rto",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 265, 58),
    )
) }

/**
 * 324 = 265 + 58 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_selection_today: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_selection_today", "meat_tsx_detail_selection_today",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 324, 59),
    )
) }

/**
 * 384 = 324 + 59 + 1, ending at byte 464.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_table_assortment_type: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_table_assortment_type",
            "meat_tsx_detail_table_assortment_type",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 384, 81),
    )
) }

/**
 * 466 = 384 + 81 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_table_plan: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_table_plan", "meat_tsx_detail_table_plan",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 466, 46),
    )
) }

/**
 * 513 = 466 + 46 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_table_plu_gp: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_table_plu_gp", "meat_tsx_detail_table_plu_gp",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 513, 48),
    )
) }

/**
 * 562 = 513 + 48 + 1, a 68-byte slice.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_table_plu_nm: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_table_plu_nm", "meat_tsx_detail_table_plu_nm",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 562, 68),
    )
) }

/**
 * 631 = 562 + 68 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_table_raw_plu_id: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_table_raw_plu_id", "meat_tsx_detail_table_raw_plu_id",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 631, 60),
    )
) }

/**
 * 692 = 631 + 60 + 1. The three sales_* entries that follow are read in the file's order, which
 * here matches the alphabetical order of their keys.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_table_sales_evening: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_table_sales_evening",
            "meat_tsx_detail_table_sales_evening",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 692, 67),
    )
) }

/**
 * 760 = 692 + 67 + 1, the same 67-byte size as sales_evening.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_table_sales_morning: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_table_sales_morning", "meat_tsx_detail_table_sales_morning",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 760, 67),
    )
) }

/**
 * 828 = 760 + 67 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_table_sales_noon: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_table_sales_noon", "meat_tsx_detail_table_sales_noon",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 828, 64),
    )
) }

/**
 * 893 = 828 + 64 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_table_sales_total: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_table_sales_total", "meat_tsx_detail_table_sales_total",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 893, 57),
    )
) }

/**
 * 951 = 893 + 57 + 1, ending at byte 1012.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_detail_table_total_kg: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_detail_table_total_kg", "meat_tsx_detail_table_total_kg",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 951, 62),
    )
) }

/**
 * 1014 = 951 + 62 + 1. Offsets past 1000 are still ordinary Int arguments, so no special handling
 * is needed.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_weighted_label: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_weighted_label", "meat_tsx_weighted_label",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 1014, 55),
    )
) }

/**
 * 1070 = 1014 + 55 + 1. At 40 bytes, this slice ends at byte 1109, the last one read from
 * meatTsx.commonMain.cvr.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.meat_tsx_widget_name: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:meat_tsx_widget_name", "meat_tsx_widget_name",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/meatTsx.commonMain.cvr", 1070, 40),
    )
) }

/**
 * This key has no group prefix, yet it shares one namespace with every other key put into the same
 * map. A second registration under "month" would make map.put replace the first.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.month: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:month", "month",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/commonDetailStrings.commonMain.cvr", 873, 29),
    )
) }

/**
 * 903 = 873 + 29 + 1, directly after the month slice in commonDetailStrings.commonMain.cvr.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.no_data_description: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:no_data_description", "no_data_description",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/commonDetailStrings.commonMain.cvr", 903, 55),
    )
) }

/**
 * Opens npcWidget.commonMain.cvr at offset 10 with 39 bytes. Entries from this file are
 * interleaved with npcTSX ones, because declarations follow key order.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.npc_cluster: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:npc_cluster", "npc_cluster",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npcWidget.commonMain.cvr", 10, 39),
    )
) }

/**
 * 50 = 10 + 39 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.npc_period: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:npc_period", "npc_period",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npcWidget.commonMain.cvr", 50, 34),
    )
) }

/**
 * 85 = 50 + 34 + 1, a 37-byte slice ending at byte 121.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.npc_store: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:npc_store", "npc_store",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npcWidget.commonMain.cvr", 85, 37),
    )
) }

/**
 * Reads from npcTSX.commonMain.cvr, a different file from npc_store just above, so its offset of
 * 10 starts over rather than continuing from 121.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.npc_tsx_avg_grade: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:npc_tsx_avg_grade", "npc_tsx_avg_grade",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npcTSX.commonMain.cvr", 10, 41),
    )
) }

/**
 * 52 = 10 + 41 + 1, a 57-byte slice.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.npc_tsx_max_score: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:npc_tsx_max_score", "npc_tsx_max_score",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npcTSX.commonMain.cvr", 52, 57),
    )
) }

/**
 * 110 = 52 + 57 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.npc_tsx_poll_type: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:npc_tsx_poll_type", "npc_tsx_poll_type",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npcTSX.commonMain.cvr", 110, 41),
    )
) }

/**
 * 152 = 110 + 41 + 1, an 82-byte slice ending at byte 233.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.npc_tsx_weighted_score: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:npc_tsx_weighted_score", "npc_tsx_weighted_score",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npcTSX.commonMain.cvr", 152, 82),
    )
) }

/**
 * 235 = 152 + 82 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.npc_tsx_widget_name: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:npc_tsx_widget_name", "npc_tsx_widget_name",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npcTSX.commonMain.cvr", 235, 35),
    )
) }

/**
 * Declared after the npc_tsx entries by key order, yet it reads npcWidget.commonMain.cvr at 123 =
 * 85 + 37 + 1, right after npc_store.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.npc_widget_name: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:npc_widget_name", "npc_widget_name",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npcWidget.commonMain.cvr", 123, 31),
    )
) }

/**
 * Starts npsTSHD.commonMain.cvr at offset 10 with 60 bytes. The key prefix here is nps, unlike the
 * npc prefix above, and that difference is significant for lookups.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.nps_tshd_detail_table_metric: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:nps_tshd_detail_table_metric", "nps_tshd_detail_table_metric",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npsTSHD.commonMain.cvr", 10, 60),
    )
) }

/**
 * 71 = 10 + 60 + 1, a 79-byte slice.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.nps_tshd_detail_table_value: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:nps_tshd_detail_table_value", "nps_tshd_detail_table_value",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npsTSHD.commonMain.cvr", 71, 79),
    )
) }

/**
 * 151 = 71 + 79 + 1. Keys are exact strings, so the spelling in this key must match wherever the
 * key is looked up.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.nps_tshd_detail_trend_dinamic: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:nps_tshd_detail_trend_dinamic", "nps_tshd_detail_trend_dinamic",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npsTSHD.commonMain.cvr", 151, 77),
    )
) }

/**
 * 229 = 151 + 77 + 1. The "detail_" part of the key is what keeps it distinct from
 * nps_tshd_detail_trend_dinamic.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.nps_tshd_trend_dinamic: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:nps_tshd_trend_dinamic", "nps_tshd_trend_dinamic",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npsTSHD.commonMain.cvr", 229, 46),
    )
) }

/**
 * 276 = 229 + 46 + 1, a 32-byte slice ending at byte 307.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.nps_tshd_widget_name: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:nps_tshd_widget_name", "nps_tshd_widget_name",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/npsTSHD.commonMain.cvr", 276, 32),
    )
) }

/**
 * Opens onlineSalesTSHD.commonMain.cvr at offset 10. At 114 bytes, this is the largest slice of
 * any entry here, ending at byte 123.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.online_sales_detail_header_average: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:online_sales_detail_header_average",
            "online_sales_detail_header_average",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/onlineSalesTSHD.commonMain.cvr", 10, 114),
    )
) }

/**
 * 125 = 10 + 114 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.online_sales_detail_header_earnings: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:online_sales_detail_header_earnings",
            "online_sales_detail_header_earnings",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/onlineSalesTSHD.commonMain.cvr", 125, 79),
    )
) }

/**
 * 205 = 125 + 79 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.online_sales_detail_table_category: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:online_sales_detail_table_category",
            "online_sales_detail_table_category",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/onlineSalesTSHD.commonMain.cvr", 205, 70),
    )
) }

/**
 * 276 = 205 + 70 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.online_sales_detail_table_value: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:online_sales_detail_table_value", "online_sales_detail_table_value",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/onlineSalesTSHD.commonMain.cvr", 276, 63),
    )
) }

/**
 * 340 = 276 + 63 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.online_sales_detail_title: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:online_sales_detail_title", "online_sales_detail_title",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/onlineSalesTSHD.commonMain.cvr", 340, 69),
    )
) }

/**
 * 410 = 340 + 69 + 1, a 78-byte slice.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.online_sales_widget_orders: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:online_sales_widget_orders", "online_sales_widget_orders",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/onlineSalesTSHD.commonMain.cvr", 410, 78),
    )
) }

/**
 * 489 = 410 + 78 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.online_sales_widget_title: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:online_sales_widget_title", "online_sales_widget_title",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/onlineSalesTSHD.commonMain.cvr", 489, 69),
    )
) }

/**
 * 559 = 489 + 69 + 1. The slice ends at byte 630, the last one from
 * onlineSalesTSHD.commonMain.cvr.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.online_sales_widget_turnover: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:online_sales_widget_turnover", "online_sales_widget_turnover",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/onlineSalesTSHD.commonMain.cvr", 559, 72),
    )
) }

/**
 * Starts the oos.commonMain.cvr group, the largest here with 22 entries, at offset 10 with 42
 * bytes.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_all_plu: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_all_plu", "oos_detail_all_plu",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 10, 42),
    )
) }

/**
 * 53 = 10 + 42 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_available: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_available", "oos_detail_available",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 53, 52),
    )
) }

/**
 * 106 = 53 + 52 + 1, a 98-byte slice ending at byte 203.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_description: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_description", "oos_detail_description",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 106, 98),
    )
) }

/**
 * 205 = 106 + 98 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_filter_by_categories: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_filter_by_categories", "oos_detail_filter_by_categories",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 205, 75),
    )
) }

/**
 * 281 = 205 + 75 + 1, an 89-byte slice.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_filter_by_list: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_filter_by_list", "oos_detail_filter_by_list",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 281, 89),
    )
) }

/**
 * 371 = 281 + 89 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_high_market: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_high_market", "oos_detail_high_market",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 371, 66),
    )
) }

/**
 * 438 = 371 + 66 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_low_market: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_low_market", "oos_detail_low_market",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 438, 61),
    )
) }

/**
 * 500 = 438 + 61 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_missing_amount: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_missing_amount", "oos_detail_missing_amount",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 500, 65),
    )
) }

/**
 * 566 = 500 + 65 + 1, a 40-byte slice.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_plu_count: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_plu_count", "oos_detail_plu_count",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 566, 40),
    )
) }

/**
 * 607 = 566 + 40 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_table_category: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_table_category", "oos_detail_table_category",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 607, 57),
    )
) }

/**
 * 665 = 607 + 57 + 1, a 35-byte slice.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_table_market: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_table_market", "oos_detail_table_market",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 665, 35),
    )
) }

/**
 * 701 = 665 + 35 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_table_oos: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_table_oos", "oos_detail_table_oos",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 701, 32),
    )
) }

/**
 * 734 = 701 + 32 + 1, the same 32-byte size as oos_detail_table_oos.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_table_plu: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_table_plu", "oos_detail_table_plu",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 734, 32),
    )
) }

/**
 * 767 = 734 + 32 + 1, a 69-byte slice ending at byte 835.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_table_product_name: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_table_product_name", "oos_detail_table_product_name",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 767, 69),
    )
) }

/**
 * 837 = 767 + 69 + 1. The slice ends at 882, and the next bytes in the file belong to
 * task_create_with_plu at 884, not to the declaration below.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_table_total: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_table_total", "oos_detail_table_total",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 837, 46),
    )
) }

/**
 * The four task_* entries are stored in the file in the order with_plu (884), created_action
 * (960), created (1019) and create (1087). This one comes last among them: 1019 + 67 + 1 = 1087.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_task_create: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_task_create", "oos_detail_task_create",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 1087, 66),
    )
) }

/**
 * 884 = 837 + 46 + 1, so this slice follows oos_detail_table_total in the file, even though it is
 * declared after task_create.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_task_create_with_plu: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_task_create_with_plu", "oos_detail_task_create_with_plu",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 884, 75),
    )
) }

/**
 * 1019 = 960 + 58 + 1, directly after task_created_action.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_task_created: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_task_created", "oos_detail_task_created",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 1019, 67),
    )
) }

/**
 * 960 = 884 + 75 + 1, directly after task_create_with_plu.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_task_created_action: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_task_created_action", "oos_detail_task_created_action",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 960, 58),
    )
) }

/**
 * 1154 = 1087 + 66 + 1. The file order rejoins declaration order here, after task_create.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_total_amount: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_total_amount", "oos_detail_total_amount",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 1154, 75),
    )
) }

/**
 * 1230 = 1154 + 75 + 1.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_detail_value_with_percent: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_detail_value_with_percent", "oos_detail_value_with_percent",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 1230, 53),
    )
) }

/**
 * 1284 = 1230 + 53 + 1. At 52 bytes, this slice ends at byte 1335, the highest byte read from
 * oos.commonMain.cvr.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.oos_widget_available: StringResource by 
    lazy { org.jetbrains.compose.resources.StringResource(
            "string:oos_widget_available", "oos_widget_available",
    setOf(
        org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}values/oos.commonMain.cvr", 1284, 52),
    )
) }

@InternalResourceApi
internal fun _collectCommonMainString4Resources(map: MutableMap<String, StringResource>) {
  // The string given to put matches both the property name and the key passed to the
  // StringResource constructor. Keeping all three the same lets a lookup by key return the very
  // object a direct property read would.
  map.put("losses_month_ts5_widget_name", Res.string.losses_month_ts5_widget_name)
  map.put("losses_percent_cw", Res.string.losses_percent_cw)
  map.put("losses_percent_yt", Res.string.losses_percent_yt)
  map.put("losses_rub_amt_cw", Res.string.losses_rub_amt_cw)
  map.put("losses_rub_amt_yt", Res.string.losses_rub_amt_yt)
  map.put("losses_ts4_widget_fact", Res.string.losses_ts4_widget_fact)
  map.put("losses_ts4_widget_name", Res.string.losses_ts4_widget_name)
  map.put("losses_ts4_widget_plan", Res.string.losses_ts4_widget_plan)
  map.put("losses_ts5_cluster_detail_losses", Res.string.losses_ts5_cluster_detail_losses)
  map.put("losses_ts5_cluster_detail_name", Res.string.losses_ts5_cluster_detail_name)
  map.put("losses_ts5_cluster_detail_prew_month", Res.string.losses_ts5_cluster_detail_prew_month)
  map.put("losses_ts5_cluster_detail_table_losses_rub", Res.string.losses_ts5_cluster_detail_table_losses_rub)
  // Split over two lines only for width; it is a single put, like the others.
  map.put("losses_ts5_cluster_detail_table_losses_share",
      Res.string.losses_ts5_cluster_detail_table_losses_share)
  map.put("losses_ts5_cluster_detail_table_store", Res.string.losses_ts5_cluster_detail_table_store)
  map.put("losses_tshd_detail_common_losses", Res.string.losses_tshd_detail_common_losses)
  map.put("losses_tshd_detail_fact", Res.string.losses_tshd_detail_fact)
  map.put("losses_tshd_detail_inventories_rub", Res.string.losses_tshd_detail_inventories_rub)
  map.put("losses_tshd_detail_losses_fact", Res.string.losses_tshd_detail_losses_fact)
  map.put("losses_tshd_detail_losses_rub", Res.string.losses_tshd_detail_losses_rub)
  map.put("losses_tshd_detail_plan", Res.string.losses_tshd_detail_plan)
  map.put("losses_tshd_detail_product_category", Res.string.losses_tshd_detail_product_category)
  map.put("losses_tshd_detail_undefined", Res.string.losses_tshd_detail_undefined)
  map.put("losses_tshd_detail_write_off", Res.string.losses_tshd_detail_write_off)
  map.put("losses_tshd_detail_write_off_rub", Res.string.losses_tshd_detail_write_off_rub)
  map.put("losses_tshd_widget_name", Res.string.losses_tshd_widget_name)
  map.put("losses_widget_name", Res.string.losses_widget_name)
  // If the caller passes an insertion-ordered map and it starts empty, iterating it follows the
  // order of these lines, which is key order rather than byte order in the .cvr files.
  map.put("main_indicators_detail_title", Res.string.main_indicators_detail_title)
  map.put("main_indicators_header_group", Res.string.main_indicators_header_group)
  map.put("main_indicators_header_part_turnover", Res.string.main_indicators_header_part_turnover)
  map.put("main_indicators_header_turnover_week_ago", Res.string.main_indicators_header_turnover_week_ago)
  map.put("main_indicators_header_turnover_year_ago", Res.string.main_indicators_header_turnover_year_ago)
  map.put("main_indicators_header_turnover_yesterday", Res.string.main_indicators_header_turnover_yesterday)
  map.put("main_indicators_total", Res.string.main_indicators_total)
  map.put("main_indicators_total_percent", Res.string.main_indicators_total_percent)
  map.put("main_indicators_turnover_week_ago", Res.string.main_indicators_turnover_week_ago)
  map.put("main_indicators_turnover_year_ago", Res.string.main_indicators_turnover_year_ago)
  map.put("main_indicators_turnover_yesterday", Res.string.main_indicators_turnover_yesterday)
  map.put("meat_tsx_detail_header_checks", Res.string.meat_tsx_detail_header_checks)
  map.put("meat_tsx_detail_header_fact_plan_rub", Res.string.meat_tsx_detail_header_fact_plan_rub)
  map.put("meat_tsx_detail_header_fact_plan_weight", Res.string.meat_tsx_detail_header_fact_plan_weight)
  map.put("meat_tsx_detail_header_rto", Res.string.meat_tsx_detail_header_rto)
  map.put("meat_tsx_detail_selection_today", Res.string.meat_tsx_detail_selection_today)
  map.put("meat_tsx_detail_table_assortment_type", Res.string.meat_tsx_detail_table_assortment_type)
  map.put("meat_tsx_detail_table_plan", Res.string.meat_tsx_detail_table_plan)
  map.put("meat_tsx_detail_table_plu_gp", Res.string.meat_tsx_detail_table_plu_gp)
  map.put("meat_tsx_detail_table_plu_nm", Res.string.meat_tsx_detail_table_plu_nm)
  map.put("meat_tsx_detail_table_raw_plu_id", Res.string.meat_tsx_detail_table_raw_plu_id)
  map.put("meat_tsx_detail_table_sales_evening", Res.string.meat_tsx_detail_table_sales_evening)
  map.put("meat_tsx_detail_table_sales_morning", Res.string.meat_tsx_detail_table_sales_morning)
  map.put("meat_tsx_detail_table_sales_noon", Res.string.meat_tsx_detail_table_sales_noon)
  map.put("meat_tsx_detail_table_sales_total", Res.string.meat_tsx_detail_table_sales_total)
  map.put("meat_tsx_detail_table_total_kg", Res.string.meat_tsx_detail_table_total_kg)
  map.put("meat_tsx_weighted_label", Res.string.meat_tsx_weighted_label)
  map.put("meat_tsx_widget_name", Res.string.meat_tsx_widget_name)
  // "month" is the only key here with no group prefix, so it is the most likely to clash with a
  // key registered by other code into the same map.
  map.put("month", Res.string.month)
  map.put("no_data_description", Res.string.no_data_description)
  map.put("npc_cluster", Res.string.npc_cluster)
  map.put("npc_period", Res.string.npc_period)
  map.put("npc_store", Res.string.npc_store)
  map.put("npc_tsx_avg_grade", Res.string.npc_tsx_avg_grade)
  map.put("npc_tsx_max_score", Res.string.npc_tsx_max_score)
  map.put("npc_tsx_poll_type", Res.string.npc_tsx_poll_type)
  map.put("npc_tsx_weighted_score", Res.string.npc_tsx_weighted_score)
  map.put("npc_tsx_widget_name", Res.string.npc_tsx_widget_name)
  map.put("npc_widget_name", Res.string.npc_widget_name)
  map.put("nps_tshd_detail_table_metric", Res.string.nps_tshd_detail_table_metric)
  map.put("nps_tshd_detail_table_value", Res.string.nps_tshd_detail_table_value)
  map.put("nps_tshd_detail_trend_dinamic", Res.string.nps_tshd_detail_trend_dinamic)
  map.put("nps_tshd_trend_dinamic", Res.string.nps_tshd_trend_dinamic)
  map.put("nps_tshd_widget_name", Res.string.nps_tshd_widget_name)
  map.put("online_sales_detail_header_average", Res.string.online_sales_detail_header_average)
  map.put("online_sales_detail_header_earnings", Res.string.online_sales_detail_header_earnings)
  map.put("online_sales_detail_table_category", Res.string.online_sales_detail_table_category)
  map.put("online_sales_detail_table_value", Res.string.online_sales_detail_table_value)
  map.put("online_sales_detail_title", Res.string.online_sales_detail_title)
  map.put("online_sales_widget_orders", Res.string.online_sales_widget_orders)
  map.put("online_sales_widget_title", Res.string.online_sales_widget_title)
  map.put("online_sales_widget_turnover", Res.string.online_sales_widget_turnover)
  map.put("oos_detail_all_plu", Res.string.oos_detail_all_plu)
  map.put("oos_detail_available", Res.string.oos_detail_available)
  map.put("oos_detail_description", Res.string.oos_detail_description)
  map.put("oos_detail_filter_by_categories", Res.string.oos_detail_filter_by_categories)
  map.put("oos_detail_filter_by_list", Res.string.oos_detail_filter_by_list)
  map.put("oos_detail_high_market", Res.string.oos_detail_high_market)
  map.put("oos_detail_low_market", Res.string.oos_detail_low_market)
  map.put("oos_detail_missing_amount", Res.string.oos_detail_missing_amount)
  map.put("oos_detail_plu_count", Res.string.oos_detail_plu_count)
  map.put("oos_detail_table_category", Res.string.oos_detail_table_category)
  map.put("oos_detail_table_market", Res.string.oos_detail_table_market)
  map.put("oos_detail_table_oos", Res.string.oos_detail_table_oos)
  map.put("oos_detail_table_plu", Res.string.oos_detail_table_plu)
  map.put("oos_detail_table_product_name", Res.string.oos_detail_table_product_name)
  map.put("oos_detail_table_total", Res.string.oos_detail_table_total)
  // These four puts follow key order, while the bytes they point to sit in a different order in
  // oos.commonMain.cvr. The map does not depend on either order.
  map.put("oos_detail_task_create", Res.string.oos_detail_task_create)
  map.put("oos_detail_task_create_with_plu", Res.string.oos_detail_task_create_with_plu)
  map.put("oos_detail_task_created", Res.string.oos_detail_task_created)
  map.put("oos_detail_task_created_action", Res.string.oos_detail_task_created_action)
  map.put("oos_detail_total_amount", Res.string.oos_detail_total_amount)
  map.put("oos_detail_value_with_percent", Res.string.oos_detail_value_with_percent)
  // This final put completes one put per property above, 100 in all, each under a different key.
  map.put("oos_widget_available", Res.string.oos_widget_available)
}
