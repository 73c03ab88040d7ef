/*
 * Renders one employee as a tappable card with a radio button, photo, department rows and an
 * optional shift line, for choosing employees from a list. Selection is not stored here: the
 * caller passes isSelected and gets the requested new state through onCheck, so the card and its
 * radio button stay in step with whatever list state the caller keeps.
 */
package ru.x5.dalnetra.features.settings.presentation.delegationEmployees.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.dalnetra.aura.common.features.departments.presentation.color
import ru.x5.dalnetra.aura.common.features.departments.presentation.iconX24
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeeCard
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationEmployee
import ru.x5.dalnetra.features.settings.presentation.delegationEmployees.mapper.UiDepartmentTypeMapper

/**
 * The composable is stateless, so if the caller does not update isSelected after onCheck, the
 * radio button keeps showing its old state.
 */
@Composable
fun SelectableEmployeeCard(
    employeeData: UnaMigrationEmployee,
    areShiftsEnabled: Boolean,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onCheck: (Boolean) -> Unit,
) {
    EmployeeCard(
        name = AnnotatedString(employeeData.fullName),
        position = AnnotatedString(employeeData.position),
        modifier = modifier,
        leadingContent = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both this button and the card's onClick send the inverse of the current state,
                // so a tap anywhere toggles it; for example, isSelected false gives onCheck(true).
                HaloRadioButton(
                    selected = isSelected,
                    onClick = { onCheck(!isSelected) },
                    modifier = Modifier
                        .padding(end = HaloTheme.spacings.m4)
                        .align(Alignment.CenterVertically),
                )
                // The two positional nulls leave the second and third parameters of EmployeePhoto
                // empty, and the photo is built from the short name and the photo URL.
                EmployeePhoto(
                    username = employeeData.shortName,
                    null,
                    null,
                    photoUrl = employeeData.photoUrl,
                )
            }
        },
        bottomContent = {
            Column {
                // Each department becomes its own row; an empty department list adds no rows,
                // leaving only the shift view, or nothing when shifts are off.
                employeeData.departments.forEach {
                    Row(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The department id alone decides the icon and its tint, while the shown
                        // text comes from the department's name.
                        val uiDepartment = UiDepartmentTypeMapper(it.id)
                        Icon(
                            imageVector = uiDepartment.iconX24,
                            tint = uiDepartment.color,
                        )

                        Text(
                            modifier = Modifier.padding(
                                start = HaloTheme.spacings.m4
                            ),
                            text = it.name,
                            color = HaloTheme.colors.onSurfaceVariant,
                        )
                    }
                }

                // The shift fields are read only when shifts are enabled; otherwise they are
                // ignored and the card has no shift section.
                if (areShiftsEnabled) {
                    ShiftView(
                        shiftType = employeeData.shiftType,
                        todayShiftStart = employeeData.todayShiftBegin,
                        todayShiftEnd = employeeData.todayShiftEnd,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = HaloTheme.spacings.m4)
                    )
                }
            }

        },
        onClick = { onCheck(!isSelected) },
    )
}
