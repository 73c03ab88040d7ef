/*
 * Builds a new navigation stack by appending one fixed config after whatever stack it receives.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

private class AlcoholBoxComponentPush(
    private val configuration: DefaultIncomingsRootComponent.Config,
): (List<DefaultIncomingsRootComponent.Config>) -> List<DefaultIncomingsRootComponent.Config> {
    /**
     * Returns a new list, leaving the input as it was; a config already present is added again
     * rather than moved.
     */
    override fun invoke(configs: List<DefaultIncomingsRootComponent.Config>): List<DefaultIncomingsRootComponent.Config> =
        configs + configuration
}
