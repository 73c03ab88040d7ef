/*
 * Declares the detail screen component: the MVI base typed with this screen's intent, state and
 * effect, plus a bottom-sheet host and a back handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface CafeProductionDetailComponent : BaseComponent<CafeProductionDetailIntent, CafeProductionDetailState, CafeProductionDetailEffect> {

    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}

private const val DAY_DEPTH = 6
