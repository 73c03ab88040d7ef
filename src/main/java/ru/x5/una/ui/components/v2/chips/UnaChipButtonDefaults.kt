package ru.x5.una.ui.components.v2.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.v2.color.fromToken

/**
 * The parameterised chipButtonColors takes no trailing-icon colours, so copy always keeps
 * selectedTrailingIconColor and disabledTrailingIconColor from the theme. Any argument left as
 * Color.Unspecified also falls back to the theme value.
 */
object UnaChipButtonDefaults {

    /**
     * Возвращает [UnaChipButtonColors], которые представляют собой набор цветов, используемых устанавливаемыми
     * параметрами [UnaChipButton] для управления его внешним видом.
     *
     * Любые переданные цвета заменят свои значения по умолчанию.
     *
     * По умолчанию эти цвета берутся из [UnaThemeV2.colors]. Однако [UnaChipButtonColors] можно создавать
     * и использовать с любыми цветами.
     *
     * @param [containerColor] Цвет контейнера
     * @param [selectedContainerColor] Цвет контейнера если выбран
     * @param [disabledContainerColor] Цвет контейнера если [UnaChipButtonState] == [DISABLED]
     * @param [disabledSelectedContainerColor] Цвет контейнера если выбран, а [UnaChipButtonState] == [DISABLED]
     * @param [labelColor] Цвет лейбла
     * @param [iconColor] Цвет иконки
     * @param [disabledLabelColor] Цвет лейбла если [UnaChipButtonState] == [DISABLED]
     * @param [selectedLabelColor] Цвет лейбла если выбран
     * @param [selectedLeadingIconColor] Цвет иконки в начале [selected]
     * @param [disabledLeadingIconColor] Цвет иконки в начале [disabled]
     */
    @Composable
    fun chipButtonColors(
        containerColor: Color = Color.Unspecified,
        selectedContainerColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledSelectedContainerColor: Color = Color.Unspecified,
        labelColor: Color = Color.Unspecified,
        iconColor: Color = Color.Unspecified,
        disabledLabelColor: Color = Color.Unspecified,
        selectedLabelColor: Color = Color.Unspecified,
        selectedLeadingIconColor: Color = Color.Unspecified,
        disabledLeadingIconColor: Color = Color.Unspecified,
    ): UnaChipButtonColors = UnaThemeV2.colors.defaultChipButtonColors.let { defaults ->
        defaults.copy(
            containerColor = containerColor.takeOrElse { defaults.containerColor },
            selectedContainerColor = selectedContainerColor.takeOrElse { defaults.selectedContainerColor },
            disabledContainerColor = disabledContainerColor.takeOrElse { defaults.disabledContainerColor },
            disabledSelectedContainerColor = disabledSelectedContainerColor.takeOrElse {
                defaults.disabledSelectedContainerColor
            },
            labelColor = labelColor.takeOrElse { defaults.labelColor },
            iconColor = iconColor.takeOrElse { defaults.iconColor },
            disabledLabelColor = disabledLabelColor.takeOrElse { defaults.disabledLabelColor },
            selectedLabelColor = selectedLabelColor.takeOrElse { defaults.selectedLabelColor },
            selectedLeadingIconColor = selectedLeadingIconColor.takeOrElse { defaults.selectedLeadingIconColor },
            disabledLeadingIconColor = disabledLeadingIconColor.takeOrElse { defaults.disabledLeadingIconColor },
        )
    }

    /**
     * No-argument overload. Kotlin prefers it over the defaulted variant for a bare call, and both
     * return the theme defaults unchanged.
     */
    @Composable
    fun chipButtonColors(): UnaChipButtonColors = UnaThemeV2.colors.defaultChipButtonColors

    /**
     * A getter, not a stored value: each access resolves every token against the receiving scheme,
     * so a changed scheme is picked up on the next read.
     */
    private val UnaColorScheme.defaultChipButtonColors: UnaChipButtonColors
        get() {
            val containerColor: Color = fromToken(UnaColorSchemeKeyToken.Modal)
            val selectedContainerColor: Color = fromToken(UnaColorSchemeKeyToken.Accent)
            val disabledContainerColor: Color = fromToken(UnaColorSchemeKeyToken.BackgroundLevel1)
            // Same token as the unselected disabled background, so with default colours a disabled
            // chip shows no selection through its background.
            val disabledSelectedContainerColor: Color = fromToken(UnaColorSchemeKeyToken.BackgroundLevel1)
            val labelColor: Color = fromToken(UnaColorSchemeKeyToken.ContentPrimary)
            // iconColor serves both icons of an enabled, unselected chip; see leadingIconColor and
            // trailingIconColor.
            val iconColor: Color = fromToken(UnaColorSchemeKeyToken.ContentPrimary)
            val disabledLabelColor: Color = fromToken(UnaColorSchemeKeyToken.ContentSecondary)
            val selectedLabelColor: Color = fromToken(UnaColorSchemeKeyToken.ContentWhite)
            val selectedLeadingIconColor: Color = fromToken(UnaColorSchemeKeyToken.ContentWhite)
            val disabledLeadingIconColor: Color = fromToken(UnaColorSchemeKeyToken.BackgroundLevel2)
            val selectedTrailingIconColor: Color = fromToken(UnaColorSchemeKeyToken.ContentWhite)
            val disabledTrailingIconColor: Color = fromToken(UnaColorSchemeKeyToken.BackgroundLevel2)

            // Every field is passed by name, so reordering the constructor parameters cannot shift
            // colours into the wrong slot.
            return UnaChipButtonColors(
                containerColor = containerColor,
                selectedContainerColor = selectedContainerColor,
                disabledContainerColor = disabledContainerColor,
                disabledSelectedContainerColor = disabledSelectedContainerColor,
                labelColor = labelColor,
                iconColor = iconColor,
                disabledLabelColor = disabledLabelColor,
                selectedLabelColor = selectedLabelColor,
                selectedLeadingIconColor = selectedLeadingIconColor,
                disabledLeadingIconColor = disabledLeadingIconColor,
                selectedTrailingIconColor = selectedTrailingIconColor,
                disabledTrailingIconColor = disabledTrailingIconColor,
            )
        }
}
