/*
 * Function object taking two Config lists and doing nothing with them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.UnaMigrationDefaultPlanogramTaskRootComponent.Config

class IgnoreConfigListsFunction20 : (List<Config>, List<Config>) -> Unit {
    /**
     * Both lists are ignored, whatever their contents, and the call always returns Unit.
     */
    override fun invoke(first: List<Config>, second: List<Config>) = Unit
}
