/*
 * Stack transform that pushes one configuration unless it is already on top, so repeated pushes
 * don't stack duplicates.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class ShipmentPushConfigTransform(
    private val configuration: DefaultFivePostRootComponent.Config,
) : (List<DefaultFivePostRootComponent.Config>) -> List<DefaultFivePostRootComponent.Config> {
    /**
     * last() throws on an empty stack.
     */
    override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> =
        if (stack.last() == configuration) {
            stack
        } else {
            stack + configuration
        }
}
