/*
 * Declares one lazily built StringResource per string key as an extension property on Res.string,
 * and registers all 100 of them by key into a map the caller supplies. Each resource holds exactly
 * one ResourceItem with an empty qualifier set, so every key here resolves to a single unqualified
 * variant. That item names a .cvr file under the shared MD prefix plus a byte offset and size,
 * which say where the stored entry for the key starts in that file and how many bytes belong to
 * it. Consecutive entries of one file leave exactly one byte between ranges. Calling the
 * registration function reads every property, which forces every lazy block to run once.
 */
package ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix joined in front of every ResourceItem path in this file, so each final path has
 * the form MD + "values/<name>.commonMain.cvr". Changing it moves the lookup for all 100 resources
 * at once. The trailing slash is needed because each path template starts directly with "values/".
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/"

/**
 * The id is always "string:" followed by the key, and the key always equals the property name;
 * both strings must change together with the property, or lookups by key and by id will disagree.
 * This range covers bytes 177 through 230 of defectRate.commonMain.cvr (177 + 54 = 231). The next
 * entry starts at 232. Bytes before 177 in that file are not referenced by any item here.
 */
internal val Res.string.defect_rate_detail_defect_rate: StringResource by lazy {
      StringResource("string:defect_rate_detail_defect_rate", "defect_rate_detail_defect_rate", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 177, 54),
      ))
    }

/**
 * Range 232 to 279 (232 + 48 = 280); the following entry begins at 281, keeping the one-byte
 * separation between neighbours in the same file.
 */
internal val Res.string.defect_rate_detail_grade: StringResource by lazy {
      StringResource("string:defect_rate_detail_grade", "defect_rate_detail_grade", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 232, 48),
      ))
    }

/**
 * Covers 281 + 94 = 375 exclusive, and the share-requests entry picks up at 376. Editing the
 * stored text for any key in this file changes its size and shifts every later offset in the same
 * file, so all following items must be updated together.
 */
internal val Res.string.defect_rate_detail_order_assembly_time: StringResource by lazy {
      StringResource("string:defect_rate_detail_order_assembly_time", "defect_rate_detail_order_assembly_time", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 281, 94),
      ))
    }

/**
 * Range 376 to 471. Like every entry here, the set of ResourceItems has one element with no
 * qualifiers, so there is no locale or theme specific alternative to pick from.
 */
internal val Res.string.defect_rate_detail_share_requests_gl: StringResource by lazy {
      StringResource("string:defect_rate_detail_share_requests_gl", "defect_rate_detail_share_requests_gl", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 376, 96),
      ))
    }

/**
 * Starts at 473, right after the previous range ends at 472 (376 + 96), and spans 91 bytes to 563.
 */
internal val Res.string.defect_rate_detail_table_assembly_cycle_min: StringResource by lazy {
      StringResource("string:defect_rate_detail_table_assembly_cycle_min", "defect_rate_detail_table_assembly_cycle_min", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 473, 91),
      ))
    }

/**
 * 565 + 94 = 659, so this range stops one byte short of the 660 where the build-timeout entry
 * begins.
 */
internal val Res.string.defect_rate_detail_table_assembly_time_min: StringResource by lazy {
      StringResource("string:defect_rate_detail_table_assembly_time_min", "defect_rate_detail_table_assembly_time_min", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 565, 94),
      ))
    }

/**
 * The largest item of defectRate here at 114 bytes; it ends at 773 and the table-data entry starts
 * at 775.
 */
internal val Res.string.defect_rate_detail_table_build_timeout_min: StringResource by lazy {
      StringResource("string:defect_rate_detail_table_build_timeout_min", "defect_rate_detail_table_build_timeout_min", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 660, 114),
      ))
    }

/**
 * Range 775 to 823 (775 + 49 = 824), then one separating byte before 825.
 */
internal val Res.string.defect_rate_detail_table_data: StringResource by lazy {
      StringResource("string:defect_rate_detail_table_data", "defect_rate_detail_table_data", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 775, 49),
      ))
    }

/**
 * Spans 825 to 888, which puts the first widget entry at 890 after the separator at 889.
 */
internal val Res.string.defect_rate_detail_table_defect_rate: StringResource by lazy {
      StringResource("string:defect_rate_detail_table_defect_rate", "defect_rate_detail_table_defect_rate", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 825, 64),
      ))
    }

/**
 * Widget keys follow the detail keys in the same file: 890 + 69 = 959, next item at 960.
 */
internal val Res.string.defect_rate_widget_assembly_cycle: StringResource by lazy {
      StringResource("string:defect_rate_widget_assembly_cycle", "defect_rate_widget_assembly_cycle", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 890, 69),
      ))
    }

/**
 * Range 960 to 1013; the widget name entry begins at 1015.
 */
internal val Res.string.defect_rate_widget_defect_rate: StringResource by lazy {
      StringResource("string:defect_rate_widget_defect_rate", "defect_rate_widget_defect_rate", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 960, 54),
      ))
    }

/**
 * 1015 + 47 = 1062, and the share-request entry starts at 1063.
 */
internal val Res.string.defect_rate_widget_name: StringResource by lazy {
      StringResource("string:defect_rate_widget_name", "defect_rate_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 1015, 47),
      ))
    }

/**
 * Last defectRate item here, ending at 1063 + 80 = 1143. Adding a key to that file after it would
 * start at 1144 under the same one-byte spacing.
 */
internal val Res.string.defect_rate_widget_share_request: StringResource by lazy {
      StringResource("string:defect_rate_widget_share_request", "defect_rate_widget_share_request", setOf(
          ResourceItem(setOf(), "${MD}values/defectRate.commonMain.cvr", 1063, 80),
      ))
    }

