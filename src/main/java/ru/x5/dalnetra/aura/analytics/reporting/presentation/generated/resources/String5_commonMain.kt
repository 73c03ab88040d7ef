package ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This prefix is joined to every item path below, so each full path is MD followed by
 * "values/<name>.commonMain.cvr". Editing it changes the lookup location for every resource in
 * this file at once. It must keep its trailing slash, because every suffix below begins directly
 * with "values".
 */
private const val MD = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/"

/**
 * StringResource takes the id ("string:" plus the key), the key, and the candidate items. The
 * single ResourceItem has no qualifiers, points into oos.commonMain.cvr, starts at offset 1391 and
 * has size 58, so its text covers positions 1391 through 1448. By lazy runs this block once, on
 * first access, under Kotlin's default synchronized mode, and returns the same instance after
 * that.
 */
internal val Res.string.oos_widget_missing: StringResource by lazy {
      StringResource("string:oos_widget_missing", "oos_widget_missing", setOf(
          ResourceItem(setOf(), "${MD}values/oos.commonMain.cvr", 1391, 58),
      ))
}

/**
 * This entry is declared after oos_widget_missing but sits before it in the file. Its range starts
 * at 1337 and ends at 1337 + 53 = 1390, one position before the 1391 start above. If this entry
 * changes size, every later offset in oos.commonMain.cvr has to move by the same amount.
 */
internal val Res.string.oos_widget_missing_amount: StringResource by lazy {
      StringResource("string:oos_widget_missing_amount", "oos_widget_missing_amount", setOf(
          ResourceItem(setOf(), "${MD}values/oos.commonMain.cvr", 1337, 53),
      ))
}

/**
 * This is the last of the three oos ranges. It starts at 1450: oos_widget_missing ends at 1391 +
 * 58 = 1449, and one position is left between them, the same spacing used between neighbouring
 * ranges throughout the files listed here.
 */
internal val Res.string.oos_widget_name: StringResource by lazy {
      StringResource("string:oos_widget_name", "oos_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/oos.commonMain.cvr", 1450, 27),
      ))
}

/**
 * This entry points into ebitdarPreviousMonth.commonMain.cvr, so offset 920 counts only within
 * that file. It is unrelated to the offsets of its neighbours in this list.
 */
internal val Res.string.opex_fact_widget_name: StringResource by lazy {
      StringResource("string:opex_fact_widget_name", "opex_fact_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarPreviousMonth.commonMain.cvr", 920, 57),
      ))
}

/**
 * This entry is the only one here that reads from ebitdarForecast.commonMain.cvr. Its text is the
 * 81 positions starting at offset 792 of that file.
 */
internal val Res.string.opex_forecast_widget_name: StringResource by lazy {
      StringResource("string:opex_forecast_widget_name", "opex_forecast_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/ebitdarForecast.commonMain.cvr", 792, 81),
      ))
}

/**
 * The first rtoForecastDetail range starts at offset 10, as the first range does in several other
 * files here. The next key in that file, penetration_rto_lfl_year, starts at 77, because 10 + 66 =
 * 76 and one position is left between them.
 */
internal val Res.string.penetration_rto_current_period: StringResource by lazy {
      StringResource("string:penetration_rto_current_period", "penetration_rto_current_period", setOf(
          ResourceItem(setOf(), "${MD}values/rtoForecastDetail.commonMain.cvr", 10, 66),
      ))
}

/**
 * This range ends at 77 + 76 = 153. ratio_rto_current_period, declared much further down,
 * continues the same file at 154, so the declaration order here does not follow the file layout.
 */
internal val Res.string.penetration_rto_lfl_year: StringResource by lazy {
      StringResource("string:penetration_rto_lfl_year", "penetration_rto_lfl_year", setOf(
          ResourceItem(setOf(), "${MD}values/rtoForecastDetail.commonMain.cvr", 77, 76),
      ))
}

/**
 * people, percentage_sign, plus_sign and reset form one unbroken run in
 * commonWidgetStrings.commonMain.cvr: 119+26 ends at 145, then 146+27 at 173, then 174+21 at 195,
 * then reset at 196. Resizing people shifts all three that follow.
 */
internal val Res.string.people: StringResource by lazy {
      StringResource("string:people", "people", setOf(
          ResourceItem(setOf(), "${MD}values/commonWidgetStrings.commonMain.cvr", 119, 26),
      ))
}

/**
 * percent_value begins a run in commonDetailStrings.commonMain.cvr that continues with period_date
 * at 989, period at 1045 and price_with_ruble_sign at 1076. In that file period_date comes before
 * period, the reverse of their declaration order here.
 */
internal val Res.string.percent_value: StringResource by lazy {
      StringResource("string:percent_value", "percent_value", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 959, 29),
      ))
}

/**
 * The key differs from plus_sign and percentage_with_plus, and each points at its own range.
 * Reading one of them never touches the bytes of the others.
 */
internal val Res.string.percentage_sign: StringResource by lazy {
      StringResource("string:percentage_sign", "percentage_sign", setOf(
          ResourceItem(setOf(), "${MD}values/commonWidgetStrings.commonMain.cvr", 146, 27),
      ))
}

