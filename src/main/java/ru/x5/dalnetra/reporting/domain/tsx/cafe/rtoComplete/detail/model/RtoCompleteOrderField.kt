/*
 * Lists the fields an RtoCompleteSort can order rows by.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model

enum class RtoCompleteOrderField {
    UI4,
    RTO_RUB,
    RTO_QTY,
    RTO_Y2Y_RUB_PCT,
    RTO_Y2Y_QTY_PCT
}
