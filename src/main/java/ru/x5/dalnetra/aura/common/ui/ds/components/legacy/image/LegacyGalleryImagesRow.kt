/*
 * Lays out a single row of fixed-size gallery thumbnails that fits the width it is given.
 * BoxWithConstraints supplies the maximum width, and from it the code works out how many
 * thumbnails plus the gaps between them fit. When the list is longer than that, only the first
 * ones are shown. The last shown thumbnail then carries a "+N" overflow label. A tap reports the
 * tapped image's index to onClickPhoto, and the previews run the row at three sizes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp

import kotlin.math.floor

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.ui.unit.times

/**
 * ImageXL is the row's default image size. The other three are used only by the previews.
 */
private val ImageXS = 40.dp

private val ImageM = 64.dp

private val ImageL = 80.dp

private val ImageXL = 104.dp

/**
 * Ряд фотографий, который занимает всю доступную ширину.
 * Показывает нужное количество фотографий на свободном месте, на недостающее место вместо экстра фото показывает количество.
 *
 * @param images url Фотографий.
 * @param modifier Модификатор для стилизации.
 * @param imageSize Размер одной фотографии.
 * @param offsetSize Отступ между фотографиями
 * @param placeholderBackground Цвет фона под изображением.
 * @param onClickPhoto Обработчик нажатия на фотографию.
 */
@Deprecated(
    message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.",
)
@Composable
fun LegacyFixedGalleryImagesRow(
    images: List<String>,
    modifier: Modifier = Modifier,
    imageSize: Dp = ImageXL,
    offsetSize: Dp = HaloTheme.spacings.m4,
    placeholderBackground: Color = HaloTheme.colors.surfaceContainerLowest,
    onClickPhoto: ((index: Int) -> Unit)? = null,
) {
    // BoxWithConstraints exposes the maximum width that the parent allows, which the slot count
    // below depends on.
    BoxWithConstraints(modifier) {
        val rowMaxWidth = this.maxWidth

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Example: 360dp of width with 104dp images gives 360 / 104 = 3.46, which floors to 3
            // slots before gaps are taken into account.
            var maxPhotosInRow = floor(rowMaxWidth / imageSize).toInt()

            // If the width is smaller than one image, the row stays empty and nothing is drawn,
            // even when images is not empty.
            if (maxPhotosInRow < 1) {
                return@Row
            }

            // n photos need n − 1 gaps. With 3 slots of 104dp and a 16dp gap this is 312 + 32 =
            // 344dp, which fits in 360dp. At 330dp it does not fit, so the count drops to 2 (208 +
            // 16 = 224dp).
            var requiredWidthForAllPhotos = maxPhotosInRow * imageSize + (maxPhotosInRow - 1f) * offsetSize

            // Slots are removed until the photos and gaps fit. Since floor gave at least 1 and a
            // single photo needs no gap, the count never drops to 0 here.
            while (requiredWidthForAllPhotos > rowMaxWidth) {
                maxPhotosInRow--
                requiredWidthForAllPhotos = maxPhotosInRow * imageSize + (maxPhotosInRow - 1f) * offsetSize
            }

            // An empty list counts as fitting, so no label is made and the loop draws nothing.
            val canShowAllPhotos = images.size <= maxPhotosInRow
            val displayedPhotos = if (canShowAllPhotos) {
                images
            } else {
                images.subList(0, maxPhotosInRow)
            }

            // The last visible photo is covered by the counter, so it is counted as hidden too
            val overflowCount = if (canShowAllPhotos) {
                null
            } else {
                "+" + (images.size - maxPhotosInRow + 1)
            }

            // displayedPhotos always starts at the list's first element, so index here is also the
            // image's index in images.
            displayedPhotos.forEachIndexed { index, image ->
                val imageOverflowCount = if (index == displayedPhotos.size - 1) overflowCount else null

                // The remembered lambda stays the same across recompositions until onClickPhoto or
                // index changes. It is passed even when onClickPhoto is null, and then it does
                // nothing.
                val onClick: () -> Unit = remember(onClickPhoto, index) {
                    { onClickPhoto?.invoke(index) }
                }
                LegacyGalleryImageThumbnail(
                    path = image,
                    overflowText = imageOverflowCount,

                    onClick = onClick,
                    imageSize = imageSize,
                    placeholderBackground = placeholderBackground,
                )

                // A spacer goes only between neighbours, matching the n − 1 gaps used in the width
                // check.
                if (index != displayedPhotos.size - 1) {
                    Spacer(modifier = Modifier.width(offsetSize))
                }
            }
        }
    }
}

/**
 * Each preview passes nine entries, so the "+N" label appears whenever fewer than nine slots fit
 * the preview width.
 */
@Preview
@Composable
private fun SmallGalleryImagesRowPreview() {
    HaloThemeFlowColumnPreview {
        LegacyFixedGalleryImagesRow(
            images = listOf(
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
            ),
            imageSize = ImageXS,
        )
    }
}

@Preview
@Composable
private fun MediumGalleryImagesRowPreview() {
    HaloThemeFlowColumnPreview {
        LegacyFixedGalleryImagesRow(
            images = listOf(
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
            ),
            imageSize = ImageM,
        )
    }
}

@Preview
@Composable
private fun LargeGalleryImagesRowPreview() {
    HaloThemeFlowColumnPreview {
        LegacyFixedGalleryImagesRow(
            images = listOf(
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
                "https://loremflickr.com/320/240",
            ),
            imageSize = ImageL,
        )
    }
}
