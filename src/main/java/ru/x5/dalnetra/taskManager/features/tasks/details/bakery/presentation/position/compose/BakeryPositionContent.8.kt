package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun PositionInfoDefaultRow(
    modifier: Modifier = Modifier,
    key: String,
    description: String,
) {
    // fillMaxWidth comes before the caller's modifier, so the row always spans the full width and
    // any padding the caller passes is applied inside that width.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The weight makes the key take whatever width is left, which pushes the description to
        // the end of the row. The unweighted description is measured first, so a long description
        // narrows the key.
        Text(
            text = key,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f),
        )

        Text(
            text = description,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

@Composable
private fun PositionInfoDefaultColumn(
    modifier: Modifier = Modifier,
    key: String,
    description: AnnotatedString,
    isDescriptionLoading: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = key,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
        )

        // The placeholder keeps the same m1 top gap as the loaded text, so the space under the key
        // does not change when loading ends.
        if (isDescriptionLoading) {
            // Placeholder shown in place of the description while it loads
            Spacer(
                modifier = Modifier
                    .padding(
                        top = HaloTheme.spacings.m1,
                    )
                    .width(40.dp)
                    .height(20.dp)
                    .placeholder(true),
            )
        } else {
            Text(
                text = description,
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m1,
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}
