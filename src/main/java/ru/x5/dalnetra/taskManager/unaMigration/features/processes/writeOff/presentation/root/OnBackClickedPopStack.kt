/*
 * Pops the top configuration only when at least two are present, e.g. [A, B, C] → [A, B], so the
 * last remaining entry is never removed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

object OnBackClickedPopStack :
    (List<DefaultWriteOffRootComponent.Config>) -> List<DefaultWriteOffRootComponent.Config> {

    override fun invoke(stack: List<DefaultWriteOffRootComponent.Config>): List<DefaultWriteOffRootComponent.Config> {
        return if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}
