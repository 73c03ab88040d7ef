/*
 * Turns the theme's colour tokens into button colour sets and draws a single-line Material3 button
 * in two sizes, LARGE and TINY. UnaBasicButtonDefaults resolves token sets from UnaThemeV2.colors.
 * UnaDefaultBasicButton maps the chosen UnaBasicButtonSize to height, shape, padding, icon size
 * and text style. UnaBasicButtonContentRow then lays out the leading icon, text, badge and
 * trailing icon with size-dependent gaps. Each element's colour is picked from the enabled flag at
 * composition time, so one UnaBasicButtonColors instance serves both states, and the dp constants
 * below the object are shared by both composables.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object UnaBasicButtonDefaults {
    /**
     * Primary set: Accent container with ContentWhite text and icons. When disabled, the border
     * takes the same BackgroundLevel1 token as the container, so the outline blends into the fill.
     * Disabled icons turn ContentTertiary while disabled text turns ContentSecondary.
     */
    private fun getDefaultPrimaryButtonColors(
        colorScheme: UnaColorScheme
    ) = UnaBasicButtonColors(
        containerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Accent),
        disabledContainerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        borderColor = colorScheme.fromToken(UnaColorSchemeKeyToken.PositiveBorder),
        disabledBorderColor = colorScheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        contentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        disabledContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        leadingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        disabledLeadingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        trailingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        disabledTrailingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary)
    )

    /**
     * Secondary set: Surface fill, Border outline and ContentPrimary text. Icons use
     * ContentTertiary in both states, so only the text, container and border colours react to
     * enabled.
     */
    private fun getDefaultSecondaryButtonColors(
        colorScheme: UnaColorScheme
    ) = UnaBasicButtonColors(
        containerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Surface),
        disabledContainerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        borderColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Border),
        disabledBorderColor = colorScheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        contentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
        disabledContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        leadingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        disabledLeadingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        trailingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        disabledTrailingContentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary)
    )

    /**
     * Resolves the primary set against the current theme; this is the default colors argument of
     * UnaDefaultBasicButton.
     */
    @Composable
    fun unaBasicPrimaryButtonColors(): UnaBasicButtonColors =
        getDefaultPrimaryButtonColors(UnaThemeV2.colors)

    /**
     * A call with no arguments resolves to this overload rather than the one below, because Kotlin
     * prefers a candidate that needs no default values.
     */
    @Composable
    fun unaBasicSecondaryButtonColors(): UnaBasicButtonColors =
        getDefaultSecondaryButtonColors(UnaThemeV2.colors)

    /**
     * Each parameter falls back to the matching field of the secondary set, so a caller overrides
     * only the colours it names. For example, containerColor = Color.Red keeps Border,
     * ContentPrimary and the rest. Every omitted parameter rebuilds the whole secondary set just
     * to read one field, and with all of them omitted the result equals the no-argument overload.
     */
    @Composable
    fun unaBasicSecondaryButtonColors(
        containerColor: Color = getDefaultSecondaryButtonColors(UnaThemeV2.colors).containerColor,
        disabledContainerColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).disabledContainerColor,
        contentColor: Color = getDefaultSecondaryButtonColors(UnaThemeV2.colors).contentColor,
        borderColor: Color = getDefaultSecondaryButtonColors(UnaThemeV2.colors).borderColor,
        disabledBorderColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).disabledBorderColor,
        disabledContentColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).disabledContentColor,
        leadingContentColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).leadingContentColor,
        disabledLeadingContentColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).disabledLeadingContentColor,
        trailingContentColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).trailingContentColor,
        disabledTrailingContentColor: Color = getDefaultSecondaryButtonColors(
            UnaThemeV2.colors
        ).disabledTrailingContentColor
    ): UnaBasicButtonColors = UnaBasicButtonColors(
        containerColor = containerColor,
        disabledContainerColor = disabledContainerColor,
        borderColor = borderColor,
        disabledBorderColor = disabledBorderColor,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor,
        leadingContentColor = leadingContentColor,
        disabledLeadingContentColor = disabledLeadingContentColor,
        trailingContentColor = trailingContentColor,
        disabledTrailingContentColor = disabledTrailingContentColor
    )
}

/**
 * Sizes come in LARGE/TINY pairs: height 48/28, icon 24/12 and edge spacer 4/2.
 */
private val BasicButtonHeight = 48.dp
private val BasicTinyButtonHeight = 28.dp
private val BasicButtonIconSize = 24.dp
private val BasicTinyButtonIconSize = 12.dp
/**
 * Edge spacer beside the text, added only when no icon or badge sits on that side; it comes on top
 * of the button's horizontal padding.
 */
