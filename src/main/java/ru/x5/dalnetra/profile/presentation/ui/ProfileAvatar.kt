/*
 * Renders a profile header row with a fixed-size round avatar and a small edit badge on the left,
 * and a column of name and optional shift lines on the right. The avatar takes one of three forms,
 * chosen from the photo URL and inspection mode: a person icon when there is no URL, a bundled
 * image in previews, or an asynchronously loaded image otherwise. Tapping the badge sends a
 * camera-start intent through onIntent. Apart from the remembered click lambda, the function keeps
 * no state and draws everything from the UiProfile and the shifts flag on each recomposition.
 */
package ru.x5.dalnetra.profile.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import aura.features.profile.presentation.generated.resources.Res
import aura.features.profile.presentation.generated.resources.avatar_photo
import org.jetbrains.compose.resources.painterResource
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Pencil
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Person
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.PreviewHaloTheme
import ru.x5.dalnetra.profile.presentation.components.ProfileComponent
import ru.x5.dalnetra.profile.presentation.model.UiProfile

/**
 * Used as both the width and the height of the avatar box, so the icon, photo and badge are all
 * sized or aligned inside this 72dp square.
 */
private val PROFILE_AVATAR_SIZE = 72.dp

@Composable
fun ProfileAvatar(
    profile: UiProfile,
    areShiftsEnabled: Boolean,
    onIntent: (ProfileComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // height(IntrinsicSize.Max) sets the row to its tallest child's intrinsic height, so the
    // avatar and the text column share one height for vertical centering, and fillMaxWidth leaves
    // the column the rest of the width after the m8 gap.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        modifier = modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .testTag("ProfileAvatar_Block"),
    ) {
        // TopStart is only the default placement; the remote photo and the badge set their own
        // position with align, and the other children fill the box.
        Box(
            modifier = Modifier.size(PROFILE_AVATAR_SIZE),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only a null URL shows the placeholder icon, so an empty but non-null string still
            // goes to one of the image branches.
            if (profile.photoUrl == null) {
                Icon(
                    imageVector = HaloIcons.X24.Person,
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurfaceVariant,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                // Previews show a bundled photo instead of loading the remote one
                if (LocalInspectionMode.current) {
                    Image(
                        painter = painterResource(Res.drawable.avatar_photo),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(HaloTheme.colors.surfaceDim),
                    )
                } else {
                    // The image state is built from the URL with crop scaling; clip comes before
                    // background so the surfaceContainer backdrop shown while loading is drawn
                    // only inside the circle.
                    HaloAsyncImage(
                        state = rememberHaloAsyncImageState(profile.photoUrl, ContentScale.Crop),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(HaloTheme.colors.surfaceContainer),
                    )
                }
            }
            // remember keyed on onIntent reuses the same click lambda across recompositions while
            // the callback stays the same, and builds a new one when a different onIntent arrives.
            val onClick = remember(onIntent) { { onIntent(ProfileComponent.Intent.StartCamera) } }
            // The badge is declared after the photo, so it draws on top, in the bottom-right
            // corner inset by m4 from the end; clip precedes size, background and clickable, so
            // the fill and the touch ripple stay circular.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = HaloTheme.spacings.m4)
                    .clip(CircleShape)
                    .size(HaloTheme.spacings.m12)
                    .background(color = HaloTheme.colors.primary)
                    .testTag("ProfileAvatar_EditButton")
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.Center,
            ) {
                // Padding of m1 insets the pencil icon inside the m12 circle, and onPrimary keeps
                // it readable on the primary fill.
                Icon(
                    imageVector = HaloIcons.X24.Pencil,
                    contentDescription = null,
                    tint = HaloTheme.colors.onPrimary,
                    modifier = Modifier.padding(HaloTheme.spacings.m1),
                )
            }
        }
        // The last name goes above the first name, and neither has a line limit, so long names
        // wrap and the intrinsic row height grows to fit them.
        Column {
            Text(
                text = profile.lastName,
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m4)
                    .testTag("ProfileAvatar_LastName"),
            )
            Text(
                text = profile.firstName,
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m1)
                    .testTag("ProfileAvatar_FirstName"),
            )
            // When shifts are disabled, neither shift line appears, even if shiftText is set.
            if (areShiftsEnabled) {
                // Unlike the names, the shift title is held to one line and cut with an ellipsis
                // when it runs too long.
                Text(
                    text = profile.shiftTitle,
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m0)
                        .testTag("ProfileAvatar_ShiftTitle"),
                )
                // A null shiftText hides only this line, and the shift title above it still shows.
                profile.shiftText?.let {
                    Text(
                        text = it,
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurface,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = HaloTheme.spacings.m2)
                            .testTag("ProfileAvatar_ShiftText"),
                    )
                }
            }
        }
    }
}

/**
 * The preview passes a null photo URL, so it shows the placeholder icon and the badge, has shifts
 * enabled so both shift lines appear, and ignores taps on the badge.
 */
@PreviewHaloTheme
@Composable
private fun ProfileAvatarPreview() {
    HaloTheme {
        ProfileAvatar(
            UiProfile(
                lastName = "Иванов",
                firstName = "Андрей",
                shiftTitle = "Ваша смена:",
                shiftText = "8:00 - 17:00",
                photoUrl = null,
            ),
            true,
            {},
        )
    }
}
