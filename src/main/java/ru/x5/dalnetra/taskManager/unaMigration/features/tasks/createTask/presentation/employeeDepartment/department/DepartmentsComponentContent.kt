/*
 * Renders the department picker for a DepartmentsComponent. The Content extension passes the
 * component's current state, its message host and its intent callback to a private composable that
 * holds no state of its own. That composable shows a loader while loading, then either an
 * empty-list text or a scrollable list of department names. A message host is pinned to the bottom
 * of the screen. Tapping a name posts a SelectDepartment intent through the component's
 * postIntent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.department

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__empty_list

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
fun DepartmentsComponent.Content() {
    ScreenMviComponentContent(this) {
        // Remembering the bound reference keyed on the component keeps one lambda instance across
        // recompositions, so DepartmentsContent gets the same callback until the component
        // changes.
        val onIntent = remember(this@Content) { this@Content::postIntent }

        DepartmentsContent(
            uiState = uiState.value,
            auraMessageHostState = messageHostState,
            onIntent = onIntent
        )
    }
}

@Composable
private fun DepartmentsContent(
    uiState: DepartmentsComponent.State,
    auraMessageHostState: AuraMessageHostState,
    onIntent: (DepartmentsComponent.Intent) -> Unit
) {
    // Only uiState.isLoading drives the loader; the list, the empty text and the message host are
    // all passed as its content.
    LegacyFullScreenLoader(visible = uiState.isLoading) {
        Box(
            modifier = Modifier.Companion.fillMaxSize()
        ) {
            // This check ignores isLoading, so an empty departments list shows the centered
            // placeholder even while loading.
            if (uiState.departments.isEmpty()) {
                Text(
                    text = stringResource(Res.string.features_create_task__empty_list),
                    modifier = Modifier.Companion
                        .align(Alignment.Companion.Center),
                )
            } else {
                LazyColumn {
                    // Each row gets its own SelectDepartmentClick holding that row's department,
                    // so a tap posts exactly the item shown.
                    items(uiState.departments) { department ->
                        Text(
                            text = department.name,
                            modifier = Modifier.Companion
                                .clickable(onClick = SelectDepartmentClick(onIntent, department))
                        )
                    }
                }
            }

            // Declared last inside the Box, so it is drawn above the list and aligned to the
            // bottom center.
            AuraMessageHost(
                hostState = auraMessageHostState,
                modifier = Modifier.Companion
                    .align(Alignment.Companion.BottomCenter)
            )
        }
    }
}
