/*
 * Constant sort keys for cafe losses detail, grouped as ascending and descending pairs; each
 * descending key is its ascending key prefixed with a minus sign.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.model

object CafeLossesOrdering {
    const val UI4_ASC = "ui4"
    /**
     * For example, this templates UI4_ASC into "-ui4".
     */
    const val UI4_DESC = "-${UI4_ASC}"
    const val LOSSES_CNT_ASC = "losses_qty"
    const val LOSSES_CNT_DESC = "-$LOSSES_CNT_ASC"
    const val LOSSES_RUB_ASC = "losses_rub"
    const val LOSSES_RUB_DESC = "-$LOSSES_RUB_ASC"
    const val LOSSES_RG_CNT_ASC = "losses_rg_qty"
    const val LOSSES_RG_CNT_DESC = "-$LOSSES_RG_CNT_ASC"
    const val LOSSES_RG_RATIO_ASC = "losses_rg_pct"
    const val LOSSES_RG_RATIO_DESC = "-$LOSSES_RG_RATIO_ASC"
    const val LOSSES_RG_RUB_ASC = "losses_rg_rub"
    const val LOSSES_RG_RUB_DESC = "-$LOSSES_RG_RUB_ASC"
}
