/*
 * Pushes the held configuration unless it is already on top, so repeating the same push leaves the
 * stack unchanged.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class ShipmentPushNewConfig(
    private val configuration: DefaultFivePostRootComponent.Config,
) : (List<DefaultFivePostRootComponent.Config>) ->
    List<DefaultFivePostRootComponent.Config> {
    override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> =
        if (stack.last() == configuration) {
            stack
        } else {
            stack + configuration
        }
}
