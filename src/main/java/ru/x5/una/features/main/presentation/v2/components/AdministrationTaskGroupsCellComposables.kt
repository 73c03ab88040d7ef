/*
 * Holds a composable lambda that stacks two full-width AdministrationTaskGroupsCell instances in a
 * Column with dp16 theme spacing between them. The first gets counts of 2 and 4 and is not
 * completed. The second gets null counts and is completed.
 */
package ru.x5.una.features.main.presentation.v2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.UnaTheme

/**
 * Две ячейки [AdministrationTaskGroupsCell]: со счётчиками задач и в завершённом состоянии.
 */
internal val AdministrationTaskGroupsCellContent: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
    ) {
        // Both count click handlers are empty lambdas, so tapping a count does nothing in either
        // cell.
        AdministrationTaskGroupsCell(
            todoCount = 2,
            inProgressCount = 4,
            isCompleted = false,
            modifier = Modifier.fillMaxWidth(),
            onTodoCountClick = {},
            onInProgressCountClick = {},
        )
        AdministrationTaskGroupsCell(
            todoCount = null,
            inProgressCount = null,
            isCompleted = true,
            modifier = Modifier.fillMaxWidth(),
            onTodoCountClick = {},
            onInProgressCountClick = {},
        )
    }
}
