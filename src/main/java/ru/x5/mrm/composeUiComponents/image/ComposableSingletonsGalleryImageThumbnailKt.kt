/*
 * Holds the slot contents and preview bodies for gallery image thumbnails as composable lambdas.
 * Each lambda is built once, kept in a private field and handed out through an internal read-only
 * property. Three slot lambdas run in a BoxScope and draw the image icon, the image-not-found icon
 * or an upper-cased no-photo caption, and each of the three is stored twice under two property
 * names. Two fields call GalleryImageThumbnailsPreview. The largest lambda lays out a titled
 * showcase of placeholders, sizes and actions, and when it runs it reads this object's own
 * loadingIcon, errorIcon and noImageText properties.
 */
package ru.x5.mrm.composeUiComponents.image

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * Reading any property first initializes the whole object, and the showcase lambda reads
 * loadingIcon, errorIcon and noImageText only when it is invoked, so those fields are always set
 * by the time it needs them.
 */
object ComposableSingletonsGalleryImageThumbnailKt {
  /**
   * Draws the 24-size image icon tinted with iconAdditional; its body is the same as `lambda-6`,
   * but the two are separate instances.
   */
  private val `lambda-1`: @Composable BoxScope.() -> Unit = @Composable {
      Icon(
          icon = AppTheme.icons.x24.image,
          tint = AppTheme.colors.iconAdditional
      )
  }

  /**
   * Draws the 24-size imageNotFound icon in the same tint; its body matches `lambda-7`.
   */
  private val `lambda-2`: @Composable BoxScope.() -> Unit = @Composable {
      Icon(
          icon = AppTheme.icons.x24.imageNotFound,
          tint = AppTheme.colors.iconAdditional
      )
  }

  /**
   * Kotlin's uppercase() ignores the device locale, so the caption is upper-cased the same way
   * everywhere; the overline style is copied with only its weight changed to Medium.
   */
  private val `lambda-3`: @Composable BoxScope.() -> Unit = @Composable {
      Text(
          text = stringResource(R.string.no_photo_2).uppercase(),
          style = AppTheme.typography.overline.copy(fontWeight = FontWeight.Medium),
          textAlign = TextAlign.Center,
          color = AppTheme.colors.textAdditional
      )
  }

  /**
   * Runs the same preview as `lambda-5`; the two differ only in the property that exposes them.
   */
  private val `lambda-4`: @Composable () -> Unit = @Composable {
      GalleryImageThumbnailsPreview()
  }

  private val `lambda-5`: @Composable () -> Unit = @Composable {
      GalleryImageThumbnailsPreview()
  }

  /**
   * Holds the same content as `lambda-1` in a separate field, exposed as loadingIcon for the
   * placeholder showcase.
   */
  private val `lambda-6`: @Composable BoxScope.() -> Unit = @Composable {
      Icon(
          icon = AppTheme.icons.x24.image,
          tint = AppTheme.colors.iconAdditional
      )
  }

  /**
   * Holds the same content as `lambda-2`, exposed as errorIcon.
   */
  private val `lambda-7`: @Composable BoxScope.() -> Unit = @Composable {
      Icon(
          icon = AppTheme.icons.x24.imageNotFound,
          tint = AppTheme.colors.iconAdditional
      )
  }

  /**
   * Holds the same caption as `lambda-3`, exposed as noImageText.
   */
  private val `lambda-8`: @Composable BoxScope.() -> Unit = @Composable {
      Text(
          text = stringResource(R.string.no_photo_2).uppercase(),
          style = AppTheme.typography.overline.copy(fontWeight = FontWeight.Medium),
          textAlign = TextAlign.Center,
          color = AppTheme.colors.textAdditional
      )
  }

