/*
 * After a navigation stack change, passes a SearchEvsdResult captured at construction to the
 * root's external incoming positions child as an EVSDChanged intent. The intent carries the
 * receipt id, position id and certificates from that result. Nothing is posted if the root has no
 * positions child when the listener runs.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.SearchEvsdResult
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent

class SearchEvsdFilterResultListener(
    private val rootComponent: DefaultIncomingsRootComponent,
    private val result: SearchEvsdResult,
) : (
    List<DefaultIncomingsRootComponent.Config>,
    List<DefaultIncomingsRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>,
    ) {
        // The pop result is not used; the EVSD result is forwarded either way.
        if (newStack.size < oldStack.size) {
        }
        // Returns without posting when the positions child is absent, so the result is not
        // delivered in that case.
        val fromComponent = rootComponent.externalIncomingsPositionsComponent ?: return
        // The receipt id, position id and certificates come from the single result captured at
        // construction, so each invocation posts the same values.
        fromComponent.postIntent(
            ExternalIncomingsPositionsComponent.Intent.EVSDChanged(
                result.receiptId,
                result.positionId,
                result.certificates,
                false,
            ),
        )
    }
}
