/*
 * Declares the contract of a status filter for documents, which emits no one-off effects. Its
 * state lists the statuses offered and the set currently chosen. The UI sends intents for a status
 * click, dismiss, cancel and apply.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.statusFilter

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface StatusFilterComponent : BaseComponent<StatusFilterComponent.Intent, StatusFilterComponent.State, NoEffect> {

    data class State(
        val items: List<DocStatus> = emptyList(),
        val selectedItems: Set<DocStatus> = emptySet(),
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * A plain class rather than a data class, so two clicks on the same status are never equal
         * to each other.
         */
        class ItemClick(val status: DocStatus) : Intent
        data object Dismiss : Intent
        data object CancelClick : Intent
        data object ApplyClick : Intent
    }
}
