/*
 * Declares the performance detail screen component, which takes intents, exposes state and emits
 * effects, and also owns a bottom sheet host and a back-click handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface PerformanceDetailComponent : BaseComponent<PerformanceDetailIntent, PerformanceDetailState, PerformanceDetailEffect> {

    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}

private const val MONTHS_DEPTH = 3
private const val WEEKS_DEPTH = 8
private const val MONTHS = "month"
