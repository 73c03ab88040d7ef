/*
 * Two-argument callback over the new stack and then the old stack, with the same signature as the
 * pop listeners here.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

class RoutePushListenerOne :
    (List<DefaultCOTaskRootComponent.Config>, List<DefaultCOTaskRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultCOTaskRootComponent.Config>,
        oldStack: List<DefaultCOTaskRootComponent.Config>
    ) {
    }
}