/**
 * writeOffWidgetStrings holds two adjacent ranges: this one covers 10 to 45, and
 * percentage_without_plus starts at 47. Both have empty qualifiers, so neither is picked over the
 * other by environment; the caller chooses by key.
 */
internal val Res.string.percentage_with_plus: StringResource by lazy {
      StringResource("string:percentage_with_plus", "percentage_with_plus", setOf(
          ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 10, 36),
      ))
}

internal val Res.string.percentage_without_plus: StringResource by lazy {
      StringResource("string:percentage_without_plus", "percentage_without_plus", setOf(
          ResourceItem(setOf(), "${MD}values/writeOffWidgetStrings.commonMain.cvr", 47, 39),
      ))
}

/**
 * The performance keys share performance.commonMain.cvr in a single chain in which each start
 * equals the previous offset plus size plus one. For example, 10 + 59 = 69 leads to the 70 start
 * of performance_detail_hours, and 70 + 44 = 114 leads to the 115 start of performance_detail_pet.
 */
internal val Res.string.performance_detail_fact: StringResource by lazy {
      StringResource("string:performance_detail_fact", "performance_detail_fact", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 10, 59),
      ))
}

internal val Res.string.performance_detail_hours: StringResource by lazy {
      StringResource("string:performance_detail_hours", "performance_detail_hours", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 70, 44),
      ))
}

internal val Res.string.performance_detail_pet: StringResource by lazy {
      StringResource("string:performance_detail_pet", "performance_detail_pet", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 115, 38),
      ))
}

/**
 * performance_detail_plan starts at 239, after performance_detail_plan_complete ends at 154 + 84 =
 * 238. The file therefore stores plan_complete first, even though this declaration comes earlier.
 */
internal val Res.string.performance_detail_plan: StringResource by lazy {
      StringResource("string:performance_detail_plan", "performance_detail_plan", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 239, 59),
      ))
}

/**
 * This range, 154 to 237, sits between performance_detail_pet (115 + 38 = 153) and
 * performance_detail_plan at 239. A size change here shifts performance_detail_plan and every
 * later performance offset.
 */
internal val Res.string.performance_detail_plan_complete: StringResource by lazy {
      StringResource("string:performance_detail_plan_complete", "performance_detail_plan_complete", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 154, 84),
      ))
}

internal val Res.string.performance_detail_table_fact: StringResource by lazy {
      StringResource("string:performance_detail_table_fact", "performance_detail_table_fact", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 299, 65),
      ))
}

/**
 * This key is the longest in the performance table group, at size 81. It starts at 365, right
 * after performance_detail_table_fact ends at 299 + 65 = 364.
 */
internal val Res.string.performance_detail_table_people_hours: StringResource by lazy {
      StringResource("string:performance_detail_table_people_hours", "performance_detail_table_people_hours", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 365, 81),
      ))
}

internal val Res.string.performance_detail_table_period: StringResource by lazy {
      StringResource("string:performance_detail_table_period", "performance_detail_table_period", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 447, 55),
      ))
}

/**
 * performance_detail_table_pet ends at 503 + 44 = 547. The next range in the file is
 * performance_detail_table_plan_complete at 548, not performance_detail_table_plan, which is
 * declared just below.
 */
internal val Res.string.performance_detail_table_pet: StringResource by lazy {
      StringResource("string:performance_detail_table_pet", "performance_detail_table_pet", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 503, 44),
      ))
}

/**
 * performance_detail_table_plan starts at 639 because the table_plan_complete range before it ends
 * at 548 + 90 = 638. performance_detail_table_week then follows at 705.
 */
internal val Res.string.performance_detail_table_plan: StringResource by lazy {
      StringResource("string:performance_detail_table_plan", "performance_detail_table_plan", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 639, 65),
      ))
}

/**
 * At size 90 this is the largest performance range, stored before performance_detail_table_plan.
 * Its end, 548 + 90 = 638, fixes where table_plan begins.
 */
internal val Res.string.performance_detail_table_plan_complete: StringResource by lazy {
      StringResource("string:performance_detail_table_plan_complete", "performance_detail_table_plan_complete", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 548, 90),
      ))
}

internal val Res.string.performance_detail_table_week: StringResource by lazy {
      StringResource("string:performance_detail_table_week", "performance_detail_table_week", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 705, 53),
      ))
}

/**
 * performance_widget_info starts at 828, after performance_widget_info2 ends at 759 + 68 = 827. In
 * the file the "2" variant comes first.
 */
internal val Res.string.performance_widget_info: StringResource by lazy {
      StringResource("string:performance_widget_info", "performance_widget_info", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 828, 55),
      ))
}

/**
 * This range follows performance_detail_table_week, which ends at 705 + 53 = 758. It is placed
 * ahead of performance_widget_info in the file.
 */
internal val Res.string.performance_widget_info2: StringResource by lazy {
      StringResource("string:performance_widget_info2", "performance_widget_info2", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 759, 68),
      ))
}

/**
 * performance_widget_name covers 884 to 962, right after performance_widget_info ends at 828 + 55
 * = 883.
 */
