/*
 * Declares the SRTO detail component as a BaseComponent typed by its intent, state and effect,
 * plus a back-click handler and a bottom sheet host.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface SrtoDetailComponent :
    BaseComponent<SrtoDetailIntent, SrtoDetailState, SrtoDetailEffect> {

    fun onBackClick()

    val sheetHost: BottomSheetHostComponent

}
