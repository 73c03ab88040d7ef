/*
 * Draws the recalculation-control menu screen for a RecalculateControlMenuComponent and turns taps
 * on it into intents posted back to that component. The public Content extension reads the
 * component's uiState and message host and passes them to a stateless screen. That screen lays out
 * a top bar with back navigation, up to three selector rows and a bottom bar with a continue
 * button. Rows only show the current choice or a hint and report taps; nothing here changes state.
 * While loading, a dialog is drawn over everything. Previews at the end build State values
 * directly to show combinations of selected and empty fields.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_menu_select_controller_role_hint
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_menu_select_employee_hint
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_menu_select_type_hint
import brilerel.features.maincash.presentation.generated.resources.recalculate_control_menu_title
import brilerel.features.maincash.presentation.generated.resources.txt_continue

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.features.maincash.domain.model.administration.Employee
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.RecalculateOperationType
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Binds the component to the screen. Inside the ScreenMviComponentContent block, uiState and
 * messageHostState come from that block's scope, while intents go through the explicitly labelled
 * this@Content receiver.
 */
@Composable
public fun RecalculateControlMenuComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent(this) {
        // Each callback posts exactly one parameterless Intent. Which selector opens, or whether
        // continuing is allowed, is decided by the component's intent handling, not by this UI.
        RecalculateControlMenuScreen(
            state = uiState.value,
            modifier = modifier,
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
            onBackClick = {
                this@Content.postIntent(RecalculateControlMenuComponent.Intent.BackClick)
            },
            onContinueClick = {
                this@Content.postIntent(RecalculateControlMenuComponent.Intent.OnContinueClicked)
            },
            onOperationTypeClick = {
                this@Content.postIntent(RecalculateControlMenuComponent.Intent.OnOperationTypeClicked)
            },
            onRoleClick = {
                this@Content.postIntent(RecalculateControlMenuComponent.Intent.OnRoleClicked)
            },
            onEmployeeClick = {
                this@Content.postIntent(RecalculateControlMenuComponent.Intent.OnEmployeeClicked)
            },
        )
    }
}

/**
 * Stateless screen that depends only on state and callbacks. Every callback defaults to a no-op,
 * so previews can call it with a state alone.
 */
@Composable
private fun RecalculateControlMenuScreen(
    state: RecalculateControlMenuComponent.State,
    modifier: Modifier = Modifier,
    snackbarHost: @Composable () -> Unit = {},
    onBackClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
    onOperationTypeClick: () -> Unit = {},
    onRoleClick: () -> Unit = {},
    onEmployeeClick: () -> Unit = {},
) {
    // The Scaffold hands its inner padding to the content lambda as it, so the rows are laid out
    // clear of the top and bottom bars.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(onBackClick)
        },
        bottomBar = {
            BottomBar(state.continueButtonEnabled, onContinueClick)
        },
        containerColor = HaloTheme.colors.surface,
        snackbarHost = snackbarHost,
        content = {
            RecalculateControlMenuContent(
                paddingValues = it,
                state = state,
                onOperationTypeClick = onOperationTypeClick,
                onRoleClick = onRoleClick,
                onEmployeeClick = onEmployeeClick,
            )
        },
    )

    // Drawn after the Scaffold, so the loading dialog overlays the screen while the screen below
    // stays composed and keeps its state.
    if (state.isLoading) {
        HaloDialog(state = HaloDialogState.loading())
    }
}

@Composable
private fun TopBar(onBackClick: () -> Unit) {
    // The title is a fixed string resource; the only action is the back arrow, which forwards to
    // onBackClick.
    HaloTopBar(
        title = stringResource(Res.string.recalculate_control_menu_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) { Icon(HaloIcons.X24.arrowLeft) }
        },
    )
}

@Composable
private fun BottomBar(continueButtonEnabled: Boolean, onContinueClick: () -> Unit) {
    // The enabled flag is taken as-is from state.continueButtonEnabled; this composable does no
    // validation of its own before allowing Continue.
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        HaloPrimaryLargeButton(
            enabled = continueButtonEnabled,
            onClick = onContinueClick,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(Res.string.txt_continue)) }
    }
}

@Composable
private fun RecalculateControlMenuContent(
    paddingValues: PaddingValues,
    state: RecalculateControlMenuComponent.State,
    onOperationTypeClick: () -> Unit = {},
    onRoleClick: () -> Unit = {},
    onEmployeeClick: () -> Unit = {},
) {
    // padding(paddingValues) comes after fillMaxSize, so the column fills the screen but its rows
    // start inside the area left free by the bars.
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        Spacer(Modifier.height(HaloTheme.spacings.m3))
        // The employee row is always shown, unlike the two conditional rows below.
        MenuItemContent(
            itemText = state.selectedEmployee?.fullName,
            hint = stringResource(Res.string.recalculate_control_menu_select_employee_hint),
            onShowSelector = onEmployeeClick,
        )

        // The operation-type row appears only when the list of types is non-empty. The first two
        // previews leave operationTypes empty, so this row is missing there.
        if (state.operationTypes.isNotEmpty()) {
            MenuItemContent(
                itemText = state.selectedOperationType?.name,
                hint = stringResource(Res.string.recalculate_control_menu_select_type_hint),
                onShowSelector = onOperationTypeClick,
            )
        }

        // The role row depends only on the roleVisible flag in State, which is not derived here
        // from the selected role or operation type.
        if (state.roleVisible) {
            MenuItemContent(
                itemText = state.selectedRole?.name,
                hint = stringResource(Res.string.recalculate_control_menu_select_controller_role_hint),
                onShowSelector = onRoleClick,
            )
        }
    }
}

