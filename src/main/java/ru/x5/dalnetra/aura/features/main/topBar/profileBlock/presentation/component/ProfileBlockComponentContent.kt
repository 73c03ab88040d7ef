/*
 * Renders the top-bar profile block: a round avatar followed by a one-line, clickable name that
 * abbreviates the last name to its initial. The Content extension connects a ProfileBlockComponent
 * to the stateless ProfileBlockComponentContent by reading its uiState and turning the two clicks
 * into AvatarClicked and InitialsClicked intents. The state's name fields pass through
 * getShimmerValueIfLoading, so a loading state shows placeholder text under a shimmer.
 * isValidAvatar chooses between the employee photo and a generic person icon. Previews show a
 * loading state and a loaded profile whose fields are all blank.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhotoSize
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.person
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.model.UiProfile
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFirstNameWithMiddleNameAndLastNameInitial
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Entry point for a component: each recomposition reads uiState.value and forwards it, and each
 * click posts the matching intent back to the same component.
 */
@Composable
fun ProfileBlockComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent(
        component = this,
        content = {
            ProfileBlockComponentContent(
                state = uiState.value,
                onAvatarClick = { postIntent(ProfileBlockComponent.Intent.AvatarClicked) },
                onInitialsClick = { postIntent(ProfileBlockComponent.Intent.InitialsClicked) },
                modifier = modifier,
            )
        },
    )
}

@Composable
fun ProfileBlockComponentContent(
    state: ProfileBlockComponent.State,
    onAvatarClick: () -> Unit,
    onInitialsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // While loading, every name part is replaced by the shimmer text, so the placeholder has real
    // text to size against even when profile is null. When not loading, a null profile or missing
    // field becomes an empty string.
    val isLoading = state.isLoading
    val firstName = state.profile?.firstName.getShimmerValueIfLoading(state.isLoading)
    val lastName = state.profile?.lastName.getShimmerValueIfLoading(state.isLoading)
    val middleName = state.profile?.middleName.getShimmerValueIfLoading(state.isLoading)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isValidAvatar is given the raw profile, not the shimmer strings. A loading state with a
        // null profile therefore gets false and draws the person icon under a placeholder.
        ProfileAvatar(
            firstName = firstName,
            lastName = lastName,
            photoUrl = state.profile?.photoUrl,
            isLoading = isLoading,
            isValidAvatar = state.profile.isValidAvatar(),
            onAvatarClick = onAvatarClick,
        )

        Spacer(Modifier.width(HaloTheme.spacings.m2))

        // weight(1f) gives the name all the width left after the avatar, so a long name is cut
        // with an ellipsis instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // clip comes before clickable so the ripple follows the small shape. The padding
            // inside the clickable widens the touch area around the text.
            Box(
                modifier = Modifier
                    .clip(HaloTheme.shapes.small)
                    .clickable { onInitialsClick() }
                    .padding(HaloTheme.spacings.m2),
            ) {
                NameWithInitialsText(
                    firstName = firstName,
                    lastName = lastName,
                    middleName = middleName,
                    modifier = Modifier
                        .placeholder(isLoading),
                )
            }
        }
    }
}

