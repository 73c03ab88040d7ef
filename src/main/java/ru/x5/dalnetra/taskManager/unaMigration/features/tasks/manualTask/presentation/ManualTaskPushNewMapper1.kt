/*
 * Stack transform that appends the stored configuration unless it already equals the top: [A, B]
 * with B stays [A, B], while [A, B] with A becomes [A, B, A].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

class `DefaultManualTaskRootComponent$manualTaskComponent$lambda$0$$inlined$pushNew$default$1`(
    private val configuration: Any?,
) : (List<DefaultManualTaskRootComponent.Config>) -> List<DefaultManualTaskRootComponent.Config> {
    /**
     * last() throws NoSuchElementException on an empty stack, so the stack must hold at least one
     * entry; only the top entry is compared, with equals.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        stack: List<DefaultManualTaskRootComponent.Config>
    ) =
        if (stack.last() == configuration) stack else (stack + configuration) as List<DefaultManualTaskRootComponent.Config>
}
