/*
 * Assigns nine widget kinds the sortOrder values 1 through 9 in declaration order, starting at 1
 * rather than 0.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

enum class TSHDWidgetOrder(val sortOrder: Int) {
    AVG_RTO(1),
    SERVICE_SPEED(2),
    LOSSES(3),
    WRITE_OFF(4),
    RTO_DAILY(5),
    LOCAL_INVENTORY(6),
    ONLINE_SALES(7),
    PERFORMANCE(8),
    NPS(9),
}
