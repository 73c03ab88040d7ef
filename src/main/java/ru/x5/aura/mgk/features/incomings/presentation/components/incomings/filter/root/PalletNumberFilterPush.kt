/*
 * Appends one fixed config to the top of a config stack, for use wherever a stack transform
 * function is expected.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

class PalletNumberFilterPush(
    private val configuration: DefaultIncomingsFilterRootComponent.Config,
) : (List<DefaultIncomingsFilterRootComponent.Config>) -> List<DefaultIncomingsFilterRootComponent.Config> {
    /**
     * Builds a new list with the config at the end, so [A] becomes [A, C]; an equal config already
     * present is appended again.
     */
    override fun invoke(it: List<DefaultIncomingsFilterRootComponent.Config>) = it + configuration
}
