/*
 * Renders the settings screen of a SettingsMainComponent. The public Content extension reads the
 * component's current state and message host inside ScreenMviComponentContent, then hands them to
 * SettingsMainContent together with the component's postIntent. That stateless composable draws a
 * loader-wrapped Scaffold with a back button, an optional save bar and a scrolling column of
 * setting rows, and turns every user action into an Intent sent back through onIntent. Whether
 * rows appear depends on whether the reassignment and delegation flags in the state are null, and
 * whether rows can be edited depends on isVisibleSaveButton. Nothing is stored here, so each
 * recomposition redraws everything from the state passed in.
 */
package ru.x5.dalnetra.features.settings.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import aura.features.settings.presentation.generated.resources.Res
import aura.features.settings.presentation.generated.resources.features_settings__choiceTitle
import aura.features.settings.presentation.generated.resources.features_settings__delegation_to_employee_description
import aura.features.settings.presentation.generated.resources.features_settings__delegation_to_employee_title
import aura.features.settings.presentation.generated.resources.features_settings__reassignment_settings_description
import aura.features.settings.presentation.generated.resources.features_settings__reassignment_settings_title
import aura.features.settings.presentation.generated.resources.features_settings__reset_settings_departments_description
import aura.features.settings.presentation.generated.resources.features_settings__reset_settings_departments_title
import aura.features.settings.presentation.generated.resources.features_settings__reset_settings_employees_description
import aura.features.settings.presentation.generated.resources.features_settings__reset_settings_employees_title
import aura.features.settings.presentation.generated.resources.features_settings__select_employee
import aura.features.settings.presentation.generated.resources.features_settings__title
import aura.resources.common.generated.resources.Res as CommonRes
import aura.resources.common.generated.resources.resources_common__save

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon as HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.save
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationReassignmentSettingsType
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettingsType
import ru.x5.dalnetra.features.settings.presentation.main.components.DelegationToEmployeeItem
import ru.x5.dalnetra.features.settings.presentation.main.components.ResetSettingsItem
import ru.x5.dalnetra.features.settings.presentation.main.components.SelectSettingsItems
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Labels for the reassignment radio group, in enum declaration order, computed once when the file
 * is loaded. selectedOption below is found by indexOfFirst over the same entries, so a label's
 * position in this list matches its enum entry's position only while both are taken from entries
 * in this order.
 */
private val reassignmentRadioOptions =
    UnaMigrationReassignmentSettingsType.entries.map { it.title }

/**
 * Inside ScreenMviComponentContent's scope this reads uiState.value on each recomposition and
 * passes postIntent as a bound reference. As a result, SettingsMainContent never touches the
 * component and can be driven by any State value and intent lambda.
 */
@Composable
fun SettingsMainComponent.Content(
    modifier: Modifier = Modifier,
) = ScreenMviComponentContent(this) {

    SettingsMainContent(
        uiState = uiState.value,
        messageHostState = messageHostState,
        onIntent = this@Content::postIntent,
        modifier = modifier,
    )
}

/**
 * All input arrives through uiState and all output leaves through onIntent. The caller's modifier
 * is applied only to the outer loader; the column inside builds its own modifier from the scaffold
 * padding.
 */