private val BasicButtonPadding = 4.dp
private val BasicTinyButtonPadding = 2.dp
/**
 * Gap next to icons and the badge: 4dp for both sizes when not wide, while wide uses 8dp for LARGE
 * and 6dp for TINY.
 */
private val BasicButtonBetweenPadding = 4.dp
private val BasicButtonWideBetweenPadding = 8.dp
private val BasicTinyButtonWideBetweenPadding = 6.dp

/**
 * Общая реализация стандартной кнопки
 *
 * @param buttonSize: Размер кнопки, влияет на высоту, размер шрифта и иконок
 * @param text: Текст на кнопке. Должен быть одной строкой
 * @param onClick: Обратный вызов вызывается при нажатии кнопки
 * @param modifier: Опциональный Modifier для этой кнопки
 * @param enabled: Управляет включенным состоянием кнопки. Если false, этот компонент будет недоступен
 * @param leadingIcon: Иконка перед текстом
 * @param badgeContent: Бейдж или иконка в конце кнопки после текста
 * @param trailingIcon: Иконка на кнопке, когда isWide = true, расположение в конце кнопки при isWide = true
 * @param isWide: Если true перемещает trailingIcon в конец кнопки
 * @param colors: Цвета кнопки
 * @param borderWidth: Ширина бордюра на кнопке
 * @param elevation: Уровень тени для кнопки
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
    elevation: Dp = UnaThemeV2.elevations.overlay
) {
    // An unspecified minimum interactive size stops Material3 from enlarging the touch target, so
    // a TINY button really measures 28dp tall instead of being padded up to the framework minimum.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Height also feeds minWidth below, so an empty or icon-only button is at least square:
        // 48x48 for LARGE, 28x28 for TINY.
        val height = when (buttonSize) {
            UnaBasicButtonSize.LARGE -> BasicButtonHeight
            UnaBasicButtonSize.TINY -> BasicTinyButtonHeight
        }
        val shape = when (buttonSize) {
            UnaBasicButtonSize.LARGE -> UnaThemeV2.shapes.large
            UnaBasicButtonSize.TINY -> UnaThemeV2.shapes.medium
        }
        // Only horizontal padding reaches Button. Vertical padding is zero, and the content is
        // centred within the minimum height.
        val horizontalPadding = when (buttonSize) {
            UnaBasicButtonSize.LARGE -> UnaThemeV2.dimens.dp16
            UnaBasicButtonSize.TINY -> UnaThemeV2.dimens.dp8
        }

        // Default, pressed, focused and hovered all use the same elevation, so interaction never
        // changes the shadow; only a disabled button drops to noShadow.
        val buttonElevation = ButtonDefaults.buttonElevation(
            defaultElevation = elevation,
            pressedElevation = elevation,
            focusedElevation = elevation,
            hoveredElevation = elevation,
            disabledElevation = UnaThemeV2.elevations.noShadow
        )

        // This is null when no icon is given, so the content row skips both the icon and its gap.
        // The tint comes explicitly from the colour set rather than from the Button's content
        // colour.
        val leadingIconContent: @Composable (RowScope.() -> Unit)? = leadingIcon?.let {
            {
                Icon(
                    imageVector = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(
                        when (buttonSize) {
                            UnaBasicButtonSize.LARGE -> BasicButtonIconSize
                            UnaBasicButtonSize.TINY -> BasicTinyButtonIconSize
                        }
                    ),
                    tint = if (enabled) {
                        colors.leadingContentColor
                    } else {
                        colors.disabledLeadingContentColor
                    }
                )
            }
        }

        val trailingIconContent: @Composable (RowScope.() -> Unit)? = trailingIcon?.let {
            {
                Icon(
                    imageVector = trailingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(
                        when (buttonSize) {
                            UnaBasicButtonSize.LARGE -> BasicButtonIconSize
                            UnaBasicButtonSize.TINY -> BasicTinyButtonIconSize
                        }
                    ),
                    tint = if (enabled) {
                        colors.trailingContentColor
                    } else {
                        colors.disabledTrailingContentColor
                    }
                )
            }
        }

        // A border is built only for a non-zero width. With the default 0.dp no border is drawn
        // and borderColor is ignored.
        val border = if (borderWidth != 0.dp) BorderStroke(
            width = borderWidth,
            color = if (enabled) colors.borderColor else colors.disabledBorderColor
        ) else null

        // Button receives only the container and content colours. Text and icons still get their
        // colours explicitly, so the text, leading and trailing colours may differ from
        // contentColor.
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor
        )

        // defaultMinSize uses height for both axes. A fixed size set in the caller's modifier
        // overrides these minimums.
        Button(
            onClick = onClick,
            modifier = modifier.defaultMinSize(minWidth = height, minHeight = height),
            shape = shape,
            enabled = enabled,
            colors = buttonColors,
            elevation = buttonElevation,
            border = border,
            contentPadding = PaddingValues(horizontal = horizontalPadding)
        ) {
            // isWide stretches the row across the button, pushing later elements to the far edge.
            // Otherwise IntrinsicSize.Max sizes the row to its content's natural width, still
            // capped by the button's maximum width, and text beyond the cap is ellipsized.
            val customModifier = if (isWide) {
                // Ширина соответствует ширине родительского контейнера
                Modifier.fillMaxWidth()
            } else {
                // Ширина будет соответствовать ширине контента до float(max_width)
                // Если контент будет больше максимальной ширины,
                // он будет produces textOverflow == TextOverflow.Ellipsis
                Modifier.width(IntrinsicSize.Max)
            }

            // The text gets weight(1f, fill = isWide). Weighted children are measured after the
            // icons and badge, so when space runs short the text shrinks and ellipsizes while
            // icons keep full size. With isWide the text also fills the leftover width, pushing
            // the badge and trailing icon to the end. Example, LARGE, no icons, not wide: 16 + 4 +
            // text + 4 + 16 dp wide, 48dp tall.
            UnaBasicButtonContentRow(
                buttonSize = buttonSize,
                // Eсли нет leadingIcon добавьте пространство между левой границей
                textContent = {
                    if (leadingIcon == null) {
                        // Takes the place of the leading icon's gap: 4dp for LARGE, 2dp for TINY.
                        Spacer(
                            modifier = Modifier.width(
                                when (buttonSize) {
                                    UnaBasicButtonSize.LARGE -> BasicButtonPadding
                                    UnaBasicButtonSize.TINY -> BasicTinyButtonPadding
                                }
                            )
                        )
                    }
                    val textColor = if (enabled) {
                        colors.contentColor
                    } else {
                        colors.disabledContentColor
                    }
                    val textStyle = when (buttonSize) {
                        // LARGE uses titleMedium and TINY uses labelMedium; softWrap false with
                        // maxLines 1 keeps the label on a single line.
                        UnaBasicButtonSize.LARGE -> UnaThemeV2.typography.titleMedium
                        UnaBasicButtonSize.TINY -> UnaThemeV2.typography.labelMedium
                    }
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f, isWide),
                        color = textColor,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = textStyle
                    )
                    // Eсли нет trailingIcon и badge добавьте пространство между правой границей
                    if (badgeContent == null && trailingIcon == null) {
                        // Added only when neither a badge nor a trailing icon follows, because
                        // each of those brings its own gap from the content row.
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
                leadingContent = leadingIconContent,
                badge = badgeContent,
                trailingContent = trailingIconContent,
                isWide = isWide,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .then(customModifier)
            )
        }
    }
}

/**
 * Компонент UnaBasicButtonContentRow располагает элементы кнопки в одну строку
 *
 * @param buttonSize: Размер кнопки
 * @param textContent: Текст на кнопке. Должен быть одной строкой
 * @param modifier: Опциональный Modifier для этой строки
 * @param leadingContent: Иконка перед текстом
 * @param badge: Бейдж или иконка в конце кнопки после текста
 * @param trailingContent: Иконка на кнопке, когда isWide = true, расположение в конце кнопки при isWide = true
 * @param isWide: Если true перемещает trailingContent в конец кнопки
 */