/**
 * Only entry taken from commonWidgetStrings.commonMain.cvr in this file, reading 20 bytes from
 * offset 98, i.e. 98 through 117. The bytes before 98 are not referenced here.
 */
internal val Res.string.dot_sign: StringResource by lazy {
      StringResource("string:dot_sign", "dot_sign", setOf(
          ResourceItem(setOf(), "${MD}values/commonWidgetStrings.commonMain.cvr", 98, 20),
      ))
    }

/**
 * First range in ebitdarForecast.commonMain.cvr, starting at offset 10 rather than 0; bytes 10
 * through 66 (10 + 57 = 67), with the next entry at 68.
 */
internal val Res.string.ebitdar_detail_article_pl: StringResource by lazy {
      StringResource("string:ebitdar_detail_article_pl", "ebitdar_detail_article_pl", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarForecast.commonMain.cvr", 10, 57),
      ))
    }

/**
 * 68 + 51 = 119, so the revenue-percent entry starts at 120.
 */
internal val Res.string.ebitdar_detail_forecast: StringResource by lazy {
      StringResource("string:ebitdar_detail_forecast", "ebitdar_detail_forecast", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarForecast.commonMain.cvr", 68, 51),
      ))
    }

/**
 * The key spelling "fprecast" must stay identical in the property name, the id and the key string,
 * since lookups compare these strings exactly. Range 120 to 214.
 */
internal val Res.string.ebitdar_detail_fprecast_revenue_percent: StringResource by lazy {
      StringResource("string:ebitdar_detail_fprecast_revenue_percent", "ebitdar_detail_fprecast_revenue_percent", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarForecast.commonMain.cvr", 120, 95),
      ))
    }

/**
 * Bytes 216 to 278 (216 + 63 = 279), followed by the target-revenue entry at 280.
 */
internal val Res.string.ebitdar_detail_fprecast_rub: StringResource by lazy {
      StringResource("string:ebitdar_detail_fprecast_rub", "ebitdar_detail_fprecast_rub", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarForecast.commonMain.cvr", 216, 63),
      ))
    }

/**
 * Range 280 to 373. The following entry at 375 continues the same ebitdarForecast sequence.
 */
internal val Res.string.ebitdar_detail_fprecast_target_revenue_percent: StringResource by lazy {
      StringResource("string:ebitdar_detail_fprecast_target_revenue_percent", "ebitdar_detail_fprecast_target_revenue_percent", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarForecast.commonMain.cvr", 280, 94),
      ))
    }

/**
 * Ends at 375 + 62 = 437. The next ebitdarForecast range is not the next declaration:
 * ebitdar_detail_target, declared further down among the keys sorted after the previous-month
 * ones, begins at 438.
 */
internal val Res.string.ebitdar_detail_fprecast_target_rub: StringResource by lazy {
      StringResource("string:ebitdar_detail_fprecast_target_rub", "ebitdar_detail_fprecast_target_rub", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarForecast.commonMain.cvr", 375, 62),
      ))
    }

/**
 * First range in ebitdarPreviousMonth.commonMain.cvr, again starting at 10: 10 + 72 = 82, next at
 * 83.
 */
internal val Res.string.ebitdar_detail_previous_month_article_pl: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_article_pl", "ebitdar_detail_previous_month_article_pl", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 10, 72),
      ))
    }

/**
 * Bytes 83 to 136, then the revenue-percent entry at 138.
 */
internal val Res.string.ebitdar_detail_previous_month_fact: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_fact", "ebitdar_detail_previous_month_fact", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 83, 54),
      ))
    }

/**
 * 138 + 93 = 231, so the rub entry starts at 232.
 */
internal val Res.string.ebitdar_detail_previous_month_revenue_percent: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_revenue_percent", "ebitdar_detail_previous_month_revenue_percent", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 138, 93),
      ))
    }

/**
 * Range 232 to 292. The declaration that follows, the target entry, does not come next in the
 * file; 294 belongs to target_revenue_percent.
 */
internal val Res.string.ebitdar_detail_previous_month_rub: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_rub", "ebitdar_detail_previous_month_rub", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 232, 61),
      ))
    }

/**
 * Declared before its longer-named siblings but stored after them: it starts at 464, right after
 * target_rub ends at 395 + 68 = 463. Declaration order here follows the key names while offsets
 * follow the file, so the two orders can differ.
 */
internal val Res.string.ebitdar_detail_previous_month_target: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_target", "ebitdar_detail_previous_month_target", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 464, 56),
      ))
    }

/**
 * Occupies 294 through 393 (294 + 100 = 394), directly after the rub entry that ends at 293.
 */
internal val Res.string.ebitdar_detail_previous_month_target_revenue_percent: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_target_revenue_percent", "ebitdar_detail_previous_month_target_revenue_percent", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 294, 100),
      ))
    }

/**
 * Bytes 395 to 462, followed at 464 by the plain target entry declared above.
 */
internal val Res.string.ebitdar_detail_previous_month_target_rub: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_target_rub", "ebitdar_detail_previous_month_target_rub", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 395, 68),
      ))
    }

/**
 * First range in ebitdarPreviousMonthTSX.commonMain.cvr, 10 + 76 = 86; the fact entry begins at
 * 87.
 */
internal val Res.string.ebitdar_detail_previous_month_tsx_article_pl: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_tsx_article_pl", "ebitdar_detail_previous_month_tsx_article_pl", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonthTSX.commonMain.cvr", 10, 76),
      ))
    }

/**
 * 87 + 58 = 145, so the revenue-percent entry starts at 146.
 */
