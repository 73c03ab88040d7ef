package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root.DefaultBakeryTaskRootComponent.Config

/**
 * Pushes [cfg] to the back stack only if it is not already the top.
 */
internal val taskPushNewThird: (Config, List<Config>) -> List<Config> = { cfg, stack ->
    if (stack.last() == cfg) stack else stack + cfg
}
