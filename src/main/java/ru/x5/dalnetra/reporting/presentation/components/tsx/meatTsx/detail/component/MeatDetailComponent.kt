/*
 * Declares the meat detail component as an MVI component over its intent, state and effect types,
 * with a bottom-sheet host and a back handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface MeatDetailComponent :
    BaseComponent<MeatDetailIntent, MeatDetailState, MeatDetailEffect> {

    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
