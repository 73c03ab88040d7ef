/*
 * Stack transform that adds the configuration supplied at construction to the end of the list it
 * receives.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal class FilterPushConfiguration1(
    private val configuration: DefaultRequestMarkRootComponent.Config
) : (List<DefaultRequestMarkRootComponent.Config>) -> List<DefaultRequestMarkRootComponent.Config> {

    /**
     * The plus operator builds a new list and keeps any earlier copy, so [A] pushed with A gives
     * [A, A].
     */
    override fun invoke(it: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> =
        it + configuration
}
