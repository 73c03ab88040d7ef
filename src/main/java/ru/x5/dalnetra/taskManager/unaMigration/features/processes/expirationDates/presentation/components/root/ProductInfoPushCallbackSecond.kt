/*
 * Push completion handler that ignores both stacks it receives; it holds no state and needs no
 * constructor arguments to build.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

internal class ProductInfoPushCallbackSecond(

) : (List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultExpirationDateRootComponent.Config>,
        oldStack: List<DefaultExpirationDateRootComponent.Config>
    ) {
        // Nothing to do once the push completes.
    }
}
