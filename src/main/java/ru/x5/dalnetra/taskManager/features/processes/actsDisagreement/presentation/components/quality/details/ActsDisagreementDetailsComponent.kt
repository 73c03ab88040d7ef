/*
 * Declares the contract of an MVI screen component for act disagreement details: the screen takes
 * a back click or an initialization request as intents, exposes a State with title, subtitle,
 * details and a loading flag, and reports navigation back through a route. The four nested types
 * are bound together as the type parameters of ScreenMviComponent.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.details

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetails

@Deprecated("")
interface ActsDisagreementDetailsComponent : ScreenMviComponent<
    ActsDisagreementDetailsComponent.Intent,
    ActsDisagreementDetailsComponent.State,
    ActsDisagreementDetailsComponent.Effect,
    ActsDisagreementDetailsComponent.Route> {

    /**
     * Both intents are objects without a payload.
     */
    sealed interface Intent : UiIntent {
        /**
         * Пользователь нажал на кнопку "Назад".
         */
        data object BackClick : Intent

        /**
         * Инициализация состояния компонента.
         */
        data object Init : Intent
    }

    sealed interface Route : UiRoute {
        /**
         * Переход назад.
         */
        data object Back : Route
    }

    sealed interface Effect : UiEffect

    /**
     * Every field has a default of null or false, so State() with no arguments describes a screen
     * with no data and no loading in progress.
     */
    data class State(
        /**
         * Заголовок экрана.
         */
        val title: String? = null,
        /**
         * Подзаголовок экрана.
         */
        val subtitle: String? = null,
        /**
         * Детали в разноглаcии по акту.
         */
        val details: ActDisagreementDetails? = null,
        /**
         * Загружаются ли данные.
         */
        val isLoading: Boolean = false,
    ) : UiState
}
