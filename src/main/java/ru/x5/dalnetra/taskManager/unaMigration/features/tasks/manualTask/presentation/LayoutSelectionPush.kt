package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

/** Pushes the layout selection unless it is already on top of the stack. */
internal class LayoutSelectionPush(
    private val configuration: DefaultManualTaskRootComponent.Config,
) : (List<DefaultManualTaskRootComponent.Config>) -> List<DefaultManualTaskRootComponent.Config> {
    /**
     * last() throws on an empty stack. Only the top is compared, so [L, A] becomes [L, A, L].
     */
    override fun invoke(stack: List<DefaultManualTaskRootComponent.Config>) =
        if (stack.last() == configuration) stack else (stack + configuration)
}
