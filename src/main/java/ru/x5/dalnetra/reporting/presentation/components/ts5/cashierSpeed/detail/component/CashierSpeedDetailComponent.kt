/*
 * MVI contract for the cashier-speed detail screen over its intent, state and effect types, adding
 * a bottom-sheet host and a back handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

const val DEFAULT_PAGE_SIZE = 30

interface CashierSpeedDetailComponent :
    BaseComponent<CashierSpeedDetailIntent, CashierSpeedDetailState, CashierSpeedDetailEffect> {
    val sheetHost: BottomSheetHostComponent
    fun onBackClick()
}
