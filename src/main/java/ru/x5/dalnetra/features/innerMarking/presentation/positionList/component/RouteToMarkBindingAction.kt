/*
 * Routes the component to mark binding for one position, then calls releasePendingDecision with
 * the shared flag.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import kotlin.jvm.internal.Ref
import ru.x5.dalnetra.features.innerMarking.domain.model.InnerMarkingReceiptPosition

internal class RouteToMarkBindingAction(
    private val component: DefaultInnerMarkingPositionComponent,
    private val position: InnerMarkingReceiptPosition,
    private val isPendingDecisionReleased: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        try {
            component.routeToMarkBinding(position)
        } finally {
            // Sits in finally, so the pending decision is released even when routeToMarkBinding
            // throws.
            releasePendingDecision(isPendingDecisionReleased, component)
        }
    }
}
