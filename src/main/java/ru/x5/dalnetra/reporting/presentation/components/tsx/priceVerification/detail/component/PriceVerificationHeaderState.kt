/*
 * Load state of the header block: Loading, which the detail state uses as its default, then Error,
 * or Content carrying the header data to show.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailHeaderUI

sealed interface PriceVerificationHeaderState {
    object Loading : PriceVerificationHeaderState
    object Error : PriceVerificationHeaderState
    data class Content(val data: PriceVerificationDetailHeaderUI) : PriceVerificationHeaderState
}
