package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

/**
 * Stack-change callback that ignores both the new and the old stack.
 */
class DefaultCOTaskRootComponentHandleRoutePushDefault8 : (List<DefaultCOTaskRootComponent.Config>, List<DefaultCOTaskRootComponent.Config>) -> Unit {

    // Push completion callback; nothing to do once the stack has changed.
    override fun invoke(newStack: List<DefaultCOTaskRootComponent.Config>, oldStack: List<DefaultCOTaskRootComponent.Config>) {
    }

}
