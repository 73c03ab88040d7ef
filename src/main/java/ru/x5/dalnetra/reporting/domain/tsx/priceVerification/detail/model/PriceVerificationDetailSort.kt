/*
 * Pairs one order field with a sort direction; the repository receives it as a nullable argument.
 */
package ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class PriceVerificationDetailSort(
    val field: PriceVerificationDetailOrderField,
    val direction: SortDirection
)
