/*
 * Draws a circular award picture loaded by Coil, with a blurred shadow drawable beneath it, and
 * lays a gradient overlay with a status icon on top while loading, after a failed load, or when
 * the caller flags data loading. The size enum picks the image diameter, the shadow height and the
 * shadow offset. AsyncImage callbacks write two local states, loadingState and showPlaceholder,
 * which decide whether the overlay appears and which icon it shows. In preview mode the callbacks
 * keep the caller's awardPictureLoadingState instead of the real result, so each state can be
 * previewed with an empty URL.
 */
package ru.x5.una.features.awards.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.NullRequestDataException
import org.koin.compose.koinInject
import ru.x5.una.errors.types.BackendException
import ru.x5.una.features.awards.presentation.R
import ru.x5.una.features.awards.presentation.components.AwardPictureLoadingState.EMPTY
import ru.x5.una.features.awards.presentation.components.AwardPictureLoadingState.ERROR
import ru.x5.una.features.awards.presentation.components.AwardPictureLoadingState.IDLE
import ru.x5.una.features.awards.presentation.components.AwardPictureLoadingState.LOADING
import ru.x5.una.features.awards.presentation.components.AwardPictureLoadingState.SUCCESS
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.transparent
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Arguments:
 *
 * Shape: Circle is used;
 * Size consists of an award image size and a shadow size below the image;
 * ContainerColor: while the placeholder is shown, containerColor is used to fill the background in the gradient and create a shimmer effect;
 *
 * @param isLoadingData - display placeholder
 * @param awardPictureLoadingState - displays a stub depending on the state and is used for preview.
 */
