package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_edited_positions
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_positions
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Draws one reclamation pallet with its number, position counts and an optional delete button.
@Suppress("FunctionName")
@Composable
private fun PalletItem(
    pallet: ReclamationPallet,
    canDelete: Boolean,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. Clip comes before background so the fill takes the rounded
    // shape. Clickable comes before padding so the whole card, padding included, is the tap target
    // and its ripple stays inside the clipped shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.medium)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(onClick = onClick)
            .padding(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Weight gives the texts only the width left after the delete button. Long values then
        // ellipsize instead of pushing the 40dp button out of the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Both a null and a blank number (empty or whitespace only) fall back to the dash. The
            // ifBlank handles blank strings and the elvis handles null, so neither case renders an
            // empty title line.
            val palletNumberText = pallet.palletNumber
                ?.ifBlank { stringResource(Res.string.txt_empty_dash) }
                ?: stringResource(Res.string.txt_empty_dash)

            Text(
                text = palletNumberText,
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

            Text(
                text = stringResource(
                    Res.string.reclamation_pallets_positions,
                    pallet.positionsCount
                ),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.outlineVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

            Text(
                text = stringResource(
                    Res.string.reclamation_pallets_edited_positions,
                    pallet.editedPositionsCount
                ),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.outlineVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // With canDelete false no space is reserved, and the text column takes the full row width.
        if (canDelete) {
            // This button handles its own tap, so pressing it fires onDeleteClick rather than the
            // row's onClick.
            HaloCardIconButton(
                onClick = onDeleteClick,
                modifier = Modifier.size(40.dp),
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = Color.Transparent,
                    contentColor = HaloTheme.colors.onSurface
                )
            ) {
                Icon(
                    imageVector = Icons.Outlined.Delete,
                    contentDescription = null
                )
            }
        }
    }
}
