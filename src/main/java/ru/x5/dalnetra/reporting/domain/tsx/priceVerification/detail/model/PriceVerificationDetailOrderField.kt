/*
 * Lists the fields by which the detail rows can be ordered.
 */
package ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model

enum class PriceVerificationDetailOrderField {
    UI_NAME,
    PERCENT_COMPLETION,
    PLU_CNT_FACT,
    TOTAL,
    WRONG,
    SHARE_WRONG
}
