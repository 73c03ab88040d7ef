/*
 * Maps each UiStatisticsTaskType value to its localized label through string resources, so the
 * label follows the device language and must be read inside composition.
 */
@file:JvmName("TaskStatisticsUtilsKt")

package ru.x5.una.features.statistics.tasksToday.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.x5.una.features.statistics.tasksToday.presentation.R
import ru.x5.una.features.statistics.tasksToday.presentation.widget.model.UiStatisticsTaskType

/**
 * The getter is marked composable so that it can call stringResource; reading label outside a
 * composable function does not compile.
 */
@get:Composable
val UiStatisticsTaskType.label: String
    get() = when (this) {
        UiStatisticsTaskType.CHECK_SHELF -> stringResource(R.string.features_statistics_tasks_today__check_shelf)

        UiStatisticsTaskType.CHECK_EXPIRATION -> stringResource(R.string.features_statistics_tasks_today__check_expiration)

        UiStatisticsTaskType.CO_TASKS -> stringResource(R.string.features_statistics_tasks_today__co_tasks)

        UiStatisticsTaskType.TAG_UPDATE -> stringResource(R.string.features_statistics_tasks_today__tag_update)

        UiStatisticsTaskType.NEW_PLANOGRAM -> stringResource(R.string.features_statistics_tasks_today__new_planogram)

        UiStatisticsTaskType.DTO -> stringResource(R.string.features_statistics_tasks_today__dto_tasks)
    }
