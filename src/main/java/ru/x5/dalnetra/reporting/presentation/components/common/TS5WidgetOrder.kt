/*
 * Gives each widget kind a fixed sortOrder. The 23 entries carry 0 through 22 in declaration
 * order, with no gaps or repeats.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

/**
 * The explicit value stays the same if entries are reordered, unlike ordinal.
 */
enum class TS5WidgetOrder(
    val sortOrder: Int,
) {
    APELSIN_CARD(0),
    RTO_DAILY(1),
    RTO_FORECAST(2),
    NPS(3),
    OOS(4),
    RESOURCE_REQUIREMENT(5),
    BAKERY(6),
    LOCAL_INVENTORY(7),
    EBITDAR_FORECAST(8),
    EBITDAR_PREVIOUS_MONTH(9),
    TWO_PI(10),
    OPEX_FORECAST(11),
    OPEX_FACT(12),
    LOSSES_MONTH(13),
    LOSSES_INTER_INVENTORY(14),
    PROMO(15),
    CASHIER_SPEED(16),
    EXPRESS_DELIVERY_RTO(17),
    MAIN_INDICATORS(18),
    AVG_CHECK(19),
    TRAFFIC(20),
    DEFECT_RATE(21),
    FIVE_P(22),
}
