/*
 * A callback taking the new and old stack lists that ignores both, so this stack change triggers
 * no follow-up action.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

class PalletsOverviewPushIgnore4 :
    (List<UnaMigrationDefaultAcceptanceRootComponent.Config>, List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
        oldStack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>
    ) {
    }

}
