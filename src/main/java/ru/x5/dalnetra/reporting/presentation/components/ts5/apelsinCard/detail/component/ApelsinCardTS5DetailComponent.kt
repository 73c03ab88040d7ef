/*
 * Declares the Apelsin card detail component contract: an MVI BaseComponent with a bottom-sheet
 * host and a back-click callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface ApelsinCardTS5DetailComponent :
    BaseComponent<ApelsinCardTS5DetailIntent, ApelsinCardTS5DetailState, ApelsinCardTS5DetailEffect> {

    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
