/*
 * Compares the stack before and after a navigation and runs the given callback only when the stack
 * has shrunk.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

// Calls back only when the navigation actually removed entries from the stack.
class StackShrinkListener(
    private val onProductListResult: () -> Unit,
) : (List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultExpirationDateRootComponent.Config>,
        oldStack: List<DefaultExpirationDateRootComponent.Config>,
    ) {
        // For example, an old size of 3 and a new size of 2 fire the callback, while a same-size
        // replace or a push does not.
        val isSuccess = newStack.size < oldStack.size
        if (isSuccess) {
            onProductListResult()
        }
    }
}
