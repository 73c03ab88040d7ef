/*
 * Builds the theme-driven flat button that the sized wrappers call. UnaFlatButtonDefaults maps
 * theme color tokens into a UnaFlatButtonColors. UnaDefaultFlatButton turns a UnaFlatButtonSize
 * into height, corner shape, padding, icon size and text style, then hands them to a Material 3
 * Button. Inside the button, optional leading and trailing icons are built as lambdas and passed,
 * with the label and badge, to UnaFlatButtonContentRow, which lays them out from start to end. The
 * enabled flag drives Material's disabled colors, an extra alpha and the choice of each tint.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.v2.color.fromToken
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
     * Reads each slot from the given scheme by token. The disabled container and the disabled
     * border share BackgroundLevel1, and the enabled label, leading and trailing colors all use
     * Accent. Because the scheme is a parameter, this function needs no composition.
     */
    private fun getDefaultButtonColors(scheme: UnaColorScheme): UnaFlatButtonColors =
        UnaFlatButtonColors(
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

    /**
     * Reads the current UnaThemeV2 colors, so it is called in composition, as in the default
     * argument of UnaDefaultFlatButton; each call builds a new instance.
     */
    @Composable
    fun unaFlatButtonColors() = getDefaultButtonColors(UnaThemeV2.colors)
}

/**
 * Opacity for the whole disabled button, applied on top of the disabled colors, so disabled
 * content is drawn at 40% of its own alpha.
 */
private val DISABLED_ALPHA = 0.4f
/**
 * Height for each size. These values also serve as minimum widths, so a short or empty label still
 * gives a button at least as wide as it is tall.
 */
private val FlatLargeButtonHeight = 36.dp
private val FlatMediumButtonHeight = 32.dp
private val FlatSmallButtonHeight = 24.dp

/**
 * Edge length of the icon for each size, used for both the leading and the trailing icon.
 */
private val FlatLargeButtonIconSize = 16.dp
private val FlatMediumButtonIconSize = 12.dp
private val FlatSmallButtonIconSize = 10.dp

/**
 * Horizontal padding inside the button for each size. The vertical padding is always 0.dp, so the
 * height comes from the minimum height and the content.
 */
private val FlatLargeButtonContentPadding = 12.dp
private val FlatMediumButtonContentPadding = 10.dp
val FlatSmallButtonContentPadding = 8.dp


/**
 * Width of the extra spacer put beside the label on a side that has no icon or badge, so the text
 * there does not sit right against the content padding.
 */
private val FlatLargeButtonPadding = 4.dp
private val FlatMediumButtonPadding = 4.dp
private val FlatSmallButtonPadding = 2.dp

/**
 * Every value that depends on size is chosen by a when over buttonSize, so a new UnaFlatButtonSize
 * entry needs a branch in each of them. A borderWidth of exactly 0.dp means no border. The
 * elevation applies to every interactive state but drops to noShadow when the button is disabled.
 */
