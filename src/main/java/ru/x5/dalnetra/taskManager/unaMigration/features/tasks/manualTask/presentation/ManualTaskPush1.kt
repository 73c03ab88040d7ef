/*
 * Appends the configuration given at construction to the top of a stack without checking for
 * duplicates, so pushing it twice stacks it twice.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

internal class ManualTaskPush1(
    private val configuration: DefaultManualTaskRootComponent.Config,
) : (List<DefaultManualTaskRootComponent.Config>) -> List<DefaultManualTaskRootComponent.Config> {
    override fun invoke(stack: List<DefaultManualTaskRootComponent.Config>) = stack.plus(configuration)
}
