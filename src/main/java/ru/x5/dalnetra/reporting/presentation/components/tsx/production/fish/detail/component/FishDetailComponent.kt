/*
 * Contract for the fish detail screen component: an MVI component over the detail intent, state
 * and effect types that also exposes a bottom sheet host and a back handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface FishDetailComponent : BaseComponent<FishTSXDetailIntent, FishTSXDetailState, FishTSXDetailEffect> {

    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
