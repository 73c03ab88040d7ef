/*
 * Draws a full-width footer bar on the theme's surface colour with one large primary button,
 * showing a barcode-scanner icon next to a localised scan label. Tapping it sends Intent.Scan
 * through onIntent, and the caller decides what happens next.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import org.jetbrains.compose.resources.stringResource

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__scan

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.MarkdownIndigoApplicationListComponent.Intent

/**
 * Holds no state. The caller's modifier comes first in the chain, so the caller can place or size
 * the footer, and full width, background and padding are then always added after it.
 */
@Composable
internal fun MarkdownIndigoApplicationListFooter(
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is set before the padding, so the surface colour also fills the padded margin
    // around the button.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .background(color = HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8)
    ) {
        // Every click sends the same Intent.Scan with no data attached, so the receiver cannot
        // tell one click from another.
        HaloPrimaryLargeButton(
            onClick = { onIntent(Intent.Scan) },
            modifier = Modifier.fillMaxWidth(),
            content = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // A null contentDescription leaves the icon decorative, so screen readers
                    // announce only the label text. The icon's width uses the m10 spacing token.
                    Icon(
                        HaloIcons.X24.scannerBarcodeRay,
                        modifier = Modifier
                            .width(HaloTheme.spacings.m10),
                        contentDescription = null,
                    )

                    // Adds a fixed m4 gap between the icon and the label inside the centred row.
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

                    // The label comes from the generated string resources. Medium weight replaces
                    // whatever weight the labelLarge style defines.
                    Text(
                        text = stringResource(Res.string.features_markdown_indigo__scan),
                        style = MaterialTheme.typography.labelLarge,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        )
    }
}
