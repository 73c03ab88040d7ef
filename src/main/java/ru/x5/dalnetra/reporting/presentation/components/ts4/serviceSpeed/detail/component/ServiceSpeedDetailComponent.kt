/*
 * Contract for the detail screen: a component built on this package's intent, state and effect
 * types, with back navigation and a bottom sheet host.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface ServiceSpeedDetailComponent :
    BaseComponent<ServiceSpeedDetailIntent, ServiceSpeedDetailState, ServiceSpeedDetailEffect> {
    fun onBackClick()

    val sheetHost: BottomSheetHostComponent
}
