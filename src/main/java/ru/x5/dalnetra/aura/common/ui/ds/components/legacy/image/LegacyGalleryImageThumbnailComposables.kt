/*
 * Holds reusable composable lambdas for gallery image thumbnails: slot content that draws an icon
 * or an uppercased no-photo label, plus preview screens. The BoxScope-receiver lambdas can only be
 * invoked inside a Box. flowColumnPreview hands the placeholder-prefixed slots to
 * GalleryImageThumbnailPlaceholderPreview and lays out three titled rows of sample thumbnails:
 * placeholders, sizes and actions. Nothing is shared between the lambdas, and each one reads its
 * colours, typography and spacing from HaloTheme when it composes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_gallery_image_thumbnail__no_photo
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageBroken
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Being an object, each property lambda is created once and every caller receives that same
 * instance.
 */
public object LegacyGalleryImageThumbnailComposables {
    /**
     * Draws the image icon tinted onSurfaceVariant, the same tint used by every slot in this
     * object.
     */
    public val imageIcon: @Composable (BoxScope.() -> Unit) = {
        Icon(
            icon = HaloIcons.X24.image,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant
        )
    }

    /**
     * Same as imageIcon, but draws the broken-image icon.
     */
    public val imageBrokenIcon: @Composable (BoxScope.() -> Unit) = {
        Icon(
            icon = HaloIcons.X24.imageBroken,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant
        )
    }

    /**
     * Kotlin's uppercase() is locale-invariant, so the resource text is capitalised the same way
     * under every device locale. FontWeight.Medium overrides the weight of labelMedium. That is
     * the only difference from placeholderNoPhotoText, which keeps the style's own weight.
     */
    public val noPhotoText: @Composable (BoxScope.() -> Unit) = {
        Text(
                text = stringResource(Res.string.legacy_gallery_image_thumbnail__no_photo).uppercase(),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.labelMedium.copy (
                    fontWeight = FontWeight.Medium
                ),
                textAlign = TextAlign.Center
            )
    }

    /**
     * Composes no content at all.
     */
    public val emptyPreview: @Composable (() -> Unit) = fun () {
        
    }

    /**
     * Delegates entirely to GalleryImageThumbnailsPreview. thumbnailsPreviewAlt makes the
     * identical call.
     */
    public val thumbnailsPreview: @Composable (() -> Unit) = fun () {
        GalleryImageThumbnailsPreview()
    }

    public val thumbnailsPreviewAlt: @Composable (() -> Unit) = fun () {
        GalleryImageThumbnailsPreview()
    }

    /**
     * Draws the same icon and tint as imageIcon. This slot is the one flowColumnPreview passes for
     * the loading sample.
     */
    public val placeholderImage: @Composable (BoxScope.() -> Unit) = {
        Icon(
            icon = HaloIcons.X24.image,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant
        )
    }

    /**
     * Draws the same icon and tint as imageBrokenIcon. flowColumnPreview passes it for the error
     * sample.
     */
    public val placeholderBrokenImage: @Composable (BoxScope.() -> Unit) = {
        Icon(
            icon = HaloIcons.X24.imageBroken,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant
        )
    }

    /**
     * Draws the uppercased no-photo resource text, centered, in plain labelMedium.
     */
    public val placeholderNoPhotoText: @Composable (BoxScope.() -> Unit) = {
        Text(
                text = stringResource(Res.string.legacy_gallery_image_thumbnail__no_photo).uppercase(),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.labelMedium,
                textAlign = TextAlign.Center
            )
    }

