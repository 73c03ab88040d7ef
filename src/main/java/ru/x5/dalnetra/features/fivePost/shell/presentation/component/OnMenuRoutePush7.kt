/*
 * Builds a new stack by appending the stored configuration to the end of the input list, e.g.
 * [Menu] becomes [Menu, X], leaving the input list unchanged.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class OnMenuRoutePush7(
    private val configuration: DefaultFivePostRootComponent.Config,
) : (List<DefaultFivePostRootComponent.Config>) -> List<DefaultFivePostRootComponent.Config> {

    override fun invoke(it: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
        return it + configuration
    }

}
