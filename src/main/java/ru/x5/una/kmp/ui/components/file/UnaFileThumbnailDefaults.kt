/*
 * Builds the default file thumbnail colors by mapping each color slot to a token of a color
 * scheme. The public composable reads the scheme from the current theme and passes it to a private
 * builder.
 */
package ru.x5.una.kmp.ui.components.file

import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

object UnaFileThumbnailDefaults {
    /**
     * Extension text and size text use one token, and delete-icon content uses the same token as
     * general content, so each pair always matches within a scheme.
     */
    private fun getDefaultFileThumbnailColors(scheme: UnaColorScheme) = UnaFileThumbnailColors(
        containerColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        contentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        fileExtensionContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhiteSecondary),
        fileSizeContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhiteSecondary),
        deleteIconContentColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentWhite),
        deleteIconContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.BlackOverlay64),
    )

    @Composable
    fun unaFileThumbnailColors(): UnaFileThumbnailColors {
        // Because the scheme is read inside a composable, the result follows whichever theme is in
        // scope at the call site.
        val scheme = UnaTheme.colors
        return getDefaultFileThumbnailColors(
            scheme = scheme,
        )
    }
}
