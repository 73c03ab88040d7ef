/*
 * Contract for the temporary-store block: user intents come in, and State carries the store data
 * and remaining time. The Information dialog is shown through a child slot. Through the events
 * interfaces, a parent can push Refresh in and receives requests to refresh the application
 * configuration.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.model.UiRemainingTime

interface TemporaryStoreBlockComponent :
    BaseComponent<TemporaryStoreBlockComponent.Intent, TemporaryStoreBlockComponent.State, TemporaryStoreBlockComponent.Effect>,
    EventsComponent.IncomingEvents<TemporaryStoreBlockComponent.IncomingEvents>,
    EventsComponent.OutcomingEvents<TemporaryStoreBlockComponent.OutcomingEvents> {

    /**
     * A ChildSlot holds at most one child at a time, here the Information dialog or nothing.
     */
    val slot: Value<ChildSlot<*, Child>>

    data class State(
        val temporaryStore: UiTemporaryStoreState? = null,
        val remainingTime: MutableState<UiRemainingTime?> = mutableStateOf(null),
    ) : UiState

    sealed interface Intent : UiIntent {
        data object HelpClicked : Intent
        data object InformationConfirmed : Intent
    }

    sealed interface Effect : UiEffect

    sealed class Child {
        /**
         * The dialog passes dismiss and confirm back as callbacks. It is a plain class, so two
         * instances are never equal by content.
         */
        class Information(
            val onDismiss: () -> Unit,
            val onConfirm: () -> Unit,
        ) : Child()
    }

    sealed interface IncomingEvents : EventsComponent.Event.Incoming {
        /**
         * Sent in by the parent to make the block reload.
         */
        data object Refresh : IncomingEvents
    }

    sealed interface OutcomingEvents : EventsComponent.Event.Outcoming {
        /**
         * Sent out to the parent to ask for a fresh application configuration.
         */
        data object RefreshApplicationConfiguration : OutcomingEvents
    }

}
