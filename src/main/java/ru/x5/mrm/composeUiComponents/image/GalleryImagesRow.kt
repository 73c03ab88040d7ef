/*
 * Lays out one row of fixed-size image thumbnails that fits the available width. When not all
 * images fit, it cuts the list short and puts a "+N" count on the last thumbnail shown.
 * BoxWithConstraints supplies the measured width, and the row works out how many thumbnails and
 * gaps fit, trims the list to that number, and emits a GalleryImageThumbnail for each kept path
 * with a fixed spacer between neighbours. Clicks pass the thumbnail's index in the list to the
 * optional callback. The previews show a row with no width limit and two 250dp-wide rows.
 */
package ru.x5.mrm.composeUiComponents.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.dp
import kotlin.math.floor
import ru.x5.mrm.composeResources.AppTheme

@Composable
fun FixedGalleryImagesRow(
    images: List<String>,
    modifier: Modifier = Modifier,
    imageSize: Dp = AppTheme.dimens.size.imageXL,
    offsetSize: Dp = AppTheme.dimens.offset.dp8,
    placeholderBackground: Color = AppTheme.colors.background5,
    onClickPhoto: ((index: Int) -> Unit)? = null
) {
    // BoxWithConstraints is used so that maxWidth, the width the parent allows, is known while the
    // row is being built.
    BoxWithConstraints(modifier = modifier) {
        val maxPhotoWidth = imageSize
        val maxPhotoOffset = offsetSize
        val rowMaxWidth = maxWidth

        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A first guess ignores the gaps, for example floor(220 / 72) = 3 thumbnails.
            var maxPhotosInRow = floor(rowMaxWidth / maxPhotoWidth).toInt()
            // If the width cannot hold even one thumbnail, such as 60dp for a 72dp image, the row
            // is left empty.
            if (maxPhotosInRow < 1) {
                return@Row
            }

            // N thumbnails need N - 1 gaps. With 3 thumbnails of 72dp and gaps of 8dp this is 216
            // + 16 = 232dp, which is more than 220, so the loop below drops to 2 thumbnails, which
            // need 152dp.
            var rowMinWidth = maxPhotosInRow * maxPhotoWidth + (maxPhotosInRow - 1f) * maxPhotoOffset

            // Thumbnails are removed until they and their gaps fit. With one thumbnail there are no
            // gaps, so this never brings the count down to zero.
            while (rowMinWidth > rowMaxWidth) {
                maxPhotosInRow -= 1
                rowMinWidth = maxPhotosInRow * maxPhotoWidth + (maxPhotosInRow - 1f) * maxPhotoOffset
            }

            // subList keeps the first maxPhotosInRow paths in their original order.
            val trimmedList = if (images.size > maxPhotosInRow) {
                images.subList(0, maxPhotosInRow)
            } else {
                images
            }

            // The last visible thumbnail is covered by the counter, so it is counted as hidden too
            val hiddenCounter = if (images.size > maxPhotosInRow) {
                "+${images.size - maxPhotosInRow + 1}"
            } else {
                null
            }

            trimmedList.forEachIndexed { index, photoId ->
                val text = if (index == trimmedList.size - 1) hiddenCounter else null

                // Keying remember on the callback and the index keeps the same lambda across
                // recompositions. When onClickPhoto is null, a click does nothing.
                val onClick: () -> Unit = remember(onClickPhoto, index) {{
                    onClickPhoto?.invoke(index)
                }}
                GalleryImageThumbnail(
                    path = photoId,
                    imageSize = maxPhotoWidth,
                    overflowText = text,
                    placeholderBackground = placeholderBackground,
                    onClick = onClick,
                )
                // A spacer goes only between thumbnails, which matches the N - 1 gaps counted in
                // the width check.
                if (index != trimmedList.size - 1) {
                    Spacer(
                        modifier = Modifier.width(maxPhotoOffset)
                    )
                }
            }
        }
    }
}

/**
 * Shows four images with no width limit, so the row's width comes from the preview surface.
 */
@Preview
@Composable
private fun SmallGalleryImagesRowPreview(
) {
    AppTheme {
        FixedGalleryImagesRow(
            images = listOf(
                "https://images.example/gallery/photo1.jpg?w=1000&h=1000&scale=downcrop",
                "https://images.example/gallery/photo2.jpg?w=1000&h=1000&scale=downcrop",
                "https://images.example/gallery/photo3.jpg?w=250&h=250&scale=uniformfill",
                "https://images.example/gallery/photo4.jpg"
            ),
            imageSize = 72.dp
        )
    }
}

/**
 * At 250dp wide with 72dp thumbnails, at most floor(250 / 72) = 3 fit, so all seven images cannot
 * be shown and the last one shown carries the counter.
 */
@Preview
@Composable
private fun MediumGalleryImagesRowPreview(
) {
    AppTheme {
        Box(modifier = Modifier.width(250.dp)) {
            FixedGalleryImagesRow(
                images = listOf(
                    "https://images.example/gallery/photo1.jpg?w=1000&h=1000&scale=downcrop",
                    "https://images.example/gallery/photo1.jpg?w=1000&h=1000&scale=downcrop",
                    "https://images.example/gallery/photo2.jpg?w=1000&h=1000&scale=downcrop",
                    "https://images.example/gallery/photo3.jpg?w=250&h=250&scale=uniformfill",
                    "https://images.example/gallery/photo3.jpg?w=250&h=250&scale=uniformfill",
                    "https://images.example/gallery/photo4.jpg",
                    "https://images.example/gallery/photo4.jpg",
                ),
                imageSize = 72.dp
            )
        }
    }
}

/**
 * Six images in the same 250dp width also overflow, so this preview shows a smaller counter than
 * the previous one.
 */
@Preview
@Composable
private fun LargeGalleryImagesRowPreview(
) {
    AppTheme {
        Box(modifier = Modifier.width(250.dp)) {
            FixedGalleryImagesRow(
                images = listOf(
                    "https://images.example/gallery/photo1.jpg?w=1000&h=1000&scale=downcrop",
                    "https://images.example/gallery/photo1.jpg?w=1000&h=1000&scale=downcrop",
                    "https://images.example/gallery/photo1.jpg?w=1000&h=1000&scale=downcrop",
                    "https://images.example/gallery/photo2.jpg?w=1000&h=1000&scale=downcrop",
                    "https://images.example/gallery/photo3.jpg?w=250&h=250&scale=uniformfill",
                    "https://images.example/gallery/photo4.jpg",
                ),
                imageSize = 72.dp
            )
        }
    }
}
