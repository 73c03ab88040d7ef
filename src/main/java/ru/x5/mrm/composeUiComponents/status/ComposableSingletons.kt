/*
 * Holds a composable lambda that stacks two full-width positive StatusBlock samples in a top-start
 * column, sharing one icon and color.
 */
package ru.x5.mrm.composeUiComponents.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

/**
 * A val in an object is initialized once, on first access, so every caller reuses the same lambda
 * instance.
 */
object ComposableSingletons {
    // Sample content: positive status blocks with and without a button
    val statusBlockPreview: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Baseline block with no buttonText argument.
            StatusBlock(
                text = "Положительный статус",
                icon = AppTheme.icons.x24.checkOutlined,
                color = AppTheme.colors.positive,
                modifier = Modifier.fillMaxWidth(),
            )
            // Identical to the block above except for buttonText, so the two render side by side
            // for comparison.
            StatusBlock(
                text = "Положительный статус с кнопкой",
                icon = AppTheme.icons.x24.checkOutlined,
                color = AppTheme.colors.positive,
                modifier = Modifier.fillMaxWidth(),
                buttonText = "Принять",
            )
        }
    }
}
