/*
 * Defines the contract of the write-off document creation screen: its state, the user intents it
 * accepts, an effect type with no members, and where it can navigate. The state wraps one document
 * data value, and intents cover retrying, editing and validating fields, creating and going back.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.model.WriteOffCreateData
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason

interface WriteOffCreateComponent : BaseScreenComponent<WriteOffCreateComponent.Intent, WriteOffCreateComponent.State, WriteOffCreateComponent.Effect, WriteOffCreateComponent.Route> {

    /**
     * Defaults to Loading, so a new State shows the loading variant until document data is set.
     */
    data class State(val documentData: WriteOffCreateData = WriteOffCreateData.Loading) : UiState

    sealed interface Intent : UiIntent {

        data object Retry : Intent

        class NameChanged(val name: String): Intent
        class TypeSelected(val type: WriteOffType): Intent
        class ReasonSelected(val reason: UiWriteOffReason): Intent

        data object Create : Intent

        class TypeFieldErrorChanged(val error: Boolean) : Intent
        class NameFieldErrorChanged(val error: Boolean): Intent

        data object BackClick : Intent
    }

    sealed interface Effect : UiEffect {

    }

    sealed interface Route: UiRoute {
        data object Back : Route
        /**
         * The type code is nullable, so the detail screen can be opened without one.
         */
        class DocumentDetail(val documentId: Long, val typeCode: String?) : Route
    }
}
