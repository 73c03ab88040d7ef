package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root.DefaultBakeryTaskRootComponent.Config

/**
 * Pushes [configuration] to the back stack only if it is not already the top.
 */
internal val taskPushNew: (Config, List<Config>) -> List<Config> = { configuration, stack ->
    if (stack.last() == configuration) stack else stack + configuration
}
