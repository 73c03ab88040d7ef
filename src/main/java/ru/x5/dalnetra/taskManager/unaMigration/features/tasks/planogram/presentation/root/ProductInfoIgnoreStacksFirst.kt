/*
 * A callback over new and old configuration stacks that ignores both lists and returns without
 * doing anything.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.UnaMigrationDefaultPlanogramTaskRootComponent.Config

internal class ProductInfoIgnoreStacksFirst : Function2<List<Config>, List<Config>, Unit> {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {}
}