/**
 * A null itemText means nothing is selected: the row shows the hint with a chevron and link
 * colours. Any non-null text, even an empty string, counts as selected and gets the close icon,
 * selected colours and that text. For example, with PREVIEW_SHIFT_CLOSE_OPERATION_TYPE selected
 * the type row reads "Закрытие смены" with a close icon. A tap always calls onShowSelector,
 * whatever icon is shown; there is no separate clear action.
 */
@Composable
private fun MenuItemContent(
    itemText: String?,
    hint: String,
    modifier: Modifier = Modifier,
    onShowSelector: () -> Unit,
) {
    HaloLinkListButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(PaddingValues(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m3)),
        icon = if (itemText == null) HaloIcons.X16.Chevron1Right else HaloIcons.X16.Close,
        colors = if (itemText == null) HaloLinkListButtonDefaults.colors() else HaloSelectedListButtonDefaults.colors(),
        onClick = onShowSelector,
        content = { Text(itemText ?: hint) },
    )
}

/**
 * Fixed sample data used only by the previews below.
 */
private val PREVIEW_EMPLOYEE = Employee(
    id = "1",
    firstName = "Мария",
    lastName = "Петрова",
)

private val PREVIEW_CONTROLLER_ROLE = ControllerRole(
    code = "ADM",
    name = "АДМ",
    isDefault = true,
)

private val PREVIEW_INSPECTION_OPERATION_TYPE = RecalculateOperationType(
    code = "inspection",
    name = "Контрольное подснятие кассира",
)

private val PREVIEW_SHIFT_CLOSE_OPERATION_TYPE = RecalculateOperationType(
    code = "shift-close",
    name = "Закрытие смены",
)

/**
 * Two entries, so the operation-type row is shown in the previews that pass this list.
 */
private val PREVIEW_OPERATION_TYPES = listOf(
    PREVIEW_INSPECTION_OPERATION_TYPE,
    PREVIEW_SHIFT_CLOSE_OPERATION_TYPE,
)

/**
 * No employee or type is selected and operationTypes is empty, so the employee row shows its hint
 * and the type row is absent.
 */
@Preview
@Composable
private fun PreviewOperationTypesEmptyEmployeeNotSelected() {
    PreviewScreen(
        state = RecalculateControlMenuComponent.State(
            selectedRole = PREVIEW_CONTROLLER_ROLE,
            defaultRole = PREVIEW_CONTROLLER_ROLE,
        ),
    )
}

/**
 * Same as above but with an employee, so the employee row switches to the selected style with the
 * employee's fullName.
 */
@Preview
@Composable
private fun PreviewOperationTypesEmptyEmployeeSelected() {
    PreviewScreen(
        state = RecalculateControlMenuComponent.State(
            selectedEmployee = PREVIEW_EMPLOYEE,
            selectedRole = PREVIEW_CONTROLLER_ROLE,
            defaultRole = PREVIEW_CONTROLLER_ROLE,
        ),
    )
}

/**
 * Types are available but none is chosen, so the type row shows its hint with a chevron.
 */
@Preview
@Composable
private fun PreviewOperationTypeNotSelected() {
    PreviewScreen(
        state = RecalculateControlMenuComponent.State(
            selectedEmployee = PREVIEW_EMPLOYEE,
            selectedRole = PREVIEW_CONTROLLER_ROLE,
            defaultRole = PREVIEW_CONTROLLER_ROLE,
            operationTypes = PREVIEW_OPERATION_TYPES,
        ),
    )
}

/**
 * A type is selected while the employee is not, showing a hint row and a selected row side by
 * side.
 */
@Preview
@Composable
private fun PreviewShiftCloseWithoutEmployee() {
    PreviewScreen(
        state = RecalculateControlMenuComponent.State(
            selectedOperationType = PREVIEW_SHIFT_CLOSE_OPERATION_TYPE,
            selectedRole = PREVIEW_CONTROLLER_ROLE,
            defaultRole = PREVIEW_CONTROLLER_ROLE,
            operationTypes = PREVIEW_OPERATION_TYPES,
        ),
    )
}

/**
 * Every field is filled, so each row shown uses the selected style.
 */
@Preview
@Composable
private fun PreviewInspectionSelected() {
    PreviewScreen(
        state = RecalculateControlMenuComponent.State(
            selectedOperationType = PREVIEW_INSPECTION_OPERATION_TYPE,
            selectedEmployee = PREVIEW_EMPLOYEE,
            selectedRole = PREVIEW_CONTROLLER_ROLE,
            defaultRole = PREVIEW_CONTROLLER_ROLE,
            operationTypes = PREVIEW_OPERATION_TYPES,
        ),
    )
}

@Preview
@Composable
private fun PreviewShiftCloseSelected() {
    PreviewScreen(
        state = RecalculateControlMenuComponent.State(
            selectedOperationType = PREVIEW_SHIFT_CLOSE_OPERATION_TYPE,
            selectedEmployee = PREVIEW_EMPLOYEE,
            selectedRole = PREVIEW_CONTROLLER_ROLE,
            defaultRole = PREVIEW_CONTROLLER_ROLE,
            operationTypes = PREVIEW_OPERATION_TYPES,
        ),
    )
}

/**
 * Wraps the screen in HaloTheme, since the screen reads HaloTheme colours and spacings. Only state
 * is passed, so the previews have no snackbar host and all callbacks stay no-ops.
 */
@Composable
private fun PreviewScreen(state: RecalculateControlMenuComponent.State) = HaloTheme {
    RecalculateControlMenuScreen(state = state)
}
