package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle

import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_empty

import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionColors
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMark
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCard
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun ValueLabelCell(value: String, label: String, modifier: Modifier = Modifier) {
    ValueDescriptionText(
        text = value,
        descriptionText = label,
        textStyle = HaloTheme.typography.bodyMedium,
        descriptionStyle = HaloTheme.typography.bodySmall,
        colors = ValueDescriptionColors(
            textColor = HaloTheme.colors.onSurface,
            descriptionColor = HaloTheme.colors.onSurfaceVariant,
            selectedTextColor = HaloTheme.colors.onSurface,
            selectedDescriptionColor = HaloTheme.colors.onSurfaceVariant,
        ),
        maxLines = 1,
        descriptionMaxLines = 2,
        modifier = modifier,
    )
}

@Composable
private fun StatusLabel(text: String, color: Color, onClick: () -> Unit) {
    Text(
        text = text,
        color = HaloTheme.colors.onPrimary,
        style = HaloTheme.typography.bodyMedium,
        modifier = Modifier
            .background(
                color = color,
                shape = HaloTheme.shapes.small,
            )
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = HaloTheme.spacings.m2, vertical = HaloTheme.spacings.m1),
    )
}

@Composable
private fun RequestMarkListLoadingSkeleton() {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // Always three placeholder cards, whatever the number of items that will load.
        items(3) {
            RequestMarkItemCardPlaceholder()
        }
    }
}

@Composable
fun RequestMarkItemCardPlaceholder() {
    HaloTaskCard(
        onClick = null,
        colors = HaloTaskCardDefaults.colors(
            enableBackground = HaloTheme.colors.onPrimary,
        ),
    ) {
        SkeletonLine(widthFraction = 1f, style = HaloTheme.typography.bodyLarge)
        Spacer(Modifier.size(HaloTheme.spacings.m1))
        SkeletonLine(widthFraction = 1f, style = HaloTheme.typography.bodySmall)
        Spacer(Modifier.size(HaloTheme.spacings.m4))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Three equal-weight columns mirror a row of ValueLabelCell entries; the third is
            // aligned to the end.
            repeat(3) { index ->
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = if (index == 2) Alignment.End else Alignment.Start,
                ) {
                    // These lines use bodyMedium and bodySmall like ValueLabelCell, so the
                    // skeleton height matches a loaded cell.
                    SkeletonLine(widthFraction = 1f, style = HaloTheme.typography.bodyMedium)
                    Spacer(Modifier.size(HaloTheme.spacings.m1))
                    SkeletonLine(widthFraction = 0.85f, style = HaloTheme.typography.bodySmall)
                }
            }
        }
    }
}

// A blank single-line text takes the height of the given style and is drawn as a placeholder.
@Composable
fun SkeletonLine(widthFraction: Float, style: TextStyle) {
    Text(
        text = " ",
        style = style,
        maxLines = 1,
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .placeholder(isLoading = true),
    )
}

@Composable
private fun EmptyState(onRefresh: () -> Unit) {
    // The box fills the whole area so the empty state is centered on the screen.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        HaloEmptyState(
            title = stringResource(Res.string.rm_list_empty),
            actionText = onRefresh,
        )
    }
}

/**
 * The `when` covers every StatusColor value with no else branch, so adding a new status color will
 * not compile until it gets a theme color here.
 */
@Composable
private fun RequestMark.StatusColor.toComposeColor(): Color = when (this) {
    RequestMark.StatusColor.GOOD -> HaloTheme.colors.primary
    RequestMark.StatusColor.BAD -> HaloTheme.colors.error
    RequestMark.StatusColor.UNKNOWN -> HaloTheme.colors.ext.color4
}
