/*
 * Declares the defect-rate detail screen component, typed by its detail intents, state and effects
 * through BaseComponent, with a back-click handler and a bottom sheet host.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

private const val PERIOD = "Период"

internal interface DefectRateDetailComponent :
    BaseComponent<DefectRateDetailIntent, DefectRateDetailState, DefectRateDetailEffect> {

    fun onBackClick()

    val sheetHost: BottomSheetHostComponent
}
