/*
 * Provides a flat button's default colors from the theme's color scheme and draws the button on
 * top of a Material3 Button. The size enum picks the height, shape, horizontal padding, icon size,
 * spacer width and text style. The chosen values and the color set go to Button, and the content
 * is passed to UnaFlatButtonContentRow, which lays out leading icon, text, badge and trailing
 * icon. A disabled button takes the disabled colors and is also faded as a whole.
 */
package ru.x5.una.kmp.ui.components.button

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object UnaFlatButtonDefaults {
    /**
     * Maps each color slot to one scheme token. The disabled container and disabled border both
     * use BackgroundLevel1, so a disabled border has the same color as its container.
     */
    private fun defaultButtonColors(scheme: UnaColorScheme) = UnaFlatButtonColors(
        containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Surface),
        disabledContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        borderColor = scheme.fromToken(UnaColorSchemeKeyToken.PositiveBorder),
        disabledBorderColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        contentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
        disabledContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        leadingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
        disabledLeadingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        trailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
        disabledTrailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
    )

    @Composable
    fun unaFlatButtonColors() = defaultButtonColors(UnaTheme.colors)
}

/**
 * Applied as alpha to the whole button when it is disabled. It works on top of the disabled
 * colors, so disabled content ends up at 40% opacity of its already disabled color.
 */
private const val DISABLED_ALPHA = 0.4f
/**
 * Button heights per size. Each height is also used as the minimum width, so narrow content still
 * gives at least a square button, for example 24x24 for SMALL.
 */
private val FlatLargeButtonHeight = 36.dp
private val FlatMediumButtonHeight = 32.dp
private val FlatSmallButtonHeight = 24.dp
private val FlatLargeButtonIconSize = 16.dp
private val FlatMediumButtonIconSize = 12.dp
private val FlatSmallButtonIconSize = 10.dp
/**
 * Horizontal padding only. The button passes no vertical content padding, so height comes from the
 * minimum size and the content.
 */
private val FlatLargeButtonContentPadding = 12.dp
private val FlatMediumButtonContentPadding = 10.dp
internal val FlatSmallButtonContentPadding: Dp = 8.dp
/**
 * Widths of the spacers placed beside the text when no icon or badge sits on that side. LARGE and
 * MEDIUM share 4dp.
 */
private val FlatLargeButtonPadding = 4.dp
private val FlatMediumButtonPadding = 4.dp
private val FlatSmallButtonPadding = 2.dp

/**
 * Changing one size-dependent value means editing its when branch here. Every branch covers all
 * three UnaFlatButtonSize entries, so adding an entry breaks compilation until each when handles
 * it.
 */
