/*
 * Decompose screen component for a list of reclamations that turns user intents into state
 * updates, analytics events and route callbacks. The initial state carries the isArchive flag.
 * SetData replaces the shown list, each open intent logs an analytics event and then routes with
 * the chosen reclamation, and Refresh calls the caller's onRefresh callback. Analytics is resolved
 * from the component scope and hooked to lifecycle events during construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationListAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationListComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationListComponent.Route
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

/**
 * isArchive is both exposed as a property and copied into the initial state. onRefresh defaults to
 * a no-op, so Refresh does nothing unless a callback is supplied.
 */
class DefaultReclamationListComponent(
    componentContext: ComponentContext,
    onRoute: (ReclamationListComponent.Route) -> Unit,
    override val isArchive: Boolean = false,
    override val onRefresh: () -> Unit = {}
) : MgkDefaultBaseScreenComponent<ReclamationListComponent.Intent, ReclamationListComponent.State, ReclamationListComponent.Effect, ReclamationListComponent.Route>(
    componentContext,
    ReclamationListComponent.State(isArchive = isArchive),
    onRoute
), ReclamationListComponent {

    // Declared above init so the delegate is set up before init reads it.
    private val analytics: ReclamationListAnalytics by scope.inject()
    init {
        setupLifecycleAnalyticEvents(analytics)
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.SetData -> handleSetData(intent.reclamations)
            is Intent.OpenDocument -> handleOpenDocument(intent.reclamation)
            is Intent.OpenInfo -> handleOpenInfo(intent.reclamation)
            is Intent.OpenAdditionalMenu -> handleOpenAdditionalMenu(intent.reclamation)
            is Intent.OpenTtn -> handleOpenTtn(intent.reclamation)
            is Intent.Refresh -> handleRefresh()
        }
    }

    private fun handleSetData(reclamations: List<Reclamation>?) {
        // Copying the current state keeps isArchive and every other field, and only the list
        // changes. A null list is stored as null.
        updateState {
            state.value.copy(list = reclamations)
        }
    }

    private fun handleOpenDocument(reclamation: Reclamation) {
        // Each open handler logs its event first and then routes with the same reclamation.
        analytics.openDocument()
        route(Route.OpenDocument(reclamation))
    }

    private fun handleOpenInfo(reclamation: Reclamation) {
        analytics.openInfo()
        route(Route.OpenReclamationInfo(reclamation))
    }

    private fun handleOpenAdditionalMenu(reclamation: Reclamation) {
        analytics.openAdditionalMenu()
        route(Route.OpenAdditionalMenu(reclamation))
    }

    private fun handleOpenTtn(reclamation: Reclamation) {
        analytics.openTtn()
        route(Route.OpenTtn(reclamation))
    }

    private fun handleRefresh() {
        // Refresh leaves the state untouched and only calls the callback.
        onRefresh()
    }
}