internal val Res.string.ebitdar_detail_previous_month_tsx_fact: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_tsx_fact", "ebitdar_detail_previous_month_tsx_fact", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonthTSX.commonMain.cvr", 87, 58),
      ))
    }

/**
 * Range 146 to 242, then 244 for the rub entry.
 */
internal val Res.string.ebitdar_detail_previous_month_tsx_revenue_percent: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_tsx_revenue_percent", "ebitdar_detail_previous_month_tsx_revenue_percent", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonthTSX.commonMain.cvr", 146, 97),
      ))
    }

/**
 * Ends at 244 + 73 = 317. The next range in the file, at 318, belongs to the
 * target-revenue-percent key declared two entries below.
 */
internal val Res.string.ebitdar_detail_previous_month_tsx_rub: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_tsx_rub", "ebitdar_detail_previous_month_tsx_rub", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonthTSX.commonMain.cvr", 244, 73),
      ))
    }

/**
 * Stored after both longer target keys: 504 follows target_rub's end at 423 + 80 = 503, and this
 * 60-byte range ends at 563.
 */
internal val Res.string.ebitdar_detail_previous_month_tsx_target: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_tsx_target", "ebitdar_detail_previous_month_tsx_target", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonthTSX.commonMain.cvr", 504, 60),
      ))
    }

/**
 * The largest item from this file at 104 bytes, covering 318 through 421.
 */
internal val Res.string.ebitdar_detail_previous_month_tsx_target_revenue_percent: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_tsx_target_revenue_percent", "ebitdar_detail_previous_month_tsx_target_revenue_percent", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonthTSX.commonMain.cvr", 318, 104),
      ))
    }

/**
 * Bytes 423 to 502, one separating byte before the plain target entry at 504.
 */
internal val Res.string.ebitdar_detail_previous_month_tsx_target_rub: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_tsx_target_rub", "ebitdar_detail_previous_month_tsx_target_rub", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonthTSX.commonMain.cvr", 423, 80),
      ))
    }

/**
 * 565 + 104 = 669. In the file, the widget goal-achieved entry declared much further down follows
 * at 670.
 */
internal val Res.string.ebitdar_detail_previous_month_tsx_update: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_tsx_update", "ebitdar_detail_previous_month_tsx_update", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonthTSX.commonMain.cvr", 565, 104),
      ))
    }

/**
 * Belongs to ebitdarPreviousMonth, not TSX: bytes 521 to 620, right after that file's target range
 * ends at 520. The next range in that file is the widget goal-achieved entry at 622.
 */
internal val Res.string.ebitdar_detail_previous_month_update: StringResource by lazy {
      StringResource("string:ebitdar_detail_previous_month_update", "ebitdar_detail_previous_month_update", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 521, 100),
      ))
    }

/**
 * Continues the ebitdarForecast sequence: 438 + 41 = 479, and the forecast widget entries start at
 * 480.
 */
internal val Res.string.ebitdar_detail_target: StringResource by lazy {
      StringResource("string:ebitdar_detail_target", "ebitdar_detail_target", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarForecast.commonMain.cvr", 438, 41),
      ))
    }

/**
 * Range 480 to 567 (480 + 88 = 568).
 */
internal val Res.string.ebitdar_forecast_widget_follows_plan: StringResource by lazy {
      StringResource("string:ebitdar_forecast_widget_follows_plan", "ebitdar_forecast_widget_follows_plan", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarForecast.commonMain.cvr", 480, 88),
      ))
    }

/**
 * Bytes 569 to 636, next at 638.
 */
internal val Res.string.ebitdar_forecast_widget_name: StringResource by lazy {
      StringResource("string:ebitdar_forecast_widget_name", "ebitdar_forecast_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarForecast.commonMain.cvr", 569, 68),
      ))
    }

/**
 * Same 88-byte size as the follows-plan entry, covering 638 to 725.
 */
internal val Res.string.ebitdar_forecast_widget_not_follows_plan: StringResource by lazy {
      StringResource("string:ebitdar_forecast_widget_not_follows_plan", "ebitdar_forecast_widget_not_follows_plan", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarForecast.commonMain.cvr", 638, 88),
      ))
    }

/**
 * Last ebitdarForecast range here, 727 + 64 = 791 exclusive.
 */
internal val Res.string.ebitdar_forecast_widget_plan: StringResource by lazy {
      StringResource("string:ebitdar_forecast_widget_plan", "ebitdar_forecast_widget_plan", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarForecast.commonMain.cvr", 727, 64),
      ))
    }

/**
 * First range in ebitdarPrevCluster.commonMain.cvr: 10 + 98 = 108, with the address entry at 109.
 */
internal val Res.string.ebitdar_prev_cluster_detail_period: StringResource by lazy {
      StringResource("string:ebitdar_prev_cluster_detail_period", "ebitdar_prev_cluster_detail_period", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPrevCluster.commonMain.cvr", 10, 98),
      ))
    }

/**
 * Bytes 109 to 177. In the file, the fact-percent entry, declared after the plain fact entry,
 * comes next at 179.
 */
internal val Res.string.ebitdar_prev_cluster_detail_table_address: StringResource by lazy {
      StringResource("string:ebitdar_prev_cluster_detail_table_address", "ebitdar_prev_cluster_detail_table_address", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPrevCluster.commonMain.cvr", 109, 69),
      ))
    }

/**
 * Starts at 270, after fact_pct ends at 179 + 90 = 269, and runs to 335.
 */
internal val Res.string.ebitdar_prev_cluster_detail_table_fact: StringResource by lazy {
      StringResource("string:ebitdar_prev_cluster_detail_table_fact", "ebitdar_prev_cluster_detail_table_fact", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPrevCluster.commonMain.cvr", 270, 66),
      ))
    }

