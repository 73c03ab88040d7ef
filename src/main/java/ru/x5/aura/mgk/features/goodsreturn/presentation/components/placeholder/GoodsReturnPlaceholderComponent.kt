/*
 * Contract of the placeholder screen for a goods return section. The state carries only which
 * section is shown. The single intent is a back click, and the single route is Back, so the screen
 * can do nothing but leave.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.placeholder

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.section.GoodsReturnSection
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Экран-заглушка для раздела возврата товаров.
 */
interface GoodsReturnPlaceholderComponent :
    BaseScreenComponent<
        GoodsReturnPlaceholderComponent.Intent,
        GoodsReturnPlaceholderComponent.State,
        GoodsReturnPlaceholderComponent.Effect,
        GoodsReturnPlaceholderComponent.Route,
    > {
    /**
     * The section decides the top bar title that Content shows.
     */
    data class State(val section: GoodsReturnSection) : UiState

    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
