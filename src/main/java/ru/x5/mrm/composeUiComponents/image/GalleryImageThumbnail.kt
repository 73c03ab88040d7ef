/*
 * Shows a fixed-size photo thumbnail with an optional action button. The button sits over its
 * top-right corner. The public composable passes the image and placeholders to ImageThumbnail,
 * then wraps it in a Box that layers the action above it. The sealed Action type picks what that
 * overlay draws. Private previews render the component in light and dark themes.
 */
package ru.x5.mrm.composeUiComponents.image

import ru.x5.mrm.composeResources.icon.AppIcon
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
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
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.icon.IconInCircle
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ru.x5.mrm.resources.R

/**
 * Компонент для отображения фото-миниатюры в режиме просмотра.
 */
class GalleryImageThumbnail private constructor() {

    /**
     * Действие, в плашке с миниатюрой.
     */
    sealed class Action {

        /**
         * Иконка.
         *
         * @property icon иконка действия.
         * @property onClick обработчик нажатия.
         * @property enabled признак активности иконки.
         */
        class Icon(
            val icon: AppIcon,
            val onClick: (() -> Unit)? = null,
            val enabled: Boolean = true,
        ) : Action()
    }
}

/**
 * The caller's modifier goes on the outer Box, while imageSize alone sizes the image. Padding or
 * alignment therefore apply around the whole thumbnail and its button. Each placeholder draws
 * inside the thumbnail box, and the no-image text is uppercased.
 */
@Composable
fun GalleryImageThumbnail(
  modifier: Modifier = Modifier,
  onClick: (() -> Unit)? = null,
  path: String,
  imageSize: Dp,
  action: GalleryImageThumbnail.Action? = null,
  overflowText: String? = null,
  border: BorderStroke? = null,
  placeholderBackground: Color = AppTheme.colors.background20,
  elevation: Dp = AppTheme.elevations.none,
  loadingPlaceholder: @Composable BoxScope.() -> Unit = { Icon(icon = AppTheme.icons.x24.image, tint = AppTheme.colors.iconAdditional) },
  errorPlaceholder: @Composable BoxScope.() -> Unit = { Icon(icon = AppTheme.icons.x24.imageNotFound, tint = AppTheme.colors.iconAdditional) },
  noImagePlaceholder: @Composable BoxScope.() -> Unit = {
    Text(
      text = stringResource(R.string.no_photo_2).uppercase(),
      style = AppTheme.typography.overline.copy(fontWeight = FontWeight.Medium),
      textAlign = TextAlign.Center,
      color = AppTheme.colors.textAdditional,
    )
  },
) {
  GalleryImageThumbnailWithAction(
    modifier = modifier,
    action = action,
  ) {
    // A fresh Modifier.size is used here rather than the caller's modifier. placeholderBackground
    // is passed on as the thumbnail's backgroundColor.
    ImageThumbnail(
      path = path,
      modifier = Modifier.size(imageSize),
      onClick = onClick,
      overflowText = overflowText,
      border = border,
      backgroundColor = placeholderBackground,
      elevation = elevation,
      loadingPlaceholder = loadingPlaceholder,
      errorPlaceholder = errorPlaceholder,
      noImagePlaceholder = noImagePlaceholder,
    )
  }
}

/**
 * Content is emitted before the button, and later Box children draw on top. So the action always
 * overlays the image rather than sitting under it.
 */