internal val Res.string.performance_widget_name: StringResource by lazy {
      StringResource("string:performance_widget_name", "performance_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 884, 79),
      ))
}

/**
 * This is the last range in performance.commonMain.cvr shown here, starting at 964 and ending at
 * 964 + 67 = 1031.
 */
internal val Res.string.performance_widget_plan: StringResource by lazy {
      StringResource("string:performance_widget_plan", "performance_widget_plan", setOf(
          ResourceItem(setOf(), "${MD}values/performance.commonMain.cvr", 964, 67),
      ))
}

/**
 * period begins at 1045 because period_date ends at 989 + 55 = 1044. Its own end, 1045 + 30 =
 * 1075, sets the 1076 start of price_with_ruble_sign.
 */
internal val Res.string.period: StringResource by lazy {
      StringResource("string:period", "period", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 1045, 30),
      ))
}

/**
 * The range covers 989 to 1043 in commonDetailStrings, directly after percent_value ends at 959 +
 * 29 = 988.
 */
internal val Res.string.period_date: StringResource by lazy {
      StringResource("string:period_date", "period_date", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 989, 55),
      ))
}

/**
 * The five period_* keys fill periodStrings.commonMain.cvr in declaration order: 10, 72, 133, 195
 * and 256. Each start is the previous offset plus size plus one, for example 10 + 61 + 1 = 72.
 */
internal val Res.string.period_last_month: StringResource by lazy {
      StringResource("string:period_last_month", "period_last_month", setOf(
          ResourceItem(setOf(), "${MD}values/periodStrings.commonMain.cvr", 10, 61),
      ))
}

internal val Res.string.period_last_week: StringResource by lazy {
      StringResource("string:period_last_week", "period_last_week", setOf(
          ResourceItem(setOf(), "${MD}values/periodStrings.commonMain.cvr", 72, 60),
      ))
}

internal val Res.string.period_this_month: StringResource by lazy {
      StringResource("string:period_this_month", "period_this_month", setOf(
          ResourceItem(setOf(), "${MD}values/periodStrings.commonMain.cvr", 133, 61),
      ))
}

/**
 * period_this_week starts at 195, one position past the 133 + 61 = 194 end of period_this_month.
 */
internal val Res.string.period_this_week: StringResource by lazy {
      StringResource("string:period_this_week", "period_this_week", setOf(
          ResourceItem(setOf(), "${MD}values/periodStrings.commonMain.cvr", 195, 60),
      ))
}

/**
 * This is the last periodStrings range and also the shortest of the five, at size 40. It ends at
 * 256 + 40 = 296.
 */
internal val Res.string.period_yesterday: StringResource by lazy {
      StringResource("string:period_yesterday", "period_yesterday", setOf(
          ResourceItem(setOf(), "${MD}values/periodStrings.commonMain.cvr", 256, 40),
      ))
}

/**
 * plus_sign covers 174 to 194, between percentage_sign (146 + 27 = 173) and reset at 196.
 */
internal val Res.string.plus_sign: StringResource by lazy {
      StringResource("string:plus_sign", "plus_sign", setOf(
          ResourceItem(setOf(), "${MD}values/commonWidgetStrings.commonMain.cvr", 174, 21),
      ))
}

/**
 * All seventeen poultry_tsx keys share poultryTSX.commonMain.cvr in declaration order. The chain
 * starts here at 10 and ends with poultry_tsx_widget_weight at 1201 + 57 = 1258, so any size
 * change ripples through every later poultry entry.
 */
internal val Res.string.poultry_tsx_detail_header_checks: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_header_checks", "poultry_tsx_detail_header_checks", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 10, 88),
      ))
}

internal val Res.string.poultry_tsx_detail_header_fact_plan_piece: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_header_fact_plan_piece", "poultry_tsx_detail_header_fact_plan_piece", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 99, 89),
      ))
}

/**
 * poultry_tsx_detail_header_fact_plan_rub starts at 189, one position past the 99 + 89 = 188 end
 * of the piece variant, and hands over at 277 to the weight variant.
 */
internal val Res.string.poultry_tsx_detail_header_fact_plan_rub: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_header_fact_plan_rub", "poultry_tsx_detail_header_fact_plan_rub", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 189, 87),
      ))
}

internal val Res.string.poultry_tsx_detail_header_fact_plan_weight: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_header_fact_plan_weight", "poultry_tsx_detail_header_fact_plan_weight", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 277, 90),
      ))
}

internal val Res.string.poultry_tsx_detail_header_rto: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_header_rto", "poultry_tsx_detail_header_rto", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 368, 61),
      ))
}

/**
 * This range starts at 430, after poultry_tsx_detail_header_rto ends at 368 + 61 = 429.
 */
internal val Res.string.poultry_tsx_detail_selection_today: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_selection_today", "poultry_tsx_detail_selection_today", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 430, 62),
      ))
}

internal val Res.string.poultry_tsx_detail_table_assortment_type: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_table_assortment_type", "poultry_tsx_detail_table_assortment_type", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 493, 84),
      ))
}

internal val Res.string.poultry_tsx_detail_table_plan: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_table_plan", "poultry_tsx_detail_table_plan", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 578, 49),
      ))
}

