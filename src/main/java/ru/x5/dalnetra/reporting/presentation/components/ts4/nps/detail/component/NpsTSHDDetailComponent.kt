/*
 * Component contract for this detail screen: BaseComponent over its intent, state and effect
 * types, plus a bottom-sheet host and a back callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

internal interface NpsTSHDDetailComponent : BaseComponent<NpsTSHDDetailIntent, NpsTSHDDetailState, NpsTSHDDetailEffect> {
    val sheetHost: BottomSheetHostComponent
    fun onBackClick()
}
