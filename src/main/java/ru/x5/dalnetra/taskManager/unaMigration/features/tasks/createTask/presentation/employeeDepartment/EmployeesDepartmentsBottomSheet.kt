/*
 * Shows a modal bottom sheet with a search field, two tabs and a pager of child screens for
 * employees and departments. The public Content extension wraps the private layout in the MVI
 * screen container and hands it the component's state, its pages value and its route and intent
 * functions as callbacks. Tab clicks and pager swipes both post SelectPage with an index, so the
 * selected page is held only in the component's pages state, which the tabs read back. Query edits
 * post QueryChanged, and dismissing the sheet routes Back.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__departments
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__employees

import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.extensions.compose.pages.ChildPages
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloTabCell
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloTabs
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.department.Content as DepartmentsContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees.Content as EmployeesContent

/**
 * Reads uiState.value, the current snapshot, and passes route and postIntent as function
 * references, so the private layout never touches the component itself.
 */
@Composable
fun EmployeesDepartmentsComponent.Content() {
    ScreenMviComponentContent {
        EmployeesDepartmentsContent(
            uiState = uiState.value,
            pages = pages,
            onRoute = ::route,
            onIntent = ::postIntent
        )
    }
}

@Composable
private fun EmployeesDepartmentsContent(
    uiState: EmployeesDepartmentsComponent.State,
    pages: Value<ChildPages<*, EmployeesDepartmentsComponent.Child>>,
    onRoute: (EmployeesDepartmentsComponent.Route) -> Unit,
    onIntent: (EmployeesDepartmentsComponent.Intent) -> Unit,
) {

    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no half-height
    // resting state.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(
        state,
        true,
        onDismiss = { onRoute(EmployeesDepartmentsComponent.Route.Back) }
    ) {
        // subscribeAsState turns the Decompose Value into Compose State, so the tabs recompose
        // whenever the selected page index changes.
        val pagesState = pages.subscribeAsState()
        // Titles are matched to pages only by position: index 0 is the employees title and index 1
        // the departments title. This order must therefore match the order of pages in the
        // component.
        val tabsList = listOf(
            stringResource(Res.string.features_create_task__employees),
            stringResource(Res.string.features_create_task__departments)
        )
        // The search field in the top bar is controlled: its text comes from uiState.query, and
        // each edit only posts QueryChanged. The field therefore shows new text only after the
        // component updates its state.
        Scaffold(
            modifier = Modifier.removeKeyboardFocusOnTouch(),
            containerColor = HaloTheme.colors.surface,
            topBar = {
                HaloSearchTextField(
                    text = uiState.query,
                    onTextChange = { onIntent(EmployeesDepartmentsComponent.Intent.QueryChanged(it)) },
                    modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
                    placeholder = { Text("Поиск") }
                )
            },
        ) {
            // Applies the Scaffold's inner padding so the tabs start below the search bar rather
            // than under it.
            Column(
                modifier = Modifier.padding(it),
            ) {
                // The highlighted tab comes from the pages state, not from local state, so a tab
                // changes only after the component handles SelectPage.
                HaloTabs(selectedTabIndex = pagesState.value.selectedIndex) {
                    tabsList.forEachIndexed { index, item ->
                        HaloTabCell(
                            selected = pagesState.value.selectedIndex == index,
                            onClick = {
                                onIntent(
                                    EmployeesDepartmentsComponent.Intent.SelectPage(
                                        index
                                    )
                                )
                            },
                            text = { Text(item) },
                        )
                    }
                }
                // onPageSelected posts the same SelectPage intent as a tab click, keeping the
                // pager and the tabs in step through the component. Each child renders its own
                // Content, imported under aliases to avoid a clash with this file's Content.
                ChildPages(
                    pages,
                    onPageSelected = { onIntent(EmployeesDepartmentsComponent.Intent.SelectPage(it)) }
                ) { _, page ->
                    when (page) {
                        is EmployeesDepartmentsComponent.Child.Department -> page.component.DepartmentsContent()
                        is EmployeesDepartmentsComponent.Child.Employees -> page.component.EmployeesContent()
                    }
                }
            }
        }
    }
}
