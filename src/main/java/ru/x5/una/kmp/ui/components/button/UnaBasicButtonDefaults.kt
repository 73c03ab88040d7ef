/*
 * Builds the library's basic buttons on top of the Material 3 Button. UnaBasicButtonDefaults maps
 * the current UnaTheme color scheme to primary or secondary UnaBasicButtonColors.
 * UnaDefaultBasicButton (a label with optional icons and badge) and UnaDefaultBasicIconButton (a
 * single icon slot) choose padding by size and pass their content to UnaDefaultBasicButtonLayout.
 * That layout sets the minimum size, shape, elevation, border and container colors. The text
 * button arranges its parts through UnaBasicButtonContentRow, and the per-size dimensions are the
 * private constants at the end.
 */
package ru.x5.una.kmp.ui.components.button

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Object of default
 * UnaBasicPrimaryButton and UnaBasicSecondaryButton values.
 */
internal object UnaBasicButtonDefaults {
  /**
   * Primary mapping: an accent container with white label and icons when enabled. When disabled,
   * the container and the border both use BackgroundLevel1, so the border blends into the fill.
   */
  private fun getDefaultPrimaryButtonColors(scheme: UnaColorScheme): UnaBasicButtonColors = UnaBasicButtonColors(
    containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
    disabledContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
    borderColor = scheme.fromToken(UnaColorSchemeKeyToken.PositiveBorder),
    disabledBorderColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    disabledContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
    leadingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    disabledLeadingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
    trailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    disabledTrailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
  )

  /**
   * Secondary mapping: a Surface container with ContentPrimary text. The icons use ContentTertiary
   * whether enabled or not, so disabling changes only the container, border and text colors.
   */
  private fun getDefaultSecondaryButtonColors(scheme: UnaColorScheme): UnaBasicButtonColors = UnaBasicButtonColors(
    containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Surface),
    disabledContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
    borderColor = scheme.fromToken(UnaColorSchemeKeyToken.Border),
    disabledBorderColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
    contentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
    disabledContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
    leadingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
    disabledLeadingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
    trailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
    disabledTrailingContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
  )

  /**
   * Composable because it reads UnaTheme.colors. The colors object is built again from the scheme
   * on each call and is not remembered.
   */
  @Composable
  fun unaBasicPrimaryButtonColors(): UnaBasicButtonColors = getDefaultPrimaryButtonColors(
    scheme = UnaTheme.colors,
  )

  /**
   * Same as the primary accessor, but with the secondary token mapping.
   */
  @Composable
  fun unaBasicSecondaryButtonColors(): UnaBasicButtonColors = getDefaultSecondaryButtonColors(
    scheme = UnaTheme.colors,
  )
}

/**
 * Text button. LARGE uses dimens.dp16 horizontal padding and TINY uses dimens.dp8, with no
 * vertical padding, so height comes from the layout's minimum size. Icons are 24dp (LARGE) or 12dp
 * (TINY) and are tinted from the leading or trailing color pair. Example: a LARGE button with only
 * a label gets dimens.dp16 padding plus a 4dp spacer on each side of the text.
 */