/**
 * plu_gp and plu_nm are adjacent in the file: 628 + 51 = 679, then plu_nm starts at 680. The two
 * keys do not share any positions.
 */
internal val Res.string.poultry_tsx_detail_table_plu_gp: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_table_plu_gp", "poultry_tsx_detail_table_plu_gp", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 628, 51),
      ))
}

internal val Res.string.poultry_tsx_detail_table_plu_nm: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_table_plu_nm", "poultry_tsx_detail_table_plu_nm", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 680, 71),
      ))
}

internal val Res.string.poultry_tsx_detail_table_raw_plu_id: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_table_raw_plu_id", "poultry_tsx_detail_table_raw_plu_id", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 752, 63),
      ))
}

/**
 * The evening, morning and noon sales headers sit at 816, 887 and 958, each 70, 70 and 67 long.
 * The ranges are stored in the same order as they are declared.
 */
internal val Res.string.poultry_tsx_detail_table_sales_evening: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_table_sales_evening", "poultry_tsx_detail_table_sales_evening", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 816, 70),
      ))
}

internal val Res.string.poultry_tsx_detail_table_sales_morning: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_table_sales_morning", "poultry_tsx_detail_table_sales_morning", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 887, 70),
      ))
}

internal val Res.string.poultry_tsx_detail_table_sales_noon: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_table_sales_noon", "poultry_tsx_detail_table_sales_noon", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 958, 67),
      ))
}

/**
 * poultry_tsx_detail_table_sales_total starts at 1026 because the noon range ends at 958 + 67 =
 * 1025.
 */
internal val Res.string.poultry_tsx_detail_table_sales_total: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_table_sales_total", "poultry_tsx_detail_table_sales_total", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 1026, 60),
      ))
}

internal val Res.string.poultry_tsx_detail_table_total_kg: StringResource by lazy {
      StringResource("string:poultry_tsx_detail_table_total_kg", "poultry_tsx_detail_table_total_kg", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 1087, 65),
      ))
}

/**
 * poultry_tsx_widget_name begins at 1153, after poultry_tsx_detail_table_total_kg ends at 1087 +
 * 65 = 1152.
 */
internal val Res.string.poultry_tsx_widget_name: StringResource by lazy {
      StringResource("string:poultry_tsx_widget_name", "poultry_tsx_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 1153, 47),
      ))
}

internal val Res.string.poultry_tsx_widget_weight: StringResource by lazy {
      StringResource("string:poultry_tsx_widget_weight", "poultry_tsx_widget_weight", setOf(
          ResourceItem(setOf(), "${MD}values/poultryTSX.commonMain.cvr", 1201, 57),
      ))
}

/**
 * The twelve price_verification keys run through priceVerification.commonMain.cvr in declaration
 * order, from 10 up to price_verification_widget_wrong, which ends at 880 + 71 = 951.
 */
internal val Res.string.price_verification_detail_percent_completion: StringResource by lazy {
      StringResource("string:price_verification_detail_percent_completion", "price_verification_detail_percent_completion", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 10, 84),
      ))
}

internal val Res.string.price_verification_detail_plu_cnt_fact: StringResource by lazy {
      StringResource("string:price_verification_detail_plu_cnt_fact", "price_verification_detail_plu_cnt_fact", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 95, 74),
      ))
}

internal val Res.string.price_verification_detail_share_wrong: StringResource by lazy {
      StringResource("string:price_verification_detail_share_wrong", "price_verification_detail_share_wrong", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 170, 89),
      ))
}

internal val Res.string.price_verification_detail_total: StringResource by lazy {
      StringResource("string:price_verification_detail_total", "price_verification_detail_total", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 260, 63),
      ))
}

internal val Res.string.price_verification_detail_ui_name: StringResource by lazy {
      StringResource("string:price_verification_detail_ui_name", "price_verification_detail_ui_name", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 324, 77),
      ))
}

/**
 * The week_base and week_postfix ranges are neighbours: 402 + 59 = 461, then week_postfix starts
 * at 462. Each has its own item, and nothing here joins their texts.
 */
internal val Res.string.price_verification_detail_week_base: StringResource by lazy {
      StringResource("string:price_verification_detail_week_base", "price_verification_detail_week_base", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 402, 59),
      ))
}

internal val Res.string.price_verification_detail_week_postfix: StringResource by lazy {
      StringResource("string:price_verification_detail_week_postfix", "price_verification_detail_week_postfix", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 462, 70),
      ))
}

internal val Res.string.price_verification_detail_wrong: StringResource by lazy {
      StringResource("string:price_verification_detail_wrong", "price_verification_detail_wrong", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 533, 87),
      ))
}

/**
 * The key keeps its mixed-case spelling exactly. The map in the collect function uses plain string
 * keys, so a lookup must use the same case to find this entry.
 */
internal val Res.string.price_verification_widget_PLU: StringResource by lazy {
      StringResource("string:price_verification_widget_PLU", "price_verification_widget_PLU", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 621, 45),
      ))
}

