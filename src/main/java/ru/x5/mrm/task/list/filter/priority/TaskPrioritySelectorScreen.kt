package ru.x5.mrm.task.list.filter.priority

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.model.UiTaskPriority

@Composable
fun UiTaskPriority.resolveText() =
    when (this) {
        UiTaskPriority.CRITICAL -> stringResource(R.string.critical_priority_m)
        UiTaskPriority.HIGH -> stringResource(R.string.high_priority_m)
        UiTaskPriority.MEDIUM -> stringResource(R.string.medium_priority_m)
        UiTaskPriority.LOW -> stringResource(R.string.low_priority_m)
        UiTaskPriority.NONE -> stringResource(R.string.none_priority)
    }
