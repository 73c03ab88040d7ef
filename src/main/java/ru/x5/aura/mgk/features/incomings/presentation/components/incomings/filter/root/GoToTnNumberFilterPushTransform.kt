/*
 * Push transform that returns a new list with the held config appended last: [a] becomes [a,
 * config]. An equal config already in the list is kept.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

private class GoToTnNumberFilterPushTransform(
    private val configuration: DefaultIncomingsFilterRootComponent.Config,
) : (List<DefaultIncomingsFilterRootComponent.Config>) -> List<DefaultIncomingsFilterRootComponent.Config> {
    override fun invoke(it: List<DefaultIncomingsFilterRootComponent.Config>) = it + configuration
}
