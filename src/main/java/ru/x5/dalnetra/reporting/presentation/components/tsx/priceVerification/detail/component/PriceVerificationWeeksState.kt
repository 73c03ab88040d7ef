/*
 * Loading, error or content states for the weeks block; Content carries no data of its own.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component

sealed interface PriceVerificationWeeksState {
    object Loading : PriceVerificationWeeksState
    object Content : PriceVerificationWeeksState
    object Error : PriceVerificationWeeksState
}
