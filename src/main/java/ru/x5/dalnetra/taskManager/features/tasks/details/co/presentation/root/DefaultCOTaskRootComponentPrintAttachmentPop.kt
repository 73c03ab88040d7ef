/*
 * Removes the top configuration while keeping at least one entry.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

object DefaultCOTaskRootComponentPrintAttachmentPop : (List<DefaultCOTaskRootComponent.Config>) -> List<DefaultCOTaskRootComponent.Config> {

    /**
     * A stack of size one or zero comes back unchanged, and [A, B] becomes [A].
     */
    override fun invoke(stack: List<DefaultCOTaskRootComponent.Config>) =
        (stack.takeIf { it.size > 1 } ?: return stack).dropLast(1)

}