internal val Res.string.price_verification_widget_correct: StringResource by lazy {
      StringResource("string:price_verification_widget_correct", "price_verification_widget_correct", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 667, 69),
      ))
}

/**
 * subTitle is likewise spelled in mixed case. Its range, 737 to 798, follows
 * price_verification_widget_correct, which ends at 667 + 69 = 736.
 */
internal val Res.string.price_verification_widget_subTitle: StringResource by lazy {
      StringResource("string:price_verification_widget_subTitle", "price_verification_widget_subTitle", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 737, 62),
      ))
}

internal val Res.string.price_verification_widget_title: StringResource by lazy {
      StringResource("string:price_verification_widget_title", "price_verification_widget_title", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 800, 79),
      ))
}

internal val Res.string.price_verification_widget_wrong: StringResource by lazy {
      StringResource("string:price_verification_widget_wrong", "price_verification_widget_wrong", setOf(
          ResourceItem(setOf(), "${MD}values/priceVerification.commonMain.cvr", 880, 71),
      ))
}

/**
 * This is the last commonDetailStrings range shown here, from 1076 to 1116.
 */
internal val Res.string.price_with_ruble_sign: StringResource by lazy {
      StringResource("string:price_with_ruble_sign", "price_with_ruble_sign", setOf(
          ResourceItem(setOf(), "${MD}values/commonDetailStrings.commonMain.cvr", 1076, 41),
      ))
}

/**
 * This is the only entry here that reads from lossesMonthTS5.commonMain.cvr, starting at 827. No
 * other entry in this list points into that file.
 */
internal val Res.string.product_group_name: StringResource by lazy {
      StringResource("string:product_group_name", "product_group_name", setOf(
          ResourceItem(setOf(), "${MD}values/lossesMonthTS5.commonMain.cvr", 827, 62),
      ))
}

/**
 * promoTS5 stores its keys in a different order from their declarations: employer_name at 10,
 * num_sale at 61, sum_sale_month at 123, sum_sale_rub at 207, then sum_sale at 281.
 */
internal val Res.string.promo_detail_employer_name: StringResource by lazy {
      StringResource("string:promo_detail_employer_name", "promo_detail_employer_name", setOf(
          ResourceItem(setOf(), "${MD}values/promoTS5.commonMain.cvr", 10, 50),
      ))
}

internal val Res.string.promo_detail_num_sale: StringResource by lazy {
      StringResource("string:promo_detail_num_sale", "promo_detail_num_sale", setOf(
          ResourceItem(setOf(), "${MD}values/promoTS5.commonMain.cvr", 61, 61),
      ))
}

/**
 * promo_detail_sum_sale starts at 281 because sum_sale_rub ends at 207 + 73 = 280, even though
 * sum_sale is declared before both of its longer-named neighbours.
 */
internal val Res.string.promo_detail_sum_sale: StringResource by lazy {
      StringResource("string:promo_detail_sum_sale", "promo_detail_sum_sale", setOf(
          ResourceItem(setOf(), "${MD}values/promoTS5.commonMain.cvr", 281, 61),
      ))
}

internal val Res.string.promo_detail_sum_sale_month: StringResource by lazy {
      StringResource("string:promo_detail_sum_sale_month", "promo_detail_sum_sale_month", setOf(
          ResourceItem(setOf(), "${MD}values/promoTS5.commonMain.cvr", 123, 83),
      ))
}

internal val Res.string.promo_detail_sum_sale_rub: StringResource by lazy {
      StringResource("string:promo_detail_sum_sale_rub", "promo_detail_sum_sale_rub", setOf(
          ResourceItem(setOf(), "${MD}values/promoTS5.commonMain.cvr", 207, 73),
      ))
}

/**
 * promo_ts5_today starts at 343, right after sum_sale ends at 281 + 61 = 342.
 * promo_ts5_widget_name then follows at 387.
 */
internal val Res.string.promo_ts5_today: StringResource by lazy {
      StringResource("string:promo_ts5_today", "promo_ts5_today", setOf(
          ResourceItem(setOf(), "${MD}values/promoTS5.commonMain.cvr", 343, 43),
      ))
}

internal val Res.string.promo_ts5_widget_name: StringResource by lazy {
      StringResource("string:promo_ts5_widget_name", "promo_ts5_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/promoTS5.commonMain.cvr", 387, 61),
      ))
}

/**
 * The seventeen quickly_* keys run through quickly.commonMain.cvr in declaration order, from 10 to
 * quickly_widget_name, which ends at 1130 + 47 = 1177.
 */
internal val Res.string.quickly_build_cycle: StringResource by lazy {
      StringResource("string:quickly_build_cycle", "quickly_build_cycle", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 10, 63),
      ))
}

internal val Res.string.quickly_defect_rate: StringResource by lazy {
      StringResource("string:quickly_defect_rate", "quickly_defect_rate", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 74, 51),
      ))
}

internal val Res.string.quickly_detail_build_cycle: StringResource by lazy {
      StringResource("string:quickly_detail_build_cycle", "quickly_detail_build_cycle", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 126, 62),
      ))
}

internal val Res.string.quickly_detail_defect_rate: StringResource by lazy {
      StringResource("string:quickly_detail_defect_rate", "quickly_detail_defect_rate", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 189, 50),
      ))
}

