/*
 * Declares the contract for an MVI screen component that creates a write-off document. Its state
 * holds one document data value, intents carry user actions such as back, retry, name and type or
 * reason edits, explicit field error flags and create, and routes describe leaving the screen,
 * either back or to a document's detail.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.model.WriteOffCreateData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffReason

@Deprecated("")
interface WriteOffCreateComponent : ScreenMviComponent<WriteOffCreateComponent.Intent, WriteOffCreateComponent.State, WriteOffCreateComponent.Effect, WriteOffCreateComponent.Route> {
    /**
     * A state built with no arguments starts in Loading until document data is supplied.
     */
    data class State(
        val documentData: WriteOffCreateData = WriteOffCreateData.Loading
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object Retry : Intent
        class NameChanged(val name: String) : Intent
        /**
         * Carries the new value of the name field's error flag, so it can set or clear it.
         */
        class NameFieldErrorChanged(val error: Boolean) : Intent
        class TypeSelected(val type: WriteOffType) : Intent
        class ReasonSelected(val reason: UiWriteOffReason) : Intent
        /**
         * Carries the new value of the type field's error flag, as for the name field.
         */
        class TypeFieldErrorChanged(val error: Boolean) : Intent

        /**
         * Create has no fields of its own.
         */
        data object Create : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route

        /**
         * The detail target is found by its numeric id, and the type code may be null.
         */
        class DocumentDetail(
            val documentId: Long,
            val typeCode: String?
        ) : Route
    }
}
