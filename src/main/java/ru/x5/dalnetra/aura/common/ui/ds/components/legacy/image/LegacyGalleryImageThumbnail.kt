/*
 * Shows a single gallery thumbnail by wrapping LegacyImageThumbnail in a box that can carry a
 * small round icon button over its top-end corner. The nested Action sealed class describes that
 * button; its only case, Icon, holds a vector, an optional click handler and an enabled flag. The
 * public composable sends the image settings to LegacyImageThumbnail and the action to
 * GalleryImageThumbnailWithAction, which draws the image first and the button second. The private
 * previews lay out four sizes in light and dark themes. They also draw placeholder look-alikes
 * with plain boxes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ImageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close

/**
 * Thumbnail превью.
 */
object LegacyGalleryImageThumbnail {

    /**
     * Действие миниатюры.
     */
    sealed class Action {

        /**
         * Действие, представленное иконкой.
         *
         * @property icon Иконка действия.
         * @property onClick Обработчик нажатия на действие.
         * @property enabled Активно ли действие.
         */
        class Icon(
            val icon: ImageVector,
            val onClick: (() -> Unit)? = null,
            val enabled: Boolean = true,
        ) : Action()
    }
}

/**
 * Gallery thumbnail built on [LegacyImageThumbnail] with an optional action button in the top-end corner.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyGalleryImageThumbnail(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    path: String,
    imageSize: Dp,
    action: LegacyGalleryImageThumbnail.Action? = null,
    overflowText: String? = null,
    border: BorderStroke? = null,
    placeholderBackground: Color = HaloTheme.colors.surfaceContainer,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = { HaloLoader(modifier = Modifier.size(24.dp)) },
    errorPlaceholder: @Composable BoxScope.() -> Unit = { Image(HaloIcons.X24.ImageCrossed, null) },
    noImagePlaceholder: @Composable BoxScope.() -> Unit = { Image(HaloIcons.X24.Image, null) },
) {
    // The caller's modifier goes to the outer box, not the image, so the image always takes
    // exactly imageSize and the box wraps it.
    GalleryImageThumbnailWithAction(modifier, action) {
        LegacyImageThumbnail(
            path,
            Modifier.size(imageSize),
            onClick,
            overflowText = overflowText,
            border = border,
            backgroundColor = placeholderBackground,
            loadingPlaceholder = loadingPlaceholder,
            errorPlaceholder = errorPlaceholder,
            noImagePlaceholder = noImagePlaceholder,
        )
    }
}

/**
 * Icon and IconSize are both 24dp. Icon sizes the action button, while IconSize is only the
 * default icon size of IconInCircle.
 */
private val IconSize: Dp = 24.dp
private val Icon: Dp = 24.dp
private val IconSmall: Dp = 12.dp
private val CircleSize: Dp = 24.dp
/**
 * The four image sizes here are used only by the previews below.
 */
private val ImageXS: Dp = 40.dp
private val ImageM: Dp = 64.dp
private val ImageL: Dp = 80.dp
private val ImageXL: Dp = 104.dp

/**
 * Wraps any content in a Box so that an action button can be layered over it. The button is a
 * later child of the Box, so it is drawn above the content.
 */
@Composable
private fun GalleryImageThumbnailWithAction(
    modifier: Modifier = Modifier,
    action: LegacyGalleryImageThumbnail.Action? = null,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        content()

        // The when covers every subclass of the sealed Action, and Icon is the only one, so no
        // else branch is needed.
        if (action != null) {
            when (action) {
                is LegacyGalleryImageThumbnail.Action.Icon -> {
                    // Shift the button a third of its size outside the top-end corner
                    val offset = (Icon / 3f).value.roundToInt().dp
                    // The button itself is always clickable. When enabled is false, or onClick is
                    // null, a tap does nothing.
                    HaloIconButton(
                        onClick = { if (action.enabled) action.onClick?.invoke() },
                        modifier = Modifier
                            .offset(x = offset, y = -offset)
                            .size(Icon)
                            .align(Alignment.TopEnd),
                    ) {
                        // A 12dp glyph sits inside a circle of the default 24dp, which fills the
                        // 24dp button.
                        IconInCircle(icon = action.icon, iconSize = IconSmall)
                    }
                }
            }
        }
    }
}

/**
 * Draws a filled circle with an icon centred on it. The icon is tinted onPrimary so it stands out
 * on the default scrim colour.
 */
@Composable
private fun IconInCircle(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    iconSize: Dp = IconSize,
    circleSize: Dp = CircleSize,
    color: Color = HaloTheme.colors.scrim,
) {
    Box(modifier = modifier.then(Modifier.size(circleSize)), contentAlignment = Alignment.Center) {
        // The Surface has no content and serves only as the circular coloured backdrop. Because it
        // is declared before the icon, it is drawn beneath it.
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = CircleShape,
            color = color,
        ) {}
        icon.Icon(
            Modifier.size(iconSize),
            tint = HaloTheme.colors.onPrimary,
        )
    }
}

