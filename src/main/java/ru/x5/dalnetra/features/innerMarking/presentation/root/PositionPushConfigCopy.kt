/*
 * Push function that stores one config and returns a new list with it on top, so [A, B] gives [A,
 * B, C] with no duplicate check.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

private class PositionPushConfigCopy(
    private val configuration: DefaultInnerMarkingRootComponent.Config,
) : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {
    override fun invoke(stack: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> =
        stack + configuration
}
