package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component

import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton

internal fun handleTasksBlockEffect(
    navigation: RootNavigation,
    effect: TasksBlockComponent.Effect
) {
    when (effect) {
        is TasksBlockComponent.Effect.NavigateToTaskCreation -> {
            // Only the digital core route receives onResultCreation. CreateTask takes no callback,
            // so other button types never report a created result.
            if (effect.typeCreateButton == TypeCreateButton.DIGITAL_CORE_TASK) {
                navigation.navigateToTaskManager(
                    TaskManagerRoute.CreateTrigger(effect.onResultCreation),
                )
            } else {
                navigation.navigateToTaskManager(
                    TaskManagerRoute.CreateTask,
                )
            }
        }
    }
}
