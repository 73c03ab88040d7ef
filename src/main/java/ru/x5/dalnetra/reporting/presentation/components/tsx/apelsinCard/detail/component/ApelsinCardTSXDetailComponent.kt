/*
 * Declares the contract for the detail component: intents, state and effects through
 * BaseComponent, plus a bottom-sheet host and a back-click handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface ApelsinCardTSXDetailComponent :
    BaseComponent<ApelsinCardTSXDetailIntent, ApelsinCardTSXDetailState, ApelsinCardTSXDetailEffect> {

    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
