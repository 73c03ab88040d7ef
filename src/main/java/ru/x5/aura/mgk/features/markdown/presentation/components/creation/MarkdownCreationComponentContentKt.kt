/*
 * Stateless Compose UI that turns a MarkdownCreator and a scan-in-progress flag into a prompt and
 * a quantity readout; it keeps no state, so it redraws only when the caller passes a new creator
 * or flag.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_creation_scan_dm
import brilerel.features.markdown.presentation.generated.resources.md_creation_scanned
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Scan section of the creation screen: a scan prompt, then a row with the scanned quantity
// and a progress indicator that is shown while a scan is in progress.
@Composable
internal fun MarkableScanSection(
    creator: MarkdownCreator, 
    isCisScanInProgress: Boolean, 
) {
    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)) {
        // The prompt uses the theme's error color and has no condition, so it stays visible even
        // after a quantity has been scanned.
        Text(
            text = stringResource(Res.string.md_creation_scan_dm),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.error,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4), verticalAlignment = Alignment.CenterVertically) {
            // Value and label both come from the creator's unit of measure; weight(1f) makes this
            // block take the row's free width, pushing the indicator to the end.
            LabeledValue(
                value = creator.uomCode.formatValue(creator.quantity),
                label = stringResource(Res.string.md_creation_scanned, creator.uomCode.getName()),
                valueStyle = HaloTheme.typography.bodyLarge,
                valueColor = HaloTheme.colors.primary,
                modifier = Modifier.weight(1f)
            )
            // The indicator fades in and out as the flag changes, and takes no row space once
            // hidden.
            AnimatedVisibility(visible = isCisScanInProgress) {
                CircularProgressIndicator(strokeWidth = 3.dp)
            }
        }
    }
}
