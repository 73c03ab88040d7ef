/*
 * Contract of the detail component: BaseComponent with these intent, state and effect types, plus
 * a back-click entry and a host for bottom sheets.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface RtoDailyDetailComponent :
    BaseComponent<RtoDailyDetailIntent, RtoDailyDetailState, RtoDailyDetailEffect> {
    fun onBackClick()
    val sheetHost: BottomSheetHostComponent
}
