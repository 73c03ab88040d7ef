package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.max
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Text field colors whose disabled container and border look like the regular ones.
 */
@Composable
private fun textViewColors(): HaloTextFieldColors = HaloTextFieldDefaults.colors(
    disabledContainer = HaloTextFieldDefaults.colors().container,
    disabledContainerBorder = HaloTextFieldDefaults.colors().containerBorder,
)

@Composable
private fun BottomBar(
    clearEnabled: Boolean,
    applyEnabled: Boolean,
    onClearClick: () -> Unit,
    onApplyClick: () -> Unit
) {
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface
    ) {
        HaloPrimaryLargeButton(
            onClick = onClearClick,
            modifier = Modifier.weight(1f),
            enabled = clearEnabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = HaloTheme.colors.primaryContainer,
            )
        ) {
            Text(
                text = "Очистить",
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.onPrimaryContainer,
                textAlign = TextAlign.Center
            )
        }
        HaloPrimaryLargeButton(
            onClick = onApplyClick,
            modifier = Modifier.weight(1f),
            enabled = applyEnabled
        ) {
            Text(
                text =  "Применить",
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.onPrimary,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Returns the part of the keyboard height that exceeds the parent's bottom padding.
 */
@Composable
private fun getExtraBottomPadding(paddingValues: PaddingValues): Dp {
    val imeBottomPadding = with(LocalDensity.current) {
        // The inset comes back in pixels and is converted to Dp with the current density.
        WindowInsets.ime.getBottom(LocalDensity.current).toDp()
    }
    val parentBottomPadding = paddingValues.calculateBottomPadding()

    // Yields only the keyboard height beyond the parent's bottom padding, and never goes negative.
    // With parent 48dp and keyboard 300dp it gives 252dp; with the keyboard hidden (0dp) it gives
    // 0dp.
    return max(parentBottomPadding, imeBottomPadding) - parentBottomPadding
}

/**
 * Midnight UTC of this date in epoch milliseconds, so day 1 gives 86,400,000. Dates before 1970
 * give negative values.
 */
private fun LocalDate.toEpochDaysMs(): Long {
    // Widening to Long before multiplying keeps the product from overflowing Int for dates after
    // early 1970.
    return toEpochDays().toLong() * MELSEC_IN_DAY
}

/**
 * 86,400,000 ms per day.
 */
private const val MELSEC_IN_DAY = 24L * 60L * 60L * 1000L

@Preview
@Composable
private fun IncomingsFilterMainComponentPreview() {
    HaloThemeFlowColumnPreview {}
}
