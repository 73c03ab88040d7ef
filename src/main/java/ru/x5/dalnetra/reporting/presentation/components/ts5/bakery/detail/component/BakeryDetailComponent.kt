/*
 * Bakery detail component contract: a BaseComponent over the bakery intent, state and effect
 * types, plus a bottom-sheet host and a back action.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface BakeryDetailComponent : BaseComponent<BakeryDetailIntent, BakeryDetailState, BakeryDetailEffect> {
    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
