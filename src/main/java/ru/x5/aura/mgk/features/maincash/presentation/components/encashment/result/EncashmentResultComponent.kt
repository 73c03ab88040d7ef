/*
 * Defines the encashment result screen contract. Its state holds the closed encashment and its
 * rkoBalances, and Dismiss is its only intent. The last two type parameters are Nothing.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment.result

import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentRkoBalance
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface EncashmentResultComponent :
    BaseScreenComponent<EncashmentResultComponent.Intent, EncashmentResultComponent.State, Nothing, Nothing> {

    data class State(
        val closed: Encashment,
        val rkoBalances: List<EncashmentRkoBalance>
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * Carries no data, because dismissing needs no input.
         */
        data object Dismiss : Intent
    }

}
