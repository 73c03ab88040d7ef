/*
 * Turns a domain sort choice into the ordering string for the remote request, or null when no
 * explicit order is chosen. toRemoteOrdering picks the pair of ascending and descending keys that
 * belongs to the sort field. getOrdering then chooses one key of that pair by the sort direction,
 * so the field decides which key and the direction decides which form.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailOrdering.PERCENT_COMPLETION_ASC
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailOrdering.PERCENT_COMPLETION_DESC
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailOrdering.PLU_CNT_FACT_ASC
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailOrdering.PLU_CNT_FACT_DESC
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailOrdering.SHARE_WRONG_ASC
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailOrdering.SHARE_WRONG_DESC
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailOrdering.TOTAL_ASC
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailOrdering.TOTAL_DESC
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailOrdering.UI_NAME_ASC
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailOrdering.UI_NAME_DESC
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailOrdering.WRONG_ASC
import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailOrdering.WRONG_DESC
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailOrderField
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * The when is used as an expression with no else branch, so it compiles only while these six
 * branches cover every value of field. Adding an order field therefore needs a matching pair of
 * keys here. Example: field TOTAL with direction DESC selects the pair "total" and "-total" and
 * returns "-total".
 */
internal fun PriceVerificationDetailSort.toRemoteOrdering(): String? = when (field) {
    PriceVerificationDetailOrderField.UI_NAME                -> getOrdering(UI_NAME_ASC, UI_NAME_DESC)
    PriceVerificationDetailOrderField.PERCENT_COMPLETION     -> getOrdering(PERCENT_COMPLETION_ASC, PERCENT_COMPLETION_DESC)
    PriceVerificationDetailOrderField.PLU_CNT_FACT           -> getOrdering(PLU_CNT_FACT_ASC, PLU_CNT_FACT_DESC)
    PriceVerificationDetailOrderField.TOTAL                  -> getOrdering(TOTAL_ASC, TOTAL_DESC)
    PriceVerificationDetailOrderField.WRONG                  -> getOrdering(WRONG_ASC, WRONG_DESC)
    PriceVerificationDetailOrderField.SHARE_WRONG            -> getOrdering(SHARE_WRONG_ASC, SHARE_WRONG_DESC)
}

/**
 * DEFAULT yields null whatever the field, so callers get no ordering string at all rather than an
 * ascending one. Example: UI_NAME with ASC returns "ui_name".
 */
private fun PriceVerificationDetailSort.getOrdering(asc: String, desc: String): String? = when (direction) {
    SortDirection.ASC     -> asc
    SortDirection.DESC    -> desc
    SortDirection.DEFAULT -> null
}
