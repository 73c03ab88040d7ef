/*
 * Declares the poultry detail component as an MVI base over its intent, state and effect types,
 * plus a bottom-sheet host and a back handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface PoultryDetailComponent : BaseComponent<PoultryDetailIntent, PoultryDetailState, PoultryDetailEffect> {
    val sheetHost: BottomSheetHostComponent
    fun onBackClick()
}
