/*
 * Pushes the captured config by returning a new list with it appended, e.g. [A,B] plus C gives
 * [A,B,C].
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

class PushTopTaskConfig1(
    private val configuration: DefaultTopTaskRootComponent.Config,
) : (List<DefaultTopTaskRootComponent.Config>) -> List<DefaultTopTaskRootComponent.Config> {
    override fun invoke(it: List<DefaultTopTaskRootComponent.Config>): List<DefaultTopTaskRootComponent.Config> =
        it + configuration
}
