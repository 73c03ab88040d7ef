package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import kotlin.jvm.functions.Function2

private class PushNewStackCallback2 : Function2<List<DefaultTopTaskV2RootComponent.Config>, List<DefaultTopTaskV2RootComponent.Config>, Unit> {
    // Nothing is done when a new config has been pushed to the stack.
    override fun invoke(newStack: List<DefaultTopTaskV2RootComponent.Config>, oldStack: List<DefaultTopTaskV2RootComponent.Config>) {
        // newStack is larger only when a config was added; an unchanged stack fails this check.
        if (newStack.size > oldStack.size) {

        }
    }
}
