package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Preview-only layout with empty onClick lambdas, so tapping either button does nothing.
 */
@Preview
@Composable
private fun RejectButtonsEnabledPreview() {
    // Top alignment keeps both buttons level at the top if one label wraps and becomes taller.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons use weight 1f, so they split the row equally after the 4dp gap; a 360dp row
        // gives each 178dp.
        HaloSecondaryLargeButton(
            modifier = Modifier.weight(1f),
            onClick = {},
            colors = HaloSecondaryLargeButtonDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
                contentColor = HaloTheme.colors.onSurface
            ),
        ) {
            Text(text = "Отказаться")
        }

        // Only this button sets a disabled container color.
        HaloPrimaryLargeButton(
            modifier = Modifier.weight(1f),
            onClick = {},
            colors = HaloPrimaryLargeButtonDefaults.colors(
                containerColor = HaloTheme.colors.error,
                contentColor =  HaloTheme.colors.onError,
                disabledContainerColor = HaloTheme.colors.surfaceContainer
            ),
        ) {
            Text(text = "Обратная связь")
        }
    }
}
