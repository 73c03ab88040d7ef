package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.BakeryPositionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root.DefaultBakeryTaskRootComponent.Config
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.BakeryTaskComponent

/**
 * Forwards the position save result to the task component when the stack was popped,
 * otherwise falls back to the root's back callback.
 */
internal fun onPositionPop(
    component: DefaultBakeryTaskRootComponent,
    route: BakeryPositionComponent.Route.OnBackWithResult,
): (List<Config>, List<Config>) -> Unit = { newStack, oldStack ->
    val popped = newStack.size < oldStack.size
    if (popped) {
        // The stack shrank, so the result goes to the task component. If that component is null,
        // the safe call drops the result.
        component.bakeryTaskComponent?.postIntent(
            BakeryTaskComponent.Intent.PositionSaveResult(route.result)
        )
    } else {
        // Nothing was popped, so the root's own back handling runs instead.
        component.onBack()
    }
}
