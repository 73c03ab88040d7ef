/*
 * Holds the sort chosen for the detail table. Null, the default, means no sort has been chosen.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailSortUI

data class PriceVerificationFilterState(
    val sort: PriceVerificationDetailSortUI? = null,
)