  /**
   * Lays out three sections, each a heading text followed by a row, with every gap taken from
   * offset.side in the theme; it takes no parameters, so each thumbnail is driven only by fixed
   * sizes and labels.
   */
  private val `lambda-9`: @Composable () -> Unit = @Composable {
      Column(
          modifier = Modifier.padding(AppTheme.dimens.offset.side),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
      ) {
          Text(
              text = "Placeholders",
              modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
              color = AppTheme.colors.textPrimary,
              style = AppTheme.typography.body1Medium
          )
          Row(
              modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top
          ) {
              // The three placeholder previews all use size imageL and differ only in slot lambda
              // and caption, so the row compares the loading, error and no-image states at one
              // size.
              GalleryImageThumbnailPlaceholderPreview(
                  modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                  size = AppTheme.dimens.size.imageL,
                  content = loadingIcon,
                  label = "Loading".uppercase()
              )
              GalleryImageThumbnailPlaceholderPreview(
                  modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                  size = AppTheme.dimens.size.imageL,
                  content = errorIcon,
                  label = "Error".uppercase()
              )
              GalleryImageThumbnailPlaceholderPreview(
                  modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                  size = AppTheme.dimens.size.imageL,
                  content = noImageText,
                  label = "No image".uppercase()
              )
          }
          Text(
              text = "Sizes",
              modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
              color = AppTheme.colors.textPrimary,
              style = AppTheme.typography.body1Medium
          )
          // Bottom alignment lines up the lower edges of the four thumbnails, which run from
          // imageXS to imageXL; the other two rows align to the top.
          Row(
              modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Bottom
          ) {
              // Passes the smallest theme size, imageXS, with padding only at its end so it is
              // spaced from the next thumbnail.
              GalleryImageThumbnailPreview(
                  modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                  size = AppTheme.dimens.size.imageXS,
                  label = "Smallest"
              )
              GalleryImageThumbnailPreview(
                  modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                  size = AppTheme.dimens.size.imageM,
                  label = "Small"
              )
              GalleryImageThumbnailPreview(
                  modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                  size = AppTheme.dimens.size.imageL,
                  label = "Medium"
              )
              GalleryImageThumbnailPreview(
                  modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                  size = AppTheme.dimens.size.imageXL,
                  label = "Large"
              )
          }
          Text(
              text = "Actions",
              modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
              color = AppTheme.colors.textPrimary,
              style = AppTheme.typography.body1Medium
          )
          Row(
              modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top
          ) {
              GalleryImageThumbnailPreview(
                  modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                  size = AppTheme.dimens.size.imageL,
                  label = "No action"
              )
              // Only this preview gets a 1 dp border in the theme's border colour plus the small
              // theme elevation; the other previews in this row omit those arguments.
              GalleryImageThumbnailPreview(
                  modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                  size = AppTheme.dimens.size.imageL,
                  border = BorderStroke(1.dp, AppTheme.colors.border),
                  elevation = AppTheme.elevations.small,
                  label = "Border"
              )
              // Passes a GalleryImageThumbnail.Action.Icon built from the 16-size cross icon,
              // under the label Delete.
              GalleryImageThumbnailPreview(
                  modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                  size = AppTheme.dimens.size.imageL,
                  action = GalleryImageThumbnail.Action.Icon(AppTheme.icons.x16.cross),
                  label = "Delete"
              )
              // Passes the fixed string "+2" as the badge, under the label Overflow.
              GalleryImageThumbnailPreview(
                  modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                  size = AppTheme.dimens.size.imageL,
                  badge = "+2",
                  label = "Overflow"
              )
          }
      }
  }

  /**
   * Returns the same stored lambda on every read, so a caller that passes it as a slot gives
   * Compose an identical instance across recompositions; the properties below follow the same
   * pattern.
   */
  internal val imageIcon: @Composable BoxScope.() -> Unit
    get() = `lambda-1`

  internal val imageNotFoundIcon: @Composable BoxScope.() -> Unit
    get() = `lambda-2`

  internal val noPhotoText: @Composable BoxScope.() -> Unit
    get() = `lambda-3`

  /**
   * Exposes `lambda-4`; thumbnailsPreviewAlt runs the same preview call.
   */
  internal val thumbnailsPreview: @Composable () -> Unit
    get() = `lambda-4`

  internal val thumbnailsPreviewAlt: @Composable () -> Unit
    get() = `lambda-5`

  /**
   * Same drawing as imageIcon but a distinct instance; the placeholder showcase passes it as the
   * Loading content.
   */
  internal val loadingIcon: @Composable BoxScope.() -> Unit
    get() = `lambda-6`

  /**
   * The showcase passes this as the Error content.
   */
  internal val errorIcon: @Composable BoxScope.() -> Unit
    get() = `lambda-7`

  /**
   * The showcase passes this as the No image content.
   */
  internal val noImageText: @Composable BoxScope.() -> Unit
    get() = `lambda-8`

  /**
   * Exposes the three-section showcase built in `lambda-9`.
   */
  internal val placeholdersPreview: @Composable () -> Unit
    get() = `lambda-9`
}
