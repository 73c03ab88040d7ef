/*
 * A Decompose screen component for a bottom sheet where the user picks a reclamation attachment
 * type. The given types become the initial state, and no intent here changes that state. Each
 * intent ends in a route that is passed to the onRoute callback, so the parent decides what
 * happens next. Analytics comes from the scope and is tied to lifecycle events at construction,
 * and a selection also logs its own event.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.selecttype

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationSelectTypeAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.selecttype.ReclamationSelectTypeComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.selecttype.ReclamationSelectTypeComponent.Route
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

class DefaultReclamationSelectTypeComponent(
    componentContext: ComponentContext,
    types: List<ReclamationAttachmentType>,
    onRoute: (ReclamationSelectTypeComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
        ReclamationSelectTypeComponent.Intent,
        ReclamationSelectTypeComponent.State,
        ReclamationSelectTypeComponent.Effect,
        ReclamationSelectTypeComponent.Route>(
    componentContext,
    initialState = ReclamationSelectTypeComponent.State(types),
    onRoute
), ReclamationSelectTypeComponent {

    /**
     * Lazy delegate, but init reads it at once, so injection happens during construction.
     */
    private val analytics: ReclamationSelectTypeAnalytics by scope.inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
    }

    /**
     * Exhaustive when over the sealed Intent, so any new Intent subtype needs a branch here to
     * compile.
     */
    override fun handleIntent(intent: Intent) = when (intent) {
        Intent.Dismiss -> route(Route.Dismiss)
        is Intent.SelectType -> handleSelectType(intent.type)
    }

    private fun handleSelectType(type: ReclamationAttachmentType) {
        // Logged before routing, so the event is sent before the parent reacts to the chosen type.
        analytics.selectType()

        Route.TypeSelected(type)
            .let(::route)
    }

}
