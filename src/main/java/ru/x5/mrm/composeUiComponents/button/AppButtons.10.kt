/*
 * Each public button picks its color set, a height and a text style, then hands off to
 * AppBasicButton, which wraps the Material3 Button with shared padding, height and shape. Inside
 * the button, RowScope.ButtonContent cross-fades between the enabled and disabled looks and passes
 * an alpha to the private ButtonContent, which lays out leading content, text and trailing content
 * in a centered row. Control always runs button → AppBasicButton → Button → RowScope.ButtonContent
 * → private ButtonContent. Where a variant has isCompact, it switches height from 32 dp to 22 dp
 * and text from body15Medium to body14Medium.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeUiComponents.theme.AppColors
import ru.x5.mrm.composeUiComponents.theme.AppTheme

/**
 * Shared content padding for every button routed through AppBasicButton: 10 dp on each side, with
 * 5 dp top and 4 dp bottom, so a 32 dp button leaves 23 dp of height for content and a 22 dp one
 * leaves 13 dp.
 */
private val buttonPadding = PaddingValues(start = 10.dp, end = 10.dp, top = 5.dp, bottom = 4.dp)

/**
 * Базовая кнопка
 */
@Composable
fun AppContentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    containerColor: Color = Color.Transparent,
    contentColor: Color = Color.Unspecified,
    style: TextStyle = AppTheme.typography.body15Medium,
    shape: Shape = RoundedCornerShape(9.dp),
) {
    // No height is passed, so AppBasicButton's 32 dp default applies, and no
    // disabledContainerColor is set, so the disabled container comes from
    // ButtonDefaults.buttonColors rather than the shared disabled color the other variants use.
    AppBasicButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
        shape = shape,
    ) {
        // The caller's style goes through unchanged; this variant has no compact switch.
        ButtonContent(
            text = text,
            enabled = enabled,
            style = style,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
        )
    }
}

/**
 * Primary variant: theme primary and onPrimary by default, with the disabled container taken from
 * the AppColors.Dark palette object rather than from the theme's color scheme.
 */
@Composable
fun AppPrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    containerColor: Color = AppTheme.colorScheme.primary,
    contentColor: Color = AppTheme.colorScheme.onPrimary,
    shape: Shape = RoundedCornerShape(9.dp),
) {
    AppBasicButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor, disabledContainerColor = AppColors.Dark.control.disabledContainer),
        height = if (isCompact) 22.dp else 32.dp,
        shape = shape,
    ) {
        ButtonContent(
            text = text,
            enabled = enabled,
            style = if(isCompact) AppTheme.typography.body14Medium else AppTheme.typography.body15Medium,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
        )
    }
}

/**
 * Same layout and compact switch as the primary variant, but defaulting to surfaceTertiary and
 * onSurface.
 */
@Composable
fun AppSecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    containerColor: Color = AppTheme.colorScheme.surfaceTertiary,
    contentColor: Color = AppTheme.colorScheme.onSurface,
    shape: Shape = RoundedCornerShape(9.dp),
) {
    AppBasicButton(
        modifier = modifier,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = AppColors.Dark.control.disabledContainer,
        ),
        enabled = enabled,
        height = if (isCompact) 22.dp else 32.dp,
        shape = shape,
    ) {
        ButtonContent(
            text = text,
            enabled = enabled,
            style = if(isCompact) AppTheme.typography.body14Medium else AppTheme.typography.body15Medium,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
        )
    }
}

/**
 * Only the color set comes from elevatedButtonColors; AppBasicButton passes no elevation, so the
 * wrapped Button keeps its own default elevation.
 */
@Composable
fun AppElevatedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    containerColor: Color = AppTheme.colorScheme.surfaceOn,
    contentColor: Color = AppTheme.colorScheme.onSurface,
    shape: Shape = RoundedCornerShape(9.dp),
) {
    AppBasicButton(
        modifier = modifier,
        onClick = onClick,
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = AppColors.Dark.control.disabledContainer,
        ),
        enabled = enabled,
        height = if (isCompact) 22.dp else 32.dp,
        shape = shape,
    ) {
        ButtonContent(
            text = text,
            enabled = enabled,
            style = if(isCompact) AppTheme.typography.body14Medium else AppTheme.typography.body15Medium,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
        )
    }
}

/**
 * There is no contentColor parameter here, so the content color is whatever outlinedButtonColors
 * supplies by default.
 */
@Composable
fun AppOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    containerColor: Color = AppTheme.colorScheme.surfaceOn,
    shape: Shape = RoundedCornerShape(9.dp),
) {
    // The 1 dp border uses the theme outline color in both enabled and disabled states, since the
    // stroke is not tied to enabled.
    AppBasicButton(
        modifier = modifier,
        onClick = onClick,
        colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor, disabledContainerColor = AppColors.Dark.control.disabledContainer),
        enabled = enabled,
        height = if (isCompact) 22.dp else 32.dp,
        border = BorderStroke(1.dp, AppTheme.colorScheme.outline),
        shape = shape,
    ) {
        ButtonContent(
            text = text,
            enabled = enabled,
            style = if(isCompact) AppTheme.typography.body14Medium else AppTheme.typography.body15Medium,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
        )
    }
}

