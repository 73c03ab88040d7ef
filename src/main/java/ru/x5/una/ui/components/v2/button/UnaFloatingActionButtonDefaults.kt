package ru.x5.una.ui.components.v2.button

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.v2.color.fromToken

/**
 * Contains the default values for the Floating Action Button in the UNA design system.
 *
 * This object provides the colors
 * used by the default Floating Action Button composables ([UnaFloatingActionButton] and [UnaFloatingActionSmallButton]).
 */
object UnaFloatingActionButtonDefaults {

    private fun getDefaultPrimaryButtonColors(
        colorScheme: UnaColorScheme,
    ) = UnaFloatingActionButtonColors(
        containerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Accent),
        contentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
    )

    /**
     * Secondary inverts the primary pairing, with a surface fill and the accent as the content
     * color.
     */
    private fun getDefaultSecondaryButtonColors(
        colorScheme: UnaColorScheme,
    ) = UnaFloatingActionButtonColors(
        containerColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Surface),
        contentColor = colorScheme.fromToken(UnaColorSchemeKeyToken.Accent),
    )

    /**
     * Default colors for the primary Floating Action Button, based on the UNA theme.
     */
    @Composable
    fun unaFloatingActionPrimaryButtonColors() =
        getDefaultPrimaryButtonColors(
            colorScheme = UnaThemeV2.colors,
        )

    /**
     * Default colors for the secondary Floating Action Button, based on the UNA theme.
     */
    @Composable
    fun unaFloatingActionSecondaryButtonColors() =
        getDefaultSecondaryButtonColors(
            colorScheme = UnaThemeV2.colors,
        )
}
