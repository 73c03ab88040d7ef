/*
 * Sealed states for the detail table: loading, error, empty, or content carrying the
 * PriceVerificationDetailTableUI that is rendered.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailTableUI

sealed interface PriceVerificationTableState {
    object Loading : PriceVerificationTableState
    data class Content(val data: PriceVerificationDetailTableUI) : PriceVerificationTableState
    object Error : PriceVerificationTableState
    object Empty : PriceVerificationTableState
}
