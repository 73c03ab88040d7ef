/*
 * MVI component contract for the cafe losses detail screen, typed by its intent, state and effect,
 * with back navigation and a bottom sheet host.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface CafeLossesDetailComponent :
    BaseComponent<CafeLossesDetailIntent, CafeLossesDetailState, CafeLossesDetailEffect> {

    fun onBackClick()

    val sheetHost: BottomSheetHostComponent
}
