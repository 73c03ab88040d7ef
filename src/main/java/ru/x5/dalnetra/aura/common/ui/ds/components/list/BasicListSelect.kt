package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

/**
 * Element of the list used to select one item.
 *
 * @param modifier Modifier to be applied to the select button.
 * @param selected Whether this select item is in selected state.
 * @param enabled Whether the select button is enabled or not.
 * @param colors Colors that will be used to resolve the container and content colors for this button
 * in different states.
 * @param onClick Called when this select button is clicked.
 * @param icon Optional icon content on the left side of the select button.
 * @param titleContent Title of the select button.
 * @param subtitleContent Optional description of the select button.
 * @param trailingContent Trailing content on the right side of the select button.
 */
@Composable
internal fun BasicListSelect(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean,
    colors: HaloListSelectColors,
    onClick: () -> Unit,
    icon: ImageVector?,
    titleContent: @Composable () -> Unit,
    subtitleContent: @Composable (() -> Unit)?,
    trailingContent: @Composable () -> Unit,
) {
    // Only container colors go to the button. Content colors are set per child through composition
    // locals below.
    val buttonColors = ButtonDefaults.filledTonalButtonColors(
        containerColor = colors.containerColor,
        disabledContainerColor = colors.disabledContainerColor,
    )
    // Role.RadioButton with merged descendants makes accessibility services announce the whole row
    // as one radio item, so title, subtitle and trailing content are read together instead of as
    // separate nodes.
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier
            .semantics(mergeDescendants = true) { role = Role.RadioButton }
            .fillMaxWidth(),
        enabled = enabled,
        shape = HaloTheme.shapes.large,
        colors = buttonColors,
        contentPadding = PaddingValues(HaloTheme.spacings.m8),
    ) {
        // One 100 ms tween is shared by the icon and title animations so both colors change in
        // step when enabled or selected flips.
        val animation = TweenSpec<Color>(durationMillis = 100)
        val iconColor = if (enabled) colors.contentColor else colors.disabledContentColor
        // A disabled state always wins over selection. Selection changes only the title color,
        // never the icon color.
        val titleColor = when {
            !enabled -> colors.disabledContentColor
            selected -> colors.selectedContentColor
            else -> colors.contentColor
        }

        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = animateColorAsState(
                    targetValue = iconColor,
                    animationSpec = animation,
                ).value,
                modifier = Modifier.size(24.dp)
            )

            // The gap exists only with an icon, so text starts at the padding when icon is null.
            Spacer(Modifier.width(HaloTheme.spacings.m6))
        }

        // weight(1f) gives the text column all width left after the icon and trailing content,
        // keeping the trailing content at the right edge however long the title is.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CompositionLocalProvider(
                LocalTextStyle provides HaloTheme.typography.titleMedium,
                LocalContentColor provides animateColorAsState(
                    targetValue = titleColor,
                    animationSpec = animation,
                ).value,
            ) {
                titleContent()
            }
            // The subtitle color is fixed and not animated, so it ignores enabled and selected.
            subtitleContent?.let {
                CompositionLocalProvider(
                    LocalTextStyle provides HaloTheme.typography.bodyMedium,
                    LocalContentColor provides colors.subtitleColor,
                ) {
                    subtitleContent()
                }
            }
        }

        // This gap is always added, even when trailingContent draws nothing.
        Spacer(Modifier.width(HaloTheme.spacings.m6))
        trailingContent()
    }
}

@Preview
@Composable
private fun HaloListSelectPreview() = HaloThemeFlowColumnPreview {
    BasicListSelect(
        modifier = Modifier,
        selected = true,
        enabled = true,
        colors = HaloListSelectDefaults.colors(),
        onClick = { },
        icon = null,
        titleContent = {
            BasicText("Первая строка")
        },
        subtitleContent = {
            BasicText("Вторая строка")
        },
        trailingContent = {
            RadioButton(
                selected = true,
                onClick = { },
            )
        },
    )
}
