/*
 * Shows a circular employee avatar in one of four theme sizes, loading photoUrl through Coil's
 * AsyncImage. When loading fails, or in a preview with no URL, it overlays up to two uppercase
 * initials. The initials come from the last and first names, or else from the username. A state
 * flag keyed on the URL links the image's error callback to that overlay. An optional badge sits
 * at the bottom-end corner, offset outward for every size except EXTRA_LARGE.
 */
package ru.x5.una.features.employees.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.unit.sp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import org.koin.compose.koinInject
import ru.x5.una.features.employees.common.ui.EmployeePhotoSize.EXTRA_LARGE
import ru.x5.una.features.employees.common.ui.EmployeePhotoSize.LARGE
import ru.x5.una.features.employees.common.ui.EmployeePhotoSize.MEDIUM
import ru.x5.una.features.employees.common.ui.EmployeePhotoSize.SMALL
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.typography.placeholderTextStyle
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun EmployeePhoto(
    username: String,
    firstName: String?,
    lastName: String?,
    photoUrl: String?,
    modifier: Modifier = Modifier,
    photoSize: EmployeePhotoSize = MEDIUM,
    enableBadge: Boolean = false,
    badgeColor: Color = UnaTheme.colors.positive,
) {
    // The chosen theme dimension sizes the Box, and the image fills it through fillMaxSize, so the
    // circle diameter follows photoSize.
    val size = when (photoSize) {
        SMALL -> UnaTheme.dimens.size.photoSizeSmall
        MEDIUM -> UnaTheme.dimens.size.photoSizeMedium
        LARGE -> UnaTheme.dimens.size.photoSizeLarge
        EXTRA_LARGE -> UnaTheme.dimens.size.photoSizeExtraLarge
    }

    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on photoUrl, so a new URL resets the flag to false and hides stale initials until
        // that load fails through onError.
        var showPlaceholder by remember(photoUrl) { mutableStateOf(false) }
        // In inspection mode a missing URL switches straight to initials instead of waiting for
        // onError.
        if (LocalInspectionMode.current && photoUrl == null) {
            showPlaceholder = true
        }

        // Inspection mode builds a plain loader from the local context, while normal runs take the
        // ImageLoader from Koin.
        val loader: ImageLoader =
            if (LocalInspectionMode.current) {
                ImageLoader.Builder(LocalContext.current).build()
            } else {
                koinInject<ImageLoader>()
            }

        // Only in previews that have a URL does the bundled avatar drawable act as the
        // placeholder; everywhere else the placeholder is null.
        val placeholderImage = if (LocalInspectionMode.current && photoUrl != null) {
            painterResource(R.drawable.avatar_photo)
        } else {
            null
        }

        AsyncImage(
            model = photoUrl,
            contentDescription = null,
            imageLoader = loader,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(UnaTheme.colors.backgroundLevel1),
            placeholder = placeholderImage,
            contentScale = ContentScale.Crop,
            onError = {
                showPlaceholder = true
            }
        )
        // The Text is drawn after AsyncImage inside the same Box, so the initials sit on top of
        // the grey circle background.
        if (showPlaceholder) {
            // buildString runs again on every recomposition, so the text always reflects the
            // current names and username.
            val placeholderSymbols by rememberUpdatedState(
                buildString {
                    // Last name comes first, and blank names are skipped. For example, lastName
                    // "Иванов" and firstName "Иван" give "ИИ".
                    lastName.takeIf { !it.isNullOrBlank() }?.firstOrNull()?.let { append(it) }
                    firstName.takeIf { !it.isNullOrBlank() }?.firstOrNull()?.let { append(it) }
                    if (isEmpty()) { // если не указали имя и фамилию, то падаем на почту
                        if (username.contains("@")) {
                            // Takes the local part of an email split on dots, skipping blank parts
                            // and stopping at two characters. For example, "ivan.petrov@mail"
                            // gives "ip", which is shown as "IP". A single-part local part gives
                            // one letter.
                            for (part in username.substringBefore("@").split(".")) {
                                part.takeIf { it.isNotBlank() }?.firstOrNull()?.let { append(it) }
                                if (length == 2) {
                                    break
                                }
                            }
                        } else {
                            // если юзернейм не похож на почту - подставляем его первый символ
                            append((username.firstOrNull() ?: "\u2014"))
                        }
                    }
                }
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                text = placeholderSymbols.uppercase(),
                color = UnaTheme.colors.contentSecondary,
                textAlign = TextAlign.Center,
                style = UnaTheme.typography.placeholderTextStyle.copy(
                    fontSize = when (photoSize) {
                        // The font size grows with the avatar size so the initials stay
                        // proportional to the circle.
                        SMALL -> 12.sp
                        MEDIUM -> 16.sp
                        LARGE -> 18.sp
                        EXTRA_LARGE -> 21.sp
                    },
                )
            )
        }

        if (enableBadge) {
            EmployeeStateBadge(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .then(
                        if (photoSize != EXTRA_LARGE) {
                            // Box does not clip, so this offset lets the badge overhang the
                            // bottom-right edge on smaller avatars; EXTRA_LARGE keeps it inside
                            // the bounds.
                            Modifier.offset(
                                UnaTheme.dimens.offset.dp4,
                                UnaTheme.dimens.offset.dp4
                            )
                        } else {
                            Modifier
                        }
                    ),
                badgeColor = badgeColor
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun EmployeePhotoPreview() {
    UnaTheme {
        // A non-null URL in inspection mode shows the bundled avatar drawable rather than
        // initials.
        EmployeePhoto(
            username = "sample.user",
            firstName = "Иван",
            lastName = "Иванов",
            photoUrl = "https://photos.example/avatars/sample.jpg",
            modifier = Modifier
        )
    }
}