/**
 * Range 179 to 268, stored ahead of the shorter plain fact key even though it is declared after
 * it.
 */
internal val Res.string.ebitdar_prev_cluster_detail_table_fact_pct: StringResource by lazy {
      StringResource("string:ebitdar_prev_cluster_detail_table_fact_pct", "ebitdar_prev_cluster_detail_table_fact_pct", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPrevCluster.commonMain.cvr", 179, 90),
      ))
    }

/**
 * 428 + 66 = 494, then the title entry at 495.
 */
internal val Res.string.ebitdar_prev_cluster_detail_table_plan: StringResource by lazy {
      StringResource("string:ebitdar_prev_cluster_detail_table_plan", "ebitdar_prev_cluster_detail_table_plan", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPrevCluster.commonMain.cvr", 428, 66),
      ))
    }

/**
 * Bytes 337 to 426. It starts right after the plain fact entry ends at 336 and precedes the plain
 * plan entry at 428.
 */
internal val Res.string.ebitdar_prev_cluster_detail_table_plan_pct: StringResource by lazy {
      StringResource("string:ebitdar_prev_cluster_detail_table_plan_pct", "ebitdar_prev_cluster_detail_table_plan_pct", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPrevCluster.commonMain.cvr", 337, 90),
      ))
    }

/**
 * Range 495 to 547.
 */
internal val Res.string.ebitdar_prev_cluster_detail_title: StringResource by lazy {
      StringResource("string:ebitdar_prev_cluster_detail_title", "ebitdar_prev_cluster_detail_title", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPrevCluster.commonMain.cvr", 495, 53),
      ))
    }

/**
 * 549 + 52 = 601; the header plan entry uses the same 52-byte size from 602.
 */
internal val Res.string.ebitdar_prev_cluster_header_fact: StringResource by lazy {
      StringResource("string:ebitdar_prev_cluster_header_fact", "ebitdar_prev_cluster_header_fact", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPrevCluster.commonMain.cvr", 549, 52),
      ))
    }

/**
 * Last ebitdarPrevCluster item here, ending at 653.
 */
internal val Res.string.ebitdar_prev_cluster_header_plan: StringResource by lazy {
      StringResource("string:ebitdar_prev_cluster_header_plan", "ebitdar_prev_cluster_header_plan", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPrevCluster.commonMain.cvr", 602, 52),
      ))
    }

/**
 * Resumes ebitdarPreviousMonthTSX after the update range that ends at 669: bytes 670 to 758.
 */
internal val Res.string.ebitdar_previous_tsx_widget_goal_achieved: StringResource by lazy {
      StringResource("string:ebitdar_previous_tsx_widget_goal_achieved", "ebitdar_previous_tsx_widget_goal_achieved", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonthTSX.commonMain.cvr", 670, 89),
      ))
    }

/**
 * 760 + 101 = 861, with the widget name entry at 862.
 */
internal val Res.string.ebitdar_previous_tsx_widget_goal_not_achieved: StringResource by lazy {
      StringResource("string:ebitdar_previous_tsx_widget_goal_not_achieved", "ebitdar_previous_tsx_widget_goal_not_achieved", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonthTSX.commonMain.cvr", 760, 101),
      ))
    }

/**
 * Range 862 to 913.
 */
internal val Res.string.ebitdar_previous_tsx_widget_name: StringResource by lazy {
      StringResource("string:ebitdar_previous_tsx_widget_name", "ebitdar_previous_tsx_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonthTSX.commonMain.cvr", 862, 52),
      ))
    }

/**
 * Last TSX item here, 915 + 68 = 983 exclusive.
 */
internal val Res.string.ebitdar_previous_tsx_widget_plan: StringResource by lazy {
      StringResource("string:ebitdar_previous_tsx_widget_plan", "ebitdar_previous_tsx_widget_plan", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonthTSX.commonMain.cvr", 915, 68),
      ))
    }

/**
 * Resumes ebitdarPreviousMonth after the update range ending at 621: bytes 622 to 706.
 */
internal val Res.string.ebitdar_previous_widget_goal_achieved: StringResource by lazy {
      StringResource("string:ebitdar_previous_widget_goal_achieved", "ebitdar_previous_widget_goal_achieved", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 622, 85),
      ))
    }

/**
 * Range 708 to 804, next at 806.
 */
internal val Res.string.ebitdar_previous_widget_goal_not_achieved: StringResource by lazy {
      StringResource("string:ebitdar_previous_widget_goal_not_achieved", "ebitdar_previous_widget_goal_not_achieved", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 708, 97),
      ))
    }

/**
 * 806 + 48 = 854, so the plan entry begins at 855.
 */
internal val Res.string.ebitdar_previous_widget_name: StringResource by lazy {
      StringResource("string:ebitdar_previous_widget_name", "ebitdar_previous_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 806, 48),
      ))
    }

/**
 * Last ebitdarPreviousMonth item here, ending at 919.
 */
internal val Res.string.ebitdar_previous_widget_plan: StringResource by lazy {
      StringResource("string:ebitdar_previous_widget_plan", "ebitdar_previous_widget_plan", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 855, 64),
      ))
    }

/**
 * First range used from commonDetailStrings.commonMain.cvr, at 34 rather than 10, covering 34 to
 * 59. Bytes before 34 are not referenced by any item here.
 */
internal val Res.string.end_period: StringResource by lazy {
      StringResource("string:end_period", "end_period", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 34, 26),
      ))
    }

/**
 * Declared before every_day_with_time but stored after it: 149 follows that entry's end at 61 + 87
 * = 148, and this range ends at 189.
 */
