/*
 * Renders one selectable employee row by filling the shared employee card with the employee's
 * data, a radio button and an optional shift row. Selection state is not held here. The caller
 * passes isSelected and receives the toggled value through onChecked, so it must feed that value
 * back before the radio changes. A private preview draws six cards inside the app theme, covering
 * three shift types, each unselected and selected.
 */
package ru.x5.mrm.reassign.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.employee.BaseEmployeeCard
import ru.x5.mrm.composeUiComponents.employee.ShiftView
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignData

@Composable
fun TaskReassignEmployeeCard(
    employeeData: TaskReassignData.Employee,
    areShiftsEnabled: Boolean,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    searchString: String = "",
    onChecked: (Boolean) -> Unit
) {
    // Both the card click and the radio click call onChecked with the negation of the current
    // isSelected, so an unselected card reports true and a selected one reports false. The radio's
    // own Boolean argument is ignored, which keeps the two paths identical.
    BaseEmployeeCard(
        modifier = modifier,
        photoUrl = employeeData.photoUrl,
        fullName = employeeData.fullName,
        username = employeeData.username,
        firstName = employeeData.firstName,
        lastName = employeeData.lastName,
        position = employeeData.position,
        backgroundColor = AppTheme.colors.surface,
        searchString = searchString,
        onCardClick = { onChecked(!isSelected) },
        actionView = {
            AppRadioButton(
                isSelected = isSelected,
                onCheckedChange = { onChecked(!isSelected) }
            )
        },
        flexView = {
            if (areShiftsEnabled) {
                // This row exists only when areShiftsEnabled is true; otherwise flexView draws
                // nothing and the card shows no shift information. The top padding separates the
                // shift line from the card header.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimens.offset.dp12),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The shift type and today's begin and end strings are passed through
                    // unchanged, with no formatting or null handling here.
                    ShiftView(
                        shiftType = employeeData.shiftType,
                        todayShiftBegin = employeeData.todayShiftBegin,
                        todayShiftEnd = employeeData.todayShiftEnd
                    )
                }
            }
        }
    )
}

/**
 * The plain preview uses the Russian locale, and PreviewLightDark adds light and dark theme
 * variants of the same column.
 */
@Preview(locale = "ru")
@PreviewLightDark
@Composable
private fun TaskReassignEmployeeCardsPreview() {
    AppTheme(
        content = {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.backgroundPrimary)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp16)
            ) {
                // Cards come in pairs per shift type, unselected then selected, so all six
                // combinations of the three shift types and the selection state appear.
                EmployeeCardPreview(
                    fullName = "Иванов Иван Иванович",
                    shiftType = EmployeeShiftType.ShiftIsOpen,
                )
                EmployeeCardPreview(
                    fullName = "Иванов Иван Иванович",
                    shiftType = EmployeeShiftType.ShiftIsOpen,
                    isSelected = true
                )
                EmployeeCardPreview(
                    fullName = "Иванов Иван Иванович",
                    shiftType = EmployeeShiftType.HasSchedule
                )
                EmployeeCardPreview(
                    fullName = "Иванов Иван Иванович",
                    shiftType = EmployeeShiftType.HasSchedule,
                    isSelected = true
                )
                EmployeeCardPreview(
                    fullName = "Иванов Иван Иванович",
                    shiftType = EmployeeShiftType.NotHasShift
                )
                EmployeeCardPreview(
                    fullName = "Иванов Иван Иванович",
                    shiftType = EmployeeShiftType.NotHasShift,
                    isSelected = true
                )
            }
        }
    )
}

@Composable
private fun EmployeeCardPreview(
    fullName: String,
    shiftType: EmployeeShiftType,
    isSelected: Boolean = false
) {
    // remember keeps one no-op lambda across recompositions, so the card receives the same
    // callback instance each time.
    val onChecked = remember { { _: Boolean -> } }

    // The fixed id 0, the null name parts and photo, and the 10:00 to 18:00 shift make every
    // preview card differ only by shift type and selection, with shifts always enabled.
    TaskReassignEmployeeCard(
        employeeData = TaskReassignData.Employee(
            id = 0,
            fullName = fullName,
            username = null,
            firstName = null,
            lastName = null,
            position = "Сотрудник",
            photoUrl = null,
            shiftType = shiftType,
            todayShiftBegin = "10:00",
            todayShiftEnd = "18:00"
        ),
        areShiftsEnabled = true,
        isSelected = isSelected,
        onChecked = onChecked
    )
}
