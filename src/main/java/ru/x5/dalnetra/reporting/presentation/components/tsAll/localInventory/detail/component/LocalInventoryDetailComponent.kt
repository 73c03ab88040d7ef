/*
 * Declares the local inventory detail component as an MVI component over its own intent, state and
 * effect types, adding a bottom sheet host and a back handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface LocalInventoryDetailComponent : BaseComponent<
    LocalInventoryDetailIntent,
    LocalInventoryDetailState,
    LocalInventoryDetailEffect
>{
    val sheetHost: BottomSheetHostComponent
    fun onBackClick()
}

private const val START_PAGE = 1
