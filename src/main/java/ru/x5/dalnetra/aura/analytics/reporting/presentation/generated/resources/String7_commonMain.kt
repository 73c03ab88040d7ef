/*
 * Defines lazily built Compose Multiplatform string resources for the reporting presentation, plus
 * a function that registers them by key. Each extension property on Res.string holds one
 * StringResource whose id is its key prefixed with "string:". Each resource is backed by a single
 * ResourceItem that names a .cvr file under the MD prefix, with an offset and a length inside that
 * file. Nothing is built until a property is first read. Calling the collector function at the end
 * reads every property in turn, so it creates them all and copies key-to-resource pairs into the
 * caller's map.
 */
package ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below. It ends with a slash, so MD followed by
 * "values/srto.commonMain.cvr" joins into one path with no doubled or dropped separator. Changing
 * this constant moves the lookup for all entries at once.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/"

/**
 * The opt-in accepts the ExperimentalResourceApi marker for this declaration only, so code that
 * reads the property needs no opt-in of its own. The lazy delegate runs its block on first read,
 * and Kotlin's default lazy mode synchronizes that run, so later reads return the same
 * StringResource instance.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.rto_forecast_widget_title: StringResource by lazy {
      // The first argument is the id, and in every entry here it is the key with "string:" in
      // front; the second is the key the collector map uses. The single item has an empty
      // qualifier set and no other item competes with it, so the same slice is picked in any
      // environment: 61 bytes from offset 961 of rtoForecast.commonMain.cvr.
      StringResource("string:rto_forecast_widget_title", "rto_forecast_widget_title", setOf(
        ResourceItem(setOf(), "${MD}values/rtoForecast.commonMain.cvr", 961, 61)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.rto_last_period: StringResource by lazy {
      // Offset and length must match the generated .cvr file exactly, because the text is read
      // from that slice alone. If the file's text changes without these numbers being regenerated,
      // the slice covers other bytes.
      StringResource("string:rto_last_period", "rto_last_period", setOf(
        ResourceItem(setOf(), "${MD}values/rtoForecastDetail.commonMain.cvr", 471, 75)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.rto_last_year: StringResource by lazy {
      // The slices of one file sit back to back with one byte between them. rto_last_period covers
      // 471..545, byte 546 is skipped, and this slice starts at 547 = 471 + 75 + 1.
      StringResource("string:rto_last_year", "rto_last_year", setOf(
        ResourceItem(setOf(), "${MD}values/rtoForecastDetail.commonMain.cvr", 547, 57)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.rto_ratio_lfl_year: StringResource by lazy {
      // 547 + 57 + 1 = 605 places this slice right after rto_last_year. Every pair of neighbouring
      // slices from the same file in this file keeps that one-byte step.
      StringResource("string:rto_ratio_lfl_year", "rto_ratio_lfl_year", setOf(
        ResourceItem(setOf(), "${MD}values/rtoForecastDetail.commonMain.cvr", 605, 54)))
}

/**
 * This key reads from commonWidgetStrings, not from a file named after its own prefix. The path
 * argument, not the key, decides where the text lives, and several groups here draw on shared
 * files.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.ruble_sign: StringResource by lazy {
      StringResource("string:ruble_sign", "ruble_sign", setOf(
        ResourceItem(setOf(), "${MD}values/commonWidgetStrings.commonMain.cvr", 234, 26)))
}

/**
 * The serviceSpeed slices begin at offset 10, the lowest offset used anywhere in this file. Each
 * following slice opens one byte past the previous end, for example 10 + 82 + 1 = 93 for the hours
 * entry.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_detail_avg_speed: StringResource by lazy {
      StringResource("string:service_speed_detail_avg_speed", "service_speed_detail_avg_speed", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 10, 82)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_detail_hours: StringResource by lazy {
      StringResource("string:service_speed_detail_hours", "service_speed_detail_hours", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 93, 62)))
}

/**
 * Declared before plan_fact but stored after it. plan_fact covers 156..237, and this slice starts
 * at 239. Declarations follow key order, not file order, so an offset can't be inferred from the
 * neighbouring declaration.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_detail_plan: StringResource by lazy {
      StringResource("string:service_speed_detail_plan", "service_speed_detail_plan", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 239, 45)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_detail_plan_fact: StringResource by lazy {
      StringResource("string:service_speed_detail_plan_fact", "service_speed_detail_plan_fact", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 156, 82)))
}

/**
 * The extra line break inside the call changes nothing. This slice at 285 follows detail_plan,
 * which ends at 239 + 45 - 1 = 283.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_detail_table_cashier: StringResource by lazy {
      StringResource("string:service_speed_detail_table_cashier", "service_speed_detail_table_cashier",
        setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 285, 58)))
}

/**
 * At 136 bytes this is the longest serviceSpeed slice. It covers 344..479, and the time entry
 * starts at 481.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_detail_table_speed: StringResource by lazy {
      StringResource("string:service_speed_detail_table_speed", "service_speed_detail_table_speed",
        setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 344, 136)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_detail_table_time: StringResource by lazy {
      StringResource("string:service_speed_detail_table_time", "service_speed_detail_table_time", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 481, 87)))
}

/**
 * 569 + 100 + 1 = 670 leads straight into the title slice. If this slice's length changes, every
 * later serviceSpeed offset has to shift with it.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_detail_table_total: StringResource by lazy {
      StringResource("string:service_speed_detail_table_total", "service_speed_detail_table_total", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 569, 100)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_detail_title: StringResource by lazy {
      StringResource("string:service_speed_detail_title", "service_speed_detail_title", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 670, 90)))
}

/**
 * 761 = 670 + 90 + 1, so yesterday directly follows the title text in the file.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_detail_yesterday: StringResource by lazy {
      StringResource("string:service_speed_detail_yesterday", "service_speed_detail_yesterday", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 761, 46)))
}

/**
 * In the file, the metric, plan_pct_new, plan_pct, plan and slowest_worker slices run in that
 * order, at 808, 857, 944, 1031 and 1078. That order differs from the alphabetical order of the
 * declarations.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_metric: StringResource by lazy {
      StringResource("string:service_speed_metric", "service_speed_metric", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 808, 48)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_plan: StringResource by lazy {
      StringResource("string:service_speed_plan", "service_speed_plan", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 1031, 46)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_plan_pct: StringResource by lazy {
      StringResource("string:service_speed_plan_pct", "service_speed_plan_pct", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 944, 86)))
}

/**
 * plan_pct_new has the same 86-byte length as plan_pct but a separate slice, 857..942 against
 * 944..1029. Equal lengths don't mean the two keys share text.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_plan_pct_new: StringResource by lazy {
      StringResource("string:service_speed_plan_pct_new", "service_speed_plan_pct_new", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 857, 86)))
}

/**
 * 1078 = 1031 + 46 + 1, one past the end of the plan slice, which is declared just before
 * plan_pct.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_slowest_worker: StringResource by lazy {
      StringResource("string:service_speed_slowest_worker", "service_speed_slowest_worker", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 1078, 92)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_total: StringResource by lazy {
      StringResource("string:service_speed_total", "service_speed_total", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 1171, 71)))
}

/**
 * This is the highest serviceSpeed offset here: 1243 = 1171 + 71 + 1, reading 57 bytes up to 1299.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.service_speed_widget_name: StringResource by lazy {
      StringResource("string:service_speed_widget_name", "service_speed_widget_name", setOf(
        ResourceItem(setOf(), "${MD}values/serviceSpeed.commonMain.cvr", 1243, 57)))
}

/**
 * shareCafe also starts at offset 10. Offsets count within each file, so the same number in two
 * files points at unrelated text; only the path and offset together identify a slice.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.share_cafe_widget_info: StringResource by lazy {
      StringResource("string:share_cafe_widget_info", "share_cafe_widget_info", setOf(
        ResourceItem(setOf(), "${MD}values/shareCafe.commonMain.cvr", 10, 66)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.share_cafe_widget_title: StringResource by lazy {
      StringResource("string:share_cafe_widget_title", "share_cafe_widget_title", setOf(
        ResourceItem(setOf(), "${MD}values/shareCafe.commonMain.cvr", 77, 55)))
}

/**
 * The srto slices are declared in file order. fact covers 10..45, plan covers 47..82, and
 * percent_plan_complete covers 84..174, each one byte past the previous end.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.srto_detail_fact: StringResource by lazy {
      StringResource("string:srto_detail_fact", "srto_detail_fact", setOf(
        ResourceItem(setOf(), "${MD}values/srto.commonMain.cvr", 10, 36)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.srto_detail_plan: StringResource by lazy {
      StringResource("string:srto_detail_plan", "srto_detail_plan", setOf(
        ResourceItem(setOf(), "${MD}values/srto.commonMain.cvr", 47, 36)))
}

/**
 * The id and key are split over two lines only for width. The id is still the key with "string:"
 * in front, and the key still equals the one the collector puts into the map.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.srto_detail_table_percent_plan_complete: StringResource by lazy {
      StringResource("string:srto_detail_table_percent_plan_complete",
      "srto_detail_table_percent_plan_complete", setOf(
        ResourceItem(setOf(), "${MD}values/srto.commonMain.cvr", 84, 91)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.srto_detail_table_plan_rub: StringResource by lazy {
      StringResource("string:srto_detail_table_plan_rub", "srto_detail_table_plan_rub", setOf(
        ResourceItem(setOf(), "${MD}values/srto.commonMain.cvr", 176, 54)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.srto_detail_table_srto_period: StringResource by lazy {
      StringResource("string:srto_detail_table_srto_period", "srto_detail_table_srto_period", setOf(
        ResourceItem(setOf(), "${MD}values/srto.commonMain.cvr", 231, 73)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.srto_detail_table_srto_rub: StringResource by lazy {
      StringResource("string:srto_detail_table_srto_rub", "srto_detail_table_srto_rub", setOf(
        ResourceItem(setOf(), "${MD}values/srto.commonMain.cvr", 305, 54)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.srto_widget_fact: StringResource by lazy {
      StringResource("string:srto_widget_fact", "srto_widget_fact", setOf(
        ResourceItem(setOf(), "${MD}values/srto.commonMain.cvr", 360, 40)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.srto_widget_plan: StringResource by lazy {
      StringResource("string:srto_widget_plan", "srto_widget_plan", setOf(
        ResourceItem(setOf(), "${MD}values/srto.commonMain.cvr", 401, 44)))
}

/**
 * This is the last srto slice, 446..482. 401 + 44 + 1 = 446 places it directly after widget_plan.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.srto_widget_title: StringResource by lazy {
      StringResource("string:srto_widget_title", "srto_widget_title", setOf(
        ResourceItem(setOf(), "${MD}values/srto.commonMain.cvr", 446, 37)))
}

/**
 * This is the first of eight commonDetailStrings entries scattered among other groups:
 * start_period, twice_in_day, unknown_value, four update_frequency keys, and week. Together they
 * fill 1118..1521, with one byte between each pair.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.start_period: StringResource by lazy {
      StringResource("string:start_period", "start_period", setOf(
        ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 1118, 24)))
}

/**
 * The two lossesMonthTS5 slices adjoin: this one covers 890..959, and total_by_columns starts at
 * 890 + 70 + 1 = 961.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.stock_scrapping_rub_amt_yt: StringResource by lazy {
      StringResource("string:stock_scrapping_rub_amt_yt", "stock_scrapping_rub_amt_yt", setOf(
        ResourceItem(setOf(), "${MD}values/lossesMonthTS5.commonMain.cvr", 890, 70)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.total_by_columns: StringResource by lazy {
      StringResource("string:total_by_columns", "total_by_columns", setOf(
        ResourceItem(setOf(), "${MD}values/lossesMonthTS5.commonMain.cvr", 961, 64)))
}

/**
 * The ts5MainIndicatorsWidgetStrings slices are declared in file order at 828, 900, 942, 1002 and
 * 1060, each one past the previous end, for example 828 + 71 + 1 = 900.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.ts5_main_indicators_avg_check_title: StringResource by lazy {
      StringResource("string:ts5_main_indicators_avg_check_title",
      "ts5_main_indicators_avg_check_title", setOf(
        ResourceItem(setOf(), "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 828, 71)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.ts5_main_indicators_rto_title: StringResource by lazy {
      StringResource("string:ts5_main_indicators_rto_title", "ts5_main_indicators_rto_title", setOf(
        ResourceItem(setOf(), "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 900, 41)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.ts5_main_indicators_subhead: StringResource by lazy {
      StringResource("string:ts5_main_indicators_subhead", "ts5_main_indicators_subhead", setOf(
        ResourceItem(setOf(), "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 942, 59)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.ts5_main_indicators_traffic_title: StringResource by lazy {
      StringResource("string:ts5_main_indicators_traffic_title",
      "ts5_main_indicators_traffic_title", setOf(
        ResourceItem(setOf(), "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 1002, 57)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.ts5_main_indicators_week_ago: StringResource by lazy {
      StringResource("string:ts5_main_indicators_week_ago", "ts5_main_indicators_week_ago", setOf(
        ResourceItem(setOf(), "${MD}values/ts5MainIndicatorsWidgetStrings.commonMain.cvr", 1060, 68)))
}

/**
 * 1118 + 24 + 1 = 1143, so this slice directly follows start_period in commonDetailStrings, even
 * though entries from other files are declared between them.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.twice_in_day: StringResource by lazy {
      StringResource("string:twice_in_day", "twice_in_day", setOf(
        ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 1143, 52)))
}

/**
 * twoPi also starts at 10. between_inventories covers 10..91, and between_surplus starts at 93.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.two_pi_ts5_between_inventories: StringResource by lazy {
      StringResource("string:two_pi_ts5_between_inventories", "two_pi_ts5_between_inventories", setOf(
        ResourceItem(setOf(), "${MD}values/twoPi.commonMain.cvr", 10, 82)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.two_pi_ts5_between_surplus: StringResource by lazy {
      StringResource("string:two_pi_ts5_between_surplus", "two_pi_ts5_between_surplus", setOf(
        ResourceItem(setOf(), "${MD}values/twoPi.commonMain.cvr", 93, 54)))
}

/**
 * At 117 bytes this is the longest twoPi slice, 148..264. losses_percent follows at 266 and losses
 * comes at 320, so in the file these two appear in the reverse of their key order.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.two_pi_ts5_inter_inventory_period: StringResource by lazy {
      StringResource("string:two_pi_ts5_inter_inventory_period", "two_pi_ts5_inter_inventory_period",
      setOf(
        ResourceItem(setOf(), "${MD}values/twoPi.commonMain.cvr", 148, 117)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.two_pi_ts5_losses: StringResource by lazy {
      StringResource("string:two_pi_ts5_losses", "two_pi_ts5_losses", setOf(
        ResourceItem(setOf(), "${MD}values/twoPi.commonMain.cvr", 320, 41)))
}

/**
 * This slice is stored before two_pi_ts5_losses although declared after it: 266 + 53 + 1 = 320 is
 * where the losses slice begins.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.two_pi_ts5_losses_percent: StringResource by lazy {
      StringResource("string:two_pi_ts5_losses_percent", "two_pi_ts5_losses_percent", setOf(
        ResourceItem(setOf(), "${MD}values/twoPi.commonMain.cvr", 266, 53)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.two_pi_ts5_product_group: StringResource by lazy {
      StringResource("string:two_pi_ts5_product_group", "two_pi_ts5_product_group", setOf(
        ResourceItem(setOf(), "${MD}values/twoPi.commonMain.cvr", 362, 68)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.two_pi_ts5_reserve_of_losses: StringResource by lazy {
      StringResource("string:two_pi_ts5_reserve_of_losses", "two_pi_ts5_reserve_of_losses", setOf(
        ResourceItem(setOf(), "${MD}values/twoPi.commonMain.cvr", 431, 76)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.two_pi_ts5_widget_name: StringResource by lazy {
      StringResource("string:two_pi_ts5_widget_name", "two_pi_ts5_widget_name", setOf(
        ResourceItem(setOf(), "${MD}values/twoPi.commonMain.cvr", 508, 38)))
}

/**
 * 547 = 508 + 38 + 1. This is the last twoPi slice, reading 86 bytes up to 632.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.two_pi_ts5_write_off_shortages: StringResource by lazy {
      StringResource("string:two_pi_ts5_write_off_shortages", "two_pi_ts5_write_off_shortages", setOf(
        ResourceItem(setOf(), "${MD}values/twoPi.commonMain.cvr", 547, 86)))
}

/**
 * 1143 + 52 + 1 = 1196 continues the commonDetailStrings run right after twice_in_day.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.unknown_value: StringResource by lazy {
      StringResource("string:unknown_value", "unknown_value", setOf(
        ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 1196, 29)))
}

/**
 * The four update_frequency slices are stored in this order: every_day at 1226, short_value at
 * 1285, short at 1358, then the plain key here at 1421. So the plain key comes last in the file
 * though it is declared first.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.update_frequency: StringResource by lazy {
      StringResource("string:update_frequency", "update_frequency", setOf(
        ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 1421, 72)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.update_frequency_every_day: StringResource by lazy {
      StringResource("string:update_frequency_every_day", "update_frequency_every_day", setOf(
        ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 1226, 58)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.update_frequency_short: StringResource by lazy {
      StringResource("string:update_frequency_short", "update_frequency_short", setOf(
        ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 1358, 62)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.update_frequency_short_value: StringResource by lazy {
      StringResource("string:update_frequency_short_value", "update_frequency_short_value", setOf(
        ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 1285, 72)))
}

/**
 * virtualStock has the most entries of any .cvr file here. They run from offset 10 through 1202
 * and are all declared in ascending offset order.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_food: StringResource by lazy {
      StringResource("string:virtual_stock_detail_food", "virtual_stock_detail_food", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 10, 41)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_fresh: StringResource by lazy {
      StringResource("string:virtual_stock_detail_fresh", "virtual_stock_detail_fresh", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 52, 42)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_frov: StringResource by lazy {
      StringResource("string:virtual_stock_detail_frov", "virtual_stock_detail_frov", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 95, 45)))
}

/**
 * 95 + 45 + 1 = 141, so header_title follows frov both in the file and in the declarations.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_header_title: StringResource by lazy {
      StringResource("string:virtual_stock_detail_header_title", "virtual_stock_detail_header_title",
      setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 141, 61)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_mom_food: StringResource by lazy {
      StringResource("string:virtual_stock_detail_mom_food", "virtual_stock_detail_mom_food", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 203, 53)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_sum_stock: StringResource by lazy {
      StringResource("string:virtual_stock_detail_sum_stock", "virtual_stock_detail_sum_stock", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 257, 74)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_table_date_delivery: StringResource by lazy {
      StringResource("string:virtual_stock_detail_table_date_delivery",
      "virtual_stock_detail_table_date_delivery", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 332, 84)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_table_date_last_sales: StringResource by lazy {
      StringResource("string:virtual_stock_detail_table_date_last_sales",
      "virtual_stock_detail_table_date_last_sales", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 417, 86)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_table_name: StringResource by lazy {
      StringResource("string:virtual_stock_detail_table_name", "virtual_stock_detail_table_name", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 504, 71)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_table_plu: StringResource by lazy {
      StringResource("string:virtual_stock_detail_table_plu", "virtual_stock_detail_table_plu", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 576, 42)))
}

/**
 * 619 = 576 + 42 + 1. At 91 bytes this is the longest virtualStock slice, 619..709.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_table_quantity_virtual: StringResource by lazy {
      StringResource("string:virtual_stock_detail_table_quantity_virtual",
      "virtual_stock_detail_table_quantity_virtual", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 619, 91)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_table_stock: StringResource by lazy {
      StringResource("string:virtual_stock_detail_table_stock", "virtual_stock_detail_table_stock", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 711, 60)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_table_sum_virtual: StringResource by lazy {
      StringResource("string:virtual_stock_detail_table_sum_virtual",
      "virtual_stock_detail_table_sum_virtual", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 772, 82)))
}

/**
 * The key is used exactly as written, ui3 included. The id string, the key argument and the
 * collector's map key carry the same text and have to change together.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_table_ui3: StringResource by lazy {
      StringResource("string:virtual_stock_detail_table_ui3", "virtual_stock_detail_table_ui3", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 855, 46)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_detail_title: StringResource by lazy {
      StringResource("string:virtual_stock_detail_title", "virtual_stock_detail_title", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 902, 86)))
}

/**
 * This is separate from virtual_stock_detail_fresh: the two keys read different slices of the same
 * file, 989..1031 here against 52..93.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_fresh: StringResource by lazy {
      StringResource("string:virtual_stock_fresh", "virtual_stock_fresh", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 989, 43)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_frov: StringResource by lazy {
      StringResource("string:virtual_stock_frov", "virtual_stock_frov", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 1033, 46)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_widget_name: StringResource by lazy {
      StringResource("string:virtual_stock_widget_name", "virtual_stock_widget_name", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 1080, 65)))
}

/**
 * The mixed-case part of this key appears in the id, the key and the map entry. String map keys
 * compare case-sensitively, so the three must match character for character.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.virtual_stock_widget_subTitle: StringResource by lazy {
      StringResource("string:virtual_stock_widget_subTitle", "virtual_stock_widget_subTitle", setOf(
        ResourceItem(setOf(), "${MD}values/virtualStock.commonMain.cvr", 1146, 57)))
}

/**
 * This is the last commonDetailStrings slice: 1494 = 1421 + 72 + 1, reading 28 bytes up to 1521.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.week: StringResource by lazy {
      StringResource("string:week", "week", setOf(
        ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 1494, 28)))
}

/**
 * The writeOffWidgetStrings slices shown start at 87 rather than at 10, and step one byte past
 * each end, for example 87 + 58 + 1 = 146 for the group entry.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.write_off_detail_every_day: StringResource by lazy {
      StringResource("string:write_off_detail_every_day", "write_off_detail_every_day", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 87, 58)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.write_off_detail_group: StringResource by lazy {
      StringResource("string:write_off_detail_group", "write_off_detail_group", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 146, 66)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.write_off_detail_last_week_rub: StringResource by lazy {
      StringResource("string:write_off_detail_last_week_rub", "write_off_detail_last_week_rub", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 213, 74)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.write_off_detail_month_rub: StringResource by lazy {
      StringResource("string:write_off_detail_month_rub", "write_off_detail_month_rub", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 288, 54)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.write_off_detail_rto_percent: StringResource by lazy {
      StringResource("string:write_off_detail_rto_percent", "write_off_detail_rto_percent", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 343, 56)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.write_off_detail_standart: StringResource by lazy {
      StringResource("string:write_off_detail_standart", "write_off_detail_standart", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 400, 57)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.write_off_detail_week_rub: StringResource by lazy {
      StringResource("string:write_off_detail_week_rub", "write_off_detail_week_rub", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 458, 57)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.write_off_detail_yesterday_rub: StringResource by lazy {
      StringResource("string:write_off_detail_yesterday_rub", "write_off_detail_yesterday_rub", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 516, 58)))
}

/**
 * 516 + 58 + 1 = 575, so write_off_total follows the yesterday slice directly.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.write_off_total: StringResource by lazy {
      StringResource("string:write_off_total", "write_off_total", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 575, 39)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.write_off_widget_title: StringResource by lazy {
      StringResource("string:write_off_widget_title", "write_off_widget_title", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 615, 54)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.write_off_widget_to_prev_month: StringResource by lazy {
      StringResource("string:write_off_widget_to_prev_month", "write_off_widget_to_prev_month", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 670, 74)))
}

/**
 * This entry sits after write_off_widget_to_prev_month rather than in alphabetical position, yet
 * its slice continues the same file: 670 + 74 + 1 = 745.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.apelsin_ref_detail_total_from_partners: StringResource by lazy {
      StringResource("string:apelsin_ref_detail_total_from_partners", "apelsin_ref_detail_total_from_partners", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 745, 98)))
}

/**
 * The key's prefix has nothing in common with the file name; only the path ties it to
 * writeOffWidgetStrings, at 745 + 98 + 1 = 844.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.features_reporting_all: StringResource by lazy {
      StringResource("string:features_reporting_all", "features_reporting_all", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 844, 62)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.losses_total: StringResource by lazy {
      StringResource("string:losses_total", "losses_total", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 907, 36)))
}

/**
 * The four shopping_forecast slices continue writeOffWidgetStrings at 944, 1028, 1128 and 1212,
 * each one byte past the previous end, for example 907 + 36 + 1 = 944 after losses_total.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.shopping_forecast_metric_basket: StringResource by lazy {
      StringResource("string:shopping_forecast_metric_basket", "shopping_forecast_metric_basket", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 944, 83)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.shopping_forecast_metric_forecast_sales: StringResource by lazy {
      StringResource("string:shopping_forecast_metric_forecast_sales", "shopping_forecast_metric_forecast_sales", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 1028, 99)))
}

@OptIn(ExperimentalResourceApi::class)
internal val Res.string.shopping_forecast_metric_orders: StringResource by lazy {
      StringResource("string:shopping_forecast_metric_orders", "shopping_forecast_metric_orders", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 1128, 83)))
}

/**
 * This is the highest writeOffWidgetStrings slice here, covering 1212..1308.
 */