/**
 * The first four entries render real thumbnails at the XS, M, L and XL sizes, two of them with the
 * action and an overflow label. The last four draw only the placeholder visuals at the same sizes.
 */
@Composable
internal fun GalleryImageThumbnailsPreview() {
    HaloThemeFlowColumnPreview {
        GalleryImageThumbnailPreview(
            imageSize = ImageXS,
            text = "Текст",
        )
        GalleryImageThumbnailPreview(
            imageSize = ImageM,
            action = DummyIconAction,
            overflowText = "+1000+",
            text = "caption",
            border = BorderStroke(1.dp, HaloTheme.colors.outlineVariant),
        )
        GalleryImageThumbnailPreview(
            imageSize = ImageL,
            border = BorderStroke(1.dp, HaloTheme.colors.onBackground),
            text = "Надпись, на все выделенное место",
        )
        GalleryImageThumbnailPreview(
            imageSize = ImageXL,
            action = DummyIconAction,
            border = BorderStroke(1.dp, HaloTheme.colors.onBackground),
            overflowText = "+999+",
            text = "Много текста / caption",
        )

        // These entries mimic the loading, error and no-image looks with a plain box instead of
        // going through LegacyImageThumbnail.
        GalleryImageThumbnailPlaceholderPreview(
            imageSize = ImageXS,
            placeholder = { HaloLoader(modifier = Modifier.size(24.dp)) },
            text = "Текст",
        )
        GalleryImageThumbnailPlaceholderPreview(
            imageSize = ImageM,
            placeholder = { HaloIcons.X24.ImageCrossed.Icon(tint = HaloTheme.colors.onSurfaceVariant) },
            text = "caption",
        )
        GalleryImageThumbnailPlaceholderPreview(
            imageSize = ImageL,
            placeholder = { HaloIcons.X24.Image.Icon(tint = HaloTheme.colors.onSurfaceVariant) },
            text = "Надпись, на все выделенное место",
        )
        GalleryImageThumbnailPlaceholderPreview(
            imageSize = ImageXL,
            placeholder = { HaloIcons.X24.Image.Icon(tint = HaloTheme.colors.onSurfaceVariant) },
            text = "Много текста / caption",
        )
    }
}

/**
 * A column with a fixed-size rounded tile that hosts a placeholder slot, followed by a caption.
 */
@Composable
private fun GalleryImageThumbnailPlaceholderPreview(
    modifier: Modifier = Modifier,
    imageSize: Dp,
    placeholder: @Composable BoxScope.() -> Unit,
    text: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // clip comes before background, so the fill takes the small shape instead of a square.
        Box(
            modifier = Modifier
                .size(imageSize)
                .clip(HaloTheme.shapes.small)
                .background(HaloTheme.colors.surfaceContainerHigh),
            contentAlignment = Alignment.Center,
        ) {
            placeholder()
        }
        Text(
            text,
            modifier = Modifier.padding(top = HaloTheme.spacings.m2),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

/**
 * A column with a thumbnail, optionally with an action, and an optional caption beneath it.
 */
@Composable
private fun GalleryImageThumbnailPreview(
    modifier: Modifier = Modifier,
    imageSize: Dp,
    elevation: Dp = 0.dp,
    action: LegacyGalleryImageThumbnail.Action? = null,
    overflowText: String? = null,
    text: String? = null,
    border: BorderStroke? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No modifier is passed, so the action box wraps the thumbnail size and the button offset
        // is measured from the thumbnail's own corner.
        GalleryImageThumbnailWithAction(action = action) {
            // The path is null, so these previews give the thumbnail no image source.
            LegacyImageThumbnail(
                null,
                Modifier.size(imageSize),
                overflowText = overflowText,
                border = border,
                elevation = elevation,
            )
        }
        if (text != null) {
            Text(
                text,
                modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Both theme previews render the same GalleryImageThumbnailsPreview content, one with isDarkMode
 * false and one with it true.
 */
@Preview
@Composable
private fun GalleryImageThumbnailsLightPreview() {
    HaloTheme(isDarkMode = false) { GalleryImageThumbnailsPreview() }
}

@Preview
@Composable
private fun GalleryImageThumbnailsDarkPreview() {
    HaloTheme(isDarkMode = true) { GalleryImageThumbnailsPreview() }
}

/**
 * Action of the previews: a close icon that does nothing.
 */
private val DummyIconAction = LegacyGalleryImageThumbnail.Action.Icon(icon = HaloIcons.X16.Close)
