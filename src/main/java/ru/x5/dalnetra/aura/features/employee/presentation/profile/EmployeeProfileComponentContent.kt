/*
 * Renders an employee profile screen with Jetpack Compose from an EmployeeProfileComponent.State
 * and sends user actions back as EmployeeProfileComponent.Intent values. Data flows one way: the
 * component extension reads uiState.value and passes it down through ScreenComponent to the
 * private Content. Content shows a full-screen loader while loading, and otherwise a lazy column
 * with the profile header, up to three action cards chosen from the role and shift fields, and the
 * info list. Every card click only calls onIntent. A preview renders the same Content with a fixed
 * sample state.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.features_employee__edit_shift_title
import aura.features.employee.presentation.generated.resources.features_employee__mark_presence
import aura.features.employee.presentation.generated.resources.features_employee__work_schedule

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.departments.domain.model.DepartmentType
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithoutCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.clock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeProfile
import ru.x5.dalnetra.aura.features.employee.presentation.profile.components.InfoList
import ru.x5.dalnetra.aura.features.employee.presentation.profile.components.ProfileCard
import ru.x5.dalnetra.aura.features.employee.presentation.profile.components.ProfileInfo
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Binds the screen to the component inside ScreenMviComponentContent. It passes the current
 * uiState.value and forwards each intent to postIntent.
 */
@Composable
fun EmployeeProfileComponent.Content() = ScreenMviComponentContent {
    ScreenComponent(
        state = uiState.value,
        onIntent = { postIntent(it) }
    )
}

/**
 * Stateless public entry point that only delegates to the private Content. It can be driven by any
 * state and callback without a live component.
 */
@Composable
fun ScreenComponent(
    state: EmployeeProfileComponent.State,
    onIntent: (EmployeeProfileComponent.Intent) -> Unit,
) {
    Content(
        state = state,
        onIntent = onIntent,
    )
}

@Composable
private fun Content(
    state: EmployeeProfileComponent.State,
    onIntent: (EmployeeProfileComponent.Intent) -> Unit
) {
    // state.isLoading goes to LegacyFullScreenLoader, and the whole list is passed in as its
    // content lambda.
    LegacyFullScreenLoader(state.isLoading) {
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .scrollable(
                    state = rememberScrollState(),
                    orientation = Orientation.Vertical
                )
        ) {
            // The profile header is always the first item. It gets areShiftsEnabled and onIntent,
            // so it can raise intents of its own.
            item {
                ProfileInfo(
                    profile = state.data,
                    areShiftsEnabled = state.areShiftsEnabled,
                    onIntent = onIntent,
                )
            }
            // Presence can be marked by a director for an employee with a shift who is not in the store
            if (arrayListOf(EmployeeShiftType.ACTIVE, EmployeeShiftType.INACTIVE).contains(state.data.shiftType) &&
                state.data.inStore == false &&
                state.role?.isDirectorsGroup() == true &&
                state.areShiftsEnabled
            ) {
                // The presence card appears only when all four checks pass. The shift type must be
                // ACTIVE or INACTIVE. inStore must be exactly false, so a null inStore hides the
                // card just as true does. A null role fails the directors-group check. Shifts must
                // be enabled. Clicking the card sends ActivateClicked.
                item {
                    ProfileCard(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                        text = stringResource(Res.string.features_employee__mark_presence),
                        icon = HaloIcons.X24.checkWithoutCircle,
                        onClick = { onIntent(EmployeeProfileComponent.Intent.ActivateClicked) }
                    )
                }
            }
            // The schedule card depends only on areShiftsEnabled, so any role, including a null
            // one, sees it while shifts are on.
            if (state.areShiftsEnabled) {
                item {
                    ProfileCard(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                        text = stringResource(Res.string.features_employee__work_schedule),
                        icon = HaloIcons.X24.calendar,
                        onClick = { onIntent(EmployeeProfileComponent.Intent.ShowSchedule) }
                    )
                }
            }
            // The edit-shift card needs both the directors group and enabled shifts. A null role
            // makes the safe call yield null, which is not equal to true, so the card is hidden.
            if (state.role?.isDirectorsGroup() == true && state.areShiftsEnabled) {
                item {
                    ProfileCard(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                        text = stringResource(Res.string.features_employee__edit_shift_title),
                        icon = HaloIcons.X24.clock,
                        onClick = { onIntent(EmployeeProfileComponent.Intent.EditShift) }
                    )
                }
            }
            // The info list is always the last item, after whichever cards were added.
            item {
                InfoList(state.data.infoList)
            }
        }
    }
}

/**
 * Fixed sample state for the preview. Only the arguments listed here are set, and every other
 * field of State and UiEmployeeProfile takes its declared default.
 */
private val uiState = EmployeeProfileComponent.State(
    data = UiEmployeeProfile(
        firstName = "Директор",
        lastName = "Директоров",
        position = "Старший директор",
        account = "director@store.example",
        departments = listOf(
            Department(id = 1, type = DepartmentType.FISH, name = "Склад", segmentId = null),
            Department(id = 2, type = DepartmentType.ADMIN, name = "Касса", segmentId = null),
            Department(id = 3, type = DepartmentType.FRUIT, name = "Выдача", segmentId = null)
        ),
        shiftTitle = "Выходной"
    ),
    role = Role.DIRECTOR,
    areShiftsEnabled = true,
)

/**
 * Draws the private Content with the sample state inside HaloThemeFlowColumnPreview. The intent
 * callback is empty, so card clicks have no effect here.
 */
@Preview
@Composable
private fun ProfilePreview() {
    HaloThemeFlowColumnPreview {
        Content(
            state = uiState,
            onIntent = {}
        )
    }
}
