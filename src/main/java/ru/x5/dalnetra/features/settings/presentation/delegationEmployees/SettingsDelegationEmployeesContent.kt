/*
 * Renders the delegation-employees settings screen with Compose. The component extension passes
 * the MVI component's current state, its message host and its postIntent function into a stateless
 * content function. That function builds a scaffold: a top bar with back and search actions, an
 * optional save button, a message line and a list of selectable employee cards. Every user action
 * is sent back only as an Intent through onIntent, and the content never changes uiState itself,
 * so what the screen shows changes only when the component publishes a new State.
 */
package ru.x5.dalnetra.features.settings.presentation.delegationEmployees

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import aura.features.settings.presentation.generated.resources.Res
import aura.features.settings.presentation.generated.resources.features_settings__employees_delegation_title
import aura.features.settings.presentation.generated.resources.features_settings__empty_employee_list_message
import aura.features.settings.presentation.generated.resources.features_settings__employees_delegation_message

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.features.settings.presentation.delegationEmployees.components.SelectableEmployeeCard
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.settings.presentation.main.SaveButton
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Prefixed to each employee id to form the LazyColumn item key. For example, id 42 gives the key
 * "employee_42". Keys must be unique within the list, so two employees with the same id would
 * clash.
 */
private const val EMPLOYEE_PREFIX = "employee_"

@Composable
internal fun SettingsDelegationEmployeesComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent {
        // onIntent is remembered with the component as its key. The same function reference is
        // therefore reused across recompositions for as long as the component instance stays the
        // same.
        SettingsDelegationEmployeesContent(
            uiState = uiState.value,
            messageHostState = messageHostState,
            onIntent = remember(this@Content) { this@Content::postIntent },
            modifier = modifier,
        )
    }
}

@Composable
internal fun SettingsDelegationEmployeesContent(
    uiState: SettingsDelegationEmployeesComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (SettingsDelegationEmployeesComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole scaffold is passed to LegacyFullScreenLoader together with isLoading. The caller's
    // modifier goes to the loader rather than to the Scaffold.
    LegacyFullScreenLoader(uiState.isLoading, modifier) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_settings__employees_delegation_title),
                    navigationIcon = {
                        HaloIconButton(onClick = {
                            onIntent(SettingsDelegationEmployeesComponent.Intent.BackClick)
                        }) {
                            Icon(imageVector = HaloIcons.X24.arrowLeft, contentDescription = null)
                        }
                    },
                    actions = {
                        HaloIconButton(onClick = {
                            onIntent(SettingsDelegationEmployeesComponent.Intent.SearchActiveChange(true))
                        }) {
                            // This button only asks to activate search. The search field appears
                            // once the returned state sets isSearchActive, which feeds
                            // showExtension below.
                            Icon(imageVector = HaloIcons.X24.search, contentDescription = null)
                        }
                    },
                    extension = {
                        if (uiState.searchQuery != null) {
                            // The search field is composed only when searchQuery is non-null, and
                            // it is shown only when isSearchActive is set; these are two separate
                            // state fields. Each edit sends Search with the whole current text,
                            // and closing the field sends SearchActiveChange(false).
                            HaloTopBarSearchExtension(
                                input = uiState.searchQuery,
                                onInputChange = {
                                    onIntent(SettingsDelegationEmployeesComponent.Intent.Search(it))
                                },
                                onClose = {
                                    onIntent(
                                        SettingsDelegationEmployeesComponent.Intent.SearchActiveChange(
                                            false
                                        )
                                    )
                                }
                            )
                        }
                    },
                    showExtension = uiState.isSearchActive
                )
            },
            bottomBar = {
                if (uiState.isEnableSaveButton == true) {
                    // The bottom bar exists only when isEnableSaveButton is exactly true, so both
                    // null and false hide it. As a result, the value passed to SaveButton inside
                    // this branch is always true.
                    SaveButton(uiState.isEnableSaveButton, onClick = {
                        onIntent(SettingsDelegationEmployeesComponent.Intent.Save)
                    })
                }
            },
            snackbarHost = { AuraMessageHost(hostState = messageHostState) }
        ) { paddings ->
            Box(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize()
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The heading switches on the employee list. A list with at least one entry
                    // shows the delegation instructions, while a null or empty list shows the
                    // empty-list message instead.
                    Text(
                        text = if(!uiState.employees.isNullOrEmpty()) {
                            stringResource(Res.string.features_settings__employees_delegation_message)
                        } else {
                            stringResource(Res.string.features_settings__empty_employee_list_message)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = HaloTheme.spacings.m12, horizontal = HaloTheme.spacings.m8)
                    )

                    // rememberLazyListState keeps the scroll position across recompositions, for
                    // example while search results or check marks change.
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = HaloTheme.spacings.m2)
                            .fillMaxSize(),
                        state = rememberLazyListState()
                    ) {
                        // orEmpty turns a null employee list into an empty one. In that case the
                        // list draws no rows, matching the empty-list message chosen above.
                        val uiEmployers = uiState.employees.orEmpty()

                        // Each card shows its selection from employee.isCheck, and shifts are
                        // always enabled. Tapping a card only sends CheckEmployee with that
                        // employee's id. The check mark changes only after the component returns a
                        // State in which isCheck has been updated.
                        items(
                            items = uiEmployers,
                            key = { employee ->
                                EMPLOYEE_PREFIX + employee.id
                            }
                        ) { employee ->
                            SelectableEmployeeCard(
                                employeeData = employee,
                                areShiftsEnabled = true,
                                isSelected = employee.isCheck,
                                onCheck = {
                                    onIntent(
                                        SettingsDelegationEmployeesComponent.Intent.CheckEmployee(
                                            employee.id
                                        )
                                    )
                                }
                            )
                        }
                    }
                }

            }
        }
    }
}
