/*
 * Returns a copy of a stack with the captured configuration added on top.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

/**
 * Функция добавляет в [List] стек запись для [configuration].
 */
class PalletsPushTransform5(private val configuration: DefaultReclamationsRootComponent.Config) :
    (
    List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {

    override fun invoke(stack: List<DefaultReclamationsRootComponent.Config>): List<DefaultReclamationsRootComponent.Config> {
        // Plus leaves the input list unchanged, and a configuration equal to one already present
        // is still appended.
        return stack + configuration
    }
}
