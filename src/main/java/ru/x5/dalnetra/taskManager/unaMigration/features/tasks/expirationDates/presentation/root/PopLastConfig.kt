/*
 * Stack transformer that removes the top configuration but never empties a stack holding a single
 * entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

object PopLastConfig : (List<DefaultExpirationDateTaskRootComponent.Config>) -> List<DefaultExpirationDateTaskRootComponent.Config> {

    override fun invoke(stack: List<DefaultExpirationDateTaskRootComponent.Config>): List<DefaultExpirationDateTaskRootComponent.Config> {
        // For example, [A, B] becomes [A], while [A] or an empty list comes back unchanged.
        return if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}
