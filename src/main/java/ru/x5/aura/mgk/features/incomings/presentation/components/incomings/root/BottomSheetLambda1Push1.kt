/*
 * Builds a new list with the stored configuration added as the last element, so [A, B] becomes [A,
 * B, configuration]. The input list is not changed.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class BottomSheetLambda1Push1(
    private val configuration: Any?
) : (List<DefaultIncomingsRootComponent.Config>) -> List<DefaultIncomingsRootComponent.Config> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> = (list + configuration) as List<DefaultIncomingsRootComponent.Config> // append
}
