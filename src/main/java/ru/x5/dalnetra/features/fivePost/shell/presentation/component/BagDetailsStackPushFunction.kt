/*
 * Push transform that holds one configuration and returns the given stack with it appended, so [A]
 * becomes [A, C].
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

internal class BagDetailsStackPushFunction(
    private val configuration: DefaultFivePostRootComponent.Config
) : (List<DefaultFivePostRootComponent.Config>) -> List<DefaultFivePostRootComponent.Config> {
    override fun invoke(
        it: List<DefaultFivePostRootComponent.Config>
    ) = it + configuration
}
