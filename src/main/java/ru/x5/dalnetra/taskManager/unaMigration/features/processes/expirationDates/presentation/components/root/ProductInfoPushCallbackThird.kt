/*
 * Completion handler for a push whose new and old stacks are both ignored; it holds no state and
 * takes no constructor arguments.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

internal class ProductInfoPushCallbackThird(

) : (List<DefaultExpirationDateRootComponent.Config>, List<DefaultExpirationDateRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultExpirationDateRootComponent.Config>,
        oldStack: List<DefaultExpirationDateRootComponent.Config>
    ) {
        // Nothing to do once the push completes.
    }
}
