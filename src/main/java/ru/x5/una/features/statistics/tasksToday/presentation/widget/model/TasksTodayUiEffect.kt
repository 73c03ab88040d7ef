/*
 * Marks one-shot UI effects of the tasks widget as BaseUiEffect.
 */
package ru.x5.una.features.statistics.tasksToday.presentation.widget.model

import ru.x5.una.base.ui.BaseUiEffect

sealed interface TasksTodayUiEffect: BaseUiEffect
