/*
 * Draws the employee header row on the profile screen: a 48 dp round avatar beside a column of
 * last name, first name, shift title and, optionally, shift text. The avatar takes one of three
 * forms: a person icon when there is no photo URL, a bundled drawable when rendered in inspection
 * mode, or a remotely loaded image otherwise. The preview wraps the row in HaloTheme with sample
 * data so tooling can render it.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.avatar_photo
import kotlin.Unit
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.person
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeProfile
import ru.x5.dalnetra.aura.features.employee.presentation.profile.EmployeeProfileComponent

/**
 * The caller's modifier is applied only to the outer row. The areShiftsEnabled flag decides
 * whether the shift text line may appear.
 */
@Composable
fun ProfileAvatar(
    profile: UiEmployeeProfile,
    areShiftsEnabled: Boolean,
    onIntent: (EmployeeProfileComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Max sizes the row to its tallest child, so when the text column grows taller
    // than 48 dp the row follows it and the avatar stays vertically centred. Avatar and text are
    // separated by the m4 spacing.
    Row(
        modifier = modifier.height(IntrinsicSize.Max).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // The fixed 48 dp box keeps the icon, the placeholder and the remote image in the same
        // footprint, so switching between them does not shift the text column.
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Only a null URL selects the icon fallback, which is decorative and has no content
            // description.
            if (profile.photoUrl == null) {
                Icon(
                    HaloIcons.X24.person,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = HaloTheme.colors.onSurfaceVariant
                )
            } else {
                // Remote images are not loaded in previews, so a bundled placeholder is shown instead
                if (LocalInspectionMode.current) {
                    // Clip comes before background, so the surfaceDim fill is confined to the
                    // circle and sits behind the cropped placeholder.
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
                    // The async image state is built from the URL with crop scaling. The
                    // surfaceContainer fill, clipped to the circle, is what shows behind the
                    // image, for example while it loads.
                    HaloAsyncImage(
                        state = rememberHaloAsyncImageState(profile.photoUrl, ContentScale.Crop),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(HaloTheme.colors.surfaceContainer)
                    )
                }
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Last name comes before first name, both in titleLarge. The m4 top padding pushes the
            // name block down inside the row.
            Text(
                text = profile.lastName,
                modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m4),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge
            )
            Text(
                text = profile.firstName,
                modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m1),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge
            )
            // The shift title is limited to one ellipsized line, so a long title cannot add height
            // to the row.
            Text(
                text = profile.shiftTitle,
                modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m0),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Both conditions must hold: the feature flag must be on and shiftText must be
            // non-null. Otherwise nothing, not even its padding, is emitted.
            if (areShiftsEnabled) {
                profile.shiftText?.let {
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m2),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * The sample has a non-null photo URL, so in tooling the inspection branch runs and shows the
 * bundled drawable. With areShiftsEnabled false, the shift text line is never drawn here.
 */
@Preview(showBackground = true)
@Composable
private fun ProfileAvatarPreview() {
    HaloTheme {
        ProfileAvatar(
            profile = UiEmployeeProfile(
                id = 1680981598,
                firstName = "Анна",
                lastName = "Тестова",
                photoUrl = "https://i.pravatar.cc/150?img=47",
                position = "Старший продавец",
            ),
            areShiftsEnabled = false,
            onIntent = {}
        )
    }
}
