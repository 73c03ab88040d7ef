/*
 * Renders one employee card by passing a UiEmployee's identity fields into BaseEmployeeCard and
 * filling the card body with a row that shows the employee's shift. Shift begin and end times are
 * formatted to hours and minutes before they reach ShiftView. A preview stacks four cards, each
 * with a different shift type.
 */
package ru.x5.mrm.employee.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.employee.BaseEmployeeCard
import ru.x5.mrm.composeUiComponents.employee.ShiftView
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.employee.ui.model.UiEmployee

/**
 * highlightNameString, onClick and actionContent go to BaseEmployeeCard unchanged, and the
 * caller's modifier styles the outer card rather than the shift row.
 */
@Composable
fun EmployeeCard(
    employee: UiEmployee,
    modifier: Modifier = Modifier,
    highlightNameString: String = "",
    onClick: (() -> Unit)? = null,
    actionContent: (@Composable BoxScope.() -> Unit)? = null,
) {
    BaseEmployeeCard(
        employeePhoto = employee.photoUrl,
        employeeName = employee.fullName,
        employeeUsername = employee.username,
        employeeFirstName = employee.firstName,
        employeeLastName = employee.lastName,
        employeePosition = employee.position,
        modifier = modifier,
        backgroundColor = AppTheme.colors.surface,
        highlightNameString = highlightNameString,
        onClick = onClick,
        actionContent = actionContent
    ) {
        // The row fills the card width, and its top offset of dp12 separates the shift info from
        // the identity fields drawn above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            val employeeShiftType = employee.shiftType
            // Because of the safe calls, a missing begin or end reaches ShiftView as null rather
            // than as a formatted string, so ShiftView decides how an unknown time is shown.
            ShiftView(
                shiftType = employeeShiftType,
                todayShiftStart = employee.todayShiftBegin?.format(DateTimePattern.HH_MM),
                todayShiftEnd = employee.todayShiftEnd?.format(DateTimePattern.HH_MM),
            )
        }
    }
}

@Preview
@Composable
private fun EmployeeCardsPreview() {
    AppTheme {
        // Cards are spaced dp8 apart on background5, so each card's surface colour stands out
        // against the column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background5)
                .padding(AppTheme.dimens.offset.dp8),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        ) {
            EmployeeCardPreview(
                "Сотрудник Первый",
                EmployeeShiftType.ACTIVE,
            )
            EmployeeCardPreview(
                "Сотрудник Второй",
                EmployeeShiftType.INACTIVE,
            )
            EmployeeCardPreview(
                "Сотрудник Третий",
                EmployeeShiftType.EXPECTED,
            )
            EmployeeCardPreview(
                "Сотрудник Четвёртый",
                EmployeeShiftType.UNKNOWN,
            )
        }
    }
}

@Composable
private fun EmployeeCardPreview(fullName: String, shiftType: EmployeeShiftType) {
    // The year-0 dates do not matter, because only the HH_MM time is shown, so every preview card
    // shows a 10:00 to 18:00 shift. With null photo, username and names, the card is drawn without
    // those optional fields.
    val employeeData = UiEmployee(
        id = 0,
        photoUrl = null,
        fullName = fullName,
        username = null,
        firstName = null,
        lastName = null,
        position = "Сотрудник",
        shiftType = shiftType,
        todayShiftBegin = LocalDateTime.of(0, 1, 1, 10, 0, 0),
        todayShiftEnd = LocalDateTime.of(0, 1, 1, 18, 0, 0),
    )
    // Only the employee is passed, so the preview card has no highlight, no click handler and no
    // action content.
    EmployeeCard(employeeData)
}
