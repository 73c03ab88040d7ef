/*
 * Declares the contract of the header block: intents for its three buttons, incoming and outgoing
 * events, and the state it shows. The three Intent objects line up with the three click methods of
 * HeaderBlockAnalytics. By default State holds no user, hides the team and notification entries,
 * and keeps the notification counter loading.
 */
package ru.x5.dalnetra.aura.features.reMain.header.presentation.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.aura.features.reMain.header.presentation.model.UiUser
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface HeaderBlockComponent :
    BaseComponent<HeaderBlockComponent.Intent, HeaderBlockComponent.State, HeaderBlockComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object ProfileClicked : Intent
        data object NotificationsClicked : Intent
        data object TeamClicked : Intent
    }

    /**
     * Refresh is received by the block from outside, while Initialized is sent out by it.
     */
    sealed interface Events {
        sealed interface IncomingEvent : EventsComponent.Event.Incoming {
            data object Refresh : IncomingEvent
        }

        sealed interface OutcomingEvent : EventsComponent.Event.Outcoming {
            data object Initialized : OutcomingEvent
        }
    }

    data class State(
        val user: UiUser? = null,
        val isTeamVisible: Boolean = false,
        val isNotificationsVisible: Boolean = false,
        val notificationState: NotificationState = NotificationState.Loading,
    ) : UiState {
        /**
         * Only Success carries a value, the notification count; Loading and Error hold no data.
         */
        sealed interface NotificationState {
            data object Loading : NotificationState
            data class Success(val value: Int) : NotificationState
            data object Error : NotificationState
        }
    }

    sealed interface Effect : UiEffect
}
