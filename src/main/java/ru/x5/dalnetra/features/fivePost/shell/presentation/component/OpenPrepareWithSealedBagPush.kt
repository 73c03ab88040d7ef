/*
 * Produces a new stack with the configuration given at construction added last, e.g. [Menu, A]
 * becomes [Menu, A, S], even if S already appears earlier.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class OpenPrepareWithSealedBagPush(
    private val configuration: DefaultFivePostRootComponent.Config,
) : (List<DefaultFivePostRootComponent.Config>) -> List<DefaultFivePostRootComponent.Config> {

    override fun invoke(it: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
        return it + configuration
    }

}