@Composable
fun UnaDefaultBasicButton(
    buttonSize: UnaBasicButtonSize,
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    badgeContent: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    isWide: Boolean = false,
    colors: UnaBasicButtonColors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaTheme.elevations.overlay
) = UnaDefaultBasicButtonLayout(
    buttonSize = buttonSize,
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    colors = colors,
    contentPadding = when (buttonSize) {
        UnaBasicButtonSize.LARGE -> PaddingValues(
            horizontal = UnaTheme.dimens.dp16,
            vertical = 0.dp
        )

        UnaBasicButtonSize.TINY -> PaddingValues(
            horizontal = UnaTheme.dimens.dp8,
            vertical = 0.dp
        )
    },
    borderWidth = borderWidth,
    elevation = elevation,
    content = {
        val customModifier = if (isWide) {
            // A wide button stretches the content row to the button width, so the weighted label
            // can push the badge and trailing icon to the far edge.
            Modifier.fillMaxWidth()
        } else {
            // Otherwise the row takes its maximum intrinsic width, so the button hugs its content.
            Modifier.width(IntrinsicSize.Max)
        }
        val contentModifier = Modifier
            .align(Alignment.CenterVertically)
            .then(customModifier)

        val leadingContent: (@Composable RowScope.() -> Unit)? = leadingIcon?.let { icon ->
            {
                // A null content description marks the icon as decorative for accessibility; only
                // the label is announced. The tint switches between the enabled and disabled
                // leading colors here, not through Material.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(
                        when (buttonSize) {
                            UnaBasicButtonSize.LARGE -> BasicButtonIconSize
                            UnaBasicButtonSize.TINY -> BasicTinyButtonIconSize
                        }
                    ),
                    tint = if (enabled) colors.leadingContentColor else colors.disabledLeadingContentColor
                )
            }
        }

        val trailingContent: (@Composable RowScope.() -> Unit)? = trailingIcon?.let { icon ->
            {
                // Mirrors the leading icon, but is tinted from the trailing color pair.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(
                        when (buttonSize) {
                            UnaBasicButtonSize.LARGE -> BasicButtonIconSize
                            UnaBasicButtonSize.TINY -> BasicTinyButtonIconSize
                        }
                    ),
                    tint = if (enabled) colors.trailingContentColor else colors.disabledTrailingContentColor
                )
            }
        }

        UnaBasicButtonContentRow(
            buttonSize = buttonSize,
            textContent = {
                if (leadingIcon == null) {
                    // With no leading icon, this spacer (4dp LARGE, 2dp TINY) keeps the label off
                    // the start padding. With an icon, the row's between-spacing does that job.
                    Spacer(
                        modifier = Modifier.width(
                            when (buttonSize) {
                                UnaBasicButtonSize.LARGE -> BasicButtonPadding
                                UnaBasicButtonSize.TINY -> BasicTinyButtonPadding
                            }
                        )
                    )
                }
                val textStyle = when (buttonSize) {
                    // The label takes weight 1 but fills its share only when wide. On a narrow
                    // button it keeps its own width, and when space runs out it ellipsizes on a
                    // single line.
                    UnaBasicButtonSize.LARGE -> UnaTheme.typography.titleMedium
                    UnaBasicButtonSize.TINY -> UnaTheme.typography.labelMedium
                }
                val textColor = if (enabled) colors.contentColor else colors.disabledContentColor
                Text(
                    text = text,
                    modifier = Modifier.weight(weight = 1f, fill = isWide),
                    color = textColor,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
                if (badgeContent == null && trailingIcon == null) {
                    // The end spacer appears only when nothing follows the label. A badge or
                    // trailing icon gets the row's between-spacing instead, so the gap is never
                    // added twice.
                    Spacer(
                        modifier = Modifier.width(
                            when (buttonSize) {
                                UnaBasicButtonSize.LARGE -> BasicButtonPadding
                                UnaBasicButtonSize.TINY -> BasicTinyButtonPadding
                            }
                        )
                    )
                }
            },
            modifier = contentModifier,
            leadingContent = leadingContent,
            badge = badgeContent,
            trailingContent = trailingContent,
            isWide = isWide
        )
    }
)

/**
 * Icon-only variant. The caller draws the icon, and the padding is uniform: dimens.dp12 for LARGE,
 * dimens.dp8 for TINY. The optional badge is a later child of the same Box, so it is drawn over
 * the icon. With the 48dp or 28dp minimum size from the layout, the button is at least square.
 */
@Composable
fun UnaDefaultBasicIconButton(
    buttonSize: UnaBasicButtonSize,
    icon: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    badgeContent: (@Composable BoxScope.() -> Unit)? = null,
    colors: UnaBasicButtonColors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaTheme.elevations.overlay
) =
    UnaDefaultBasicButtonLayout(
        buttonSize = buttonSize,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = when (buttonSize) {
            UnaBasicButtonSize.LARGE -> PaddingValues(UnaTheme.dimens.dp12)
            UnaBasicButtonSize.TINY -> PaddingValues(UnaTheme.dimens.dp8)
        },
        borderWidth = borderWidth,
        elevation = elevation,
        content = {
            Box {
                icon()
                // The badge receives the Box scope, so it can align itself within the icon's
                // bounds.
                badgeContent?.invoke(this)
            }
        }
    )

/**
 * Both variants end up in this Material Button wrapper. It reads only the container, content and
 * border colors; the icon color fields are used solely by the text button's own icons.
 */
