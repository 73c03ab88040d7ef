package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_actions_title
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCard
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Bottom sheet content of the scan bar: a title and one card per action.
// Choosing an action collapses the menu before running the action.
@Suppress("MagicNumber")
@Composable
private fun ColumnScope.ScanBarContent(
    actions: List<Triple<StringResource, ImageVector, () -> Unit>>,
    menuExpanded: MutableState<Boolean>
) {
    // The outer padding and the gap between children share the same spacing, so the gap between
    // the title and the first card matches the inset from the sheet edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.rm_actions_title),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge
        )
        // Each Triple is read as title resource, icon, then handler. An empty list shows only the
        // title. The flag is cleared before the handler runs, so the menu is already collapsed
        // even if the handler throws.
        actions.forEach { (titleRes, icon, onClick) ->
            RequestMarkActionItemCard(
                title = stringResource(titleRes),
                icon = icon,
                onClick = {
                    menuExpanded.value = false
                    onClick()
                }
            )
        }
    }
}

@Composable
private fun RequestMarkActionItemCard(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    // The card fills the width, so all action cards line up to the same width.
    HaloTaskCard(
        onClick = onClick,
        leadingIconProperties = HaloTaskCardDefaults.leadingIconProperties(
            icon = icon,
            backgroundColor = HaloTheme.colors.primaryContainer,
            false,
            backgroundBorderColor = HaloTheme.colors.primary
        ),
        trailingIconProperties = HaloTaskCardDefaults.trailingIconProperties(
            icon = HaloIcons.X16.Chevron1Right,
            pressedColor = Color.Transparent,
            enabledColor = HaloTheme.colors.onSurface
        ),
        modifier = Modifier.fillMaxWidth(),
        colors = HaloTaskCardDefaults.colors(
            defaultColor = HaloTheme.colors.onPrimary
        )
    ) {
        // Long action titles wrap to at most two lines and then end in an ellipsis, so every card
        // keeps a bounded height in the sheet.
        Text(
            text = title,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
