/*
 * Back transform that drops the top config unless it is the only one: [a, b] gives [a], while [a]
 * and an empty list come back unchanged.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

private object OnBackClickedPopTransform :
    (List<DefaultIncomingsFilterRootComponent.Config>) -> List<DefaultIncomingsFilterRootComponent.Config> {
    override fun invoke(stack: List<DefaultIncomingsFilterRootComponent.Config>) = stack
        .takeIf { it.size > 1 }
        ?.dropLast(1)
        ?: stack
}
