/*
 * A function object that takes two configuration lists, reads neither and changes nothing, so each
 * call has no effect and returns Unit.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import kotlin.Unit

class ReclamationCreationRouteIgnore4 : (
    List<DefaultReclamationsRootComponent.Config>,
    List<DefaultReclamationsRootComponent.Config>,
) -> Unit {
    override fun invoke(
        receiver: List<DefaultReclamationsRootComponent.Config>,
        p1: List<DefaultReclamationsRootComponent.Config>,
    ) = Unit
}
