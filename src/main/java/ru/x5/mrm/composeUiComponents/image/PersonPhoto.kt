package ru.x5.mrm.composeUiComponents.image

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.R
import ru.x5.mrm.composeResources.color.photoBackground
import ru.x5.mrm.composeResources.icon.Icon

/**
 * A composable thumbnail that displays photo of a person.
 *
 * Usage example:
 *
 * ```
 * PersonPhoto(
 *     photoUrl = "https://photos.example/photo.jpg",
 *     photoSize = AppTheme.dimens.size.personPhotoM
 * )
 * ```
 *
 * @param photoUrl The URL of photo to display.
 * @param modifier The modifier to be applied to the image thumbnail.
 * @param photoSize The size of photo that is rendered.
 * @param shape Optional shape that defines a geometric shape of the photo.
 * @param backgroundColor Background color under the image.
 * @param photoBackground Color of the background of the photo (only visible if image is translucent).
 * @param border Optional [BorderStroke] to draw a border around the photo.
 * @param elevation Soft shadow (elevation) that is drawn under the photo.
 * @param loadingPlaceholder A composable placeholder rendered while the photo is loading.
 * @param errorPlaceholder A composable placeholder rendered if the photo fails to load.
 * @param noImagePlaceholder A composable placeholder rendered if loading succeeded but result has no
 * image inside.
 *
 * @see ImageThumbnail
 * @see PersonPhotoPreview
 */
@Deprecated("Use new implementation with initials support", ReplaceWith("PersonPhotoV2"))
@Composable
public fun PersonPhoto(
    photoUrl: String?,
    modifier: Modifier = Modifier,
    photoSize: Dp = AppTheme.dimens.size.personPhotoS,
    shape: Shape = CircleShape,
    backgroundColor: Color = AppTheme.colors.background5,
    photoBackground: Color = AppTheme.colors.photoBackground,
    border: BorderStroke? = null,
    elevation: Dp = AppTheme.elevations.none,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = {
        Icon(icon = AppTheme.icons.x16.person)
    },
    errorPlaceholder: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.moreHorizontal,
            tint = AppTheme.colors.iconAdditional
        )
    },
    noImagePlaceholder: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.userOutlined,
            tint = AppTheme.colors.iconAdditional
        )
    },
): Unit = ImageThumbnail(
    path = photoUrl,
    modifier = modifier,
    contentScale = ContentScale.Crop,
    imageSize = photoSize,
    imageBackgroundColor = photoBackground,
    border = border,
    shape = shape,
    elevation = elevation,
    backgroundColor = backgroundColor,
    loadingPlaceholder = loadingPlaceholder,
    errorPlaceholder = errorPlaceholder,
    noImagePlaceholder = noImagePlaceholder
)

/**
 * A composable thumbnail that displays photo of a person, and if they have none, an initials.
 *
 * Usage example:
 *
 * ```
 * PersonPhotoV2(photoUrl = "https://photos.example/photo.jpg", username = null, firstName = null, lastName = null)
 * ```
 *
 * or
 *
 * ```
 * PersonPhotoV2(photoUrl = null, username = "JaneDoe", firstName = "Иван", lastName = "Иванов")
 * ```
 *
 * @param photoUrl The URL of photo to display.
 * @param username The name or email of user. If it is null or blank, a user icon is shown instead of
 * initials; it is used for initials if [firstName] or [lastName] is null or empty.
 * @param modifier The modifier to be applied to the image thumbnail.
 * @param photoSize The size of photo that is rendered.
 * @param shape Optional shape that defines a geometric shape of the photo.
 * @param backgroundColor Background color under the image.
 * @param photoBackground Color of the background of the photo (only visible if image is translucent).
 * @param border Optional [BorderStroke] to draw a border around the photo.
 * @param elevation Soft shadow (elevation) that is drawn under the photo.
 *
 * @see ImageThumbnail
 * @see PersonPhotoPreview
 */
