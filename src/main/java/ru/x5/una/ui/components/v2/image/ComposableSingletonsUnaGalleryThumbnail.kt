/*
 * Keeps reusable composable lambdas that draw the x24 Image icon from UnaIcons in three styles:
 * tinted with the theme's tertiary content color, with Icon's default tint, or as an untinted
 * Image stretched over its box. The last value composes an UnaGalleryThumbnail inside a padded
 * column, passing the stretched image as its placeholder.
 */
package ru.x5.una.ui.components.v2.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.Close
import ru.x5.una.ui.icons.x24.Image
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Shared composable lambda instances used by UnaGalleryThumbnail.
internal object ComposableSingletonsUnaGalleryThumbnail {
    /**
     * The three tinted values are identical, and each reads the tertiary content color from
     * UnaThemeV2 during composition, so the tint follows the current theme.
     */
    val firstTintedImageIcon: @Composable BoxScope.() -> Unit = @Composable {
        Icon(imageVector = UnaIcons.x24.Image, contentDescription = null, tint = UnaThemeV2.colors.contentTertiary)
    }

    val secondTintedImageIcon: @Composable BoxScope.() -> Unit = @Composable {
        Icon(imageVector = UnaIcons.x24.Image, contentDescription = null, tint = UnaThemeV2.colors.contentTertiary)
    }

    val thirdTintedImageIcon: @Composable BoxScope.() -> Unit = @Composable {
        Icon(imageVector = UnaIcons.x24.Image, contentDescription = null, tint = UnaThemeV2.colors.contentTertiary)
    }

    /**
     * Without a tint argument, the Material3 Icon is tinted with the local content color.
     */
    val firstImageIcon: @Composable BoxScope.() -> Unit = @Composable {
        Icon(imageVector = UnaIcons.x24.Image, contentDescription = null)
    }

    val secondImageIcon: @Composable BoxScope.() -> Unit = @Composable {
        Icon(imageVector = UnaIcons.x24.Image, contentDescription = null)
    }

    val thirdImageIcon: @Composable BoxScope.() -> Unit = @Composable {
        Icon(imageVector = UnaIcons.x24.Image, contentDescription = null)
    }

    /**
     * Image keeps the vector's own colors, and fillMaxSize makes it cover the whole box.
     */
    val fillImageContent: @Composable BoxScope.() -> Unit = @Composable {
        Image(imageVector = UnaIcons.x24.Image, contentDescription = null, modifier = Modifier.fillMaxSize())
    }

    val thumbnailInColumnContent: @Composable () -> Unit = @Composable {
        // Padding comes before background, so the surface color is painted only inside the padded
        // area and the margin stays uncolored.
        Column(modifier = Modifier.padding(UnaThemeV2.dimens.side).background(UnaThemeV2.colors.surface)) {
            UnaGalleryThumbnail(imagePath = "", imageSize = 78.dp, actionIcon = UnaIcons.x16.Close, noImagePlaceholder = fillImageContent)
        }
    }
}
