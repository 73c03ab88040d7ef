/*
 * Declares the contract for a reclamation list screen in MVI form: the screen sends Intent values
 * in, the component holds one State, and Route values describe where the screen can navigate next.
 * Effect declares no one-off events yet.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationListComponent : BaseScreenComponent<ReclamationListComponent.Intent, ReclamationListComponent.State, ReclamationListComponent.Effect, ReclamationListComponent.Route> {

    /**
     * Exposed separately from State, which carries its own isArchive flag defaulting to false.
     */
    val isArchive: Boolean

    sealed interface Intent : UiIntent {

        data object Refresh : Intent

        /**
         * The list is nullable, which matches State.list, whose default is null rather than an
         * empty list.
         */
        data class SetData(val reclamations: List<Reclamation>?) : Intent

        data class OpenDocument(val reclamation: Reclamation) : Intent

        data class OpenTtn(val reclamation: Reclamation) : Intent

        data class OpenInfo(val reclamation: Reclamation) : Intent

        data class OpenAdditionalMenu(val reclamation: Reclamation) : Intent
    }

    data class State(
        val list: List<Reclamation>? = null,
        val isLoading: Boolean = false,
        val isArchive: Boolean = false,
    ) : UiState

    sealed interface Effect : UiEffect

    /**
     * Each open intent has a route with the same Reclamation payload; OpenInfo corresponds to
     * OpenReclamationInfo.
     */
    sealed interface Route : UiRoute {
        data class OpenDocument(val reclamation: Reclamation) : Route
        data class OpenTtn(val reclamation: Reclamation) : Route
        data class OpenReclamationInfo(val reclamation: Reclamation) : Route
        data class OpenAdditionalMenu(val reclamation: Reclamation) : Route
    }

    /**
     * Defaults to a lambda that does nothing, so implementations need not override it; the getter
     * builds a new lambda on each read.
     */
    val onRefresh: () -> Unit
        get() = {}
}
