/*
 * Drives a pop-up action menu for one reclamation by turning each user intent into a route for the
 * parent to handle. The reclamation is placed in the initial state and every route that needs it
 * reads it from there. Every action except Back logs an analytics event before routing. Lifecycle
 * analytics are registered while the component is being built.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.additionalmenu

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationAdditionalMenuAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

/**
 * Routes carry the reclamation that was supplied at creation, because this class never updates the
 * state.
 */
class DefaultReclamationAdditionalMenuComponent(
    componentContext: ComponentContext,
    reclamation: Reclamation,
    onRoute: (ReclamationAdditionalMenuComponent.Route) -> Unit
) : MgkDefaultBaseScreenComponent<
        ReclamationAdditionalMenuComponent.Intent,
        ReclamationAdditionalMenuComponent.State,
        ReclamationAdditionalMenuComponent.Effect,
        ReclamationAdditionalMenuComponent.Route>(
    componentContext = componentContext,
    initialState = ReclamationAdditionalMenuComponent.State(reclamation = reclamation),
    onRoute = onRoute
),
    ReclamationAdditionalMenuComponent {

    /**
     * Fetched from the component's scope only on first use.
     */
    private val analytics: ReclamationAdditionalMenuAnalytics
            by lazy { scope.get<ReclamationAdditionalMenuAnalytics>() }

    init {
        // This is the first use of analytics, so the scope lookup happens during construction and
        // the scope must already be usable here.
        setupLifecycleAnalyticEvents(analytics)
    }

    override fun handleIntent(intent: ReclamationAdditionalMenuComponent.Intent) {
        // Handlers ignore any contents of the intent and read the reclamation from the current
        // state.
        when (intent) {
            is ReclamationAdditionalMenuComponent.Intent.DeleteReclamation -> handleDeleteReclamation()
            is ReclamationAdditionalMenuComponent.Intent.ReclamationInfo -> handleReclamationInfo()
            is ReclamationAdditionalMenuComponent.Intent.FinishReclamation -> handleFinishReclamation()
            is ReclamationAdditionalMenuComponent.Intent.ApplyReclamation -> handleApplyReclamation()
            is ReclamationAdditionalMenuComponent.Intent.ReclamationAttachments -> handleReclamationAttachments()
            is ReclamationAdditionalMenuComponent.Intent.Back -> handleBack()
        }
    }

    /**
     * Like every handler below except Back, this logs the event before routing, so the event is
     * recorded even if the route closes this menu.
     */
    private fun handleDeleteReclamation() {
        analytics.deleteReclamation()
        route(ReclamationAdditionalMenuComponent.Route.DeleteReclamation(state.value.reclamation))
    }

    private fun handleReclamationInfo() {
        analytics.openInfo()
        route(ReclamationAdditionalMenuComponent.Route.ReclamationInfo(state.value.reclamation))
    }

    private fun handleFinishReclamation() {
        analytics.finishReclamation()
        route(ReclamationAdditionalMenuComponent.Route.FinishReclamation(state.value.reclamation))
    }

    private fun handleReclamationAttachments() {
        analytics.openAttachments()
        route(ReclamationAdditionalMenuComponent.Route.ReclamationAttachments(state.value.reclamation))
    }

    private fun handleApplyReclamation() {
        analytics.applyReclamation()
        route(ReclamationAdditionalMenuComponent.Route.ApplyReclamation(state.value.reclamation))
    }

    /**
     * Back logs no event and carries no reclamation.
     */
    private fun handleBack() = route(ReclamationAdditionalMenuComponent.Route.Back)
}
