/*
 * Push transform that holds one configuration and returns a new list with it appended on top of
 * the given stack.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

internal class BagDetailsStackPushAgainFunction(
    private val configuration: DefaultFivePostRootComponent.Config
) : (List<DefaultFivePostRootComponent.Config>) -> List<DefaultFivePostRootComponent.Config> {
    /**
     * Duplicates are kept: pushing C onto [A, C] yields [A, C, C].
     */
    override fun invoke(
        it: List<DefaultFivePostRootComponent.Config>
    ): List<DefaultFivePostRootComponent.Config> = it + configuration
}
