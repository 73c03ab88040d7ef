/*
 * Holds one composable lambda that lays out sample ShiftView rows in a column on the theme's
 * surface color, separated by spacers. Because the lambda is a val on an object, it is built once
 * and the same instance is reused wherever it is referenced. Each row gets fixed arguments, so the
 * output never depends on outside state.
 */
package ru.x5.mrm.composeUiComponents.employee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.EmployeeShiftType

internal object `ComposableSingletons$ShiftViewKt` {
    // Shows every shift type in a column; the last entry also has a click action
    internal val `lambda$1240912836`: @Composable () -> Unit = { 
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .wrapContentWidth()
                .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // UNKNOWN is the only row given null start and end times, so it shows how ShiftView
            // renders with no shift range.
            ShiftView(shiftType = EmployeeShiftType.UNKNOWN, todayShiftStart = null, todayShiftEnd = null)
            // The spacer height reuses the column's padding value, so gaps between rows equal the
            // outer margin.
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
            // ACTIVE, INACTIVE and EXPECTED share identical 10:00 to 18:00 times, so any visual
            // difference between these rows comes from shiftType alone.
            ShiftView(shiftType = EmployeeShiftType.ACTIVE, todayShiftStart = "10:00", todayShiftEnd = "18:00")
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
            ShiftView(shiftType = EmployeeShiftType.INACTIVE, todayShiftStart = "10:00", todayShiftEnd = "18:00")
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
            ShiftView(shiftType = EmployeeShiftType.EXPECTED, todayShiftStart = "10:00", todayShiftEnd = "18:00")
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
            // INACTIVE appears a second time so the same type is shown both without and with
            // onClick; the empty lambda does nothing when invoked.
            ShiftView(shiftType = EmployeeShiftType.INACTIVE, todayShiftStart = "10:00", todayShiftEnd = "18:00", onClick = {})
        }
     }
}
