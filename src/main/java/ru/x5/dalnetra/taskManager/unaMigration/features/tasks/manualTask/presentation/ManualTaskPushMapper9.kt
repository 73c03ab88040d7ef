/*
 * Stack transform that returns the given stack plus the stored configuration at its end; for
 * example, [] with A gives [A], and [A] with A gives [A, A].
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

class `DefaultManualTaskRootComponent$manualTaskComponent$lambda$0$$inlined$push$default$9`(
    private val configuration: Any?,
) : (List<DefaultManualTaskRootComponent.Config>) -> List<DefaultManualTaskRootComponent.Config> {
    /**
     * The cast is unchecked, so an element that is not a Config passes through here unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        it: List<DefaultManualTaskRootComponent.Config>
    ) = (it + configuration) as List<DefaultManualTaskRootComponent.Config>
}