@Composable
private fun ProfileAvatar(
    firstName: String,
    lastName: String,
    photoUrl: String?,
    isLoading: Boolean,
    isValidAvatar: Boolean,
    onAvatarClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // An invalid avatar changes both the background, surfaceContainer instead of surface, and the
    // content, an icon instead of a photo.
    val hasAvatarError = !isValidAvatar
    val shape = CircleShape
    val backgroundColor = if (hasAvatarError) {
        HaloTheme.colors.surfaceContainer
    } else {
        HaloTheme.colors.surface
    }

    // The faint 10% alpha outline is dropped while loading so it does not frame the shimmer.
    val border = if (!isLoading) {
        BorderStroke(
            width = HaloTheme.strokes.thin.width,
            color = HaloTheme.colors.onBackground.copy(alpha = 0.1f),
        )
    } else {
        null
    }

    // The negative offset equals the padding applied after clickable. The circle therefore lines
    // up with the row's start while its touch area reaches past the visible edge.
    Surface(
        modifier = modifier
            .offset(x = -HaloTheme.spacings.m2)
            .clip(CircleShape)
            .clickable { onAvatarClick() }
            .padding(HaloTheme.spacings.m2)
            .testTag("ProfileAvatar"),
        shape = shape,
        color = backgroundColor,
        border = border,
    ) {
        if (hasAvatarError) {
            val iconTint = HaloTheme.colors.onSurface
            // The placeholder gets zero padding so the shimmer covers exactly the icon's circular
            // bounds. The m4 padding then shrinks the glyph inside that circle.
            Icon(
                imageVector = HaloIcons.X24.person,
                contentDescription = null,
                modifier = Modifier
                    .placeholder(isLoading, padding = PaddingValues(0.dp))
                    .clip(CircleShape)
                    .padding(HaloTheme.spacings.m4),
                tint = iconTint,
            )
        } else {
            EmployeePhoto(
                username = "",
                firstName = firstName,
                lastName = lastName,
                photoUrl = photoUrl,
                photoSize = EmployeePhotoSize.SMALL,
            )
        }
    }
}

@Composable
private fun NameWithInitialsText(
    firstName: String,
    lastName: String,
    middleName: String,
    modifier: Modifier = Modifier,
) {
    // Kept to one line with soft wrap off, so overflow always ends in an ellipsis rather than a
    // second line.
    Text(
        text = generateFirstNameWithMiddleNameAndLastNameInitial(
            firstName,
            lastName,
            middleName
        ),
        modifier = modifier,
        color = HaloTheme.colors.onSurface,
        maxLines = 1,
        softWrap = false,
        overflow = TextOverflow.Ellipsis,
        style = HaloTheme.typography.labelLarge,
    )
}

@Preview
@Composable
private fun ProfileBlockContentPreview() {
    // The first entry shows the loading look: shimmer text with a placeholder icon. The second
    // uses a profile whose fields are all blank, so isValidAvatar is false and it shows the icon
    // with empty text.
    HaloTheme {
        Column {
            ProfileBlockPreviewContentDefault(
                state = ProfileBlockComponent.State(isLoading = true, profile = null),
            )
            ProfileBlockPreviewContentDefault(
                state = ProfileBlockComponent.State(isLoading = false, profile = createDummyProfile()),
            )
        }
    }
}

@Composable
private fun ProfileBlockPreviewContentDefault(
    state: ProfileBlockComponent.State,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // remember keeps the no-op click lambdas the same across recompositions of the preview.
        ProfileBlockComponentContent(
            state = state,
            onAvatarClick = remember { {} },
            onInitialsClick = remember { {} },
        )
    }
}

// An avatar can be drawn when there is a photo or at least one name part for initials
private fun UiProfile?.isValidAvatar(): Boolean {
    // With a null receiver each safe call yields null, and isNullOrBlank of null is true. All
    // three terms are then false, so a null profile is never a valid avatar. A profile with only
    // photoUrl set still passes.
    return !this?.firstName.isNullOrBlank() || !this?.lastName.isNullOrBlank() || !this?.photoUrl.isNullOrBlank()
}

/**
 * Loading takes priority over real data: a profile that already holds a name still shows the
 * shimmer text until isLoading turns false.
 */
private fun String?.getShimmerValueIfLoading(isLoading: Boolean): String =
    if (isLoading) SHIMMER_VALUE else this ?: ""

/**
 * This text is only seen behind the placeholder shimmer. It gives the text and the avatar a
 * plausible width while loading.
 */
private const val SHIMMER_VALUE = "Загрузка..."

/**
 * Every string is empty, so this profile exercises the blank-name and missing-photo path.
 */
private fun createDummyProfile() = UiProfile(-1, "", "", "", "")