/**
 * quickly_detail_orders_count starts at 240, one position past the 189 + 50 = 239 end of
 * quickly_detail_defect_rate.
 */
internal val Res.string.quickly_detail_orders_count: StringResource by lazy {
      StringResource("string:quickly_detail_orders_count", "quickly_detail_orders_count", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 240, 71),
      ))
}

internal val Res.string.quickly_detail_screen_name: StringResource by lazy {
      StringResource("string:quickly_detail_screen_name", "quickly_detail_screen_name", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 312, 82),
      ))
}

internal val Res.string.quickly_detail_stars: StringResource by lazy {
      StringResource("string:quickly_detail_stars", "quickly_detail_stars", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 395, 64),
      ))
}

internal val Res.string.quickly_detail_table_name: StringResource by lazy {
      StringResource("string:quickly_detail_table_name", "quickly_detail_table_name", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 460, 77),
      ))
}

/**
 * quickly_orders_count is separate from quickly_detail_orders_count above and has its own range,
 * 538 to 585.
 */
internal val Res.string.quickly_orders_count: StringResource by lazy {
      StringResource("string:quickly_orders_count", "quickly_orders_count", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 538, 48),
      ))
}

internal val Res.string.quickly_table_collector: StringResource by lazy {
      StringResource("string:quickly_table_collector", "quickly_table_collector", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 587, 51),
      ))
}

internal val Res.string.quickly_table_order_cycle: StringResource by lazy {
      StringResource("string:quickly_table_order_cycle", "quickly_table_order_cycle", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 639, 61),
      ))
}

internal val Res.string.quickly_table_order_number: StringResource by lazy {
      StringResource("string:quickly_table_order_number", "quickly_table_order_number", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 701, 66),
      ))
}

/**
 * At size 88 this is the largest quickly range. It ends at 768 + 88 = 856, which puts
 * quickly_table_orders_total at 857.
 */
internal val Res.string.quickly_table_order_time: StringResource by lazy {
      StringResource("string:quickly_table_order_time", "quickly_table_order_time", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 768, 88),
      ))
}

internal val Res.string.quickly_table_orders_total: StringResource by lazy {
      StringResource("string:quickly_table_orders_total", "quickly_table_orders_total", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 857, 74),
      ))
}

internal val Res.string.quickly_table_quiality: StringResource by lazy {
      StringResource("string:quickly_table_quiality", "quickly_table_quiality", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 932, 74),
      ))
}

/**
 * quickly_table_rto is the shortest quickly range, at size 41. It ends at 1007 + 41 = 1048, just
 * before quickly_table_status at 1049.
 */
internal val Res.string.quickly_table_rto: StringResource by lazy {
      StringResource("string:quickly_table_rto", "quickly_table_rto", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 1007, 41),
      ))
}

internal val Res.string.quickly_table_status: StringResource by lazy {
      StringResource("string:quickly_table_status", "quickly_table_status", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 1049, 80),
      ))
}

/**
 * This is the last quickly range, from 1130 to 1176.
 */
internal val Res.string.quickly_widget_name: StringResource by lazy {
      StringResource("string:quickly_widget_name", "quickly_widget_name", setOf(
          ResourceItem(setOf(), "${MD}values/quickly.commonMain.cvr", 1130, 47),
      ))
}

/**
 * This entry continues rtoForecastDetail at 154, after penetration_rto_lfl_year ends at 77 + 76 =
 * 153, even though many keys are declared in between.
 */
internal val Res.string.ratio_rto_current_period: StringResource by lazy {
      StringResource("string:ratio_rto_current_period", "ratio_rto_current_period", setOf(
          ResourceItem(setOf(), "${MD}values/rtoForecastDetail.commonMain.cvr", 154, 56),
      ))
}

/**
 * reset ends at 196 + 37 = 233, which closes the commonWidgetStrings run shown here.
 */
internal val Res.string.reset: StringResource by lazy {
      StringResource("string:reset", "reset", setOf(
          ResourceItem(setOf(), "${MD}values/commonWidgetStrings.commonMain.cvr", 196, 37),
      ))
}

/**
 * The four resource_requirement keys chain through resourceRequirement.commonMain.cvr: 10, 75, 159
 * and 251, each one position past the previous end.
 */
internal val Res.string.resource_requirement_covering_period: StringResource by lazy {
      StringResource("string:resource_requirement_covering_period", "resource_requirement_covering_period", setOf(
          ResourceItem(setOf(), "${MD}values/resourceRequirement.commonMain.cvr", 10, 64),
      ))
}

internal val Res.string.resource_requirement_covering_title: StringResource by lazy {
      StringResource("string:resource_requirement_covering_title", "resource_requirement_covering_title", setOf(
          ResourceItem(setOf(), "${MD}values/resourceRequirement.commonMain.cvr", 75, 83),
      ))
}

internal val Res.string.resource_requirement_fact_target_header: StringResource by lazy {
      StringResource("string:resource_requirement_fact_target_header", "resource_requirement_fact_target_header", setOf(
          ResourceItem(setOf(), "${MD}values/resourceRequirement.commonMain.cvr", 159, 91),
      ))
}

