package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil3.compose.AsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Round badge with a count.
@Composable
private fun AttachmentCounter(
    count: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .background(
                color = HaloTheme.colors.ext.color3Highest,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Centred on its own, whatever contentAlignment the Box sets.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = count,
            color = HaloTheme.colors.onError,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

// Row of overlapping photo thumbnails that open on click.
@Composable
fun OverlappingPhotoRow(
    imageUrls: List<String>,
    modifier: Modifier = Modifier,
    maxVisible: Int = 4,
    imageSize: Int = 48,
    overlapPx: Int = 12,
    onImageClick: (String) -> Unit
) {
    // Only the first maxVisible URLs are shown, and the rest are dropped.
    val displayedImages = imageUrls.take(maxVisible)
    val overlap = overlapPx.dp
    val step = imageSize.dp - overlap // смещение каждого следующего фото
    // With the defaults, step is 48 - 12 = 36dp, so four photos need 48 + 36 * 3 = 156dp. The
    // empty case returns 0dp because the formula alone would give 48 - 36 = 12dp.
    val rowWidth = if (displayedImages.isEmpty()) 0.dp
    else imageSize.dp + step * (displayedImages.size - 1)
    val rounded = HaloTheme.spacings.m8
    val borderWidth = HaloTheme.spacings.m1
    val borderColor = HaloTheme.colors.surfaceContainerLow

    val shape = RoundedCornerShape(rounded)
    Box(
        modifier = modifier
            .width(rowWidth)
            .padding(start = HaloTheme.spacings.m8),
        contentAlignment = Alignment.CenterStart
    ) {
        // Each photo is shifted by step * index. zIndex grows with index, so later photos are
        // drawn over earlier ones. The clip comes before the border and the click so both follow
        // the rounded shape.
        displayedImages.forEachIndexed { index, url ->
            AsyncImage(
                model = url,
                contentDescription = "Photo ${index + 1}",
                modifier = Modifier
                    .size(imageSize.dp)
                    .offset(x = step * index)
                    .zIndex(index.toFloat())
                    .clip(shape)
                    .border(borderWidth, borderColor, shape)
                    .clickable { onImageClick(url) }, // ← КЛИК
                contentScale = ContentScale.Crop
            )
        }
    }
}
