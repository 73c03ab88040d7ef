/*
 * Draws a read-only dropdown selector: a Material 3 ExposedDropdownMenuBox anchored on a
 * non-modifiable HaloTextField, with an optional label above it and an optional hint below it. The
 * caller owns both the expanded flag and the selected option. The composable only reports changes
 * through onExpandedChange and onSelect and redraws from the values passed back in. While
 * expanded, the field gains an animated border and a soft outer shadow, and the default trailing
 * chevron flips. A preview shows two plain HaloTextField instances.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.applyIf
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Generic over the option type T, so options can be any values that optionName turns into display
 * text. The default trailingIcon animates scaleY from 1 to -1 when expanded, mirroring the chevron
 * vertically instead of swapping icons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> HaloSelectTextField(

    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    options: List<T>,
    selectedOption: T?,
    onSelect: (T) -> Unit,
    optionName: @Composable (T) -> String,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    hint: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    leadingText: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingText: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = {
        val transform: Float by animateFloatAsState(
            targetValue = if (expanded) -1f else 1f,
        )
        HaloIcons.X24.Chevron1Down.Icon(
            modifier = Modifier.graphicsLayer { scaleY = transform },
        )
    },
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    colors: HaloSelectTextFieldColors = HaloSelectTextFieldDefaults.colors(),
    scrollState: ScrollState = rememberScrollState(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The field and menu use the large shape, while the shadow uses the xLarge shape so its
    // corners stay rounder than the enlarged outline.
    val shape = HaloTheme.shapes.large
    val shadowShape = HaloTheme.shapes.xLarge
    // Fades from transparent to expandedContainerBorder on expanding, so the collapsed field shows
    // no visible border even though the border modifier is always applied.
    val borderColor by animateColorAsState(
        if (expanded) colors.expandedContainerBorder else Color.Transparent
    )
    // The shadow colour is forced to alpha 0.2 whatever alpha the theme colour has, and fades to
    // transparent when the menu collapses.
    val shadowColor: Color by animateColorAsState(
        if (expanded) colors.expandedContainerShadow.copy(alpha = .2f) else Color.Transparent
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Gives the label the same bodySmall style and labelAndHint colour as the hint below,
        // unless the label sets its own.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodySmall,
            LocalContentColor provides colors.labelAndHint,
        ) {
            label?.invoke()
        }

        // The box calls onExpandedChange when the anchor is tapped. It does not toggle anything
        // itself, so the menu opens only if the caller feeds the new value back into expanded.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Modifier order matters: the border and shadow are measured on the full-width anchor,
            // and menuAnchor must sit on this modifier so the menu positions below the field and
            // taps on it reach the box.
            val anchorModifier = Modifier
                .fillMaxWidth()
                .border(1.dp, borderColor, shape)
                .drawWithCache {
                    // The shadow outline extends beyond the field by the shadow size on each side
                    val shadowSizePx = 4.dp.toPx()
                    // For example, a 200×56 px field at density 2 gives shadowSizePx 8, so the
                    // outline is built at 216×72 px. drawWithCache rebuilds it only when size or
                    // layout changes.
                    val shadowOutline = shadowShape.createOutline(
                        size = Size(size.width + shadowSizePx * 2, size.height + shadowSizePx * 2),
                        layoutDirection = layoutDirection,
                        density = this,
                    )
                    onDrawBehind {
                        // Shifting by -8 px centres the enlarged outline, so it sticks out 8 px
                        // past every edge. onDrawBehind paints it under the field's content, and
                        // shadowColor is read here in the draw phase, so its animation only
                        // redraws.
                        translate(-shadowSizePx, -shadowSizePx) {
                            drawOutline(shadowOutline, shadowColor)
                        }
                    }
                }
                .menuAnchor(
                    type = ExposedDropdownMenuAnchorType.PrimaryNotEditable,
                )
            // A null selectedOption shows an empty string. The field is not editable, so
            // onTextChange ignores input and the text changes only through selectedOption.
            HaloTextField(
                text = selectedOption?.let { optionName(it) }.orEmpty(),
                onTextChange = {},
                modifier = anchorModifier,
                state = HaloTextFieldState.NON_MODIFIABLE,
                leadingIcon = leadingIcon,
                leadingText = leadingText,
                placeholder = placeholder,
                trailingText = trailingText,
                trailingIcon = trailingIcon,
                lineLimits = lineLimits,
                colors = HaloTextFieldDefaults.colors(
                    container = colors.container,
                    containerBorder = Color.Transparent,
                    focusedContainerBorder = Color.Transparent,
                    input = colors.input,
                    placeholder = colors.placeholder,
                    leadingTrailingIcon = colors.leadingTrailingIcon,
                    leadingTrailingText = colors.leadingTrailingText
                ),
                scrollState = scrollState,
                interactionSource = interactionSource,
            )

            // Dismissing, for example by tapping outside, also goes through
            // onExpandedChange(false). The menu's own shadowElevation is zero, so the only shadow
            // is the one drawn around the field.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { onExpandedChange(false) },
                shape = shape,
                shadowElevation = 0.dp,
            ) {
                // Options render in list order. An item is highlighted when it equals
                // selectedOption, so with duplicate equal values every copy is highlighted. A null
                // selectedOption highlights nothing unless the list itself holds null.
                options.forEach { value ->
                    DropdownMenuItem(
                        text = { Text(optionName(value)) },
                        onClick = {
                            onSelect(value)
                            onExpandedChange(false)
                        },
                        modifier = Modifier.applyIf(value == selectedOption) {
                            // The highlight reuses the expanded border colour at alpha 0.16, tying
                            // it to the border colour rather than to a separate setting.
                            background(colors.expandedContainerBorder.copy(0.16f))
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                        colors = MenuDefaults.itemColors(),
                    )
                }
            }
        }

        // Styled the same way as the label so both captions around the field look consistent.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodySmall,
            LocalContentColor provides colors.labelAndHint,
        ) {
            hint?.invoke()
        }
    }
}

@Preview
@Composable
private fun HaloTextFieldPreview() {
    HaloThemeLightBackgroundFlowColumnPreview(
        HaloTheme.spacings.m4,
        HaloTheme.spacings.m4,
    ) {
        // One empty field with default state and one with text in the error state.
        HaloTextField(text = "", onTextChange = {})
        HaloTextField(text = "Text", onTextChange = {}, state = HaloTextFieldState.ERROR)
    }
}
