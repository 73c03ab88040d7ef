/*
 * Draws one selectable employee row for the task-reassignment list, plus previews of it. The card
 * is stateless: it reads the selection from isSelected and reports taps through onCheck, so the
 * caller must store the new value and recompose for the radio button to change. The name is built
 * against the current search query with a highlight colour, and a shift row is added only when
 * shifts are enabled. The previews feed fixed sample employees with a random shift type through
 * the same composable.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeeCard
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployeeShiftType
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.utils.compose.text.buildQueriedAnnotatedString

/**
 * Both the radio button and a tap on the whole card call onCheck with the negated isSelected, so a
 * card shown as selected reports false and an unselected one reports true.
 */
@Composable
fun TaskReassignEmployeeCard(
    employeeData: UiEmployee,
    areShiftsEnabled: Boolean,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    searchQuery: String? = "",
    onCheck: (Boolean) -> Unit,
) {
    EmployeeCard(
        name = employeeData.fullName?.let {
            // A null searchQuery is turned into an empty query by orEmpty. When fullName is null
            // no annotated string is built and the card receives a null name.
            buildQueriedAnnotatedString(
                text = it,
                query = searchQuery.orEmpty(),
                highlightColor = HaloTheme.colors.ext.color3,
            )
        },
        position = employeeData.position?.let { AnnotatedString(text = it) },
        modifier = modifier,
        leadingContent = {
            EmployeePhoto(
                username = employeeData.username ?: "—",
                firstName = employeeData.firstName,
                lastName = employeeData.lastName,
                photoUrl = employeeData.photoUrl,
            )
        },
        trailingContent = {
            HaloRadioButton(
                selected = isSelected,
                onClick = { onCheck(!isSelected) },
            )
        },
        bottomContent = {
            if (areShiftsEnabled) {
                // SpaceBetween with fillMaxWidth spreads the row's content across the full card
                // width, and the top padding separates it from the name and position above.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m6),
                ) {
                    // The shift type and today's start and end are passed as they stand in the
                    // employee model, with no checks or conversion here.
                    ShiftView(
                        shiftType = employeeData.shiftType,
                        todayShiftStart = employeeData.todayShiftBegin,
                        todayShiftEnd = employeeData.todayShiftEnd,
                    )
                }
            }
        },
        onClick = { onCheck(!isSelected) },
    )
}

@Preview
@Composable
private fun TaskReassignEmployeeCardsPreview() {
    HaloThemeFlowColumnPreview {
        // Each preview card draws a random entry, so repeated renders can show different shift
        // types.
        val shiftTypes = UiEmployeeShiftType.entries
        EmployeeCardPreview(
            fullName = "Полное имя сотрудника",
            shiftType = shiftTypes.random(),
        )
        EmployeeCardPreview(
            fullName = "Иванов Иван Иванович",
            isSelected = true,
            shiftType = shiftTypes.random(),
        )
        EmployeeCardPreview(
            fullName = "Сотрудник восстановлен, доступен",
            shiftType = shiftTypes.random(),
        )
        EmployeeCardPreview(
            fullName = null,
            shiftType = shiftTypes.random(),
        )
    }
}

/**
 * The sample data is fixed apart from the shift type. Username, first and last names and photo are
 * null, so the leading photo gets the "—" username fallback.
 */
@Composable
@Suppress("MagicNumber")
private fun EmployeeCardPreview(
    fullName: String?,
    shiftType: UiEmployeeShiftType,
    isSelected: Boolean = false,
) {
    // Both shift times use the current date, at 10:00 and 18:00. The remembered lambda ignores
    // taps, so isSelected in a preview never changes.
    TaskReassignEmployeeCard(
        employeeData = UiEmployee(
            id = 0L,
            username = null,
            firstName = null,
            lastName = null,
            middleName = null,
            fullName = fullName,
            photoUrl = null,
            position = "Сотрудник",
            shiftType = shiftType,
            todayShiftBegin = LocalDateTime.now().run { LocalDateTime(date, LocalTime(10, 0)) },
            todayShiftEnd = LocalDateTime.now().run { LocalDateTime(date, LocalTime(18, 0)) },
        ),
        areShiftsEnabled = true,
        isSelected = isSelected,
        onCheck = remember { { _ -> } },
    )
}
