/*
 * Contract for the detail component: an MVI base typed by this screen's intent, state and effect,
 * plus a bottom-sheet host and a direct back handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface ApelsinReferralDetailComponent :
    BaseComponent<ApelsinReferralDetailIntent, ApelsinReferralDetailState, ApelsinReferralDetailEffect> {

    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
