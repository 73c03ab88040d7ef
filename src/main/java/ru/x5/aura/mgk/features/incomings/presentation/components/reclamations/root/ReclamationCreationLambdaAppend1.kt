/*
 * A function object that takes a list of configurations and returns it with the stored
 * configuration added at the end.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class ReclamationCreationLambdaAppend1(
    private val configuration: DefaultReclamationsRootComponent.Config,
) : (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {
    override fun invoke(it: List<DefaultReclamationsRootComponent.Config>): List<DefaultReclamationsRootComponent.Config> {
        // plus builds a new list and leaves the input untouched, and duplicates are kept.
        return it.plus(
            configuration,
        )
    }
}
