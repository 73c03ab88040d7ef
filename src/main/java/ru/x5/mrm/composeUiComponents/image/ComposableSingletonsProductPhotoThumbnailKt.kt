/*
 * Holds ready-made composable content blocks for product photo thumbnails as fields of one object,
 * so each lambda is built once and shared by every caller. The BoxScope lambdas draw what sits
 * centered inside a thumbnail state: a tinted image icon, a tinted not-found icon, or an
 * uppercased no-photo caption. The larger preview lambda lays out a sheet that passes one trio of
 * those lambdas into placeholder previews and then shows two thumbnail sizes side by side. Two
 * lambdas with no receiver just render the whole thumbnails preview.
 */
package ru.x5.mrm.composeUiComponents.image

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

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

@Suppress("ktlint")
internal object `ComposableSingletons$ProductPhotoThumbnailKt` {
  /**
   * The BoxScope receiver lets the icon be placed inside the thumbnail's box; a null content
   * description leaves the icon without an accessibility label.
   */
  internal val `lambda$-610585071`: @Composable BoxScope.() -> Unit =
      {
          Icon(AppTheme.icons.x24.image, null, tint = AppTheme.colors.iconAdditional)
      }

  internal val `lambda$-1086141371`: @Composable BoxScope.() -> Unit =
      {
          Icon(AppTheme.icons.x24.imageNotFound, null, tint = AppTheme.colors.iconAdditional)
      }

  /**
   * Kotlin's uppercase() uses the invariant locale, so the caption's casing does not change with
   * the device language; the overline style is copied with only its weight raised to Medium.
   */
  internal val `lambda$1727407347`: @Composable BoxScope.() -> Unit =
      {
          Text(stringResource(R.string.no_photo_2).uppercase(),
              style = AppTheme.typography.overline.copy(fontWeight = FontWeight.Medium),
              color = AppTheme.colors.textAdditional, textAlign = TextAlign.Center)
      }

  /**
   * With no receiver, this can fill any plain composable slot rather than only a box.
   */
  internal val `lambda$-881631723`: @Composable () -> Unit =
      {
          ProductPhotoThumbnailsPreview()
      }

  internal val `lambda$-341794221`: @Composable () -> Unit =
      {
          ProductPhotoThumbnailsPreview()
      }

  /**
   * Same icon content as the lambda above, kept as its own field; this is the one handed to the
   * Loading placeholder below.
   */
  internal val `lambda$1734465178`: @Composable BoxScope.() -> Unit =
      {
          Icon(AppTheme.icons.x24.image, null, tint = AppTheme.colors.iconAdditional)
      }

  internal val `lambda$1807041923`: @Composable BoxScope.() -> Unit =
      {
          Icon(AppTheme.icons.x24.imageNotFound, null, tint = AppTheme.colors.iconAdditional)
      }

  internal val `lambda$-1714883422`: @Composable BoxScope.() -> Unit =
      {
          Text(stringResource(R.string.no_photo_2).uppercase(),
              style = AppTheme.typography.overline.copy(fontWeight = FontWeight.Medium),
              color = AppTheme.colors.textAdditional, textAlign = TextAlign.Center)
      }

  /**
   * Builds two titled sections, the three placeholder states and then two real thumbnail sizes,
   * all spaced by the same side offset.
   */
  internal val `lambda$843772782`: @Composable () -> Unit =
      {
          Column(modifier = Modifier.padding(AppTheme.dimens.offset.side),
              verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
              Text("Placeholders", modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
                  color = AppTheme.colors.textPrimary,
                  style = AppTheme.typography.body1Medium)
              Row(Modifier.padding(bottom = AppTheme.dimens.offset.side),
                  horizontalArrangement = Arrangement.Start,
                  verticalAlignment = Alignment.Top) {
                  // The content lambda is passed by position after named arguments, which Kotlin
                  // accepts only while it stays in its own parameter slot, so reordering that
                  // function's parameters would break these calls.
                  ProductPhotoThumbnailPlaceholderPreview(modifier =
                      Modifier.padding(end = AppTheme.dimens.offset.side),
                      imageSize = AppTheme.dimens.size.imageL,
                      `lambda$1734465178`,
                      label = "Loading".uppercase())
                  ProductPhotoThumbnailPlaceholderPreview(modifier =
                      Modifier.padding(end = AppTheme.dimens.offset.side),
                      imageSize = AppTheme.dimens.size.imageL,
                      `lambda$1807041923`,
                      label = "Error".uppercase())
                  ProductPhotoThumbnailPlaceholderPreview(modifier =
                      Modifier.padding(end = AppTheme.dimens.offset.side),
                      imageSize = AppTheme.dimens.size.imageL,
                      `lambda$-1714883422`,
                      label = "No image".uppercase())
              }
              Text("Sizes", modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
                  color = AppTheme.colors.textPrimary,
                  style = AppTheme.typography.body1Medium)
              // Bottom alignment lines the imageM and imageL thumbnails up along their lower edges
              // even though their heights differ.
              Row(Modifier.padding(bottom = AppTheme.dimens.offset.side),
                  horizontalArrangement = Arrangement.Start,
                  verticalAlignment = Alignment.Bottom) {
                  ProductPhotoThumbnailPreview(modifier =
                      Modifier.padding(end = AppTheme.dimens.offset.side),
                      imageSize = AppTheme.dimens.size.imageM, label = "Small")
                  ProductPhotoThumbnailPreview(modifier =
                      Modifier.padding(end = AppTheme.dimens.offset.side),
                      imageSize = AppTheme.dimens.size.imageL, label = "Medium")
              }
          }
      }
}
