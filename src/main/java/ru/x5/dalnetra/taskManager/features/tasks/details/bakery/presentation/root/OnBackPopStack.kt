package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root.DefaultBakeryTaskRootComponent.Config

/**
 * Pops the top config if there are at least two screens in the stack.
 * Prevents popping the root screen and gracefully handles single-item stacks.
 */
internal val onBackPopStack: (List<Config>) -> List<Config> =
    { stack -> if (stack.size > 1) stack.dropLast(1) else stack }
