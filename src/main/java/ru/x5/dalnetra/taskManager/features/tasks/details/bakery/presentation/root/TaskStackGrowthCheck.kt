package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root.DefaultBakeryTaskRootComponent.Config

/**
 * Completion of a push: checks whether the stack grew.
 */
internal val onTaskPush: (List<Config>, List<Config>) -> Unit = { newStack, oldStack ->
    if (newStack.size > oldStack.size) {
        // The default completion callback ignores the result.
    }
}
