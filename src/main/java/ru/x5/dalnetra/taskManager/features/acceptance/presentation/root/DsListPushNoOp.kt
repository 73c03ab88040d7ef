/*
 * Completion callback for a push that ignores both the new and the old stack and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

private class DsListPushNoOp : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) { }

}
