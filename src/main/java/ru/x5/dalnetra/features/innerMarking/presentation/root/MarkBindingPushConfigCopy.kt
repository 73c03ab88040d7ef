/*
 * Push function holding one config and returning a new list with it appended, so [A] becomes [A,
 * C]; pushing C onto [C] gives [C, C].
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

private class MarkBindingPushConfigCopy(
    private val configuration: DefaultInnerMarkingRootComponent.Config,
) : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {
    override fun invoke(stack: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> =
        stack + configuration
}
