/*
 * Defines the contract of the cooking detail component: it takes detail intents and exposes detail
 * state and effects, a bottom sheet host and a back handler.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface CookingDetailComponent : BaseComponent<CookingTSXDetailIntent, CookingTSXDetailState, CookingTSXDetailEffect> {
    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
