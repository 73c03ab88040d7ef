/*
 * Completion handler for a stack push that ignores both the new and the old stack; it holds no
 * state and takes no constructor arguments.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

internal class ProductInfoPushCallback(

) : (List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultExpirationDateRootComponent.Config>,
        oldStack: List<DefaultExpirationDateRootComponent.Config>
    ) {
        // Nothing to do once the push completes.
    }
}