@Composable
fun UnaBasicButtonContentRow(
    buttonSize: UnaBasicButtonSize,
    textContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    badge: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    isWide: Boolean = false,
) {
    // Elements appear in a fixed order: leading, text, badge, trailing, and each optional one adds
    // a gap on its text side. Example, wide LARGE with only leading and trailing icons: 24 + 8 +
    // text + 8 + 24 dp, inside the button's 16dp padding on each side.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The gap follows the leading content, so the text starts one gap after the icon; when the
        // content is absent, no gap is added.
        leadingContent?.let {
            it()
            Spacer(
                modifier = Modifier.width(
                    if (isWide) {
                        when (buttonSize) {
                            UnaBasicButtonSize.LARGE -> BasicButtonWideBetweenPadding
                            UnaBasicButtonSize.TINY -> BasicTinyButtonWideBetweenPadding
                        }
                    } else {
                        // Not wide: 4dp regardless of size.
                        BasicButtonBetweenPadding
                    }
                )
            )
        }

        // This runs in RowScope, so textContent can apply weight and place its own spacers.
        textContent()

        // The gap comes before the badge. With both a badge and trailing content present there are
        // two gaps, one before each.
        badge?.let {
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
            it()
        }
        // Trailing content sits last, so with isWide and a filling text it lands at the row's end
        // edge.
        trailingContent?.let {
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
            it()
        }
    }
}
