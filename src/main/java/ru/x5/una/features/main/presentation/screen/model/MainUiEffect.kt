/*
 * Defines the one-off effects the main screen emits. Every case also implements RouteUiEffect, so
 * each one stands for a navigation step, not a change of state.
 */
package ru.x5.una.features.main.presentation.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect
import ru.x5.una.features.tasks.common.ui.model.UiTaskType

sealed class MainUiEffect : BaseScreenUiEffect {
    data object OpenWrsApp : MainUiEffect(), RouteUiEffect

    /**
     * Unlike the OpenWrsSite event, which has no data, this effect carries the path to open.
     */
    class OpenWrsSite(val path: String) : MainUiEffect(), RouteUiEffect

    data object StoreTeam : MainUiEffect(), RouteUiEffect

    data object PrintQueue : MainUiEffect(), RouteUiEffect

    data object Search : MainUiEffect(), RouteUiEffect

    data object UserProfile : MainUiEffect(), RouteUiEffect

    data object Playground : MainUiEffect(), RouteUiEffect

    data object Return : MainUiEffect(), RouteUiEffect

    /**
     * Carries both the id and the task type, while the TaskClick event carries only the id.
     */
    class Task(val taskId: String, val taskType: UiTaskType) : MainUiEffect(), RouteUiEffect
}
