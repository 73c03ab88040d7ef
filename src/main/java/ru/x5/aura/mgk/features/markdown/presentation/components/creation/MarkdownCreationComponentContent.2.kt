package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_creation_group
import brilerel.features.markdown.presentation.generated.resources.md_creation_group_value
import brilerel.features.markdown.presentation.generated.resources.md_creation_plu
import brilerel.features.markdown.presentation.generated.resources.md_creation_stock
import brilerel.features.markdown.presentation.generated.resources.md_creation_title

import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.md_creation_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                // The icon has no content description of its own.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
    )
}

@Composable
private fun InfoCard(creator: MarkdownCreator) {
    // Modifier order matters: clip comes before background so the surface colour is drawn inside
    // the rounded shape, and padding comes after background so the inset sits inside the coloured
    // area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surface)
            .padding(
                horizontal = HaloTheme.spacings.m10,
                vertical = HaloTheme.spacings.m8,
            ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Long item names stop at two lines and end with an ellipsis.
        Text(
            text = creator.itemName,
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurface,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // Both cells use weight 1f, so PLU and stock split the row width equally whatever
            // their text length.
            LabeledValue(
                value = creator.plu,
                label = stringResource(Res.string.md_creation_plu),
                modifier = Modifier.weight(1f),
            )
            // The stock figure is formatted through the item's unit code, and the same unit's name
            // goes into the label.
            LabeledValue(
                value = creator.uomCode.formatValue(creator.stock),
                label = stringResource(Res.string.md_creation_stock, creator.uomCode.getName()),
                modifier = Modifier.weight(1f),
            )
        }

        // Group id and name are joined by one format string into a single value, not shown as two
        // fields.
        LabeledValue(
            value = stringResource(
                Res.string.md_creation_group_value,
                creator.groupId,
                creator.groupName,
            ),
            label = stringResource(Res.string.md_creation_group),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
