/*
 * Pushes a fixed configuration by returning a new stack list with it appended on top.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class AlcoholBoxPushConfiguration(
    private val configuration: DefaultReclamationsRootComponent.Config
) : (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {

    /**
     * Duplicates are not checked, so the same config can appear twice.
     */
    override fun invoke(configs: List<DefaultReclamationsRootComponent.Config>) = configs + configuration
}
