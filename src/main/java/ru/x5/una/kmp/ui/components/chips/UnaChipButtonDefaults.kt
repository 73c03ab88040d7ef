/*
 * Builds chip colour sets from the active theme's colour scheme. A private mapping turns scheme
 * tokens into a full UnaChipButtonColors. One public overload returns that mapping unchanged, and
 * the other replaces only the colours the caller passes. Both read UnaTheme.colors inside a
 * composable, so the result follows the theme in effect where they are called.
 */
package ru.x5.una.kmp.ui.components.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

object UnaChipButtonDefaults {

    /**
     * Several fields share a token: both disabled containers use BackgroundLevel1, both disabled
     * icons use BackgroundLevel2, label and icon use ContentPrimary, and selected label and icons
     * use ContentWhite.
     */
    private fun getDefaultChipButtonColors(scheme: UnaColorScheme): UnaChipButtonColors {
        return UnaChipButtonColors(
            containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Modal),
            selectedContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
            disabledContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
            disabledSelectedContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
            labelColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
            iconColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
            disabledLabelColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            selectedLabelColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
            selectedLeadingIconColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
            disabledLeadingIconColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel2),
            selectedTrailingIconColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
            disabledTrailingIconColor =  scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel2),
        )
    }

    @Composable
    fun chipButtonColors(): UnaChipButtonColors {
        // Gives the same result as the overload below with every argument left out; a call with no
        // arguments resolves to this overload because it needs no default values.
        return getDefaultChipButtonColors(UnaTheme.colors)
    }

    /**
     * For example, chipButtonColors(labelColor = Color.Red) returns the theme palette with only
     * labelColor changed, so a selected enabled chip still shows a ContentWhite label.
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
    ): UnaChipButtonColors {
        // copy keeps the theme value of every field whose argument is omitted (Color.Unspecified).
        // selectedTrailingIconColor and disabledTrailingIconColor always keep their theme values.
        val defaults = getDefaultChipButtonColors(UnaTheme.colors)
        // takeOrElse returns the argument when it is specified and runs the lambda otherwise, so
        // passing Color.Unspecified explicitly acts the same as leaving the argument out.
        return defaults.copy(
            containerColor = containerColor.takeOrElse { defaults.containerColor },
            selectedContainerColor = selectedContainerColor.takeOrElse { defaults.selectedContainerColor },
            disabledContainerColor = disabledContainerColor.takeOrElse { defaults.disabledContainerColor },
            disabledSelectedContainerColor = disabledSelectedContainerColor.takeOrElse { defaults.disabledSelectedContainerColor },
            labelColor = labelColor.takeOrElse { defaults.labelColor },
            iconColor = iconColor.takeOrElse { defaults.iconColor },
            disabledLabelColor = disabledLabelColor.takeOrElse { defaults.disabledLabelColor },
            selectedLabelColor = selectedLabelColor.takeOrElse { defaults.selectedLabelColor },
            selectedLeadingIconColor = selectedLeadingIconColor.takeOrElse { defaults.selectedLeadingIconColor },
            disabledLeadingIconColor = disabledLeadingIconColor.takeOrElse { defaults.disabledLeadingIconColor },
        )
    }
}
