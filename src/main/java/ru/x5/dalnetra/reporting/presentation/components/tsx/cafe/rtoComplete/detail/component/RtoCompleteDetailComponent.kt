/*
 * Defines the RTO completed-orders detail screen as an MVI component over its intent, state and
 * effect types, with a bottom sheet host and a back handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface RtoCompleteDetailComponent :
    BaseComponent<RtoCompleteDetailIntent, RtoCompleteDetailState, RtoCompleteDetailEffect> {
    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
