package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_actions_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCard
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Content of the ScanBar actions bottom sheet: a title and one card per action.
@Composable
internal fun ColumnScope.scanBarContent(
    actions: List<MarkdownAction>,
    menuExpanded: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.md_actions_title),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface
        )

        // With an empty list, only the title is shown.
        actions.forEach { action ->
            MarkdownActionItemCard(
                title = action.label,
                icon = action.icon,
                onClick = remember(action) {
                    {
                        // The sheet is closed before the action runs, so it is already dismissed
                        // even if the action navigates away or throws.
                        menuExpanded.value = false
                        action.onClick()
                    }
                }
            )
        }
    }
}

/**
 * One full-width card per action, with a chevron after the label.
 */
@Composable
private fun MarkdownActionItemCard(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    // Labels longer than two lines end in an ellipsis, so every card stays within two lines of
    // text.
    HaloTaskCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        colors = HaloTaskCardDefaults.colors(
            containerColor = HaloTheme.colors.onPrimary,
        ),
        leadingIcon = HaloTaskCardDefaults.leadingIconProperties(
            icon = icon,
            containerColor = HaloTheme.colors.primaryContainer,
            false,
            tint = HaloTheme.colors.primary
        ),
        trailingIcon = HaloTaskCardDefaults.trailingIconProperties(
            icon = HaloIcons.X16.Chevron1Right,
            containerColor = Color.Transparent,
            tint = HaloTheme.colors.onSurface,
        ),
        content = {
            Text(
                text = title,
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        },
    )
}
