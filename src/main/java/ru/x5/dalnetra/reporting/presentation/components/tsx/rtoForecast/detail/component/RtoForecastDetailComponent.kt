/*
 * Declares the detail screen's component contract, typed with the screen's intent, state and
 * effect. It also exposes a bottom sheet host and a back action.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface RtoForecastDetailComponent :
    BaseComponent<RtoForecastDetailIntent, RtoForecastDetailState, RtoForecastDetailEffect> {
    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
