/*
 * Declares the online sales detail component as an MVI BaseComponent over its intent, state and
 * effect types, with a bottom sheet host and a back handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface OnlineSalesDetailComponent : BaseComponent<OnlineSalesDetailIntent, OnlineSalesDetailState, OnlineSalesDetailEffect> {

    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