internal val Res.string.every_day: StringResource by lazy {
      StringResource("string:every_day", "every_day", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 149, 41),
      ))
    }

/**
 * Bytes 61 to 147. It comes right after end_period ends at 60 and before the shorter every_day key
 * at 149.
 */
internal val Res.string.every_day_with_time: StringResource by lazy {
      StringResource("string:every_day_with_time", "every_day_with_time", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 61, 87),
      ))
    }

/**
 * 191 + 65 = 256, then the five-minute entry at 257.
 */
internal val Res.string.every_fifteen_minutes: StringResource by lazy {
      StringResource("string:every_fifteen_minutes", "every_fifteen_minutes", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 191, 65),
      ))
    }

/**
 * Range 257 to 318.
 */
internal val Res.string.every_five_minutes: StringResource by lazy {
      StringResource("string:every_five_minutes", "every_five_minutes", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 257, 62),
      ))
    }

/**
 * 320 + 59 = 379, with the Monday entry at 380.
 */
internal val Res.string.every_fourteen_days: StringResource by lazy {
      StringResource("string:every_fourteen_days", "every_fourteen_days", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 320, 59),
      ))
    }

/**
 * Bytes 380 to 443.
 */
internal val Res.string.every_monday: StringResource by lazy {
      StringResource("string:every_monday", "every_monday", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 380, 64),
      ))
    }

/**
 * Range 445 to 508, next at 510.
 */
internal val Res.string.every_thirty_minutes: StringResource by lazy {
      StringResource("string:every_thirty_minutes", "every_thirty_minutes", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 445, 64),
      ))
    }

/**
 * 510 + 53 = 563. The next range in the file is every_week_mon_thu at 564, not every_week.
 */
internal val Res.string.every_tuesday: StringResource by lazy {
      StringResource("string:every_tuesday", "every_tuesday", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 510, 53),
      ))
    }

/**
 * Starts at 639, right after every_week_mon_thu ends at 564 + 74 = 638, and runs to 688.
 */
internal val Res.string.every_week: StringResource by lazy {
      StringResource("string:every_week", "every_week", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 639, 50),
      ))
    }

/**
 * Range 564 to 637, stored ahead of the shorter every_week key that it extends.
 */
internal val Res.string.every_week_mon_thu: StringResource by lazy {
      StringResource("string:every_week_mon_thu", "every_week_mon_thu", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 564, 74),
      ))
    }

/**
 * First range in expiredProducts.commonMain.cvr: 10 + 49 = 59, delta at 60.
 */
internal val Res.string.expired_products_date: StringResource by lazy {
      StringResource("string:expired_products_date", "expired_products_date", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 10, 49),
      ))
    }

/**
 * Bytes 60 to 133.
 */
internal val Res.string.expired_products_delta: StringResource by lazy {
      StringResource("string:expired_products_delta", "expired_products_delta", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 60, 74),
      ))
    }

/**
 * 135 + 95 = 230. The next range in the file, at 231, is losses_cost, although the plain losses
 * key is declared first.
 */
internal val Res.string.expired_products_detail_days_of_expired_product: StringResource by lazy {
      StringResource("string:expired_products_detail_days_of_expired_product", "expired_products_detail_days_of_expired_product", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 135, 95),
      ))
    }

/**
 * Starts at 355, after losses_cost ends at 231 + 123 = 354, and covers 74 bytes to 428.
 */
internal val Res.string.expired_products_detail_losses: StringResource by lazy {
      StringResource("string:expired_products_detail_losses", "expired_products_detail_losses", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 355, 74),
      ))
    }

/**
 * Largest expiredProducts item at 123 bytes, range 231 to 353.
 */
internal val Res.string.expired_products_detail_losses_cost: StringResource by lazy {
      StringResource("string:expired_products_detail_losses_cost", "expired_products_detail_losses_cost", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 231, 123),
      ))
    }

/**
 * 430 + 68 = 498, then the plu entry at 499.
 */
internal val Res.string.expired_products_detail_name: StringResource by lazy {
      StringResource("string:expired_products_detail_name", "expired_products_detail_name", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 430, 68),
      ))
    }

/**
 * Smallest range in this file at 39 bytes, covering 499 to 537.
 */
internal val Res.string.expired_products_detail_plu: StringResource by lazy {
      StringResource("string:expired_products_detail_plu", "expired_products_detail_plu", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 499, 39),
      ))
    }

/**
 * Range 539 to 633.
 */
internal val Res.string.expired_products_detail_screen_name: StringResource by lazy {
      StringResource("string:expired_products_detail_screen_name", "expired_products_detail_screen_name", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 539, 95),
      ))
    }

/**
 * 635 + 62 = 697, stock at 698.
 */
internal val Res.string.expired_products_detail_shelf_life: StringResource by lazy {
      StringResource("string:expired_products_detail_shelf_life", "expired_products_detail_shelf_life", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 635, 62),
      ))
    }

/**
 * Bytes 698 to 770.
 */
internal val Res.string.expired_products_detail_stock: StringResource by lazy {
      StringResource("string:expired_products_detail_stock", "expired_products_detail_stock", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 698, 73),
      ))
    }

/**
 * 772 + 99 = 871, then the detail total at 872.
 */
internal val Res.string.expired_products_detail_supply_date: StringResource by lazy {
      StringResource("string:expired_products_detail_supply_date", "expired_products_detail_supply_date", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 772, 99),
      ))
    }

/**
 * Range 872 to 924.
 */
internal val Res.string.expired_products_detail_total: StringResource by lazy {
      StringResource("string:expired_products_detail_total", "expired_products_detail_total", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 872, 53),
      ))
    }

