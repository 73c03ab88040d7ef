/*
 * Completion callback for a push to the reclamations home screen, given the new and old stacks.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config

/**
 * Ignores both stacks, so the push itself is the only effect.
 */
private class CreateReclamationsHomePush6 : (List<Config>, List<Config>) -> Unit {
    override fun invoke(
        newStack: List<Config>,
        oldStack: List<Config>
    ) {
        // Завершение навигации не требует действий
    }
}
