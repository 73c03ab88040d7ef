/*
 * Renders a product card whose photo area is a swipeable carousel of the given images, with a
 * camera icon standing in when the list is empty. One pager state drives three things: the
 * carousel pages, the index reported when zoom is tapped, and the page indicator. The photo
 * content, the caller's info and action slots, and the card click are handed to ProductCardLayout,
 * which arranges them. An optional label, a zoom button and a page indicator sit in the corners of
 * the photo area.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.store

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.camera
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageScan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.pageIndicator.PageIndicator
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.common.ProductCardPhotoLabel
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.common.ProductPhoto

@Composable
fun ProductCard(
  images: List<WebImage>,
  label: String?,
  info: @Composable ColumnScope.() -> Unit,
  onZoomInClick: (clickedImageIndex: Int) -> Unit,
  onCardClick: () -> Unit,
  action: @Composable () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The page count comes from images.size through a lambda, so the pager, the empty check and the
  // indicator all work from one count. For example, three images give pages 0 to 2.
  val pagerState = rememberPagerState { images.size }
  ProductCardLayout(
    photo = {
      if (pagerState.pageCount == 0) {
        // No images, so no pager is built. A 48 dp camera icon is centred instead, and it keeps
        // the same test tag slot as the photo.
        Box(
          modifier = Modifier
            .fillMaxSize()
            .testTag("ProductCard_Photo"),
          contentAlignment = Alignment.Center,
        ) {
          Icon(
            imageVector = HaloIcons.X24.camera,
            modifier = Modifier.size(48.dp),
          )
        }
      } else {
        // Each page shows images[pageIndex] as a square photo that fills the width. While a photo
        // is missing, a camera icon is shown as its placeholder.
        HorizontalPager(
          state = pagerState,
          modifier = Modifier.testTag("ProductCard_PhotoCarousel")
        ) { pageIndex ->
          ProductPhoto(
            model = images[pageIndex],
            placeholder = {
              Icon(
                imageVector = HaloIcons.X24.camera,
                contentDescription = null,
              )
            },
            modifier = Modifier
              .aspectRatio(1f)
              .fillMaxWidth(),
          )
        }
      }
      if (label != null) {
        // The label is drawn only when it is non-null, in the top-end corner over the photo. It
        // appears even when there are no images.
        ProductCardPhotoLabel(
          label = label,
          modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(HaloTheme.spacings.m5),
        )
      }

      if (images.isNotEmpty()) {
        // The zoom button is shown only when at least one image exists. It reports the page
        // visible at click time, so swiping to the second page and tapping passes index 1.
        ZoomInButton(
          onClick = { onZoomInClick(pagerState.currentPage) },
          modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(HaloTheme.spacings.m5)
            .testTag("ConsumablesProductCard_ZoomInButton")
        )
      }
      if (images.size > 1) {
        // The indicator is hidden for a single image, since one dot would tell nothing. It shows
        // only from two images up.
        ProductCardPageIndicator(
          totalPages = pagerState.pageCount,
          currentPage = pagerState.currentPage,
          modifier = Modifier
            .align(Alignment.BottomStart)
            .padding(HaloTheme.spacings.m5)
        )
      }
    },
    info = info,
    action = action,
    onCardClick = onCardClick,
    modifier = modifier
      .testTag("ConsumablesProductCard_Card")
  )
}

@Composable
private fun ProductCardPageIndicator(
  totalPages: Int,
  currentPage: Int,
  modifier: Modifier = Modifier,
) {
  // The dots sit on a circular surface-container background, so they stay readable over the photo.
  Surface(
    shape = CircleShape,
    color = HaloTheme.colors.surfaceContainer,
    modifier = modifier
  ) {
    PageIndicator(
      totalPages = totalPages,
      currentPage = currentPage,
      modifier = Modifier.padding(HaloTheme.spacings.m2),
      spacing = HaloTheme.spacings.m2,
    )
  }
}

@Composable
private fun ZoomInButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The button has a fixed size from ProductCardDefaults, its colours come from the Material
  // colour scheme and its shape from HaloTheme.
  FilledIconButton(
    onClick = onClick,
    modifier = modifier.size(ProductCardDefaults.zoomInButtonSize),
    colors = IconButtonDefaults.filledIconButtonColors(
      containerColor = MaterialTheme.colorScheme.surfaceContainer,
      contentColor = MaterialTheme.colorScheme.outlineVariant,
    ),
    shape = HaloTheme.shapes.small,
  ) {
    Icon(
      imageVector = HaloIcons.X24.imageScan,
      contentDescription = null,
    )
  }
}

@Preview
@Composable
private fun Preview() {
  HaloTheme {
    // The preview uses an empty image list. It shows the camera placeholder and the label, with no
    // zoom button and no indicator.
    ProductCard(
      images = listOf(),
      label = "label",
      info = {},
      onZoomInClick = {},
      onCardClick = {},
      action = {},
    )
  }
}
