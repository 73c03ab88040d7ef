package ru.x5.dalnetra.aura.common.navigation.taskManager

import kotlinx.serialization.Serializable

/**
 * Each route is serializable so the sealed hierarchy can be encoded. A non-serializable field,
 * such as a callback, needs Transient and a default, since it is dropped when encoded and restored
 * empty.
 */
@Serializable
sealed interface TaskManagerRoute {

    /**
     * Маршрут для открытия приветственной заставки "Вам назначено задание"
     */
    @Serializable
    data object IntroductoryTaskList: TaskManagerRoute

    /**
     * Маршрут для того, когда отсутствует задание
     */
    @Serializable
    data object Layout: TaskManagerRoute

    @Serializable
    @Deprecated(
        "Старая задача доступности. Переход на нее возможен, если нет " +
            "пермишена AURA_CHECK_SHELF_TASK_V2 для новой доступности",
        ReplaceWith("TaskManagerRoute.TopTask")
    )
    /**
     * This route carries only taskId, so it holds no callbacks.
     */
    data class LegacyTopTask(
        val taskId: String,
    ) : TaskManagerRoute

    /**
     * Маршрут для открытия главного таск экрана
     */
    @Serializable
    data object LocalInventorySchedule: TaskManagerRoute

    /**
     * Маршрут для открытия таск инвентаризации
     */
    @Serializable
    data class LocalInventoryTask(
        val taskId: String,
        @kotlinx.serialization.Transient
        val onTaskFinished: (taskId: String) -> Unit = { }
    ) : TaskManagerRoute

}
