/*
 * Declares the MVI contract for the notification details screen, covering the clicks the UI can
 * send and the states it renders. The component's state is Loading, Error, or Success. Success
 * carries the mapped details together with a separate flag for whether the action is enabled.
 */
package ru.x5.dalnetra.aura.features.notifications.details.presentation.component

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import ru.x5.dalnetra.aura.features.notifications.details.presentation.model.UiNotificationDetails
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

@Stable
interface NotificationsDetailsComponent : MviComponent<
        NotificationsDetailsComponent.Intent,
        NotificationsDetailsComponent.State,
        NotificationsDetailsComponent.Effect,
        > {

    /**
     * Every intent is a parameterless object, so the UI sends only the fact of a click. Any needed
     * data comes from the component's current state.
     */
    sealed interface Intent : UiIntent {
        @Immutable
        @Stable
        data object BackClick : Intent

        @Immutable
        @Stable
        data object ActionClick : Intent

        @Immutable
        @Stable
        data object RetryClick : Intent
    }

    sealed interface State : UiState {
        @Stable
        @Immutable
        data object Loading : State

        @Stable
        @Immutable
        data object Error : State

        /**
         * isActionEnabled is kept apart from details, so whether the action can be used does not
         * depend on actionUrl.
         */
        @Stable
        @Immutable
        data class Success(
            val details: UiNotificationDetails,
            val isActionEnabled: Boolean,
        ) : State
    }

    sealed interface Effect : UiEffect

}
