/*
 * Draws a round employee avatar at one of six fixed sizes. It loads `photoUrl` with Coil's
 * `AsyncImage`, falls back to text initials when loading fails (or, in previews, when there is no
 * URL) and can overlay a state badge in the bottom-end corner. The chosen `EmployeePhotoSize`
 * drives three parallel `when` expressions: diameter, initials font size and badge offset. Since
 * each `when` must be exhaustive, a new enum value has to be added to all three. The preview shows
 * every size with initials only.
 */
package ru.x5.una.features.employees.common.ui.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import org.koin.compose.koinInject
import ru.x5.una.features.employees.common.ui.R
import ru.x5.una.features.employees.common.ui.v2.EmployeePhotoSize.EXTRA_LARGE
import ru.x5.una.features.employees.common.ui.v2.EmployeePhotoSize.EXTRA_SMALL
import ru.x5.una.features.employees.common.ui.v2.EmployeePhotoSize.LARGE
import ru.x5.una.features.employees.common.ui.v2.EmployeePhotoSize.MEDIUM
import ru.x5.una.features.employees.common.ui.v2.EmployeePhotoSize.SMALL
import ru.x5.una.features.employees.common.ui.v2.EmployeePhotoSize.TINY
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.typography.placeholderTextStyle

/**
 * Diameters for each `EmployeePhotoSize`, looked up by the first `when` in `EmployeePhoto`.
 */
private val EmployeePhotoSizeExtraLarge = 112.dp
private val EmployeePhotoSizeLarge = 72.dp
private val EmployeePhotoSizeMedium = 56.dp
private val EmployeePhotoSizeSmall = 40.dp
private val EmployeePhotoSizeExtraSmall = 32.dp
private val EmployeePhotoSizeTiny = 24.dp

@Composable
fun EmployeePhoto(
    username: String,
    firstName: String?,
    lastName: String?,
    photoUrl: String?,
    modifier: Modifier = Modifier,
    photoSize: EmployeePhotoSize = EmployeePhotoSize.MEDIUM,
    enableBadge: Boolean = false,
    badgeColor: Color = UnaThemeV2.colors.positive,
) {
    // The Box is fixed to a square of this side, and the image fills it, clipped to a circle.
    val size = when (photoSize) {
        TINY -> EmployeePhotoSizeTiny
        EXTRA_SMALL -> EmployeePhotoSizeExtraSmall
        SMALL -> EmployeePhotoSizeSmall
        MEDIUM -> EmployeePhotoSizeMedium
        LARGE -> EmployeePhotoSizeLarge
        EXTRA_LARGE -> EmployeePhotoSizeExtraLarge
    }
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.TopStart,
    ) {
        // Keyed on `photoUrl`, so a new URL resets the fallback flag and gets a fresh load
        // attempt. The flag only turns true through `onError` or the preview branch below.
        var showPlaceholder by remember(photoUrl) { mutableStateOf(false) }
        // In previews there is nothing to load, so show the initials right away
        if (LocalInspectionMode.current && photoUrl == null) {
            showPlaceholder = true
        }
        AsyncImage(
            model = photoUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(UnaThemeV2.colors.backgroundLevel2),
            imageLoader = if (LocalInspectionMode.current) {
                ImageLoader.Builder(LocalContext.current).build()
            } else {
                koinInject<ImageLoader>()
            },
            placeholder = if (LocalInspectionMode.current && photoUrl != null) {
                painterResource(R.drawable.avatar_photo)
            } else null,
            onError = { showPlaceholder = true },
            contentScale = ContentScale.Crop,
        )

        if (showPlaceholder) {
            // Initials are the last-name letter followed by the first-name letter, skipping null
            // or blank names. For example, "Sidorov" and "Ivan" give "SI". With neither name
            // available, an e-mail username uses its local part instead, and any other username
            // gives its first character, or an em dash if it is empty.
            val placeholderSymbols by rememberUpdatedState(
                buildString {
                    lastName?.takeIf {
                        it.isNotBlank()
                    }?.firstOrNull()?.let { append(it) }

                    firstName?.takeIf {
                        it.isNotBlank()
                    }?.firstOrNull()?.let { append(it) }

                    if (isEmpty()) {
                        if (username.contains("@")) {
                            // Initials from the dot-separated parts of the e-mail's local part, at most two
                            for (piece in username.substringBefore("@").split(".")) {
                                piece.takeIf { it.isNotBlank() }?.firstOrNull()?.let { append(it) }
                                // Checked after each piece, so at most two letters are taken even
                                // from longer local parts.
                                if (length == 2) break
                            }
                        } else {
                            append(username.firstOrNull() ?: "—")
                        }
                    }
                }
            )

            // Uppercasing happens here, so lowercase letters taken from an e-mail are shown as
            // capitals.
            Text(
                text = placeholderSymbols.uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = UnaThemeV2.colors.contentSecondary,
                textAlign = TextAlign.Center,
                style = UnaThemeV2.typography.placeholderTextStyle.copy(
                    fontSize = when (photoSize) {
                        TINY -> UnaThemeV2.typography.bodySmall.fontSize
                        EXTRA_SMALL -> UnaThemeV2.typography.labelLarge.fontSize
                        SMALL -> UnaThemeV2.typography.labelLarge.fontSize
                        MEDIUM -> UnaThemeV2.typography.headlineMedium.fontSize
                        LARGE -> UnaThemeV2.typography.headlineMedium.fontSize
                        EXTRA_LARGE -> UnaThemeV2.typography.displayMedium.fontSize
                    }
                ),
            )
        }

        if (enableBadge) {
            // Positive offsets move the badge right and down past the Box corner, as with 4dp for
            // the three smallest sizes. Negative offsets pull it inward, by 2dp for LARGE and 8dp
            // for EXTRA_LARGE.
            val (dx, dy) = when (photoSize) {
                TINY, EXTRA_SMALL, SMALL -> UnaThemeV2.dimens.dp4 to UnaThemeV2.dimens.dp4
                MEDIUM -> 0.dp to 0.dp
                LARGE -> (-2).dp to (-2).dp
                EXTRA_LARGE -> (-8).dp to (-8).dp
            }
            EmployeeStateBadge(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(dx, dy),
                badgeColor = badgeColor,
            )
        }
    }
}

/**
 * Renders all six sizes side by side with a null URL, so each shows the "SI" initials.
 */
@Preview(showBackground = true)
@Composable
private fun EmployeePhotoPreview() {
    UnaThemeV2 {
        Row(
            modifier = Modifier.padding(32.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            listOf(
                EXTRA_LARGE,
                LARGE,
                MEDIUM,
                SMALL,
                EXTRA_SMALL,
                TINY,
            ).forEach { size ->
                EmployeePhoto(
                    modifier = Modifier.padding(16.dp),
                    username = "ivan.sidorov@mail.example",
                    firstName = "Ivan",
                    lastName = "Sidorov",
                    photoUrl = null,
                    photoSize = size,
                )
            }
        }
    }
}