@Suppress("LongMethod")
@Composable
internal fun UnaDefaultFlatButton(
    buttonSize: UnaFlatButtonSize,
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    badgeContent: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    colors: UnaFlatButtonColors = UnaFlatButtonDefaults.unaFlatButtonColors(),
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaTheme.elevations.noShadow,
) {
    // Setting the minimum interactive size to Unspecified stops Material3 from enlarging the
    // button to its minimum touch target. Without it, the 24dp and 32dp heights would be padded
    // out.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
    ) {
        val height = when (buttonSize) {
            UnaFlatButtonSize.LARGE -> FlatLargeButtonHeight
            UnaFlatButtonSize.MEDIUM -> FlatMediumButtonHeight
            UnaFlatButtonSize.SMALL -> FlatSmallButtonHeight
        }

        // Alpha is applied to the caller's modifier chain before the minimum size. The minimum
        // size is height by height, so content that is shorter or narrower than the height is
        // still centered in a button of at least that size.
        val mModifier = modifier
            .alpha(if (enabled) 1f else DISABLED_ALPHA)
            .defaultMinSize(
                minWidth = height,
                minHeight = height,
            )

        // LARGE and MEDIUM share the mediumOver shape, and only SMALL uses medium.
        val mShape = when (buttonSize) {
            UnaFlatButtonSize.LARGE -> UnaTheme.shapes.mediumOver
            UnaFlatButtonSize.MEDIUM -> UnaTheme.shapes.mediumOver
            UnaFlatButtonSize.SMALL -> UnaTheme.shapes.medium
        }
        val mContentPadding = when (buttonSize) {
            UnaFlatButtonSize.LARGE -> FlatLargeButtonContentPadding
            UnaFlatButtonSize.MEDIUM -> FlatMediumButtonContentPadding
            UnaFlatButtonSize.SMALL -> FlatSmallButtonContentPadding
        }

        // Material's Button gets only container and content colors. The text and icons below set
        // their colors explicitly by enabled state, so the leading and trailing colors take
        // effect. Elevation is the same for the default, pressed, focused and hovered states, so
        // interaction never changes the shadow. A disabled button always has noShadow.
        Button(
            onClick = onClick,
            modifier = mModifier,
            enabled = enabled,
            shape = mShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.containerColor,
                contentColor = colors.contentColor,
                disabledContainerColor = colors.disabledContainerColor,
                disabledContentColor = colors.disabledContentColor,
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = elevation,
                pressedElevation = elevation,
                focusedElevation = elevation,
                hoveredElevation = elevation,
                disabledElevation = UnaTheme.elevations.noShadow,
            ),
            border = if (borderWidth != 0.dp) {
                // A border is drawn only for a nonzero borderWidth. With the default of 0dp,
                // borderColor and disabledBorderColor go unused, and the color follows enabled.
                BorderStroke(
                    borderWidth,
                    if (enabled) colors.borderColor else colors.disabledBorderColor,
                )
            } else null,
            contentPadding = PaddingValues(
                horizontal = mContentPadding,
            ),
        ) {
            // IntrinsicSize.Max sizes the row to its content's preferred width. The Text uses
            // weight(1f, fill = false), so under a tighter width constraint only the text shrinks
            // and ellipsizes while the icons keep their size.
            UnaFlatButtonContentRow(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .align(Alignment.CenterVertically),
                textContent = {
                    if (leadingIcon == null) {
                        // With no leading icon, a size-based spacer keeps the text off the content
                        // padding. With a leading icon, the row's own 4dp spacer after the icon
                        // serves this role instead.
                        val leadingSpaceWidth = when (buttonSize) {
                            UnaFlatButtonSize.LARGE -> FlatLargeButtonPadding
                            UnaFlatButtonSize.MEDIUM -> FlatMediumButtonPadding
                            UnaFlatButtonSize.SMALL -> FlatSmallButtonPadding
                        }
                        Spacer(Modifier.width(leadingSpaceWidth))
                    }
                    Text(
                        modifier = Modifier.weight(1f, fill = false),
                        text = text,
                        style = when (buttonSize) {
                            // LARGE and MEDIUM share labelLarge, and only SMALL uses labelSmall.
                            // The text is a single line ending in an ellipsis, and its color
                            // follows enabled.
                            UnaFlatButtonSize.LARGE -> UnaTheme.typography.labelLarge
                            UnaFlatButtonSize.MEDIUM -> UnaTheme.typography.labelLarge
                            UnaFlatButtonSize.SMALL -> UnaTheme.typography.labelSmall
                        },
                        color = if (enabled) colors.contentColor else colors.disabledContentColor,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )

                    if (badgeContent != null || trailingIcon != null) return@UnaFlatButtonContentRow

                    val trailingSpaceWidth = when (buttonSize) {
                        // Reached only when neither badge nor trailing icon is given, because of
                        // the early return above. For example, a LARGE text-only button has 12dp
                        // padding plus a 4dp spacer on each side of the text.
                        UnaFlatButtonSize.LARGE -> FlatLargeButtonPadding
                        UnaFlatButtonSize.MEDIUM -> FlatMediumButtonPadding
                        UnaFlatButtonSize.SMALL -> FlatSmallButtonPadding
                    }
                    Spacer(Modifier.width(trailingSpaceWidth))
                },
                leadingContent = if (leadingIcon == null) null else {
                    {
                        // The icon is decorative for accessibility because its contentDescription
                        // is null. Its size is 16, 12 or 10dp by button size, and its tint uses
                        // the leading color pair.
                        Icon(
                            imageVector = leadingIcon,
                            contentDescription = null,
                            modifier = Modifier.size(
                                when (buttonSize) {
                                    UnaFlatButtonSize.LARGE -> FlatLargeButtonIconSize
                                    UnaFlatButtonSize.MEDIUM -> FlatMediumButtonIconSize
                                    UnaFlatButtonSize.SMALL -> FlatSmallButtonIconSize
                                },
                            ),
                            tint = if (enabled) colors.leadingContentColor else colors.disabledLeadingContentColor,
                        )
                    }
                },
                badge = badgeContent,
                trailingContent = if (trailingIcon == null) null else {
                    {
                        // Same sizing as the leading icon, but the tint uses the separate trailing
                        // color pair.
                        Icon(
                            imageVector = trailingIcon,
                            contentDescription = null,
                            modifier = Modifier.size(
                                when (buttonSize) {
                                    UnaFlatButtonSize.LARGE -> FlatLargeButtonIconSize
                                    UnaFlatButtonSize.MEDIUM -> FlatMediumButtonIconSize
                                    UnaFlatButtonSize.SMALL -> FlatSmallButtonIconSize
                                },
                            ),
                            tint = if (enabled) colors.trailingContentColor else colors.disabledTrailingContentColor,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Lays the optional slots out in a vertically centered Row in the order leading, text, badge,
 * trailing. A 4dp spacer goes between each present slot and the text side, and absent slots add
 * nothing. With all four slots, the row is leading, 4dp, text, 4dp, badge, 4dp, trailing.
 */
@Composable
internal fun UnaFlatButtonContentRow(
    textContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    badge: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingContent != null) {
            leadingContent()
            Spacer(Modifier.width(UnaTheme.dimens.dp4))
        }
        textContent()
        if (badge != null) {
            Spacer(Modifier.width(UnaTheme.dimens.dp4))
            badge()
        }
        if (trailingContent != null) {
            Spacer(Modifier.width(UnaTheme.dimens.dp4))
            trailingContent()
        }
    }
}