/**
 * Unlike the other variants, the content color is fixed to onSurface and cannot be overridden by
 * the caller.
 */
@Composable
fun AppTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    isCompact: Boolean = false,
    containerColor: Color = AppTheme.colorScheme.widgetBackground,
    shape: Shape = RoundedCornerShape(9.dp),
) {
    AppBasicButton(
        modifier = modifier,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = AppTheme.colorScheme.onSurface,
            disabledContainerColor = AppColors.Dark.control.disabledContainer,
        ),
        enabled = enabled,
        height = if (isCompact) 22.dp else 32.dp,
        shape = shape,
    ) {
        ButtonContent(
            text = text,
            enabled = enabled,
            style = if(isCompact) AppTheme.typography.body14Medium else AppTheme.typography.body15Medium,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
        )
    }
}

/**
 * Базовая кнопка
 */
@Composable
internal fun AppBasicButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    height: Dp = 32.dp,
    border: BorderStroke? = null,
    shape: Shape = RoundedCornerShape(9.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // The fixed height is chained after the caller's modifier, so a height the caller already set
    // in modifier constrains the button first and takes precedence over this one.
    Button(
        onClick = onClick,
        enabled = enabled,
        interactionSource = interactionSource,
        modifier = modifier.height(height),
        colors = colors,
        border = border,
        contentPadding = buttonPadding,
        shape = shape,
        content = content,
    )
}

/**
 * Wraps the row in a cross-fade on enabled; containerColor only selects which content color is
 * passed down, and the calls in this file leave it at Unspecified.
 */
@Composable
fun RowScope.ButtonContent(
    text: String?,
    enabled: Boolean = true,
    style: TextStyle,
    leadingContent: (@Composable RowScope.() -> Unit)?,
    trailingContent: (@Composable RowScope.() -> Unit)?,
    containerColor: Color = Color.Unspecified
) {
    // Changing enabled fades the old row out while the new one fades in; weight(1f) makes the
    // animated area fill the width left in the Button's row, with the content centered in it.
    AnimatedContent(
        targetState = enabled,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        contentAlignment = Alignment.Center,
        modifier = Modifier.weight(1f)
    ) { isEnabled ->
        val contentColor = if (containerColor == Color.Transparent) Color.Unspecified else LocalContentColor.current
        // Disabled content is drawn at 30 % opacity. Just above, a Transparent containerColor
        // yields Unspecified; any other value, including the Unspecified default, reads
        // LocalContentColor, which Button has set to its enabled or disabled content color.
        val alpha = if(isEnabled) 1f else 0.3f
        // Resolves to the private overload because of the alpha argument; its containerColor
        // parameter actually receives the content color chosen above, not a background.
        ButtonContent(
            text = text,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            containerColor = contentColor,
            enabled = isEnabled,
            alpha = alpha,
            style = style,
        )
    }
}

@Composable
private fun ButtonContent(
    text: String?,
    leadingContent: (@Composable RowScope.() -> Unit)?,
    trailingContent: (@Composable RowScope.() -> Unit)?,
    containerColor: Color,
    enabled: Boolean,
    alpha: Float,
    style: TextStyle,
) {
    // Shifts the whole row 0.2 dp upward; absoluteOffset ignores layout direction, which does not
    // matter here since x is zero.
    Row(
        modifier = Modifier.absoluteOffset(x = 0.dp, y = (-0.2).dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Re-provides the chosen color so leading and trailing slots that read LocalContentColor
        // use it; the alpha is applied only to the text, so those slots are not dimmed when
        // disabled.
        CompositionLocalProvider(LocalContentColor provides containerColor) {
            // The 4 dp gap is added only when leading content exists, so a text-only button has no
            // stray spacing.
            if (leadingContent != null) {
                leadingContent()
                Spacer(modifier = Modifier.width(4.dp))
            }
            // A null text renders nothing, but an empty string still places a BasicText.
            text?.let {
                // Explicit color merged into the style: when it is Unspecified, merge keeps the
                // style's own color; otherwise it overrides it.
                BasicText(
                    modifier = Modifier.alpha(alpha),
                    text = text,
                    style = style.merge(TextStyle(color = containerColor)),
                )
            }
            // Mirrors the leading slot: the 4 dp spacer comes before the trailing content and only
            // when that content is present.
            if (trailingContent != null) {
                Spacer(modifier = Modifier.width(4.dp))
                trailingContent()
            }
        }
    }
}