@Composable
private fun GalleryImageThumbnailWithAction(
  modifier: Modifier = Modifier,
  action: GalleryImageThumbnail.Action? = null,
  content: @Composable () -> Unit,
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    content()
    // When the action is disabled, the button still shows and takes taps, but the handler is
    // skipped; a null onClick is skipped the same way. As an example, with a 24dp icon size the
    // offset is (24/3).roundToInt() = 8, which moves the button 8dp right and 8dp up from TopEnd.
    when (action) {
      is GalleryImageThumbnail.Action.Icon ->
        IconButton(
          onClick = { if (action.enabled) action.onClick?.invoke() },
          // The button sticks out past the top-right corner by a third of the icon size
          modifier = Modifier
            .offset(
              (AppTheme.dimens.size.icon.value / 3f).roundToInt().dp,
              -(AppTheme.dimens.size.icon.value / 3f).roundToInt().dp,
            )
            .size(AppTheme.dimens.size.icon)
            .align(Alignment.TopEnd),
        ) {
          // The circle fills the icon-sized button, while the glyph inside uses the smaller
          // iconSmall size.
          IconInCircle(
            icon = action.icon,
            iconSize = AppTheme.dimens.size.iconSmall,
          )
        }
      // The explicit null branch keeps the when exhaustive and draws no overlay.
      null -> {}
    }
  }
}

/**
 * Light-theme wrapper around the shared preview content.
 */
@Composable
@Preview
private fun GalleryImageThumbnailsLightPreview() {
  AppTheme(isDarkMode = false) {
    GalleryImageThumbnailsPreview()
  }
}

/**
 * Dark-theme wrapper around the same content, so both palettes can be compared.
 */
@Composable
@Preview
private fun GalleryImageThumbnailsDarkPreview() {
  AppTheme(isDarkMode = true) {
    GalleryImageThumbnailsPreview()
  }
}

@Composable
private fun GalleryImageThumbnailsPreview() {
  // Surface supplies the themed surface colour behind every preview row.
  Surface(
    modifier = Modifier.fillMaxWidth(),
    color = AppTheme.colors.surface,
  ) {
    // This row and the two after it have no children and add only their padding.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(all = AppTheme.dimens.offset.dp16),
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.CenterVertically,
    ) {
    }
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(all = AppTheme.dimens.offset.dp16),
      horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
    }
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(all = AppTheme.dimens.offset.dp16),
      horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
    }
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
    ) {
      // Padding comes before size, so the 24dp spacing lies outside the imageS box and the image
      // keeps its full size.
      ImageThumbnail(
        modifier = Modifier
          .padding(all = AppTheme.dimens.offset.dp24)
          .size(AppTheme.dimens.size.imageS),
        path = "123",
      )
    }
  }
}

/**
 * Draws a placeholder on its own, inside a box clipped and coloured like a thumbnail, with a
 * caption below. No image request is made.
 */
@Composable
private fun GalleryImageThumbnailPlaceholderPreview(
  modifier: Modifier,
  imageSize: Dp,
  placeholder: @Composable BoxScope.() -> Unit,
  text: String,
) {
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Clip comes before background, so the colour fills only the rounded shape.
    Box(
      modifier = Modifier
        .size(imageSize)
        .clip(AppTheme.shapes.small)
        .background(color = AppTheme.colors.background20),
      contentAlignment = Alignment.Center,
    ) {
      // The placeholder runs in this BoxScope, centred by contentAlignment.
      placeholder()
    }
    Text(
      modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
      text = text,
      color = AppTheme.colors.textPrimary,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.caption,
    )
  }
}

/**
 * Preview helper that runs the real action overlay over a thumbnail with a null path. A null
 * elevation falls back to none.
 */
@Composable
private fun GalleryImageThumbnailPreview(
  modifier: Modifier,
  imageSize: Dp,
  action: GalleryImageThumbnail.Action? = null,
  overflowText: String? = null,
  text: String? = null,
  border: BorderStroke? = null,
  elevation: Dp? = null,
) {
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The caller's modifier goes to the Column, so the overlay Box is sized only by its content.
    GalleryImageThumbnailWithAction(
      action = action,
    ) {
      ImageThumbnail(
        path = null,
        modifier = Modifier.size(imageSize),
        overflowText = overflowText,
        border = border,
        elevation = elevation ?: AppTheme.elevations.none,
      )
    }
    // No caption is drawn when text is null.
    text?.let {
      Text(
        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
        text = it,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.caption,
      )
    }
  }
}
