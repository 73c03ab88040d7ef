/*
 * Returns the stack without its last entry, but never removes the only remaining one.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

object ScannerPopLast :
    (List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> List<UnaMigrationDefaultAcceptanceRootComponent.Config> {

    override fun invoke(stack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>): List<UnaMigrationDefaultAcceptanceRootComponent.Config> {
        // A one-entry or empty stack comes back unchanged; for [A, B] the result is [A].
        return if (stack.size > 1) stack.dropLast(1) else stack
    }

}
