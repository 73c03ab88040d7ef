/*
 * Stack transform holding one configuration, which it appends after the last element of each list
 * passed in.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal class FilterPushConfiguration2(
    private val configuration: DefaultRequestMarkRootComponent.Config
) : (List<DefaultRequestMarkRootComponent.Config>) -> List<DefaultRequestMarkRootComponent.Config> {

    /**
     * The result is a fresh list one longer than the input, and the input list itself is not
     * modified.
     */
    override fun invoke(it: List<DefaultRequestMarkRootComponent.Config>): List<DefaultRequestMarkRootComponent.Config> =
        it + configuration
}