@OptIn(ExperimentalResourceApi::class)
internal val Res.string.shopping_forecast_metric_working_days: StringResource by lazy {
      StringResource("string:shopping_forecast_metric_working_days", "shopping_forecast_metric_working_days", setOf(
        ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 1212, 97)))
}

/**
 * Callers must opt in to InternalResourceApi to call this function. Reading each Res.string
 * property runs its lazy initializer, so one call builds every resource in this file. The function
 * only adds entries to the given map and never removes or clears any.
 */
@InternalResourceApi
internal fun _collectCommonMainString7Resources(map: MutableMap<String, StringResource>) {
  // Each map key is the plain resource key without the "string:" prefix and equals the
  // StringResource's second argument. A resource declared above without a matching put here stays
  // reachable through its property but is absent from any map this function fills.
  map.put("rto_forecast_widget_title", Res.string.rto_forecast_widget_title)
  map.put("rto_last_period", Res.string.rto_last_period)
  map.put("rto_last_year", Res.string.rto_last_year)
  map.put("rto_ratio_lfl_year", Res.string.rto_ratio_lfl_year)
  map.put("ruble_sign", Res.string.ruble_sign)
  map.put("service_speed_detail_avg_speed", Res.string.service_speed_detail_avg_speed)
  map.put("service_speed_detail_hours", Res.string.service_speed_detail_hours)
  map.put("service_speed_detail_plan", Res.string.service_speed_detail_plan)
  map.put("service_speed_detail_plan_fact", Res.string.service_speed_detail_plan_fact)
  map.put("service_speed_detail_table_cashier", Res.string.service_speed_detail_table_cashier)
  map.put("service_speed_detail_table_speed", Res.string.service_speed_detail_table_speed)
  map.put("service_speed_detail_table_time", Res.string.service_speed_detail_table_time)
  map.put("service_speed_detail_table_total", Res.string.service_speed_detail_table_total)
  map.put("service_speed_detail_title", Res.string.service_speed_detail_title)
  map.put("service_speed_detail_yesterday", Res.string.service_speed_detail_yesterday)
  map.put("service_speed_metric", Res.string.service_speed_metric)
  map.put("service_speed_plan", Res.string.service_speed_plan)
  map.put("service_speed_plan_pct", Res.string.service_speed_plan_pct)
  map.put("service_speed_plan_pct_new", Res.string.service_speed_plan_pct_new)
  map.put("service_speed_slowest_worker", Res.string.service_speed_slowest_worker)
  map.put("service_speed_total", Res.string.service_speed_total)
  map.put("service_speed_widget_name", Res.string.service_speed_widget_name)
  map.put("share_cafe_widget_info", Res.string.share_cafe_widget_info)
  map.put("share_cafe_widget_title", Res.string.share_cafe_widget_title)
  map.put("srto_detail_fact", Res.string.srto_detail_fact)
  map.put("srto_detail_plan", Res.string.srto_detail_plan)
  map.put("srto_detail_table_percent_plan_complete", Res.string.srto_detail_table_percent_plan_complete)
  map.put("srto_detail_table_plan_rub", Res.string.srto_detail_table_plan_rub)
  map.put("srto_detail_table_srto_period", Res.string.srto_detail_table_srto_period)
  map.put("srto_detail_table_srto_rub", Res.string.srto_detail_table_srto_rub)
  map.put("srto_widget_fact", Res.string.srto_widget_fact)
  map.put("srto_widget_plan", Res.string.srto_widget_plan)
  map.put("srto_widget_title", Res.string.srto_widget_title)
  map.put("start_period", Res.string.start_period)
  map.put("stock_scrapping_rub_amt_yt", Res.string.stock_scrapping_rub_amt_yt)
  map.put("total_by_columns", Res.string.total_by_columns)
  map.put("ts5_main_indicators_avg_check_title", Res.string.ts5_main_indicators_avg_check_title)
  map.put("ts5_main_indicators_rto_title", Res.string.ts5_main_indicators_rto_title)
  map.put("ts5_main_indicators_subhead", Res.string.ts5_main_indicators_subhead)
  map.put("ts5_main_indicators_traffic_title", Res.string.ts5_main_indicators_traffic_title)
  map.put("ts5_main_indicators_week_ago", Res.string.ts5_main_indicators_week_ago)
  map.put("twice_in_day", Res.string.twice_in_day)
  map.put("two_pi_ts5_between_inventories", Res.string.two_pi_ts5_between_inventories)
  map.put("two_pi_ts5_between_surplus", Res.string.two_pi_ts5_between_surplus)
  map.put("two_pi_ts5_inter_inventory_period", Res.string.two_pi_ts5_inter_inventory_period)
  map.put("two_pi_ts5_losses", Res.string.two_pi_ts5_losses)
  map.put("two_pi_ts5_losses_percent", Res.string.two_pi_ts5_losses_percent)
  map.put("two_pi_ts5_product_group", Res.string.two_pi_ts5_product_group)
  map.put("two_pi_ts5_reserve_of_losses", Res.string.two_pi_ts5_reserve_of_losses)
  map.put("two_pi_ts5_widget_name", Res.string.two_pi_ts5_widget_name)
  map.put("two_pi_ts5_write_off_shortages", Res.string.two_pi_ts5_write_off_shortages)
  map.put("unknown_value", Res.string.unknown_value)
  map.put("update_frequency", Res.string.update_frequency)
  map.put("update_frequency_every_day", Res.string.update_frequency_every_day)
  map.put("update_frequency_short", Res.string.update_frequency_short)
  map.put("update_frequency_short_value", Res.string.update_frequency_short_value)
  map.put("virtual_stock_detail_food", Res.string.virtual_stock_detail_food)
  map.put("virtual_stock_detail_fresh", Res.string.virtual_stock_detail_fresh)
  map.put("virtual_stock_detail_frov", Res.string.virtual_stock_detail_frov)
  map.put("virtual_stock_detail_header_title", Res.string.virtual_stock_detail_header_title)
  map.put("virtual_stock_detail_mom_food", Res.string.virtual_stock_detail_mom_food)
  map.put("virtual_stock_detail_sum_stock", Res.string.virtual_stock_detail_sum_stock)
  map.put("virtual_stock_detail_table_date_delivery", Res.string.virtual_stock_detail_table_date_delivery)
  map.put("virtual_stock_detail_table_date_last_sales", Res.string.virtual_stock_detail_table_date_last_sales)
  map.put("virtual_stock_detail_table_name", Res.string.virtual_stock_detail_table_name)
  map.put("virtual_stock_detail_table_plu", Res.string.virtual_stock_detail_table_plu)
  // This is still a single put, wrapped only for width. Its key and value name the same resource,
  // like every other line here.
  map.put("virtual_stock_detail_table_quantity_virtual",
      Res.string.virtual_stock_detail_table_quantity_virtual)
  map.put("virtual_stock_detail_table_stock", Res.string.virtual_stock_detail_table_stock)
  map.put("virtual_stock_detail_table_sum_virtual", Res.string.virtual_stock_detail_table_sum_virtual)
  map.put("virtual_stock_detail_table_ui3", Res.string.virtual_stock_detail_table_ui3)
  map.put("virtual_stock_detail_title", Res.string.virtual_stock_detail_title)
  map.put("virtual_stock_fresh", Res.string.virtual_stock_fresh)
  map.put("virtual_stock_frov", Res.string.virtual_stock_frov)
  map.put("virtual_stock_widget_name", Res.string.virtual_stock_widget_name)
  map.put("virtual_stock_widget_subTitle", Res.string.virtual_stock_widget_subTitle)
  map.put("week", Res.string.week)
  map.put("write_off_detail_every_day", Res.string.write_off_detail_every_day)
  map.put("write_off_detail_group", Res.string.write_off_detail_group)
  map.put("write_off_detail_last_week_rub", Res.string.write_off_detail_last_week_rub)
  map.put("write_off_detail_month_rub", Res.string.write_off_detail_month_rub)
  map.put("write_off_detail_rto_percent", Res.string.write_off_detail_rto_percent)
  map.put("write_off_detail_standart", Res.string.write_off_detail_standart)
  map.put("write_off_detail_week_rub", Res.string.write_off_detail_week_rub)
  map.put("write_off_detail_yesterday_rub", Res.string.write_off_detail_yesterday_rub)
  map.put("write_off_total", Res.string.write_off_total)
  map.put("write_off_widget_title", Res.string.write_off_widget_title)
  map.put("write_off_widget_to_prev_month", Res.string.write_off_widget_to_prev_month)
  // These last seven puts follow the declaration order above rather than key order. Where they
  // land in iteration order depends on the MutableMap implementation the caller passes in.
  map.put("apelsin_ref_detail_total_from_partners", Res.string.apelsin_ref_detail_total_from_partners)
  map.put("features_reporting_all", Res.string.features_reporting_all)
  map.put("losses_total", Res.string.losses_total)
  map.put("shopping_forecast_metric_basket", Res.string.shopping_forecast_metric_basket)
  map.put("shopping_forecast_metric_forecast_sales", Res.string.shopping_forecast_metric_forecast_sales)
  map.put("shopping_forecast_metric_orders", Res.string.shopping_forecast_metric_orders)
  // If the map already holds one of these keys, put overwrites the stored value. The previous
  // value that put returns is discarded here.
  map.put("shopping_forecast_metric_working_days", Res.string.shopping_forecast_metric_working_days)
}
