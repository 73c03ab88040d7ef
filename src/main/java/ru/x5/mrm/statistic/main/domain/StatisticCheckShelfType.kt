/*
 * Maps check-shelf type strings to enum values by exact, case-sensitive comparison with each
 * entry's type.
 */
package ru.x5.mrm.statistic.main.domain

private const val COMMON_ID = "common"
private const val DASHBOARD_STOPPED_FRESH_ID = "dashboard_stopped_fresh"
private const val LOW_SELLING_IN_BASKET_ID = "low_selling_in_basket"
private const val SELLING_PLAN_FAILING_ID = "selling_plan_failing"
private const val SUPER_PRICE_FAILING_ID = "super_price_failing"

enum class StatisticCheckShelfType(val type: String) {
    COMMON(COMMON_ID),
    LOW_SELLING_IN_BASKET(LOW_SELLING_IN_BASKET_ID),
    SELLING_PLAN_FAILING(SELLING_PLAN_FAILING_ID),
    SUPER_PRICE_FAILING(SUPER_PRICE_FAILING_ID),
    DASHBOARD_STOPPED_FRESH(DASHBOARD_STOPPED_FRESH_ID);

    companion object {
        /**
         * An unmatched string makes first throw NoSuchElementException: of("common") returns
         * COMMON, but of("Common") throws.
         */
        fun of(type: String): StatisticCheckShelfType = StatisticCheckShelfType.entries.first { type == it.type }
    }
}
