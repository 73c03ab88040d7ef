/*
 * Contract for the expiring-products detail component: an MVI component over its intent, state and
 * effect types, plus a bottom-sheet host and a back-click handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface ExpiresProductsDetailComponent : BaseComponent<ExpiresProductsDetailIntent, ExpiresProductsDetailState, ExpiresProductsDetailEffect> {
    val sheetHost: BottomSheetHostComponent
    fun onBackClick()
}
