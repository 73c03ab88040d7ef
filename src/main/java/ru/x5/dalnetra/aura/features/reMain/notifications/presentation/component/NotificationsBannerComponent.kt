/*
 * Declares the banner's MVI contract. State carries only visibility, and two intents report the
 * grant and ignore buttons. Effect declares no members here, and one outgoing event is declared
 * for the parent.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.presentation.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.permissions.PermissionsRequestInteractor
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface NotificationsBannerComponent :
    BaseComponent<NotificationsBannerComponent.Intent, NotificationsBannerComponent.State, NotificationsBannerComponent.Effect> {
    /**
     * Exposes the component's PermissionsRequestInteractor to anything holding the component.
     */
    val permissionsRequestInteractor: PermissionsRequestInteractor

    /**
     * Because of the default, a State built without arguments has isVisible set to false.
     */
    data class State(
        val isVisible: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object GrantClicked : Intent

        data object IgnoreClicked : Intent
    }

    /**
     * No effect subtypes are declared inside this interface.
     */
    sealed interface Effect : UiEffect

    sealed interface Events {
        sealed interface OutcomingEvent : EventsComponent.Event.Outcoming {
            /**
             * Initialized is the only outgoing event declared here. As a data object it is always
             * the same instance.
             */
            data object Initialized : OutcomingEvent
        }
    }
}