@Composable
internal fun AwardPicture(
    awardUrl: String?,
    modifier: Modifier = Modifier,
    awardSize: AwardPictureSize = AwardPictureSize.MEDIUM,
    containerColor: Color = UnaTheme.colors.backgroundLevel1,
    isLoadingData: Boolean = false,
    awardPictureLoadingState: AwardPictureLoadingState = IDLE,
) {
    val awardPictureSize: Dp = when (awardSize) {
        AwardPictureSize.MEDIUM -> UnaTheme.dimens.size.awardPictureSizeMedium
        AwardPictureSize.LARGE -> UnaTheme.dimens.size.awardPictureSizeLarge
    }
    // The shadow's top padding plus its height equals offset plus image size, so the outer box is
    // offset taller than the image and the shadow overlaps the image's bottom. For example, a
    // LARGE 100.dp image gives 6 + 100 - 30 = 76.dp of padding; the box is 106.dp tall and the
    // shadow spans 76..106.dp, overlapping the image's lowest 24.dp.
    val bottomShadowTopPadding: Dp = when (awardSize) {
        AwardPictureSize.MEDIUM -> BottomShadowOffsetMedium + awardPictureSize - BottomShadowHeightMedium
        AwardPictureSize.LARGE -> BottomShadowOffsetLarge + awardPictureSize - BottomShadowHeightLarge
    }
    val bottomShadowHeight: Dp = when (awardSize) {
        AwardPictureSize.MEDIUM -> BottomShadowHeightMedium
        AwardPictureSize.LARGE -> BottomShadowHeightLarge
    }

    Box(
        modifier = modifier,
    ) {
        // Unbounded edge treatment lets the blur spread past the shadow's bounds instead of being
        // clipped at them.
        Image(
            painterResource(R.drawable.award_shadow),
            contentDescription = null,

            modifier = Modifier
                .padding(top = bottomShadowTopPadding)
                .align(Alignment.BottomCenter)
                .size(width = awardPictureSize, height = bottomShadowHeight)
                .blur(radius = 4.dp, edgeTreatment = BlurredEdgeTreatment.Unbounded),
        )
        // Top alignment keeps the image at the top of the outer box, so the extra offset height is
        // below it, where the bottom-aligned shadow sits.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(awardPictureSize),
            contentAlignment = Alignment.Center,
        ) {
            val isPreview = LocalInspectionMode.current
            // Keyed on awardUrl, so a new URL resets the flag to false. In preview a null URL
            // forces it to true during composition, because no load callback is relied on there.
            var showPlaceholder by remember(awardUrl) { mutableStateOf(false) }
            if (isPreview && awardUrl == null) {
                showPlaceholder = true
            }

            // Has no remember key, so neither a new awardUrl nor a new awardPictureLoadingState
            // argument resets it after the first composition. It keeps whatever the last callback
            // wrote.
            var loadingState by remember { mutableStateOf(awardPictureLoadingState) }

            // Preview builds a plain loader from the context; otherwise the loader comes from Koin
            // injection.
            val imageLoader: ImageLoader = if (isPreview) {
                ImageLoader.Builder(LocalContext.current).build()
            } else {
                val currentImageLoader: ImageLoader = koinInject()
                currentImageLoader
            }

            // Only the SUCCESS preview with a non-null URL gets the bundled award drawable, so
            // that state shows a real-looking picture.
            val placeholder =
                if (isPreview && awardUrl != null && awardPictureLoadingState == SUCCESS) {
                    painterResource(R.drawable.award)
                } else {
                    null
                }

            AsyncImage(
                model = awardUrl,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholder,
                onLoading = {
                    loadingState = if (isPreview) {
                        awardPictureLoadingState
                    } else {
                        // Outside preview the overlay is always shown while loading. In preview it
                        // is shown unless the requested state is SUCCESS, which keeps the sample
                        // drawable visible.
                        LOADING
                    }
                    showPlaceholder = !isPreview || awardPictureLoadingState != SUCCESS
                },
                onSuccess = {
                    loadingState = if (isPreview) {
                        awardPictureLoadingState
                    } else {
                        // Success hides the overlay in both modes, so no icon or gradient covers
                        // the loaded image.
                        SUCCESS
                    }
                    showPlaceholder = false
                },
                onError = {
                    loadingState = when (it.result.throwable) {
                        is NullRequestDataException,
                        is BackendException.BackendHttpException.BackendHttpNotFoundException,
                        -> {
                            // A null model and a backend 404 both count as "no picture" (EMPTY,
                            // not-found icon), not as a failure.
                            if (isPreview) awardPictureLoadingState else EMPTY
                        }

                        else -> {
                            // Any other throwable is treated as a failed load and shows the
                            // broken-image icon. Every error path sets showPlaceholder, so the
                            // overlay always appears after a failure.
                            if (isPreview) awardPictureLoadingState else ERROR
                        }
                    }
                    showPlaceholder = true
                },
                contentScale = ContentScale.Crop,
            )

            // isLoadingData shows the overlay even when no callback asked for it. It also drives
            // the shimmer placeholder modifier below, while showPlaceholder alone only shows the
            // gradient and icon.
            if (showPlaceholder || isLoadingData) {
                val density = LocalDensity.current
                // The gradient's end is set in pixels to the circle's diameter. It runs from full
                // containerColor at the left edge to 20% alpha at the right, and Clamp holds the
                // end colors outside that span.
                val containerWidth = with(density) { awardPictureSize.toPx() }
                // The transparent surface color lets the clipped gradient background show through.
                Surface(
                    modifier = Modifier
                        .placeholder(
                            visible = isLoadingData,
                            color = containerColor,
                            shape = CircleShape,
                            contentPadding = PaddingValues(0.dp),
                        )
                        .fillMaxSize()
                        .clip(CircleShape)
                        .background(
                            Brush.horizontalGradient(
                                colors = listOf(
                                    containerColor,
                                    containerColor.copy(alpha = CONTAINER_COLOR_2_ALPHA),
                                ),
                                startX = 0f,
                                endX = containerWidth,
                                tileMode = TileMode.Clamp,
                            ),
                        ),
                    color = UnaTheme.colors.transparent,
                    shadowElevation = UnaTheme.elevations.level0,
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // IDLE and SUCCESS map to null, so the overlay can be visible with only
                        // the gradient and no icon.
                        when (loadingState) {
                            LOADING -> {
                                UnaTheme.icons.x24.image
                            }

                            ERROR -> {
                                UnaTheme.icons.x24.imageBroken
                            }

                            EMPTY -> {
                                UnaTheme.icons.x24.imageNotFound
                            }

                            // Any state
                            else -> null
                        }?.let {
                            // A LARGE picture gets the larger icon dimension; MEDIUM uses the
                            // default icon size.
                            val iconSize = if (awardSize == AwardPictureSize.LARGE) {
                                UnaTheme.dimens.size.iconLarge
                            } else {
                                UnaTheme.dimens.size.icon
                            }
                            it.Icon(
                                modifier = Modifier
                                    .size(iconSize),
                                tint = UnaTheme.colors.contentTertiary,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Every entry passes an empty URL. The displayed state comes from awardPictureLoadingState, which
 * the preview callbacks echo back instead of the real load result.
 */
@PreviewUiModes
@Composable
private fun AwardPicturePreview() = UnaTheme {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The first two entries differ only in containerColor, showing the default and the purple
        // overlay gradient.
        AwardPicture(
            awardUrl = "",
            modifier = Modifier
                .padding(horizontal = 24.dp),
        )
        AwardPicture(
            awardUrl = "",
            containerColor = UnaTheme.colors.exclusivePurpleMagical,
            modifier = Modifier
                .padding(horizontal = 24.dp),
        )
        // isLoadingData turns on the shimmer placeholder over the circle.
        AwardPicture(
            awardUrl = "",
            isLoadingData = true,
            modifier = Modifier
                .padding(horizontal = 24.dp),
        )
        AwardPicture(
            awardUrl = "",
            awardPictureLoadingState = LOADING,
            modifier = Modifier
                .padding(horizontal = 24.dp),
        )
        AwardPicture(
            awardUrl = "",
            awardPictureLoadingState = ERROR,
            modifier = Modifier
                .padding(horizontal = 24.dp),
        )
        AwardPicture(
            awardUrl = "",
            awardPictureLoadingState = EMPTY,
            modifier = Modifier
                .padding(horizontal = 24.dp),
        )
        // The SUCCESS entry is the only one that gets the bundled award drawable as its
        // placeholder.
        AwardPicture(
            awardUrl = "",
            awardPictureLoadingState = SUCCESS,
            modifier = Modifier
                .padding(horizontal = 24.dp),
        )
    }
}

/**
 * Alpha of the gradient's right-hand end, applied to containerColor.
 */
private const val CONTAINER_COLOR_2_ALPHA: Float = 0.2f

/**
 * The MEDIUM shadow height and offset feed the top-padding formula and the shadow size.
 */
private val BottomShadowHeightMedium = 12.31.dp
private val BottomShadowOffsetMedium = 2.46.dp

/**
 * The LARGE values play the same roles for the larger diameter.
 */
private val BottomShadowHeightLarge = 30.dp
private val BottomShadowOffsetLarge = 6.dp