@Composable
fun UnaDefaultBasicButtonLayout(
    buttonSize: UnaBasicButtonSize,
    content: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    colors: UnaBasicButtonColors,
    contentPadding: PaddingValues,
    borderWidth: Dp,
    elevation: Dp
) = // The minimum interactive size is switched off so the button keeps its own height
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
    // The minimum width equals the minimum height (48dp LARGE, 28dp TINY). defaultMinSize applies
    // only where the caller's modifier leaves that dimension unconstrained.
    val buttonModifier = modifier.defaultMinSize(
        minWidth = when (buttonSize) {
            UnaBasicButtonSize.LARGE -> BasicButtonHeight
            UnaBasicButtonSize.TINY -> BasicTinyButtonHeight
        },
        minHeight = when (buttonSize) {
            UnaBasicButtonSize.LARGE -> BasicButtonHeight
            UnaBasicButtonSize.TINY -> BasicTinyButtonHeight
        }
    )
    val shape = when (buttonSize) {
        UnaBasicButtonSize.LARGE -> UnaTheme.shapes.large
        UnaBasicButtonSize.TINY -> UnaTheme.shapes.medium
    }
    // Every interactive state gets the same elevation, so pressing, hovering or focusing leaves
    // the shadow unchanged. Only the disabled state drops to noShadow.
    val buttonElevation = ButtonDefaults.buttonElevation(
        defaultElevation = elevation,
        pressedElevation = elevation,
        focusedElevation = elevation,
        hoveredElevation = elevation,
        disabledElevation = UnaTheme.elevations.noShadow
    )
    // A border is created only for a nonzero width. With the default 0.dp, both border colors are
    // ignored; otherwise enabled chooses between them.
    val border = if (borderWidth != 0.dp) {
        BorderStroke(
            width = borderWidth,
            color = if (enabled) colors.borderColor else colors.disabledBorderColor
        )
    } else {
        null
    }
    // Only the container and content colors reach Material. The text button's label and icons
    // still pass their colors explicitly.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = colors.containerColor,
        contentColor = colors.contentColor,
        disabledContainerColor = colors.disabledContainerColor,
        disabledContentColor = colors.disabledContentColor
    )
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        elevation = buttonElevation,
        border = border,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * Places leading content, text, badge and trailing content from start to end, centered vertically.
 * A spacer goes between each optional part and the text: 4dp when not wide, 8dp LARGE or 6dp TINY
 * when wide. Example: a wide LARGE button with a leading icon and a badge gives icon, 8dp, text,
 * 8dp, badge.
 */
@Composable
fun UnaBasicButtonContentRow(
    buttonSize: UnaBasicButtonSize,
    textContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    badge: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    isWide: Boolean = false
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (leadingContent != null) {
            leadingContent()
            Spacer(
                modifier = Modifier.width(
                    if (isWide) {
                        when (buttonSize) {
                            UnaBasicButtonSize.LARGE -> BasicButtonWideBetweenPadding
                            UnaBasicButtonSize.TINY -> BasicTinyButtonWideBetweenPadding
                        }
                    } else {
                        BasicButtonBetweenPadding
                    }
                )
            )
        }

        // The text slot is always present and runs in this Row's scope, which makes the label's
        // weight modifier apply here.
        textContent()

        if (badge != null) {
            Spacer(
                modifier = Modifier.width(
                    if (isWide) {
                        when (buttonSize) {
                            UnaBasicButtonSize.LARGE -> BasicButtonWideBetweenPadding
                            UnaBasicButtonSize.TINY -> BasicTinyButtonWideBetweenPadding
                        }
                    } else {
                        BasicButtonBetweenPadding
                    }
                )
            )
            badge()
        }

        // The trailing spacer sits after any badge, so with both present the order is text, gap,
        // badge, gap, icon.
        if (trailingContent != null) {
            Spacer(
                modifier = Modifier.width(
                    if (isWide) {
                        when (buttonSize) {
                            UnaBasicButtonSize.LARGE -> BasicButtonWideBetweenPadding
                            UnaBasicButtonSize.TINY -> BasicTinyButtonWideBetweenPadding
                        }
                    } else {
                        BasicButtonBetweenPadding
                    }
                )
            )
            trailingContent()
        }
    }
}

/**
 * These dimensions are shared by the layouts above. The heights double as minimum widths, and the
 * TINY values give the compact variant of each.
 */
private val BasicButtonHeight = 48.dp
private val BasicTinyButtonHeight = 28.dp
private val BasicButtonIconSize = 24.dp
private val BasicTinyButtonIconSize = 12.dp
private val BasicButtonPadding = 4.dp
private val BasicTinyButtonPadding = 2.dp
private val BasicButtonBetweenPadding = 4.dp
private val BasicButtonWideBetweenPadding = 8.dp
private val BasicTinyButtonWideBetweenPadding = 6.dp
