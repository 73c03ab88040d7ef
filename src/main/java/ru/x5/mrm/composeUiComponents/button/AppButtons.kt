/*
 * Builds the app's themed Compose buttons (filled primary and secondary, text, elevated, outlined,
 * content, and a bordered row-based text button) on top of one shared content layout. Each public
 * button picks its minimum size from the compact flag, gets its horizontal content padding (most
 * through buttonContentPadding), and renders ButtonContent, which places an optional icon, text
 * and label left to right with spacers between them. Most of the Material-based variants clear
 * LocalMinimumInteractiveComponentSize so their own defaultMinSize sets the height. Most also dim
 * the whole button with an alpha of 0.32 when disabled. Every Material-based variant except
 * AppContentButton shows its text in upper case.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.TextButton
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.OutlinedButton
import ru.x5.mrm.composeResources.color.transparent

private const val ENABLED_ALPHA = 1f
/**
 * Alpha given to textButton's border and content colour when it is disabled; copy replaces the
 * colour's own alpha rather than multiplying it.
 */
private const val DISABLED_ALPHA = 0.32f

// Horizontal padding depends on which of icon, text and label are present; an icon-only button has none.
@Composable
private fun buttonContentPadding(
    icon: Boolean,
    text: Boolean,
    label: Boolean,
    isCompact: Boolean
) = if (icon && !text && !label) {
    // Icon-only means no text and no label, so the icon's box alone sets the width; a square
    // minimum size from the caller keeps it centred.
    PaddingValues(0.dp)
} else {
    if (isCompact) {
        // Compact buttons use the same small padding on both sides whatever content they hold.
        PaddingValues(horizontal = AppTheme.dimens.offset.buttonHorizontalSmall)
    } else {
        // Both sides start at the default and are widened only for the combinations below; icon
        // plus label without text falls through and keeps the default on both sides.
        var padding = AppTheme.dimens.offset.buttonHorizontal
        var paddingEnd = AppTheme.dimens.offset.buttonHorizontal
        // Example: text with an icon on the left gets the icon-specific start padding, text with a
        // label on the right gets it at the end, and text with both gets it on both sides.
        if (text && icon && label) {
            padding = AppTheme.dimens.offset.buttonHorizontalWithIcon
            paddingEnd = AppTheme.dimens.offset.buttonHorizontalWithIcon
        } else if (text && icon) {
            padding = AppTheme.dimens.offset.buttonHorizontalWithIcon
        } else if (text && label) {
            paddingEnd = AppTheme.dimens.offset.buttonHorizontalWithIcon
        }

        PaddingValues(start = padding, top = 0.dp, end = paddingEnd, bottom = 0.dp)
    }
}

/**
 * Emits its children straight into the caller's row, so spacing and centring come from the
 * enclosing Button or Row.
 */
@Composable
private fun ButtonContent(
    text: String? = null,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    label: (@Composable BoxScope.() -> Unit)? = null,
    contentColor: Color = AppTheme.colors.textWhite,
    isCompact: Boolean = false,
    betweenElementsPadding: Dp = AppTheme.dimens.offset.buttonBetweenElements,
    textStyle: TextStyle = if (isCompact) AppTheme.typography.overline else AppTheme.typography.button
) {
    // A spacer follows the icon only when text comes next; an icon with a label but no text gets
    // its single spacer from the label branch below.
    if (icon != null) {
        Box(contentAlignment = Alignment.TopStart) { icon() }
        if (text != null) {
            Spacer(Modifier.width(betweenElementsPadding))
        }
    }

    if (text != null) {
        // Single-line, non-wrapping text that ends in an ellipsis when the button is narrower than
        // the text.
        Text(
            text = text,
            modifier = Modifier.wrapContentWidth(),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = textStyle
        )
    }

    if (label != null) {
        // Example: icon and label without text give exactly one spacer, a label alone gives none.
        if (text != null || icon != null) {
            Spacer(Modifier.width(betweenElementsPadding))
        }
        Box(contentAlignment = Alignment.TopStart) {
            label()
        }
    }
}
/**
 * Draws its own bordered, clickable Row instead of a Material button, so it has no modifier
 * parameter and no Material ripple or colour handling.
 */
