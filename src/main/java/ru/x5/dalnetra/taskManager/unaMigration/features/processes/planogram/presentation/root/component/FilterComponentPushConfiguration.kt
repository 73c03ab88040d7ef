/*
 * Stack transformer that returns a new list: the given stack with the constructor's configuration
 * appended last, so it becomes the top entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

class FilterComponentPushConfiguration(
    private val configuration: DefaultPlanogramRootComponent.Config
) : (List<DefaultPlanogramRootComponent.Config>) -> List<DefaultPlanogramRootComponent.Config> {

    override fun invoke(it: List<DefaultPlanogramRootComponent.Config>): List<DefaultPlanogramRootComponent.Config> {
        return it + configuration
    }
}
