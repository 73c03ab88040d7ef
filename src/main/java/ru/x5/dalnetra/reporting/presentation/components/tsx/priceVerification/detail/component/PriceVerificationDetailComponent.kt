/*
 * Defines the contract of the price verification detail screen: it takes
 * PriceVerificationDetailIntent values and exposes PriceVerificationDetailState and
 * PriceVerificationDetailEffect, and it also provides a bottom-sheet host and a direct back
 * callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface PriceVerificationDetailComponent :
    BaseComponent<
            PriceVerificationDetailIntent,
            PriceVerificationDetailState,
            PriceVerificationDetailEffect,
            > {
    val sheetHost: BottomSheetHostComponent
    fun onBackClick()
}