@Composable
public fun PersonPhotoV2(
    photoUrl: String?,
    username: String?,
    firstName: String?,
    lastName: String?,
    modifier: Modifier = Modifier,
    photoSize: Dp = AppTheme.dimens.size.personPhotoS,
    shape: Shape = CircleShape,
    backgroundColor: Color = AppTheme.colors.background10,
    photoBackground: Color = AppTheme.colors.photoBackground,
    border: BorderStroke? = null,
    elevation: Dp = AppTheme.elevations.none
) {
    // A single composable lambda is shared by the three placeholder slots. This keeps their
    // appearance identical; changing it changes all three states.
    val onNoImage = @Composable {
        // The username is trimmed before the check, so a whitespace-only value shows the user icon
        // instead of initials. The trimmed value is passed on, so its first character is not a
        // space.
        val usernameSafe = username?.trim()
        if (usernameSafe.isNullOrEmpty()) {
            Icon(
                icon = AppTheme.icons.x24.userOutlined,
                tint = AppTheme.colors.iconAdditional,
            )
        } else {
            PersonPhotoPlaceholderV2(
                username = usernameSafe,
                firstName = firstName,
                lastName = lastName,
            )
        }
    }

    // PersonPhotoV2 differs from PersonPhoto only in its placeholders and default background.
    // Image loading, cropping and shape are delegated the same way.
    ImageThumbnail(
        path = photoUrl,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        imageSize = photoSize,
        imageBackgroundColor = photoBackground,
        border = border,
        shape = shape,
        elevation = elevation,
        backgroundColor = backgroundColor,
        loadingPlaceholder = { onNoImage() },
        errorPlaceholder = { onNoImage() },
        noImagePlaceholder = { onNoImage() }
    )
}

private val personPlaceholderStyle: TextStyle
    /**
     * This is a composable getter because it reads AppTheme.typography from the composition. It is
     * evaluated on each access, building a new FontFamily each time. The 16 sp size and 24 sp line
     * height override the caption style.
     */
    @Composable get() = AppTheme.typography.caption
        .copy(
            fontSize = 16.sp,
            fontFamily = FontFamily(
                Font(
                    resId = R.font.nunito_bold,
                    weight = FontWeight.Bold,
                    style = FontStyle.Normal
                )
            ),
            lineHeight = 24.sp
        )

/**
 * username must be non-empty, since its first character is read without a check. PersonPhotoV2
 * only calls this with a trimmed, non-empty value.
 */
@Composable
private fun PersonPhotoPlaceholderV2(
    username: String,
    firstName: String?,
    lastName: String?
) {
    val symbols by rememberUpdatedState(buildString {
        // Last and first name take priority over username. Both must be non-blank; if either is
        // missing, the username is used. The last-name letter comes first, then the first-name
        // letter.
        if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
            append(lastName.trim().first().toString().uppercase())
            append(firstName.trim().first().toString().uppercase())
        } else if (username.contains("@")) {
            // The regex strips everything from "@" through the domain. The rest is split on dots,
            // so each non-empty dot-separated piece of the local part adds one letter.
            val emailParts = username.replace(emailSuffixRegex, "")
                .split(".")

            if (emailParts.size > 1) {
                emailParts.forEach { emailPart ->
                    emailPart.firstOrNull()?.let { append(it.toString().uppercase()) }
                }
            } else {
                append(username.first().toString().uppercase())
            }
        } else {
            // A plain username gives one letter, e.g. "JaneDoe" gives "J". username is never empty
            // here because the caller checks its trimmed value first.
            append(username.first().toString().uppercase())
        }
    })

    // Each letter is already upper-cased when appended; this upper-cases the assembled string as a
    // whole.
    Text(
        text = symbols.uppercase(),
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.textSecondary,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = personPlaceholderStyle
    )
}

/**
 * Matches "@", one or more dot-terminated domain labels and a short final label. It is applied
 * with replace, so only the matched text is removed.
 */
private val emailSuffixRegex = Regex("@([\\w-]+\\.)+[\\w-]{2,4}$*")

/**
 * Renders the deprecated PersonPhoto variants and each initials rule side by side, so the branches
 * of PersonPhotoPlaceholderV2 can be checked visually.
 */
