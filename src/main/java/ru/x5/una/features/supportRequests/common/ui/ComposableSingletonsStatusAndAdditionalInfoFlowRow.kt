/*
 * Builds a composable preview lambda that stacks three StatusAndAdditionalInfoFlowRow instances in
 * a padded column on the surface colour, 20dp apart. All three share the same title and value
 * texts, so only the status, the warning-icon flag and the fullWidth flag change between rows.
 */
package ru.x5.una.features.supportRequests.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Preview content: status row with additional info in several combinations.
internal val lambda1087900486: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(color = UnaThemeV2.colors.surface)
            .padding(all = 10.dp),
        verticalArrangement = Arrangement.spacedBy(space = 20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This is the baseline row: Waiting status with the warning icon on and fullWidth off.
        StatusAndAdditionalInfoFlowRow(
            status = SupportRequestStatus.Waiting,
            additionalInfoTitle = "код закрытия",
            additionalInfoValue = "причина ожидания может быть длинной",
            showWarningIcon = true,
            fullWidth = false
        )

        // The inputs match the row above except that fullWidth is true, so comparing the two shows
        // only what fullWidth changes.
        StatusAndAdditionalInfoFlowRow(
            status = SupportRequestStatus.Waiting,
            additionalInfoTitle = "код закрытия",
            additionalInfoValue = "причина ожидания может быть длинной",
            showWarningIcon = true,
            fullWidth = true
        )

        // Done status with the warning icon off and fullWidth off, still using the long
        // additional-info value.
        StatusAndAdditionalInfoFlowRow(
            status = SupportRequestStatus.Done,
            additionalInfoTitle = "код закрытия",
            additionalInfoValue = "причина ожидания может быть длинной",
            showWarningIcon = false,
            fullWidth = false
        )

    }
}