    /**
     * Written as an anonymous function with a FlowColumnScope receiver, so its children are placed
     * by the caller's FlowColumn. Each title Text is followed by its Row, and this order keeps
     * every heading directly above its samples.
     */
    public val flowColumnPreview: @Composable (FlowColumnScope.() -> Unit) = fun FlowColumnScope.() {
        Text(
            text = "Placeholders",
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
            modifier = Modifier.padding(
                bottom = HaloTheme.spacings.m8
            )
        )
        // Every sample gets end padding of m8, which adds a trailing gap after the last item too.
        // The bottom padding on the Row separates it from the next heading.
        Row(
            modifier = Modifier.padding(
                bottom = HaloTheme.spacings.m8
            )
        ) {
            // The labels here are hardcoded strings rather than resources. They are uppercased to
            // match the casing of the no-photo resource text.
            GalleryImageThumbnailPlaceholderPreview(
                modifier = Modifier.padding(
                    end = HaloTheme.spacings.m8
                ),
                size = ImageL,
                placeholder = placeholderImage,
                text = "Loading".uppercase()
            )
            GalleryImageThumbnailPlaceholderPreview(
                modifier = Modifier.padding(
                    end = HaloTheme.spacings.m8
                ),
                size = ImageL,
                placeholder = placeholderBrokenImage,
                text = "Error".uppercase()
            )
            // Passes placeholderNoPhotoText as the slot, so this sample shows the text label
            // instead of an icon.
            GalleryImageThumbnailPlaceholderPreview(
                modifier = Modifier.padding(
                    end = HaloTheme.spacings.m8
                ),
                size = ImageL,
                placeholder = placeholderNoPhotoText,
                text = "No image".uppercase()
            )
        }
        Text(
            text = "Sizes",
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
            modifier = Modifier.padding(
                bottom = HaloTheme.spacings.m8
            )
        )
        // Alignment.Bottom lines up the four differently sized thumbnails along their bottom
        // edges. The samples run from ImageXS up to ImageXL.
        Row(
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier.padding(
                bottom = HaloTheme.spacings.m8
            )
        ) {
            GalleryImageThumbnailPreview(
                modifier = Modifier.padding(
                    end = HaloTheme.spacings.m8
                ),
                size = ImageXS,
                descriptionText = "Smallest"
            )
            GalleryImageThumbnailPreview(
                modifier = Modifier.padding(
                    end = HaloTheme.spacings.m8
                ),
                size = ImageM,
                descriptionText = "Small"
            )
            GalleryImageThumbnailPreview(
                modifier = Modifier.padding(
                    end = HaloTheme.spacings.m8
                ),
                size = ImageL,
                descriptionText = "Medium"
            )
            GalleryImageThumbnailPreview(
                modifier = Modifier.padding(
                    end = HaloTheme.spacings.m8
                ),
                size = ImageXL,
                descriptionText = "Large"
            )
        }
        Text(
            text = "Actions",
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
            modifier = Modifier.padding(
                bottom = HaloTheme.spacings.m8
            )
        )
        Row(
            modifier = Modifier.padding(
                bottom = HaloTheme.spacings.m8
            )
        ) {
            // A baseline with no border, action or prefilled text, for comparison with the next
            // three samples.
            GalleryImageThumbnailPreview(
                modifier = Modifier.padding(
                    end = HaloTheme.spacings.m8
                ),
                size = ImageL,
                descriptionText = "No action"
            )
            // The stroke is built inside the Row content because it reads
            // HaloTheme.colors.outline, which is only available in composition. It is used by one
            // thumbnail only.
            val border = BorderStroke(
                width = 1.dp,
                color = HaloTheme.colors.outline
            )
            // Pairs the 1.dp border with a 1.dp cornerRadius. The other samples leave cornerRadius
            // at its default.
            GalleryImageThumbnailPreview(
                modifier = Modifier.padding(
                    end = HaloTheme.spacings.m8
                ),
                size = ImageL,
                cornerRadius = 1.dp,
                descriptionText = "Border",
                border = border
            )
            // The action is an Action.Icon that uses the 16-size close icon, smaller than the
            // 24-size icons used in the placeholder slots.
            GalleryImageThumbnailPreview(
                modifier = Modifier.padding(
                    end = HaloTheme.spacings.m8
                ),
                size = ImageL,
                action = LegacyGalleryImageThumbnail.Action.Icon(
                    icon = HaloIcons.X16.close
                ),
                descriptionText = "Delete"
            )
            // Passes the literal "+2" as prefilledText, the overflow-count text shown on this
            // sample.
            GalleryImageThumbnailPreview(
                modifier = Modifier.padding(
                    end = HaloTheme.spacings.m8
                ),
                size = ImageL,
                prefilledText = "+2",
                descriptionText = "Overflow"
            )
        }
    }
}
