/*
 * Contract of the losses-detail screen: intents in, state and one-off effects out through
 * BaseComponent, plus a bottom sheet host.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

/**
 * Компонент экрана "Инструмент потерь → Подробно".
 */
interface LossesDetailComponent : BaseComponent<LossesDetailIntent, LossesDetailState, LossesDetailEffect> {
    /**
     * Компонент хоста bottom sheet.
     */
    val sheetHost: BottomSheetHostComponent

    /**
     * Back navigation is a direct call, outside the LossesDetailIntent set.
     */
    fun onBackClick()
}