@Composable
fun textButton(
    text: String,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    label: (@Composable BoxScope.() -> Unit)? = null,
    isEnabled: Boolean = true,
    isCompact: Boolean = false,
    minHeight: Dp = AppTheme.dimens.size.buttonHeightCompact,
    shape: Shape = CircleShape,
    contentColor: Color = AppTheme.colors.accent,
    betweenElementsPadding: Dp = AppTheme.dimens.offset.buttonBetweenElements,
    onClick: () -> Unit
) {
    // Disabling dims both the border and the content, because the same colour goes to each.
    val color: Color = if (isEnabled) contentColor else contentColor.copy(alpha = DISABLED_ALPHA)
    // The second defaultMinSize takes effect only if the first leaves the minimum height at zero,
    // for example when minHeight is 0.dp. The border is drawn before clipping, and clickable sits
    // inside the clip but outside the padding, so the ripple follows the shape and the padding
    // area is clickable too.
    Row(
        modifier = Modifier.defaultMinSize(minHeight = minHeight)
            .defaultMinSize(minHeight = AppTheme.dimens.size.buttonHeightCompact)
            .border(1.dp, color, shape)
            .clip(shape)
            .clickable(enabled = isEnabled) { onClick() }
            .padding(buttonContentPadding(icon != null, text.isNotEmpty(), label != null, isCompact)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // body2 is passed explicitly, so isCompact here affects only padding, not the text style.
        ButtonContent(
            text = text,
            icon = icon,
            label = label,
            contentColor = color,
            isCompact = isCompact,
            betweenElementsPadding = betweenElementsPadding,
            textStyle = AppTheme.typography.body2
        )
    }
}

@Composable
fun AppPrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    label: (@Composable BoxScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    backgroundColor: Color = AppTheme.colors.accent,
    contentColor: Color = AppTheme.colors.textWhite,
    shape: Shape = AppTheme.shapes.small
) {
    // The same value is used for minimum width and height, so an icon-only button is at least
    // square.
    val minSize = if (isCompact) AppTheme.dimens.size.buttonHeightCompact else AppTheme.dimens.size.buttonHeight
    // The button's own minimum size replaces the default minimum touch target
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Disabled colours equal the enabled ones, so the alpha modifier is the only visual change
        // when disabled.
        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(minWidth = minSize, minHeight = minSize)
                .alpha(if (enabled) 1f else 0.32f),
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = contentColor,
                disabledContainerColor = backgroundColor,
                disabledContentColor = contentColor,
            ),
            contentPadding = buttonContentPadding(icon != null, text != null, label != null, isCompact)
        ) {
            // Only the text is uppercased; icon and label slots are passed through unchanged.
            ButtonContent(
                text = text?.uppercase(),
                icon = icon,
                label = label,
                contentColor = contentColor,
                isCompact = isCompact
            )
        }
    }
}

/**
 * Identical in layout to AppPrimaryButton; only the default background and content colours differ.
 */
@Composable
fun AppSecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    label: (@Composable BoxScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    backgroundColor: Color = AppTheme.colors.background10,
    contentColor: Color = AppTheme.colors.accent,
    shape: Shape = AppTheme.shapes.small
) {
    val minSize = if (isCompact) AppTheme.dimens.size.buttonHeightCompact else AppTheme.dimens.size.buttonHeight
    // The button's own minimum size replaces the default minimum touch target
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Disabled colours again match the enabled ones, leaving the dimming to the alpha
        // modifier.
        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(minWidth = minSize, minHeight = minSize)
                .alpha(if (enabled) 1f else 0.32f),
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = contentColor,
                disabledContainerColor = backgroundColor,
                disabledContentColor = contentColor,
            ),
            contentPadding = buttonContentPadding(icon != null, text != null, label != null, isCompact),
        ) {
            ButtonContent(
                text = text?.uppercase(),
                icon = icon,
                label = label,
                contentColor = contentColor,
                isCompact = isCompact
            )
        }
    }
}

/**
 * Keeps the Material minimum touch target and the default TextButton shape, and applies no alpha
 * when disabled.
 */
@Composable
fun AppTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    label: (@Composable BoxScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    contentColor: Color = AppTheme.colors.accent
) {
    // Tints the press ripple with the content colour instead of the Material default.
    CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(color = contentColor)) {
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            contentPadding = buttonContentPadding(icon != null, text != null, label != null, isCompact)
        ) {
            ButtonContent(
                text = text?.uppercase(),
                icon = icon,
                label = label,
                contentColor = contentColor,
                isCompact = isCompact
            )
        }
    }
}

/**
 * Height rule matches AppPrimaryButton, plus a small resting elevation from the theme.
 */
