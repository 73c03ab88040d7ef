/*
 * Declares the detail screen component as an MVI contract over its intent, state and effect types,
 * plus a bottom-sheet host and a direct back handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface NpcTSXDetailComponent : BaseComponent<NpcTSXDetailIntent, NpcTSXDetailState, NpcTSXDetailEffect> {
    val sheetHost: BottomSheetHostComponent
    fun onBackClicked()
}
