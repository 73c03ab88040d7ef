package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeeCard
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.text.buildQueriedAnnotatedString

/**
 * One employee of the reassign list: photo, name with the search query highlighted, position, and a radio button
 * that is on for the checked employee. A tap anywhere on the card picks the employee.
 */
@Composable
internal fun EmployeeItem(
    employee: UiEmployee,
    searchQuery: String,
    onEmployeeClick: (UiEmployee) -> Unit,
    selectedEmployeeId: Long?,
    modifier: Modifier = Modifier,
) {
    EmployeeCard(
        name = employee.fullName?.let {
            buildQueriedAnnotatedString(text = it, query = searchQuery, highlightColor = HaloTheme.colors.ext.color3)
        },
        position = employee.position?.let { AnnotatedString(it) },
        modifier = modifier,
        leadingContent = {
            EmployeePhoto(
                username = employee.username ?: "—",
                firstName = employee.firstName,
                lastName = employee.lastName,
                photoUrl = employee.photoUrl,
            )
        },
        trailingContent = {
            HaloRadioButton(
                selected = employee.id == selectedEmployeeId,
                onClick = { onEmployeeClick(employee) },
            )
        },
        onClick = { onEmployeeClick(employee) },
    )
}

/**
 * The same card while the list loads: every text and the photo are covered by placeholders.
 */
@Composable
internal fun EmployeePlaceholderItem(
    employee: UiEmployee,
    modifier: Modifier = Modifier,
) {
    EmployeeCard(
        name = AnnotatedString(employee.fullName.orEmpty()),
        position = AnnotatedString(employee.position.orEmpty()),
        modifier = modifier,
        leadingContent = {
            EmployeePhoto(
                username = employee.username ?: "—",
                firstName = employee.firstName,
                lastName = employee.lastName,
                photoUrl = null,
            )
        },
        showPlaceholders = true,
    )
}