@Composable
fun AppElevatedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: @Composable (BoxScope.() -> Unit)? = null,
    label: @Composable (BoxScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    backgroundColor: Color = AppTheme.colors.appbar,
    contentColor: Color = AppTheme.colors.accent,
    shape: Shape = AppTheme.shapes.small,
) {
    val minHeight = if (isCompact) {
        AppTheme.dimens.size.buttonHeightCompact
    } else {
        AppTheme.dimens.size.buttonHeight
    }

    // Drop the material minimum touch target so the button keeps its own height
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
    ) {
        // Uses the regular button colour set with matching disabled colours, so only the alpha
        // shows the disabled state.
        ElevatedButton(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(
                    minWidth = minHeight,
                    minHeight = minHeight,
                )
                .alpha(if (enabled) 1f else 0.32f),
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = contentColor,
                disabledContainerColor = backgroundColor,
                disabledContentColor = contentColor,
            ),
            enabled = enabled,
            contentPadding = buttonContentPadding(
                icon != null,
                text != null,
                label != null,
                isCompact,
            ),
            elevation = ButtonDefaults.elevatedButtonElevation(
                defaultElevation = AppTheme.elevations.smallest,
            ),
        ) {
            // Positional arguments match ButtonContent's first five parameters in order; spacing
            // and text style keep their defaults.
            ButtonContent(
                text?.uppercase(),
                icon,
                label,
                contentColor,
                isCompact,
            )
        }
    }
}

/**
 * No container colours are set, so the background is OutlinedButton's default; contentColor
 * reaches only the text and slot content.
 */
@Composable
fun AppOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: @Composable (BoxScope.() -> Unit)? = null,
    label: @Composable (BoxScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    contentColor: Color = AppTheme.colors.accent,
    shape: Shape = AppTheme.shapes.small,
) {
    val minHeight = if (isCompact) {
        AppTheme.dimens.size.buttonHeightCompact
    } else {
        AppTheme.dimens.size.buttonHeight
    }

    // Drop the material minimum touch target so the button keeps its own height
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
    ) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(
                    minWidth = minHeight,
                    minHeight = minHeight,
                )
                .alpha(if (enabled) 1f else 0.32f),
            shape = shape,
            border = BorderStroke(1.dp, AppTheme.colors.border),
            enabled = enabled,
            contentPadding = buttonContentPadding(
                icon != null,
                text != null,
                label != null,
                isCompact,
            ),
        ) {
            ButtonContent(
                text?.uppercase(),
                icon,
                label,
                contentColor,
                isCompact,
            )
        }
    }
}

/**
 * Unlike the other AppTextButton, this one takes a shape, sets a square minimum size, drops the
 * minimum touch target and applies no ripple colour.
 */
@Composable
fun AppTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: @Composable (BoxScope.() -> Unit)? = null,
    label: @Composable (BoxScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    contentColor: Color = AppTheme.colors.accent,
    shape: Shape = AppTheme.shapes.small,
) {
    val size =
        if (isCompact) {
            AppTheme.dimens.size.buttonHeightCompact
        } else {
            AppTheme.dimens.size.buttonHeight
        }
    // Padding is symmetric and ignores isCompact: zero when there is neither text nor label
    // (icon-only), the small horizontal offset otherwise.
    val contentPadding =
        if (text == null && label == null) {
            0.dp
        } else {
            AppTheme.dimens.offset.buttonHorizontalSmall
        }

    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        TextButton(
            modifier =
                modifier
                    .defaultMinSize(size, size)
                    .alpha(
                        if (enabled) {
                            1f
                        } else {
                            0.32f
                        },
                    ),
            onClick = onClick,
            enabled = enabled,
            shape = shape,
            contentPadding = PaddingValues(horizontal = contentPadding),
        ) {
            ButtonContent(
                text = text?.uppercase(),
                label = label,
                icon = icon,
                isCompact = isCompact,
                contentColor = contentColor,
            )
        }
    }
}

/**
 * Sets no minimum size, so the button's size comes from its content and padding only.
 */
@Composable
fun AppContentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    icon: @Composable (BoxScope.() -> Unit)? = null,
    label: @Composable (BoxScope.() -> Unit)? = null,
    contentColor: Color = AppTheme.colors.accent,
    backgroundColor: Color = AppTheme.colors.transparent,
    textStyle: TextStyle = AppTheme.typography.captionMedium,
    shape: Shape = AppTheme.shapes.small,
) {
    // Uses the smallest horizontal offset, with zero padding for icon-only content, as in the
    // second AppTextButton.
    val contentPadding =
        if (text == null && label == null) {
            0.dp
        } else {
            AppTheme.dimens.offset.buttonHorizontalSmallest
        }
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        Button(
            modifier =
                modifier
                    .alpha(
                        if (enabled) {
                            1f
                        } else {
                            0.32f
                        },
                    ),
            onClick = onClick,
            enabled = enabled,
            shape = shape,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = backgroundColor,
                    contentColor = contentColor,
                ),
            contentPadding = PaddingValues(horizontal = contentPadding),
        ) {
            // Text keeps its case and uses the given textStyle; isCompact is not passed and stays
            // false.
            ButtonContent(
                text = text,
                label = label,
                icon = icon,
                contentColor = contentColor,
                textStyle = textStyle,
            )
        }
    }
}
