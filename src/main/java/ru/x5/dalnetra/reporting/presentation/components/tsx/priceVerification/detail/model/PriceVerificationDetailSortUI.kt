/*
 * One ordering choice for the detail table: which column to order by and in which direction.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class PriceVerificationDetailSortUI(
    val field: PriceVerificationDetailOrderFieldUI,
    val direction: UISortOrder,
)
