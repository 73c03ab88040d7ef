/*
 * Defines the MVI contract for a screen that records a defect count against one goods item of a
 * reclamation pallet. The state holds reclamation and pallet ids, the item, the entered count and
 * apply, loading and error flags. Intents change the count, confirm or dismiss, and routes leave
 * either with a goods item or back.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.createposition

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationQualityCreatePositionComponent : BaseScreenComponent<
    ReclamationQualityCreatePositionComponent.Intent,
    ReclamationQualityCreatePositionComponent.State,
    ReclamationQualityCreatePositionComponent.Effect,
    ReclamationQualityCreatePositionComponent.Route,
    > {

    /**
     * A fresh state has no count, cannot apply, is not loading and has no error.
     */
    data class State(
        val reclamationId: Long,
        val palletId: Long,
        val goodsItem: ReclamationGoodsItem,
        val defectCount: Double? = null,
        val canApply: Boolean = false,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * A null value clears the entered count; Double allows fractional quantities.
         */
        data class UpdateDefectCount(val defectCount: Double?) : Intent

        data object Confirm : Intent

        data object Dismiss : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {

        /**
         * Only the goods item is passed on; the reclamation and pallet ids stay in the state.
         */
        data class Confirmed(val goodsItem: ReclamationGoodsItem) : Route

        data object Back : Route
    }
}