/**
 * Bytes 926 to 968; the key is used exactly as written.
 */
internal val Res.string.expired_products_detail_ui3: StringResource by lazy {
      StringResource("string:expired_products_detail_ui3", "expired_products_detail_ui3", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 926, 43),
      ))
    }

/**
 * 970 + 50 = 1020, so the widget name entry starts at 1021.
 */
internal val Res.string.expired_products_total: StringResource by lazy {
      StringResource("string:expired_products_total", "expired_products_total", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 970, 50),
      ))
    }

/**
 * Last expiredProducts item here, ending at 1097.
 */
internal val Res.string.expired_products_widget_name: StringResource by lazy {
      StringResource("string:expired_products_widget_name", "expired_products_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/expiredProducts.commonMain.cvr", 1021, 76),
      ))
    }

/**
 * Entries for the differently named expiresProducts.commonMain.cvr start here, again at 10: bytes
 * 10 to 69. These keys are registered separately from the expired_products ones above.
 */
internal val Res.string.expires_products_detail_header_total: StringResource by lazy {
      StringResource("string:expires_products_detail_header_total", "expires_products_detail_header_total", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 10, 60),
      ))
    }

/**
 * 71 + 85 = 156. The next range in the file is losses_stock at 157, not the plain losses key
 * declared next.
 */
internal val Res.string.expires_products_detail_table_days_to: StringResource by lazy {
      StringResource("string:expires_products_detail_table_days_to", "expires_products_detail_table_days_to", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 71, 85),
      ))
    }

/**
 * Starts at 284, after losses_stock ends at 157 + 126 = 283, and runs to 363.
 */
internal val Res.string.expires_products_detail_table_losses: StringResource by lazy {
      StringResource("string:expires_products_detail_table_losses", "expires_products_detail_table_losses", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 284, 80),
      ))
    }

/**
 * Largest item here at 126 bytes, 157 to 282, stored before the shorter losses key.
 */
internal val Res.string.expires_products_detail_table_losses_stock: StringResource by lazy {
      StringResource("string:expires_products_detail_table_losses_stock", "expires_products_detail_table_losses_stock", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 157, 126),
      ))
    }

/**
 * Range 365 to 438.
 */
internal val Res.string.expires_products_detail_table_name: StringResource by lazy {
      StringResource("string:expires_products_detail_table_name", "expires_products_detail_table_name", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 365, 74),
      ))
    }

/**
 * 440 + 45 = 485, shelf life at 486.
 */
internal val Res.string.expires_products_detail_table_plu: StringResource by lazy {
      StringResource("string:expires_products_detail_table_plu", "expires_products_detail_table_plu", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 440, 45),
      ))
    }

/**
 * Bytes 486 to 553.
 */
internal val Res.string.expires_products_detail_table_shelf_life: StringResource by lazy {
      StringResource("string:expires_products_detail_table_shelf_life", "expires_products_detail_table_shelf_life", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 486, 68),
      ))
    }

/**
 * 555 + 79 = 634, supply date at 635.
 */
internal val Res.string.expires_products_detail_table_stock: StringResource by lazy {
      StringResource("string:expires_products_detail_table_stock", "expires_products_detail_table_stock", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 555, 79),
      ))
    }

/**
 * Range 635 to 719.
 */
internal val Res.string.expires_products_detail_table_supply_date: StringResource by lazy {
      StringResource("string:expires_products_detail_table_supply_date", "expires_products_detail_table_supply_date", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 635, 85),
      ))
    }

/**
 * Bytes 721 to 769.
 */
internal val Res.string.expires_products_detail_table_ui2: StringResource by lazy {
      StringResource("string:expires_products_detail_table_ui2", "expires_products_detail_table_ui2", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 721, 49),
      ))
    }

/**
 * 771 + 87 = 858, widget name at 859.
 */
internal val Res.string.expires_products_widget_expire_soon: StringResource by lazy {
      StringResource("string:expires_products_widget_expire_soon", "expires_products_widget_expire_soon", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 771, 87),
      ))
    }

/**
 * Range 859 to 930.
 */
internal val Res.string.expires_products_widget_name: StringResource by lazy {
      StringResource("string:expires_products_widget_name", "expires_products_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 859, 72),
      ))
    }

/**
 * Last expiresProducts item here, 932 + 60 = 992 exclusive.
 */
internal val Res.string.expires_products_widget_subtitle: StringResource by lazy {
      StringResource("string:expires_products_widget_subtitle", "expires_products_widget_subtitle", setOf(
          ResourceItem(setOf(), "${MD}values/expiresProducts.commonMain.cvr", 932, 60),
      ))
    }

/**
 * First range in expressDeliveryRto.commonMain.cvr: 10 + 69 = 79, current month at 80.
 */
internal val Res.string.express_delivery_detail_avg_check: StringResource by lazy {
      StringResource("string:express_delivery_detail_avg_check", "express_delivery_detail_avg_check", setOf(
          ResourceItem(setOf(), "${MD}values/expressDeliveryRto.commonMain.cvr", 10, 69),
      ))
    }

/**
 * Bytes 80 to 160.
 */
internal val Res.string.express_delivery_detail_current_month: StringResource by lazy {
      StringResource("string:express_delivery_detail_current_month", "express_delivery_detail_current_month", setOf(
          ResourceItem(setOf(), "${MD}values/expressDeliveryRto.commonMain.cvr", 80, 81),
      ))
    }

/**
 * Last property here: 162 + 80 = 242 exclusive.
 */
internal val Res.string.express_delivery_detail_current_week: StringResource by lazy {
      StringResource("string:express_delivery_detail_current_week", "express_delivery_detail_current_week", setOf(
          ResourceItem(setOf(), "${MD}values/expressDeliveryRto.commonMain.cvr", 162, 80),
      ))
    }

