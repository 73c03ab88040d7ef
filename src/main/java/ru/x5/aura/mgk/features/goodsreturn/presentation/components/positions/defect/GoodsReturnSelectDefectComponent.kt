/*
 * Defines the contract of a screen for picking a defect for one goods return position: UI intents,
 * the rendered state and the exit routes. The chosen defect and whether applying is allowed are
 * computed from the state's own fields.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.defect

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface GoodsReturnSelectDefectComponent :
    BaseScreenComponent<
        GoodsReturnSelectDefectComponent.Intent,
        GoodsReturnSelectDefectComponent.State,
        GoodsReturnSelectDefectComponent.Effect,
        GoodsReturnSelectDefectComponent.Route,
    > {

    sealed interface Intent : UiIntent {
        /**
         * The code is matched against State.defects, so an unknown code leaves nothing selected.
         */
        data class SelectDefect(val code: String) : Intent

        data object ApplyClick : Intent

        data object CloseClick : Intent
    }

    data class State(
        val position: GoodsReturnPosition,
        val defects: List<GoodsReturnPosition.Defect> = emptyList(),
        // По умолчанию выбран текущий дефект позиции
        val selectedCode: String? = position.defect?.code,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
    ) : UiState {
        /**
         * Is null while defects is empty or holds no matching code; for example, selectedCode "A"
         * with defects coded only "B" gives null.
         */
        val selectedDefect: GoodsReturnPosition.Defect?
            get() = defects.firstOrNull { it.code == selectedCode }

        /**
         * Apply needs a resolved defect and no load in progress.
         */
        val isApplyEnabled: Boolean
            get() = selectedDefect != null && !isLoading
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Close : Route

        data object Applied : Route
    }
}