/**
 * This is the last property declared. Its range, 251 + 88, ends at 339. It is also the final key
 * registered by the collect function below.
 */
internal val Res.string.resource_requirement_human_hours_fact_and_target: StringResource by lazy {
      StringResource("string:resource_requirement_human_hours_fact_and_target", "resource_requirement_human_hours_fact_and_target", setOf(
          ResourceItem(setOf(), "${MD}values/resourceRequirement.commonMain.cvr", 251, 88),
      ))
}

/**
 * This function carries InternalResourceApi, so callers have to opt in to that marker to call it.
 * It adds exactly one entry for each of the hundred properties above and returns nothing. The
 * value returned by each put is ignored.
 */
@InternalResourceApi
internal fun _collectCommonMainString5Resources(map: MutableMap<String, StringResource>) {
  // Reading a property here runs its lazy initializer on first access. Because of that, a single
  // call to this function builds every resource in the file.
  map.put("oos_widget_missing", Res.string.oos_widget_missing)
  map.put("oos_widget_missing_amount", Res.string.oos_widget_missing_amount)
  map.put("oos_widget_name", Res.string.oos_widget_name)
  map.put("opex_fact_widget_name", Res.string.opex_fact_widget_name)
  map.put("opex_forecast_widget_name", Res.string.opex_forecast_widget_name)
  map.put("penetration_rto_current_period", Res.string.penetration_rto_current_period)
  map.put("penetration_rto_lfl_year", Res.string.penetration_rto_lfl_year)
  map.put("people", Res.string.people)
  map.put("percent_value", Res.string.percent_value)
  map.put("percentage_sign", Res.string.percentage_sign)
  map.put("percentage_with_plus", Res.string.percentage_with_plus)
  map.put("percentage_without_plus", Res.string.percentage_without_plus)
  // Each map key repeats the key argument passed to its StringResource. Put replaces any value the
  // map already holds for that key, so calling the function again just rewrites the same
  // instances.
  map.put("performance_detail_fact", Res.string.performance_detail_fact)
  map.put("performance_detail_hours", Res.string.performance_detail_hours)
  map.put("performance_detail_pet", Res.string.performance_detail_pet)
  map.put("performance_detail_plan", Res.string.performance_detail_plan)
  map.put("performance_detail_plan_complete", Res.string.performance_detail_plan_complete)
  map.put("performance_detail_table_fact", Res.string.performance_detail_table_fact)
  map.put("performance_detail_table_people_hours", Res.string.performance_detail_table_people_hours)
  map.put("performance_detail_table_period", Res.string.performance_detail_table_period)
  map.put("performance_detail_table_pet", Res.string.performance_detail_table_pet)
  map.put("performance_detail_table_plan", Res.string.performance_detail_table_plan)
  map.put("performance_detail_table_plan_complete", Res.string.performance_detail_table_plan_complete)
  map.put("performance_detail_table_week", Res.string.performance_detail_table_week)
  map.put("performance_widget_info", Res.string.performance_widget_info)
  map.put("performance_widget_info2", Res.string.performance_widget_info2)
  map.put("performance_widget_name", Res.string.performance_widget_name)
  map.put("performance_widget_plan", Res.string.performance_widget_plan)
  map.put("period", Res.string.period)
  map.put("period_date", Res.string.period_date)
  map.put("period_last_month", Res.string.period_last_month)
  map.put("period_last_week", Res.string.period_last_week)
  map.put("period_this_month", Res.string.period_this_month)
  map.put("period_this_week", Res.string.period_this_week)
  map.put("period_yesterday", Res.string.period_yesterday)
  map.put("plus_sign", Res.string.plus_sign)
  // The poultry_tsx keys are added in the same order as they are declared. For lookups through the
  // map, the order in which keys go in does not matter.
  map.put("poultry_tsx_detail_header_checks", Res.string.poultry_tsx_detail_header_checks)
  map.put("poultry_tsx_detail_header_fact_plan_piece", Res.string.poultry_tsx_detail_header_fact_plan_piece)
  map.put("poultry_tsx_detail_header_fact_plan_rub", Res.string.poultry_tsx_detail_header_fact_plan_rub)
  map.put("poultry_tsx_detail_header_fact_plan_weight", Res.string.poultry_tsx_detail_header_fact_plan_weight)
  map.put("poultry_tsx_detail_header_rto", Res.string.poultry_tsx_detail_header_rto)
  map.put("poultry_tsx_detail_selection_today", Res.string.poultry_tsx_detail_selection_today)
  map.put("poultry_tsx_detail_table_assortment_type", Res.string.poultry_tsx_detail_table_assortment_type)
  map.put("poultry_tsx_detail_table_plan", Res.string.poultry_tsx_detail_table_plan)
  map.put("poultry_tsx_detail_table_plu_gp", Res.string.poultry_tsx_detail_table_plu_gp)
  map.put("poultry_tsx_detail_table_plu_nm", Res.string.poultry_tsx_detail_table_plu_nm)
  map.put("poultry_tsx_detail_table_raw_plu_id", Res.string.poultry_tsx_detail_table_raw_plu_id)
  map.put("poultry_tsx_detail_table_sales_evening", Res.string.poultry_tsx_detail_table_sales_evening)
  map.put("poultry_tsx_detail_table_sales_morning", Res.string.poultry_tsx_detail_table_sales_morning)
  map.put("poultry_tsx_detail_table_sales_noon", Res.string.poultry_tsx_detail_table_sales_noon)
  map.put("poultry_tsx_detail_table_sales_total", Res.string.poultry_tsx_detail_table_sales_total)
  map.put("poultry_tsx_detail_table_total_kg", Res.string.poultry_tsx_detail_table_total_kg)
  map.put("poultry_tsx_widget_name", Res.string.poultry_tsx_widget_name)
  map.put("poultry_tsx_widget_weight", Res.string.poultry_tsx_widget_weight)
  // The price_verification group, including the mixed-case PLU and subTitle keys, is registered
  // under exactly the spellings used in the declarations.
  map.put("price_verification_detail_percent_completion", Res.string.price_verification_detail_percent_completion)
  map.put("price_verification_detail_plu_cnt_fact", Res.string.price_verification_detail_plu_cnt_fact)
  map.put("price_verification_detail_share_wrong", Res.string.price_verification_detail_share_wrong)
  map.put("price_verification_detail_total", Res.string.price_verification_detail_total)
  map.put("price_verification_detail_ui_name", Res.string.price_verification_detail_ui_name)
  map.put("price_verification_detail_week_base", Res.string.price_verification_detail_week_base)
  map.put("price_verification_detail_week_postfix", Res.string.price_verification_detail_week_postfix)
  map.put("price_verification_detail_wrong", Res.string.price_verification_detail_wrong)
  map.put("price_verification_widget_PLU", Res.string.price_verification_widget_PLU)
  map.put("price_verification_widget_correct", Res.string.price_verification_widget_correct)
  map.put("price_verification_widget_subTitle", Res.string.price_verification_widget_subTitle)
  map.put("price_verification_widget_title", Res.string.price_verification_widget_title)
  map.put("price_verification_widget_wrong", Res.string.price_verification_widget_wrong)
  map.put("price_with_ruble_sign", Res.string.price_with_ruble_sign)
  map.put("product_group_name", Res.string.product_group_name)
  map.put("promo_detail_employer_name", Res.string.promo_detail_employer_name)
  map.put("promo_detail_num_sale", Res.string.promo_detail_num_sale)
  map.put("promo_detail_sum_sale", Res.string.promo_detail_sum_sale)
  map.put("promo_detail_sum_sale_month", Res.string.promo_detail_sum_sale_month)
  map.put("promo_detail_sum_sale_rub", Res.string.promo_detail_sum_sale_rub)
  map.put("promo_ts5_today", Res.string.promo_ts5_today)
  map.put("promo_ts5_widget_name", Res.string.promo_ts5_widget_name)
  // The quickly group goes in next. Every key here names a property that appears earlier in this
  // file.
  map.put("quickly_build_cycle", Res.string.quickly_build_cycle)
  map.put("quickly_defect_rate", Res.string.quickly_defect_rate)
  map.put("quickly_detail_build_cycle", Res.string.quickly_detail_build_cycle)
  map.put("quickly_detail_defect_rate", Res.string.quickly_detail_defect_rate)
  map.put("quickly_detail_orders_count", Res.string.quickly_detail_orders_count)
  map.put("quickly_detail_screen_name", Res.string.quickly_detail_screen_name)
  map.put("quickly_detail_stars", Res.string.quickly_detail_stars)
  map.put("quickly_detail_table_name", Res.string.quickly_detail_table_name)
  map.put("quickly_orders_count", Res.string.quickly_orders_count)
  map.put("quickly_table_collector", Res.string.quickly_table_collector)
  map.put("quickly_table_order_cycle", Res.string.quickly_table_order_cycle)
  map.put("quickly_table_order_number", Res.string.quickly_table_order_number)
  map.put("quickly_table_order_time", Res.string.quickly_table_order_time)
  map.put("quickly_table_orders_total", Res.string.quickly_table_orders_total)
  map.put("quickly_table_quiality", Res.string.quickly_table_quiality)
  map.put("quickly_table_rto", Res.string.quickly_table_rto)
  map.put("quickly_table_status", Res.string.quickly_table_status)
  map.put("quickly_widget_name", Res.string.quickly_widget_name)
  map.put("ratio_rto_current_period", Res.string.ratio_rto_current_period)
  map.put("reset", Res.string.reset)
  // The resource_requirement keys are the last group. The final put, for
  // resource_requirement_human_hours_fact_and_target, completes the hundredth entry.
  map.put("resource_requirement_covering_period", Res.string.resource_requirement_covering_period)
  map.put("resource_requirement_covering_title", Res.string.resource_requirement_covering_title)
  map.put("resource_requirement_fact_target_header", Res.string.resource_requirement_fact_target_header)
  map.put("resource_requirement_human_hours_fact_and_target", Res.string.resource_requirement_human_hours_fact_and_target)
}
