/*
 * Stack transform that appends the configuration fixed at construction to whatever list it is
 * given.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal class CreationComponentPushConfiguration(
    private val configuration: DefaultRequestMarkRootComponent.Config
) : (List<DefaultRequestMarkRootComponent.Config>) -> List<DefaultRequestMarkRootComponent.Config> {

    /**
     * List plus returns a new list and does not check for duplicates, so pushing a config already
     * present adds a second copy.
     */
    override fun invoke(it: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> =
        it + configuration
}
