/*
 * Draws a fixed-size circular employee avatar that loads the photo asynchronously and falls back
 * to uppercase initials when loading fails. The EmployeePhotoSize value picks both the box side
 * from the dp constants and the font size of the initials. A flag remembered per photoUrl links
 * the two: the image's error placeholder sets it, and the next recomposition draws the initials
 * text over the image area. In inspection mode a bundled drawable replaces the network image. An
 * optional status badge sits in the bottom-end corner.
 */
package ru.x5.dalnetra.aura.common.features.employees.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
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
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import ru.x5.dalnetra.aura.common.features.employees.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.employees.presentation.generated.resources.avatar_photo
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.PreviewHaloTheme

/**
 * Avatar box side lengths, chosen in order by SMALL, MEDIUM, LARGE and EXTRA_LARGE in the when
 * below.
 */
val PhotoSizeSmall = 32.dp
val PhotoSizeMedium = 40.dp
val PhotoSizeLarge = 48.dp
val PhotoSizeExtraLarge = 60.dp

@Composable
@Deprecated(message = "")
fun EmployeePhoto(
    username: String,
    firstName: String?,
    lastName: String?,
    photoUrl: String?,
    modifier: Modifier = Modifier,
    photoSize: EmployeePhotoSize = EmployeePhotoSize.MEDIUM,
    enableBadge: Boolean = false,
    badgeColor: Color = HaloTheme.colors.ext.color2
) {
    val boxSize = when (photoSize) {
        EmployeePhotoSize.SMALL -> PhotoSizeSmall
        EmployeePhotoSize.MEDIUM -> PhotoSizeMedium
        EmployeePhotoSize.LARGE -> PhotoSizeLarge
        EmployeePhotoSize.EXTRA_LARGE -> PhotoSizeExtraLarge
    }

    Box(
        modifier = modifier.size(boxSize)
    ) {
        // Because the flag is keyed on photoUrl, a new URL resets it to false and gets a fresh
        // load attempt, while the same URL keeps the flag across recompositions.
        var isLoadError by remember(photoUrl) {
            mutableStateOf(false)
        }
        // In inspection mode a local drawable is shown instead of the async image
        if (LocalInspectionMode.current && photoUrl == null) {
            // With a null URL in inspection mode, the initials are drawn on top of the bundled
            // drawable.
            isLoadError = true
        }
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(Res.drawable.avatar_photo),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(HaloTheme.colors.surfaceDim),
                contentScale = ContentScale.Crop
            )
        } else {
            // The error placeholder sets the flag inside SideEffect, so the write happens after a
            // successful composition rather than during it, and that state change schedules the
            // recomposition that shows the initials.
            HaloAsyncImage(
                state = rememberHaloAsyncImageState(photoUrl, ContentScale.Crop),
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(HaloTheme.colors.surfaceContainer),
                errorPlaceholder = {
                    SideEffect { isLoadError = true }
                }
            )
        }
        if (isLoadError) {
            val signStringBuilder = StringBuilder()

            // Last name comes first, then first name. For example, lastName "Ivanova" and
            // firstName "Anna" give "IA". Null or blank names add nothing.
            lastName?.takeIf { it.isNotBlank() }?.firstOrNull()?.let { signStringBuilder.append(it) }
            firstName?.takeIf { it.isNotBlank() }?.firstOrNull()?.let { signStringBuilder.append(it) }

            if (signStringBuilder.isEmpty()) {
                if (username.contains("@")) {
                    // Initials from the dot-separated parts of the e-mail local part, at most two
                    val splitedLogin = username.substringBefore("@").split(".")
                    // For example, "anna.ivanova@host" gives "ai", which is uppercased later.
                    // "..x@host" skips the two empty parts and gives "x". The loop stops once two
                    // letters are collected.
                    for (part in splitedLogin) {
                        part.takeIf { it.isNotBlank() }?.firstOrNull()?.let { signStringBuilder.append(it) }
                        if (signStringBuilder.length == 2) break
                    }
                } else {
                    // Without "@", only the first character of username is used, or a dash if
                    // username is empty. A username such as "@host" with only blank parts leaves
                    // the text empty.
                    signStringBuilder.append(username.firstOrNull() ?: "—")
                }
            }
            val text = signStringBuilder.toString()
            val currentText by rememberUpdatedState(text)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                text = currentText.uppercase(),
                color = HaloTheme.colors.onSurfaceVariant,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                fontSize = when (photoSize) {
                    EmployeePhotoSize.SMALL -> 12.sp
                    EmployeePhotoSize.MEDIUM -> 16.sp
                    EmployeePhotoSize.LARGE -> 18.sp
                    EmployeePhotoSize.EXTRA_LARGE -> 21.sp
                },
            )
        }
        if (enableBadge) {
            // For every size except EXTRA_LARGE, the badge is shifted right and down by the m2
            // spacing past the bottom-end corner. At EXTRA_LARGE it stays aligned inside the
            // corner.
            EmployeeStateBadge(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .then(
                        if (photoSize != EmployeePhotoSize.EXTRA_LARGE) Modifier.offset(
                            x = HaloTheme.spacings.m2,
                            y = HaloTheme.spacings.m2
                        ) else Modifier
                    ),
                badgeColor = badgeColor
            )
        }
    }
}

@Composable
@PreviewHaloTheme
private fun EmployeePhotoPreview() {
    HaloTheme {
    }
}