@Preview
@Composable
private fun PersonPhotosPreview(): Unit = AppTheme {
    Column(
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.background5),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PersonPhotoPreview(description = "default")

            PersonPhotoPreview(
                description = "with border",
                border = BorderStroke(1.dp, AppTheme.colors.iconAdditional)
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without initials
            PersonPhotoPlaceholderPreview(
                placeholder = {
                    Icon(
                        icon = AppTheme.icons.x24.userOutlined,
                        tint = AppTheme.colors.iconAdditional,
                    )
                },
                text = "photo, username\nabsent"
            )

            // Username as initials
            PersonPhotoPlaceholderV2Preview(
                placeholder = {
                    PersonPhotoPlaceholderV2(
                        username = "JaneDoe",
                        firstName = null,
                        lastName = null
                    )
                },
                text = "photo absent"
            )

            // E-mail as initials
            PersonPhotoPlaceholderV2Preview(
                placeholder = {
                    PersonPhotoPlaceholderV2(
                        username = "j.smith@mail.example",
                        firstName = null,
                        lastName = null
                    )
                },
                text = "photo, firstname & lastname\nabsent"
            )

            // E-mail as initials when last name is absent
            PersonPhotoPlaceholderV2Preview(
                placeholder = {
                    PersonPhotoPlaceholderV2(
                        username = "j.smith@mail.example",
                        firstName = "Иван",
                        lastName = null
                    )
                },
                text = "photo, lastname absent"
            )

            // First and last name as initials
            PersonPhotoPlaceholderV2Preview(
                placeholder = {
                    PersonPhotoPlaceholderV2(
                        username = "j.smith@mail.example",
                        firstName = "Иван",
                        lastName = "Иванов"
                    )
                },
                text = "photo absent"
            )
        }
    }
}

@Composable
private fun PersonPhotoPlaceholderPreview(
    modifier: Modifier = Modifier,
    imageSize: Dp = AppTheme.dimens.size.personPhotoL,
    placeholder: @Composable BoxScope.() -> Unit,
    text: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping to a circle before the background mimics the default CircleShape thumbnail
        // around the placeholder.
        Box(
            modifier = Modifier
                .size(imageSize)
                .clip(CircleShape)
                .background(AppTheme.colors.background5),
            contentAlignment = Alignment.Center
        ) {
            placeholder()
        }

        Text(
            text = text,
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption,
        )
    }
}

@Composable
private fun PersonPhotoPlaceholderV2Preview(
    modifier: Modifier = Modifier,
    imageSize: Dp = AppTheme.dimens.size.personPhotoL,
    placeholder: @Composable BoxScope.() -> Unit,
    text: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(imageSize)
                .clip(CircleShape)
                .background(AppTheme.colors.background5),
            contentAlignment = Alignment.Center
        ) {
            placeholder()
        }

        Text(
            text = text,
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption,
        )
    }
}

/**
 * A person photo without an image that has a description under it, used in previews.
 *
 * @param description Description of the photo that is shown under it in upper case.
 * @param modifier The modifier to be applied to a column where photo and description contained.
 * @param photoSize The size of photo that is rendered.
 * @param shape Optional shape that defines a geometric shape of the photo.
 * @param border Optional [BorderStroke] to draw a border around the photo.
 * @param elevation Soft shadow (elevation) that is drawn under the photo.
 *
 * @see PersonPhoto
 */
@Composable
private fun PersonPhotoPreview(
    description: String,
    modifier: Modifier = Modifier,
    photoSize: Dp = AppTheme.dimens.size.personPhotoL,
    shape: Shape = CircleShape,
    border: BorderStroke? = null,
    elevation: Dp = AppTheme.elevations.none
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null URL means the preview shows only what ImageThumbnail draws without an image, with
        // no network access.
        PersonPhoto(
            photoUrl = null,
            photoSize = photoSize,
            shape = shape,
            border = border,
            elevation = elevation
        )

        Text(
            text = description.uppercase(),
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption,
        )
    }
}
