/*
 * Lists the columns the report table can be sorted by.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model

enum class RtoCompleteOrderFieldUi {
    UI4,
    RTO_RUB,
    RTO_QTY,
    RTO_Y2Y_RUB_PCT,
    RTO_Y2Y_QTY_PCT
}
