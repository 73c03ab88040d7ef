/*
 * Holds one composable lambda that lays out employee card previews in a full-width column on the
 * theme's surface colour, stacked from the top and aligned to the start. Each preview gets a
 * sample full name and one shift type, and a divider sits between consecutive previews but not
 * after the last.
 */
package ru.x5.mrm.employee.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.EmployeeShiftType

internal object `ComposableSingletons$EmployeeCardKt` {
  // Preview column with one employee card per shift type, separated by dividers.
  internal val `lambda$575245952`: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().background(color =
        AppTheme.colors.surface), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
      // The shift types run ACTIVE, INACTIVE, EXPECTED, UNKNOWN, so each state is rendered exactly
      // once.
      EmployeeCardPreview(fio = "Иванов Иван Иванович", shiftType = EmployeeShiftType.ACTIVE)
      ContentDivider()
      EmployeeCardPreview(fio = "Петров Петр Петрович", shiftType =
          EmployeeShiftType.INACTIVE)
      ContentDivider()
      EmployeeCardPreview(fio = "Сидорова Анна Сергеевна", shiftType =
          EmployeeShiftType.EXPECTED)
      ContentDivider()
      // This sample name is far longer than the others, so the column also shows the card with
      // lengthy text.
      EmployeeCardPreview(fio = "Константинопольский Константин Константинович",
          shiftType = EmployeeShiftType.UNKNOWN)
    }
  }
}
