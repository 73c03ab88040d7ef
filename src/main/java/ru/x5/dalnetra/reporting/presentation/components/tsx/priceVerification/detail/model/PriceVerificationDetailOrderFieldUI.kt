/*
 * Columns a price verification detail table can be ordered by, paired with a direction.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model

enum class PriceVerificationDetailOrderFieldUI {
    UI_NAME,
    PERCENT_COMPLETION,
    PLU_CNT_FACT,
    TOTAL,
    WRONG,
    SHARE_WRONG,
}
