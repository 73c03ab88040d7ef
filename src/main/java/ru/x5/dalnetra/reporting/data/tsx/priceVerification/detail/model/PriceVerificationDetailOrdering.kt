/*
 * Holds the ordering keys for the detail request. Each field has a bare key for ascending order
 * and the same key with a leading minus for descending, and toRemoteOrdering chooses between them.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model

internal object PriceVerificationDetailOrdering {

    const val UI_NAME_ASC = "ui_name"
    const val UI_NAME_DESC = "-ui_name"
    const val PERCENT_COMPLETION_ASC = "percent_completion"
    const val PERCENT_COMPLETION_DESC = "-percent_completion"
    const val PLU_CNT_FACT_ASC = "plu_cnt_fact"
    const val PLU_CNT_FACT_DESC = "-plu_cnt_fact"
    const val TOTAL_ASC = "total"
    const val TOTAL_DESC = "-total"
    const val WRONG_ASC = "wrong"
    const val WRONG_DESC = "-wrong"
    const val SHARE_WRONG_ASC = "share_wrong"
    const val SHARE_WRONG_DESC = "-share_wrong"
}
