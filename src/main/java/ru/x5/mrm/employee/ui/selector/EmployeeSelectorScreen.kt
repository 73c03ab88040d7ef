/*
 * Shows a pickable list of employees grouped by department and returns the chosen ids to the
 * screen that opened it. On entry it posts an Init event with the preselected ids from its params.
 * Search text, checkbox toggles, back presses and the ready button all become UI events posted to
 * the view model. The view model answers with state (departments with their employees, selected
 * ids, loading flag, message) and with route events. HandleRouteEvents turns Back into a plain pop
 * and Close into a pop that carries an EmployeeSelectorScreenResult.
 */
package ru.x5.mrm.employee.ui.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon as AppIcon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.employee.ui.card.EmployeeCard
import ru.x5.mrm.employee.ui.model.UiEmployee
import ru.x5.mrm.employee.ui.selector.model.EmployeeSelectorRouteEvent
import ru.x5.mrm.employee.ui.selector.model.EmployeeSelectorUIEvent
import ru.x5.mrm.employee.ui.selector.model.EmployeeSelectorUIState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.core.result.ResultScreen.Companion.pop
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelize writes the screen, and so its params, into a Parcel, so the params type must itself be
 * parcelable for the screen to be saved and restored with the navigation stack.
 */
@Parcelize
class EmployeeSelectorScreen(
    private val params: EmployeeSelectorScreenParams,
) : VMScreen<EmployeeSelectorUIEvent, EmployeeSelectorUIState, EmployeeSelectorRouteEvent>(),
    ResultScreen<EmployeeSelectorScreenResult> {

    /**
     * viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
     * recompositions reuse the same view model and its state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
        EmployeeSelectorUIEvent, EmployeeSelectorUIState, EmployeeSelectorRouteEvent, *
    > =
        viewModel<EmployeeSelectorViewModel>()

    @Composable
    override fun ScreenContent() {
        InitEffect {
            // The preselected ids are handed over here so the view model starts with those
            // employees already checked.
            postEvent(EmployeeSelectorUIEvent.Init(params.selectedEmployeeIds))
        }

        AppTheme {
            SystemUi {
                // Clearing uiMessage on dismiss changes the key of the effect below, so a later
                // message equal to the previous one still triggers a new show.
                val messageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { messageHostState.show(it) }
                }

                val topBarState = rememberAppTopBarState()
                // Keyed on Unit, so the query listener is registered once when this enters
                // composition rather than on every recomposition; each change of the search text
                // is forwarded as a SearchQueryChange event.
                LaunchedEffect(Unit) {
                    topBarState.searchState.onSearchQueryChange { postEvent(EmployeeSelectorUIEvent.SearchQueryChange(it)) }
                }

                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = messageHostState),
                        topBar = { TopBar(topBarState) },
                        bottomBar = { BottomBar() },
                        backgroundColor = AppTheme.colors.background5,
                    ) { paddingValues ->
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                        ) {
                            // Each department contributes one header item followed by one item per
                            // employee; the "department_header_" and "employee_" key prefixes keep
                            // header keys from ever matching employee keys.
                            uiState.departmentsWithEmployees.forEach { (department, employeeList) ->
                                item(key = "department_header_${department.id}") {
                                    // The safe call applies uppercase only when the department has
                                    // a name.
                                    val departmentTitle = department.name?.uppercase()
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(AppTheme.dimens.offset.side)
                                            .padding(top = AppTheme.dimens.offset.side),
                                        contentAlignment = Alignment.TopStart,
                                    ) {
                                        // The header shows the title and the number of employees
                                        // listed under it, for example "SALES 3" for a department
                                        // named Sales with three employees.
                                        Text(
                                            text = "$departmentTitle ${employeeList.size}",
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.captionMedium,
                                        )
                                    }
                                }

                                // The key combines department id and employee id, so an employee
                                // listed under two departments still gets two distinct keys, which
                                // LazyColumn requires.
                                items(
                                    items = employeeList,
                                    key = { employee -> "employee_${department.id}_${employee.id}" },
                                ) { employee ->
                                    SelectableEmployeeCard(
                                        employee = employee,
                                        searchQuery = topBarState.searchState.searchQuery,
                                        isSelected = employee.id in uiState.selectedEmployeeIds,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // Throws if no stack navigator is provided in the composition.
        val navigator = LocalStackNavigator.currentOrThrow

        // System back is routed through the view model, the same as the cross icon, instead of
        // popping directly.
        BackHandler {
            postEvent(EmployeeSelectorUIEvent.BackClick)
        }
        // Back leaves without a result, while Close pops and delivers the selected ids carried by
        // the event to the waiting caller.
        RouteEventsEffect { event ->
            when (event) {
                is EmployeeSelectorRouteEvent.Back -> navigator.pop()
                is EmployeeSelectorRouteEvent.Close -> pop(navigator, EmployeeSelectorScreenResult(event.selectedEmployeeIds))
            }
        }
    }

    @Composable
    private fun TopBar(appTopBarState: AppTopBarState) {
        // The cross navigation icon posts the same BackClick event as system back; the search
        // action only switches the bar into search mode, and the typed text reaches the view model
        // through the listener set up in ScreenContent.
        AppTopBar(
            appTopBarState = appTopBarState,
            title = stringResource(R.string.employees),
            navigationIcon = {
                IconButton(onClick = { postEvent(EmployeeSelectorUIEvent.BackClick) }) {
                    AppIcon(
                        icon = AppTheme.icons.x24.cross,
                        contentDescription = null,
                    )
                }
            },
            actions = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = { appTopBarState.searchState.switchToSearch() }) {
                        AppIcon(
                            icon = AppTheme.icons.x24.search,
                            contentDescription = null,
                            tint = AppTheme.colors.iconPrimary,
                        )
                    }
                }
            },
            searchPlaceholder = {
                Text(text = stringResource(R.string.find_by_fio), color = AppTheme.colors.textAdditional, style = AppTheme.typography.h6.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Normal))
            },
        )
    }

    @Composable
    private fun BottomBar() {
        // The ready button only posts CompleteClick; the screen closes with a result when the view
        // model answers with a Close route event.
        AppFooterBar {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppPrimaryButton(
                    onClick = { postEvent(EmployeeSelectorUIEvent.CompleteClick) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.side),
                    text = stringResource(R.string.ready_state)
                )
            }
        }
    }

    /**
     * Tapping the card and tapping its checkbox share one handler that posts the negated current
     * state, so with isSelected true both send EmployeeCheckChange(id, false). The selection
     * itself is not changed here; the new checked state appears once uiState.selectedEmployeeIds
     * is updated. The current search query is passed on so the matching part of the name can be
     * highlighted.
     */
    @Composable
    fun SelectableEmployeeCard(
        employee: UiEmployee,
        searchQuery: String,
        isSelected: Boolean,
        modifier: Modifier = Modifier,
    ) {
        val onSelect: () -> Unit =
            { postEvent(EmployeeSelectorUIEvent.EmployeeCheckChange(employee.id, !isSelected)) }
        EmployeeCard(
            employee = employee,
            modifier = modifier,
            highlightNameString = searchQuery,
            onClick = onSelect
        ) {
            AppCheckboxButton(
                checked = isSelected,
                onClick = onSelect,
            )
        }
    }
}