@Composable
internal fun SettingsMainContent(
    uiState: SettingsMainComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (SettingsMainComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Wraps the whole scaffold, and uiState.isLoading is the only value given to the loader for
    // its visibility.
    LegacyFullScreenLoader(visible = uiState.isLoading, modifier = modifier) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_settings__title),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { onIntent(SettingsMainComponent.Intent.BackClick) }
                        ) {
                            // Because contentDescription is null, the back arrow has no
                            // accessibility label of its own.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    }
                )
            },
            bottomBar = {
                if (uiState.isVisibleSaveButton) {
                    // The save bar exists only when isVisibleSaveButton is true. The same flag,
                    // inverted, is passed as isReadOnly to every row below, so hiding the bar also
                    // makes the whole screen read-only. isEnableSaveButton only controls whether
                    // the shown button can be pressed: visible true with enabled false gives an
                    // inactive button while the rows stay editable.
                    SaveButton(
                        isEnabled = uiState.isEnableSaveButton
                    ) {
                        // Save carries no payload, so whatever is saved has to come from the
                        // component's own state and not from this screen.
                        onIntent(SettingsMainComponent.Intent.Save)
                    }
                }
            },
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
            content = { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null reassignmentIsActive hides this block and its divider entirely; false
                    // shows it switched off and true switched on. The let value is not used, and
                    // the block re-reads the field and compares it with == true.
                    uiState.settings.reassignmentIsActive?.let {
                        val title = stringResource(Res.string.features_settings__reassignment_settings_title)
                        val description = stringResource(Res.string.features_settings__reassignment_settings_description)
                        // Toggling the switch sends CheckSettings with the new value and the
                        // REASSIGNMENT id, and choosing a radio option sends CheckSubSettings with
                        // that same id. The row shows only what uiState holds, so a change appears
                        // once the component publishes a new state.
                        SelectSettingsItems(
                            title = title,
                            description = description,
                            isEnabled = uiState.settings.reassignmentIsActive == true,
                            isReadOnly = !uiState.isVisibleSaveButton,
                            radioOptions = reassignmentRadioOptions,
                            onEnabledChange = {
                                onIntent(SettingsMainComponent.Intent.CheckSettings(it, UnaMigrationSettingsType.REASSIGNMENT.id))
                            },
                            selectedOption = UnaMigrationReassignmentSettingsType.entries.indexOfFirst {
                                // indexOfFirst returns -1 when reassignmentType equals none of the
                                // entries, so SelectSettingsItems may then receive -1 as the
                                // selected option.
                                it == uiState.settings.reassignmentType
                            },
                            onOptionSelect = {
                                onIntent(
                                    SettingsMainComponent.Intent.CheckSubSettings(
                                        UnaMigrationSettingsType.REASSIGNMENT.id,
                                        it
                                    )
                                )
                            },
                        )
                        // The divider sits inside the let, so a hidden block leaves no stray
                        // divider behind.
                        LegacyContentDivider()
                    }

                    // The reset options are only shown together with the delegation settings
                    uiState.settings.delegationIsActive?.let {
                        // A null delegationIsActive hides the delegation row, both reset rows and
                        // their dividers, while any non-null value shows all three. The four
                        // strings are resolved here so the call below only passes values.
                        val title = stringResource(Res.string.features_settings__delegation_to_employee_title)
                        val description = stringResource(Res.string.features_settings__delegation_to_employee_description)
                        val buttonText = stringResource(Res.string.features_settings__select_employee)
                        val employeeSectionTitle = stringResource(Res.string.features_settings__choiceTitle)

                        // The employee name, position and photo are passed whether or not
                        // delegation is checked. Every item in this column is read-only unless
                        // the save button shows (a director's), so they all enable and disable
                        // together.
                        DelegationToEmployeeItem(
                            title = title,
                            description = description,
                            selectEmployeeText = buttonText,
                            choiceTitle = employeeSectionTitle,
                            isReadOnly = !uiState.isVisibleSaveButton,
                            isSwitchEnabled = uiState.settings.delegationIsActive == true,
                            onSwitchChange = {
                                onIntent(SettingsMainComponent.Intent.CheckSettings(it, UnaMigrationSettingsType.DELEGATION.id))
                            },
                            onSelectEmployeeClick = { onIntent(SettingsMainComponent.Intent.SelectEmployee) },
                            employeeName = uiState.settings.delegationEmployeeName,
                            employeePosition = uiState.settings.delegationEmployeePosition,
                            employeePhotoUrl = uiState.settings.delegationEmployeePhotoUrl
                        )
                        // This divider separates the delegation row from the first reset row.
                        LegacyContentDivider()

                        // The checkbox reflects isResetEmployees directly, and each change sends
                        // CheckSettings with the new value and the RESET_EMPLOYEES id.
                        ResetSettingsItem(
                            title = stringResource(Res.string.features_settings__reset_settings_employees_title),
                            description = stringResource(Res.string.features_settings__reset_settings_employees_description),
                            isReadOnly = !uiState.isVisibleSaveButton,
                            isChecked = uiState.settings.isResetEmployees,
                            onCheckedChange = {
                                onIntent(SettingsMainComponent.Intent.CheckSettings(it, UnaMigrationSettingsType.RESET_EMPLOYEES.id ))
                            }
                        )
                        LegacyContentDivider()
                        // Follows the same pattern as the row above but for departments. The
                        // component tells the two resets apart only by the RESET_DEPARTMENTS id.
                        ResetSettingsItem(
                            title = stringResource(Res.string.features_settings__reset_settings_departments_title),
                            description = stringResource(Res.string.features_settings__reset_settings_departments_description),
                            isReadOnly = !uiState.isVisibleSaveButton,
                            isChecked = uiState.settings.isResetDepartments,
                            onCheckedChange = {
                                onIntent(SettingsMainComponent.Intent.CheckSettings(it, UnaMigrationSettingsType.RESET_DEPARTMENTS.id))
                            }
                        )
                        // A divider also follows the last row, so the column ends with one.
                        LegacyContentDivider()
                    }
                }
            },
        )
    }
}

/**
 * Shows a fixed bottom bar holding a single primary button with a save icon and the common save
 * label. isEnabled defaults to false, so a caller that leaves it out gets a disabled button; the
 * only call in this file always passes it.
 */
@Composable
fun SaveButton(
    isEnabled: Boolean = false,
    onClick: () -> Unit,
) {
    // weight(1f) lets the button take all the space the bar's content scope leaves free. onClick
    // is wrapped in a new lambda rather than passed as it is.
    HaloFixedButtonBar(
        content = {
            HaloPrimaryLargeButton(
                onClick = { onClick() },
                modifier = Modifier.weight(1f),
                enabled = isEnabled,
                leadingContent = { HaloIcon(HaloIcons.X24.save) },
                content = { Text(text = stringResource(CommonRes.string.resources_common__save)) },
            )
        },
    )
}
