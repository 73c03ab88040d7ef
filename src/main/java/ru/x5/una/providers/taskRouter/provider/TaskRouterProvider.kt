package ru.x5.una.providers.taskRouter.provider

import android.app.Activity
import android.content.Intent

/**
 * Маршрутизация по списку задач
 */
interface TaskRouterProvider {

    /**
     * Вернуть Intent для задачи с необходимыми параметрами
     *
     * @param activity Activity хоста
     * @param taskId Идентификатор задачи
     * @param taskTypeCode Код типа задачи для выбора нужного Intent
     */
    fun getIntentForTask(activity: Activity, taskId: String, taskTypeCode: String): Intent?
}
