package ru.x5.mrm.reassign.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.EmployeeShiftType

/**
 * Sample cards, one per shift type used here; the background also fills behind the dividers.
 */
internal val employeeCardsLambda: @Composable () -> Unit = {
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
    ) {
        EmployeeCardPreview(
            fio = "Иванов Иван Иванович",
            shiftType = EmployeeShiftType.ACTIVE,
            isCurrentUser = true
        )
        // Dividers go only between cards, so none follows the last.
        ContentDivider()
        EmployeeCardPreview(
            fio = "Петров Петр Петрович",
            shiftType = EmployeeShiftType.INACTIVE
        )
        ContentDivider()
        EmployeeCardPreview(
            fio = "Сидорова Мария Андреевна",
            shiftType = EmployeeShiftType.EXPECTED,
            isCurrentUser = true
        )
        ContentDivider()
        // This long FIO shows a card with an overlong name.
        EmployeeCardPreview(
            fio = "Константинопольский Константин Константинович",
            shiftType = EmployeeShiftType.UNKNOWN
        )
    }
}