@Composable
fun UnaDefaultFlatButton(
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
    elevation: Dp = UnaThemeV2.elevations.noShadow
) {

    // Unspecified stops Material from enlarging the touch target past the 24–36dp heights, so the
    // button is measured at its declared size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // The caller's modifier comes first, and the alpha and minimum size follow it. Example: a
        // disabled SMALL button is at least 24dp by 24dp and is drawn at 0.4 alpha.
        val roundedModifier = modifier
            .alpha(if (enabled) 1f else DISABLED_ALPHA)
            .defaultMinSize(
                minWidth = when (buttonSize) {
                    UnaFlatButtonSize.LARGE -> FlatLargeButtonHeight
                    UnaFlatButtonSize.MEDIUM -> FlatMediumButtonHeight
                    UnaFlatButtonSize.SMALL -> FlatSmallButtonHeight
                },
                minHeight = when (buttonSize) {
                    UnaFlatButtonSize.LARGE -> FlatLargeButtonHeight
                    UnaFlatButtonSize.MEDIUM -> FlatMediumButtonHeight
                    UnaFlatButtonSize.SMALL -> FlatSmallButtonHeight
                }
            )

        // LARGE and MEDIUM share the mediumOver shape; only SMALL uses medium.
        val shape = when (buttonSize) {
            UnaFlatButtonSize.LARGE -> UnaThemeV2.shapes.mediumOver
            UnaFlatButtonSize.MEDIUM -> UnaThemeV2.shapes.mediumOver
            UnaFlatButtonSize.SMALL -> UnaThemeV2.shapes.medium
        }

        val contentPadding = when (buttonSize) {
            UnaFlatButtonSize.LARGE -> FlatLargeButtonContentPadding
            UnaFlatButtonSize.MEDIUM -> FlatMediumButtonContentPadding
            UnaFlatButtonSize.SMALL -> FlatSmallButtonContentPadding
        }

        val flatButtonPadding = PaddingValues(horizontal = contentPadding, vertical = 0.dp)

        // Default, pressed, focused and hovered all get the same elevation, so the shadow does not
        // change on interaction.
        val flatButtonElevation = ButtonDefaults.buttonElevation(
            defaultElevation = elevation,
            pressedElevation = elevation,
            focusedElevation = elevation,
            hoveredElevation = elevation,
            disabledElevation = UnaThemeV2.elevations.noShadow
        )
        // The border color follows enabled. With UnaElevatedButton's default width of 0.dp, no
        // border is drawn.
        val border = when (borderWidth) {
            0.dp -> null
            else -> BorderStroke(
                width = borderWidth,
                color = if (enabled) colors.borderColor else colors.disabledBorderColor
            )
        }
        // Only container and content colors go to Material; the icons get their tints directly on
        // each Icon below.
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor,
        )
        Button(
            onClick = onClick,
            modifier = roundedModifier,
            enabled = enabled,
            shape = shape,
            colors = buttonColors,
            elevation = flatButtonElevation,
            border = border,
            contentPadding = flatButtonPadding
        ) {
            // Sizes the row to its children's maximum intrinsic width and centers it vertically
            // within the button's own row.
            val flatButtonContentModifier = Modifier.width(IntrinsicSize.Max)
                .align(Alignment.CenterVertically)

            // Null when there is no icon, so UnaFlatButtonContentRow skips both the icon and its
            // spacer. A null contentDescription marks the icon as decorative.
            val leadingContent: (@Composable RowScope.() -> Unit)? = leadingIcon?.let {
                {

                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        modifier = Modifier.size(
                            when (buttonSize) {
                                UnaFlatButtonSize.LARGE -> FlatLargeButtonIconSize
                                UnaFlatButtonSize.MEDIUM -> FlatMediumButtonIconSize
                                UnaFlatButtonSize.SMALL -> FlatSmallButtonIconSize
                            }
                        ),
                        tint = if (enabled) colors.leadingContentColor else colors.disabledLeadingContentColor,
                    )
                }
            }

            // Built like the leading icon, but tinted with the trailing color pair.
            val trailingContent: (@Composable RowScope.() -> Unit)? = trailingIcon?.let {
                {

                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        modifier = Modifier.size(
                            when (buttonSize) {
                                UnaFlatButtonSize.LARGE -> FlatLargeButtonIconSize
                                UnaFlatButtonSize.MEDIUM -> FlatMediumButtonIconSize
                                UnaFlatButtonSize.SMALL -> FlatSmallButtonIconSize
                            }
                        ),
                        tint = if (enabled) colors.trailingContentColor else colors.disabledTrailingContentColor,
                    )
                }
            }

            UnaFlatButtonContentRow(
                modifier = flatButtonContentModifier,
                textContent = {
                    if (leadingIcon == null) Spacer(
                        Modifier.width(
                            when (buttonSize) {
                                UnaFlatButtonSize.LARGE -> FlatLargeButtonPadding
                                UnaFlatButtonSize.MEDIUM -> FlatMediumButtonPadding
                                UnaFlatButtonSize.SMALL -> FlatSmallButtonPadding
                            }
                        )
                    )
                    Text(
                        text = text,
                        modifier = Modifier
                            .weight(weight = 1f, fill = false),
                        color = if (enabled) colors.contentColor else colors.disabledContentColor,
                        style = when (buttonSize) {
                            UnaFlatButtonSize.LARGE -> UnaThemeV2.typography.labelLarge
                            UnaFlatButtonSize.MEDIUM -> UnaThemeV2.typography.labelLarge
                            UnaFlatButtonSize.SMALL -> UnaThemeV2.typography.labelSmall
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    if (badgeContent == null && trailingIcon == null) Spacer(
                        Modifier.width(
                            when (buttonSize) {
                                UnaFlatButtonSize.LARGE -> FlatLargeButtonPadding
                                UnaFlatButtonSize.MEDIUM -> FlatMediumButtonPadding
                                UnaFlatButtonSize.SMALL -> FlatSmallButtonPadding
                            }
                        )
                    )
                },
                leadingContent = leadingContent,
                badge = badgeContent,
                trailingContent = trailingContent,
            )
        }
    }
}

/**
 * Places optional leading content, the required text content, an optional badge and optional
 * trailing content in a row that starts at the start edge and is centered vertically. Each
 * optional slot that is present gets a dp4 spacer on its side facing the text, so an absent slot
 * leaves no gap.
 */
@Composable
fun UnaFlatButtonContentRow(
    textContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    badge: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The slots have a RowScope receiver, so invoke passes this row's scope, letting them use
        // weight and align.
        leadingContent?.let {
            it.invoke(this)
            Spacer(Modifier.width(UnaThemeV2.dimens.dp4))
        }

        textContent()

        badge?.let {
            Spacer(Modifier.width(UnaThemeV2.dimens.dp4))
            it.invoke(this)

        }
        trailingContent?.let {
            Spacer(Modifier.width(UnaThemeV2.dimens.dp4))
            it.invoke(this)

        }
    }
}
