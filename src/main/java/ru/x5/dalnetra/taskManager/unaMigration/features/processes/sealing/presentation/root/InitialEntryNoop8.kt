/*
 * A two-list configuration callback with an empty body, so each call returns immediately without
 * touching its arguments.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root.UnaMigrationDefaultSealingRootComponent.Config

class InitialEntryNoop8 : (List<Config>, List<Config>) -> Unit {
    override fun invoke(p1: List<Config>, p2: List<Config>) {}
}