/**
 * The opt-in annotation means any caller must itself opt in to InternalResourceApi. The function
 * only adds entries: it never clears the map, so entries already present stay unless one of these
 * 100 keys matches and is overwritten by put.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Reading each property runs its lazy block on first access, so this single call builds every
  // resource. The map key must equal the key argument inside the matching StringResource.
  map.put("defect_rate_detail_defect_rate", Res.string.defect_rate_detail_defect_rate)
  map.put("defect_rate_detail_grade", Res.string.defect_rate_detail_grade)
  map.put("defect_rate_detail_order_assembly_time", Res.string.defect_rate_detail_order_assembly_time)
  map.put("defect_rate_detail_share_requests_gl", Res.string.defect_rate_detail_share_requests_gl)
  map.put("defect_rate_detail_table_assembly_cycle_min", Res.string.defect_rate_detail_table_assembly_cycle_min)
  map.put("defect_rate_detail_table_assembly_time_min", Res.string.defect_rate_detail_table_assembly_time_min)
  map.put("defect_rate_detail_table_build_timeout_min", Res.string.defect_rate_detail_table_build_timeout_min)
  map.put("defect_rate_detail_table_data", Res.string.defect_rate_detail_table_data)
  map.put("defect_rate_detail_table_defect_rate", Res.string.defect_rate_detail_table_defect_rate)
  map.put("defect_rate_widget_assembly_cycle", Res.string.defect_rate_widget_assembly_cycle)
  map.put("defect_rate_widget_defect_rate", Res.string.defect_rate_widget_defect_rate)
  map.put("defect_rate_widget_name", Res.string.defect_rate_widget_name)
  map.put("defect_rate_widget_share_request", Res.string.defect_rate_widget_share_request)
  // dot_sign is registered in alphabetical position between the defect-rate and EBITDAR keys, not
  // grouped by source file.
  map.put("dot_sign", Res.string.dot_sign)
  map.put("ebitdar_detail_article_pl", Res.string.ebitdar_detail_article_pl)
  map.put("ebitdar_detail_forecast", Res.string.ebitdar_detail_forecast)
  map.put("ebitdar_detail_fprecast_revenue_percent", Res.string.ebitdar_detail_fprecast_revenue_percent)
  map.put("ebitdar_detail_fprecast_rub", Res.string.ebitdar_detail_fprecast_rub)
  map.put("ebitdar_detail_fprecast_target_revenue_percent", Res.string.ebitdar_detail_fprecast_target_revenue_percent)
  map.put("ebitdar_detail_fprecast_target_rub", Res.string.ebitdar_detail_fprecast_target_rub)
  map.put("ebitdar_detail_previous_month_article_pl", Res.string.ebitdar_detail_previous_month_article_pl)
  map.put("ebitdar_detail_previous_month_fact", Res.string.ebitdar_detail_previous_month_fact)
  map.put("ebitdar_detail_previous_month_revenue_percent", Res.string.ebitdar_detail_previous_month_revenue_percent)
  map.put("ebitdar_detail_previous_month_rub", Res.string.ebitdar_detail_previous_month_rub)
  map.put("ebitdar_detail_previous_month_target", Res.string.ebitdar_detail_previous_month_target)
  map.put("ebitdar_detail_previous_month_target_revenue_percent", Res.string.ebitdar_detail_previous_month_target_revenue_percent)
  map.put("ebitdar_detail_previous_month_target_rub", Res.string.ebitdar_detail_previous_month_target_rub)
  map.put("ebitdar_detail_previous_month_tsx_article_pl", Res.string.ebitdar_detail_previous_month_tsx_article_pl)
  map.put("ebitdar_detail_previous_month_tsx_fact", Res.string.ebitdar_detail_previous_month_tsx_fact)
  map.put("ebitdar_detail_previous_month_tsx_revenue_percent", Res.string.ebitdar_detail_previous_month_tsx_revenue_percent)
  map.put("ebitdar_detail_previous_month_tsx_rub", Res.string.ebitdar_detail_previous_month_tsx_rub)
  map.put("ebitdar_detail_previous_month_tsx_target", Res.string.ebitdar_detail_previous_month_tsx_target)
  map.put("ebitdar_detail_previous_month_tsx_target_revenue_percent", Res.string.ebitdar_detail_previous_month_tsx_target_revenue_percent)
  map.put("ebitdar_detail_previous_month_tsx_target_rub", Res.string.ebitdar_detail_previous_month_tsx_target_rub)
  map.put("ebitdar_detail_previous_month_tsx_update", Res.string.ebitdar_detail_previous_month_tsx_update)
  map.put("ebitdar_detail_previous_month_update", Res.string.ebitdar_detail_previous_month_update)
  map.put("ebitdar_detail_target", Res.string.ebitdar_detail_target)
  map.put("ebitdar_forecast_widget_follows_plan", Res.string.ebitdar_forecast_widget_follows_plan)
  map.put("ebitdar_forecast_widget_name", Res.string.ebitdar_forecast_widget_name)
  map.put("ebitdar_forecast_widget_not_follows_plan", Res.string.ebitdar_forecast_widget_not_follows_plan)
  map.put("ebitdar_forecast_widget_plan", Res.string.ebitdar_forecast_widget_plan)
  map.put("ebitdar_prev_cluster_detail_period", Res.string.ebitdar_prev_cluster_detail_period)
  map.put("ebitdar_prev_cluster_detail_table_address", Res.string.ebitdar_prev_cluster_detail_table_address)
  map.put("ebitdar_prev_cluster_detail_table_fact", Res.string.ebitdar_prev_cluster_detail_table_fact)
  map.put("ebitdar_prev_cluster_detail_table_fact_pct", Res.string.ebitdar_prev_cluster_detail_table_fact_pct)
  map.put("ebitdar_prev_cluster_detail_table_plan", Res.string.ebitdar_prev_cluster_detail_table_plan)
  map.put("ebitdar_prev_cluster_detail_table_plan_pct", Res.string.ebitdar_prev_cluster_detail_table_plan_pct)
  map.put("ebitdar_prev_cluster_detail_title", Res.string.ebitdar_prev_cluster_detail_title)
  map.put("ebitdar_prev_cluster_header_fact", Res.string.ebitdar_prev_cluster_header_fact)
  map.put("ebitdar_prev_cluster_header_plan", Res.string.ebitdar_prev_cluster_header_plan)
  map.put("ebitdar_previous_tsx_widget_goal_achieved", Res.string.ebitdar_previous_tsx_widget_goal_achieved)
  map.put("ebitdar_previous_tsx_widget_goal_not_achieved", Res.string.ebitdar_previous_tsx_widget_goal_not_achieved)
  map.put("ebitdar_previous_tsx_widget_name", Res.string.ebitdar_previous_tsx_widget_name)
  map.put("ebitdar_previous_tsx_widget_plan", Res.string.ebitdar_previous_tsx_widget_plan)
  map.put("ebitdar_previous_widget_goal_achieved", Res.string.ebitdar_previous_widget_goal_achieved)
  map.put("ebitdar_previous_widget_goal_not_achieved", Res.string.ebitdar_previous_widget_goal_not_achieved)
  map.put("ebitdar_previous_widget_name", Res.string.ebitdar_previous_widget_name)
  map.put("ebitdar_previous_widget_plan", Res.string.ebitdar_previous_widget_plan)
  // From here the keys come from commonDetailStrings; registration order does not depend on where
  // each range sits in its file.
  map.put("end_period", Res.string.end_period)
  map.put("every_day", Res.string.every_day)
  map.put("every_day_with_time", Res.string.every_day_with_time)
  map.put("every_fifteen_minutes", Res.string.every_fifteen_minutes)
  map.put("every_five_minutes", Res.string.every_five_minutes)
  map.put("every_fourteen_days", Res.string.every_fourteen_days)
  map.put("every_monday", Res.string.every_monday)
  map.put("every_thirty_minutes", Res.string.every_thirty_minutes)
  map.put("every_tuesday", Res.string.every_tuesday)
  map.put("every_week", Res.string.every_week)
  map.put("every_week_mon_thu", Res.string.every_week_mon_thu)
  // Both the expired_products and the expires_products groups are registered; their keys differ,
  // so neither overwrites the other.
  map.put("expired_products_date", Res.string.expired_products_date)
  map.put("expired_products_delta", Res.string.expired_products_delta)
  map.put("expired_products_detail_days_of_expired_product", Res.string.expired_products_detail_days_of_expired_product)
  map.put("expired_products_detail_losses", Res.string.expired_products_detail_losses)
  map.put("expired_products_detail_losses_cost", Res.string.expired_products_detail_losses_cost)
  map.put("expired_products_detail_name", Res.string.expired_products_detail_name)
  map.put("expired_products_detail_plu", Res.string.expired_products_detail_plu)
  map.put("expired_products_detail_screen_name", Res.string.expired_products_detail_screen_name)
  map.put("expired_products_detail_shelf_life", Res.string.expired_products_detail_shelf_life)
  map.put("expired_products_detail_stock", Res.string.expired_products_detail_stock)
  map.put("expired_products_detail_supply_date", Res.string.expired_products_detail_supply_date)
  map.put("expired_products_detail_total", Res.string.expired_products_detail_total)
  map.put("expired_products_detail_ui3", Res.string.expired_products_detail_ui3)
  map.put("expired_products_total", Res.string.expired_products_total)
  map.put("expired_products_widget_name", Res.string.expired_products_widget_name)
  map.put("expires_products_detail_header_total", Res.string.expires_products_detail_header_total)
  map.put("expires_products_detail_table_days_to", Res.string.expires_products_detail_table_days_to)
  map.put("expires_products_detail_table_losses", Res.string.expires_products_detail_table_losses)
  map.put("expires_products_detail_table_losses_stock", Res.string.expires_products_detail_table_losses_stock)
  map.put("expires_products_detail_table_name", Res.string.expires_products_detail_table_name)
  map.put("expires_products_detail_table_plu", Res.string.expires_products_detail_table_plu)
  map.put("expires_products_detail_table_shelf_life", Res.string.expires_products_detail_table_shelf_life)
  map.put("expires_products_detail_table_stock", Res.string.expires_products_detail_table_stock)
  map.put("expires_products_detail_table_supply_date", Res.string.expires_products_detail_table_supply_date)
  map.put("expires_products_detail_table_ui2", Res.string.expires_products_detail_table_ui2)
  map.put("expires_products_widget_expire_soon", Res.string.expires_products_widget_expire_soon)
  map.put("expires_products_widget_name", Res.string.expires_products_widget_name)
  map.put("expires_products_widget_subtitle", Res.string.expires_products_widget_subtitle)
  map.put("express_delivery_detail_avg_check", Res.string.express_delivery_detail_avg_check)
  map.put("express_delivery_detail_current_month", Res.string.express_delivery_detail_current_month)
  // Last of the 100 puts; with all keys distinct, the map grows by exactly 100 entries unless some
  // of these keys were already present.
  map.put("express_delivery_detail_current_week", Res.string.express_delivery_detail_current_week)
}
