/*
 * MVI contract for the virtual stock detail screen, typed by its own intent, state and effect,
 * plus a bottom sheet host and a back-click entry point.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface VirtualStockDetailComponent :
    BaseComponent<VirtualStockDetailIntent, VirtualStockDetailState, VirtualStockDetailEffect> {

    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
