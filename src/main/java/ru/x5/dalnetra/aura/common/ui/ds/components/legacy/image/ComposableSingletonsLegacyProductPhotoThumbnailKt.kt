/*
 * Holds composable lambdas for the legacy product photo thumbnail as fields of one object, so each
 * slot content is built once and reused instead of being re-created on every composition. Most are
 * BoxScope slot contents: an uppercase "no photo" label or a 24-size icon with no content
 * description, all tinted onSurfaceVariant. Two lambdas only wrap ProductPhotoThumbnailsPreview.
 * The FlowColumnScope lambda builds a preview sheet. It passes three of the BoxScope lambdas into
 * ProductPhotoThumbnailPlaceholderPreview, then shows ProductPhotoThumbnailPreview at imageM and
 * imageL.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image

import androidx.compose.foundation.layout.Arrangement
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
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_product_photo_thumbnail__no_photo
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageBroken
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

internal object ComposableSingletonsLegacyProductPhotoThumbnailKt {
    /**
     * Label variant that adds Medium font weight on top of labelMedium. Kotlin's uppercase() is
     * locale-invariant, so the label is cased the same way whatever the device locale.
     */
    internal val lambda1858569975: @Composable (BoxScope.() -> Unit) = {
        Text(
            text = stringResource(Res.string.legacy_product_photo_thumbnail__no_photo).uppercase(),
            textAlign = TextAlign.Center,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium),
        )
    }

    /**
     * Neutral image icon. Because contentDescription is null, accessibility services skip it, so
     * any spoken label must come from the surrounding thumbnail.
     */
    internal val lambda1151439399: @Composable (BoxScope.() -> Unit) = {
        Icon(
            imageVector = HaloIcons.X24.image,
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null,
        )
    }

    /**
     * Broken-image icon. It differs from the crossed-image icon that lambda140362190 supplies for
     * the Error placeholder below.
     */
    internal val lambda1002219429: @Composable (BoxScope.() -> Unit) = {
        Icon(
            imageVector = HaloIcons.X24.imageBroken,
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null,
        )
    }

    /**
     * Keeps ProductPhotoThumbnailsPreview as a stored composable value. lambda694126474 has the
     * identical body.
     */
    internal val lambda1374914596: @Composable () -> Unit = @Composable {
        ProductPhotoThumbnailsPreview()
    }

    internal val lambda694126474: @Composable () -> Unit = @Composable {
        ProductPhotoThumbnailsPreview()
    }

    /**
     * Same uppercase label as lambda1858569975 but with labelMedium left unchanged. This is the
     * variant the No image placeholder receives.
     */
    internal val lambda924605041: @Composable (BoxScope.() -> Unit) = {
        Text(
            stringResource(Res.string.legacy_product_photo_thumbnail__no_photo).uppercase(),
            textAlign = TextAlign.Center,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.labelMedium,
        )
    }

    /**
     * Icon slot passed to the Loading placeholder.
     */
    internal val lambda102925673: @Composable (BoxScope.() -> Unit) = {
        Icon(
            imageVector = HaloIcons.X24.image,
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null,
        )
    }

    /**
     * Icon slot passed to the Error placeholder.
     */
    internal val lambda140362190: @Composable (BoxScope.() -> Unit) = {
        Icon(
            imageVector = HaloIcons.X24.imageCrossed,
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null,
        )
    }

    /**
     * Lays out two titled rows, and every title and row carries bottom padding m8. Every item also
     * gets end padding m8, so space remains after the last item of each row too. Placeholder
     * descriptions are uppercased literals, for example "Loading" becomes LOADING.
     */
    internal val lambda1937443527: @Composable (FlowColumnScope.() -> Unit) = {
        // **Placeholders**
        Text(
            text = "Placeholders",
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
        ) {
            // Loading
            ProductPhotoThumbnailPlaceholderPreview(
                imageSize = imageL,
                iconContent = lambda102925673,
                contentDescription = "Loading".uppercase(),
                modifier = Modifier.padding(end = HaloTheme.spacings.m8),
            )
            // Error
            ProductPhotoThumbnailPlaceholderPreview(
                imageSize = imageL,
                iconContent = lambda140362190,
                contentDescription = "Error".uppercase(),
                modifier = Modifier.padding(end = HaloTheme.spacings.m8),
            )
            // No image
            ProductPhotoThumbnailPlaceholderPreview(
                imageSize = imageL,
                iconContent = lambda924605041,
                contentDescription = "No image".uppercase(),
                modifier = Modifier.padding(end = HaloTheme.spacings.m8),
            )
        }
        // **Sizes**
        Text(
            text = "Sizes",
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier.padding(bottom = HaloTheme.spacings.m8),
        ) {
            // The Sizes row aligns children to Bottom, so thumbnails of different heights share
            // their lower edge. This item passes imageM with the label Small.
            ProductPhotoThumbnailPreview(
                imageSize = imageM,
                contentDescription = "Small",
                modifier = Modifier.padding(end = HaloTheme.spacings.m8),
            )
            // Uses imageL, the same size every placeholder in the first row uses, here labelled
            // Medium.
            ProductPhotoThumbnailPreview(
                imageSize = imageL,
                contentDescription = "Medium",
                modifier = Modifier.padding(end = HaloTheme.spacings.m8),
            )
        }
    }
}
