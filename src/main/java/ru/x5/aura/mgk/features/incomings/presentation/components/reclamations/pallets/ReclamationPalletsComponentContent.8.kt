package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_empty_description
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_empty_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Title sits above the value in a muted colour, and valueColor lets callers highlight only the
 * value.
 */
@Composable
private fun HeaderValue(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    valueColor: Color = HaloTheme.colors.onSurface,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.outlineVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium,
        )

        Spacer(modifier = Modifier.height(2.dp))

        // Both lines are capped at one line with an ellipsis, so a long title or value is cut off
        // instead of wrapping and the row height stays fixed.
        Text(
            text = value,
            color = valueColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

@Composable
private fun EmptyContent(
    modifier: Modifier = Modifier,
) {
    // Padding is chained after the caller's modifier, so any size or background the caller sets
    // lies outside the 40/16 dp inset. Center arrangement only has an effect when the caller gives
    // the column extra height.
    Column(
        modifier = modifier.padding(horizontal = 40.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No maxLines here, so the empty-state texts wrap and stay centred.
        Text(
            text = stringResource(Res.string.reclamation_pallets_empty_title),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleLarge,
        )

        Spacer(Modifier.height(height = 6.dp))

        Text(
            text = stringResource(Res.string.reclamation_pallets_empty_description),
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}
