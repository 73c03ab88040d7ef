/*
 * Draws the employee list screen of an MVI component. Content hands the component to
 * ScreenMviComponentContent, then passes the current state value, postIntent and the message host
 * state to EmployeeContent. That shows a loader wrapper, then either an empty-list message or a
 * scrolling list of names. Tapping a name posts a SelectEmployee intent back to the component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__empty_list

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.platform.core.formatting.string.names.generateLastNameWithInitials
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Employee

@Composable
fun EmployeesComponent.Content() {
    ScreenMviComponentContent(this) {
        // The intent callback is passed as a reference to postIntent, so the rows never touch the
        // component directly.
        EmployeeContent(
            uiState = uiState.value,
            onIntent = ::postIntent,
            auraMessageHostState = this.messageHostState
        )
    }
}

@Composable
private fun EmployeeContent(
    uiState: EmployeesComponent.State,
    onIntent: (EmployeesComponent.Intent) -> Unit,
    auraMessageHostState: AuraMessageHostState
) {
    // The loader gets the isLoading flag and wraps the whole screen, including the message host.
    LegacyFullScreenLoader(uiState.isLoading) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize()
        ) {
            //Контент
            if (uiState.employees.isEmpty()) {
                Text(
                    text = stringResource(Res.string.features_create_task__empty_list),
                    modifier = Modifier.align(Alignment.Center)
                )
            } else {
                LazyColumn {
                    // No key is given, so rows are tracked by their position in the list.
                    items(items = uiState.employees) {
                        EmployeeListItem(it, onIntent)
                    }
                }
            }

            // Declared after the content inside the Box, so it is drawn above the list and pinned
            // to the bottom centre.
            AuraMessageHost(
                hostState = auraMessageHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * An employee's row: the short name; a tap selects the employee.
 */
@Composable
private fun EmployeeListItem(
    employee: Employee,
    onIntent: (EmployeesComponent.Intent) -> Unit,
) {
    Text(
        text = generateLastNameWithInitials(employee.firstName, employee.lastName, employee.middleName),
        modifier = Modifier.clickable { onIntent(EmployeesComponent.Intent.SelectEmployee(employee)) },
    )
}
