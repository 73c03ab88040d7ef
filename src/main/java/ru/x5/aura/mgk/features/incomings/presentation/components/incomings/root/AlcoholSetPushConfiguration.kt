/*
 * Appends the Config given at construction to the top of a stack list, and returns a new list
 * without changing the input.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class AlcoholSetPushConfiguration(
    private val configuration: DefaultIncomingsRootComponent.Config,
) : (
    List<DefaultIncomingsRootComponent.Config>,
) -> List<DefaultIncomingsRootComponent.Config> {
    /**
     * Given [A] and configuration C, the result is [A, C]; calling it again on that result gives
     * [A, C, C], because duplicates are not checked.
     */
    override fun invoke(
        stack: List<DefaultIncomingsRootComponent.Config>,
    ): List<DefaultIncomingsRootComponent.Config> = stack + configuration
}
