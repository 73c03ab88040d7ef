/*
 * Draws a snackbar card on a themed surface, with an optional icon, a title and description stack,
 * and an optional column of action buttons at the end edge. HaloSnackbar lays out the slots the
 * caller supplies and wraps each one in composition locals, so slot content takes its color and
 * text style from HaloSnackbarColors and the theme without setting them itself. HaloSnackbarButton
 * is a ColumnScope extension, so it can be called inside the buttons slot, where its weight shares
 * the column's height. A private preview renders a title and description with no buttons.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.snackbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.BasicButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyEnd

/**
 * Every slot is optional, and a null slot emits nothing. When no colors are given, the success
 * palette from HaloSnackbarDefaults is used.
 */
@Composable
fun HaloSnackbar(
    modifier: Modifier = Modifier,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    description: @Composable (() -> Unit)? = null,
    buttons: @Composable (ColumnScope.() -> Unit)? = null,
    colors: HaloSnackbarColors = HaloSnackbarDefaults.successColors(),
) {
    Surface(
        modifier = modifier,
        shape = HaloTheme.shapes.xLarge,
        color = colors.container
    ) {
        // IntrinsicSize.Max sets the row's height to its tallest child's intrinsic height. This
        // gives the button column a bounded height, which its weighted buttons then share.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text block only the width left after the button column is
            // measured. Long titles therefore wrap instead of pushing the buttons off the card.
            Row(
                modifier = Modifier
                    .padding(
                        start = HaloTheme.spacings.m6,
                        top = HaloTheme.spacings.m5,
                        end = HaloTheme.spacings.m4,
                        bottom = HaloTheme.spacings.m6
                    )
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon gets colors.icon as its default content color. Because the provider
                // adds no layout node, a null icon leaves no 8dp gap before the text column.
                CompositionLocalProvider(
                    LocalContentColor provides colors.icon
                ) {
                    if (icon != null) {
                        icon()
                    }
                }
                // The 2dp top inset shifts the text slightly below the icon's top.
                Column(
                    modifier = Modifier.padding(top = 2.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The title defaults to bodyMedium in colors.title, and the description below
                    // defaults to bodySmall in colors.description. A slot can still override
                    // either by passing its own style or color.
                    CompositionLocalProvider(
                        LocalTextStyle provides HaloTheme.typography.bodyMedium,
                        LocalContentColor provides colors.title
                    ) {
                        if (title != null) {
                            title()
                        }
                    }

                    CompositionLocalProvider(
                        LocalTextStyle provides HaloTheme.typography.bodySmall,
                        LocalContentColor provides colors.description
                    ) {
                        if (description != null) {
                            description()
                        }
                    }
                }
            }

            // The button column exists only when buttons are given. With no buttons, the text
            // block takes the full width. The column is clipped to the large shape passed through
            // onlyEnd, so the buttons are cut to that outline.
            if (buttons != null) {
                Column(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 4.dp,
                            end = 4.dp,
                            bottom = 4.dp
                        )
                        .clip(HaloTheme.shapes.large.onlyEnd()),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)
                ) {
                    buttons()
                }
            }
        }
    }
}

/**
 * Each button has a fixed 86dp width. weight(1f) splits the column height equally, so two buttons
 * each get half. enabled is always true, and the disabled colors match the enabled ones, so the
 * button never looks disabled.
 */
@Composable
fun ColumnScope.HaloSnackbarButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) {
    // The container is surfaceContainerLow at 10% alpha, a faint tint over the snackbar's own
    // color, and text uses the surface color.
    BasicButton(
        textStyle = HaloTheme.typography.bodySmall,
        minHeight = HaloTheme.spacings.m20,
        contentPadding = PaddingValues(
            horizontal = HaloTheme.spacings.m6,
            vertical = HaloTheme.spacings.m8
        ),
        onClick = onClick,
        modifier = modifier
            .width(width = 86.dp)
            .weight(1f),
        enabled = true,
        colors = ButtonColors(
            containerColor = HaloTheme.colors.surfaceContainerLow.copy(alpha = 0.1f),
            contentColor = HaloTheme.colors.surface,
            disabledContainerColor = HaloTheme.colors.surfaceContainerLow.copy(alpha = 0.1f),
            disabledContentColor = HaloTheme.colors.surface
        ),
        shape = HaloTheme.shapes.xSmall,
        interactionSource = interactionSource,
        leadingContent = null,
        trailingContent = null,
        content = content

    )
}

/**
 * Passing null for buttons shows the layout in which the text row fills the whole card.
 */
@Composable
private fun HaloSnackbarPreview() {
    HaloThemeFlowColumnPreview(28.dp) {
        HaloSnackbar(
            modifier = Modifier.padding(vertical = 16.dp),
            title = {
                Text("Аварийное восстановление")
            },
            description = {
                Text("Внимание! Включить необходимо только после уведомления с единичного кола Halo")
            },
            buttons = null
        )
    }
}
