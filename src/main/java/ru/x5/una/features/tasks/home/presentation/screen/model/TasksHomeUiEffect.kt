/*
 * Defines the one-shot effects the tasks home screen emits; every case except Back also carries
 * the RouteUiEffect marker.
 */
package ru.x5.una.features.tasks.home.presentation.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect

sealed class TasksHomeUiEffect : BaseScreenUiEffect {
    /**
     * Carries the chosen group's type id as a plain Int rather than a group object.
     */
    class RouteToTasks(val taskGroupTypeId:Int) : TasksHomeUiEffect(), RouteUiEffect
    data object CreateTask : TasksHomeUiEffect(), RouteUiEffect
    data object PlannedTasks : TasksHomeUiEffect(), RouteUiEffect
    data object GkTaskManager : TasksHomeUiEffect(), RouteUiEffect
    data object Back : TasksHomeUiEffect()
}
