/*
 * Draws a selectable chip as a clickable Surface whose content, container and icon colors are
 * looked up from the given HaloChipColors using the enabled and selected flags. Inside, a padded
 * row lays out an optional leading icon, the caller's content and an optional trailing icon. The
 * icons get the icon color and the content gets the content color and the labelMedium text style.
 * The preview shows a single-choice group of chips that share one selected index.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.ui.semantics.role

@Composable
fun HaloChip(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: HaloChipColors = HaloChipDefaults.colors(),
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // The three colors are resolved from the current enabled and selected state before layout; the
    // leading and trailing icons both use iconColor.
    val contentColor = colors.contentColor(enabled, selected)
    val containerColor = colors.containerColor(enabled, selected)
    val iconColor = colors.iconColor(enabled, selected)

    // Lets the chip be smaller than the minimum interactive touch target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Remembered so the Surface gets the same interaction source on every recomposition
        // instead of a fresh one that would drop ongoing press tracking.
        val source = remember { MutableInteractionSource() }
        // The width is set to the row's maximum intrinsic width, so the chip is as wide as its
        // content needs on one line, within the incoming constraints.
        Surface(
            onClick = onClick,
            modifier = modifier
                .semantics {
                    // Accessibility services announce the chip as a button.
                    role = Role.Button
                }
                .width(IntrinsicSize.Max),
            enabled = enabled,
            shape = HaloTheme.shapes.large,
            color = containerColor,
            interactionSource = source,
        ) {
            Row(
                modifier = Modifier.padding(HaloTheme.spacings.m4),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CompositionLocalProvider(LocalContentColor provides iconColor) {
                    // With no leading icon, the content is inset by m4 padding plus the m2 spacer
                    // below; with an icon, an extra m2 spacer comes before it.
                    if (leadingIcon != null) {
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
                        leadingIcon()
                    }
                }
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
                CompositionLocalProvider(
                    LocalContentColor provides contentColor,
                    LocalTextStyle provides MaterialTheme.typography.labelMedium,
                ) {
                    // The weight with fill = false lets this row take at most the width left after
                    // the icons and spacers without stretching, so under tight width only the
                    // content shrinks.
                    Row(
                        modifier = Modifier.weight(1f, fill = false),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        content()
                    }
                }
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
                CompositionLocalProvider(LocalContentColor provides iconColor) {
                    if (trailingIcon != null) {
                        trailingIcon()
                    }
                }
            }
        }
    }
}

@Composable
private fun HaloChipPreview() {
    HaloThemeFlowColumnPreview {
        // The value -1 matches no index, so no chip starts selected.
        var selectedIndex by remember { mutableIntStateOf(-1) }
        val items = remember {
            listOf(
                "Все",
                "Важные",
                "Мои",
                "Рабочие маршруты",
                "Развлечения",
                "Транспорт",
            )
        }
        // Tapping a chip stores its index, deselecting the previous one; tapping the selected chip
        // again leaves it selected.
        items.forEachIndexed { index, item ->
            HaloChip(
                selected = selectedIndex == index,
                onClick = { selectedIndex = index },
            ) {
                // The text picks up the labelMedium style and the content color provided inside
                // HaloChip.
                Text(item)
            }
        }
    }
}
