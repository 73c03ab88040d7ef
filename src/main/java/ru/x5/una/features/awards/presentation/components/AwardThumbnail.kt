/*
 * Draws an award image cropped into a square box of the theme's thumbnail size, with an elevated
 * circular surface behind it as a placeholder. Whether that placeholder shows is local state,
 * reset per URL and switched by the image loader's loading, success and error callbacks, or forced
 * on by isLoadingData. In inspection mode it builds its own image loader and can use a bundled
 * drawable instead of loading remotely.
 */
package ru.x5.una.features.awards.presentation.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import org.koin.compose.koinInject
import ru.x5.una.features.awards.presentation.R
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun AwardThumbnail(
    awardUrl: String?,
    modifier: Modifier = Modifier,
    placeholderColor: Color = AwardBackground,
    placeholderElevation: Dp = UnaTheme.elevations.level1,
    isLoadingData: Boolean = false,
) {
    Box(
        modifier = modifier.size(UnaTheme.dimens.size.awardThumbnailSize),
        contentAlignment = Alignment.TopStart,
    ) {
        // Reset when the image URL changes
        var showPlaceholder by remember(awardUrl) { mutableStateOf(false) }
        // In a preview with no URL, the placeholder circle is forced on.
        if (LocalInspectionMode.current && awardUrl == null) {
            showPlaceholder = true
        }
        // isLoadingData shows the circle whatever the image state is. Being drawn first, it sits
        // beneath the image in the Box.
        if (showPlaceholder || isLoadingData) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = CircleShape,
                color = placeholderColor,
                shadowElevation = placeholderElevation,
            ) {}
        }
        // Inspection mode builds a default loader from the local context. Otherwise the loader
        // comes from Koin.
        val imageLoader = if (LocalInspectionMode.current) {
            val context: Context = LocalContext.current
            val imageLoader = ImageLoader.Builder(context)
                .build()
            imageLoader
        } else {
            koinInject<ImageLoader>()
        }

        // Only previews with a URL that are not loading get the bundled award drawable as the
        // placeholder image.
        val previewPainter: Painter? =
            if (LocalInspectionMode.current && awardUrl != null && !isLoadingData) {
                painterResource(R.drawable.award)
            } else {
                null
            }

        // Loading and error show the circle, and success hides it, so a failed URL leaves the
        // placeholder visible.
        AsyncImage(
            model = awardUrl,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxSize(),
            placeholder = previewPainter,
            onLoading = { showPlaceholder = true },
            onSuccess = { showPlaceholder = false },
            onError = { showPlaceholder = true },
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Renders only an empty themed surface; no thumbnail is composed.
 */
@PreviewUiModes
@Composable
private fun AwardPicturePreview() {
    UnaTheme {
        Surface {
        }
    }
}

/**
 * Stored as a Long because this ARGB value exceeds Int range, which fits the Color(Long) overload.
 */
private const val AWARD_COLOR = 0xffc7e4b9L
private val AwardBackground =
    Color(AWARD_COLOR)
