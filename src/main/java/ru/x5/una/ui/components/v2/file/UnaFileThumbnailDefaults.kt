/*
 * Supplies the default file thumbnail palette by mapping UnaThemeV2 scheme tokens onto
 * UnaFileThumbnailColors. The public composable reads the current theme colors, so it can only be
 * called from composition.
 */
package ru.x5.una.ui.components.v2.file

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.v2.color.fromToken

object UnaFileThumbnailDefaults {

    @Composable
    fun unaFileThumbnailColors(): UnaFileThumbnailColors {
        return UnaThemeV2.colors.getDefaultFileThumbnailColors()
    }

    /**
     * A ContentSecondary container carries white-family content. The extension and size text share
     * ContentWhiteSecondary. The white delete icon sits on the BlackOverlay64 token.
     */
    private fun UnaColorScheme.getDefaultFileThumbnailColors() = UnaFileThumbnailColors(
        containerColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        contentColor = fromToken(UnaColorSchemeKeyToken.ContentWhite),
        fileExtensionContentColor = fromToken(UnaColorSchemeKeyToken.ContentWhiteSecondary),
        fileSizeContentColor = fromToken(UnaColorSchemeKeyToken.ContentWhiteSecondary),
        deleteIconContentColor = fromToken(UnaColorSchemeKeyToken.ContentWhite),
        deleteIconContainerColor = fromToken(UnaColorSchemeKeyToken.BlackOverlay64)
    )

}
