/*
 * Draws the main screen's header row: a tappable employee photo on the left and a tappable block
 * of profile details that fills the rest of the width. All data arrives as parameters and all
 * actions leave through the three callbacks, so the composable keeps no state of its own. The
 * right block has two layouts, chosen by isAwardsAvailable: award thumbnails with an optional
 * not-on-shift label, or the short name with the shift status. While isLoadingData is true, the
 * photo and the texts render as placeholders.
 */
package ru.x5.una.features.main.presentation.v2.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.una.features.awards.presentation.components.AwardThumbnails
import ru.x5.una.features.employees.common.ui.EmployeePhoto
import ru.x5.una.features.main.presentation.BuildConfig
import ru.x5.una.features.main.presentation.R
import ru.x5.una.features.main.presentation.model.UiUserOnTodayShiftState
import ru.x5.una.features.main.presentation.v2.model.AwardsState
import ru.x5.una.ui.components.label.v2.UnaLabelV2Heavy
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.utils.string.generateShortFI

/**
 * The opt-in is required because combinedClickable is experimental foundation API.
 */
@OptIn(
    androidx.compose.foundation.ExperimentalFoundationApi::class
)
@Composable
fun TopBarHeader(
    username: String,
    firstName: String?,
    lastName: String?,
    photoUrl: String?,
    awardState: AwardsState?,
    isAwardsAvailable: Boolean,
    onTodayShiftState: UiUserOnTodayShiftState?,
    onUserProfileClick: () -> Unit,
    onProfileDataClick: () -> Unit,
    onPlaygroundClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoadingData: Boolean = false,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clip comes before the click modifier, so the ripple stays inside the circle. The
        // padding comes after it, so the touch area includes the inset around the photo. The fixed
        // -4dp offset shifts the whole box left against that inset.
        Box(
            modifier = Modifier
                .offset(x = (-4).dp)
                .clip(CircleShape)
                .combinedClickable(
                    // Long press opens the playground in debug builds
                    onLongClick = {
                        if (BuildConfig.DEBUG) onPlaygroundClick() else onUserProfileClick()
                    },
                    onClick = onUserProfileClick,
                )
                .padding(UnaTheme.dimens.offset.dp4),
            contentAlignment = Alignment.Center,
        ) {
            // The placeholder uses the same circle shape and zero content padding, so the loading
            // skeleton matches the round photo it replaces.
            EmployeePhoto(
                username = username,
                firstName = firstName,
                lastName = lastName,
                photoUrl = photoUrl,
                modifier = Modifier
                    .placeholder(isLoadingData, shape = CircleShape, contentPadding = PaddingValues(0.dp))
                    .shadow(
                        elevation = UnaTheme.elevations.level1,
                        shape = CircleShape,
                    ),
            )
        }
        // Two dp4 insets are subtracted: the photo box's padding and the column's padding. For
        // example, if side were 24dp and dp4 were 4dp, the spacer would be 12 - 8 = 4dp wide.
        Spacer(Modifier.width(UnaTheme.dimens.offset.side / 2 - UnaTheme.dimens.offset.dp4 * 2))
        // weight(1f) gives this column all the width left after the photo, the spacer and the
        // trailing gap. As with the photo, clip precedes clickable so the ripple takes the small
        // shape.
        Column(
            modifier = Modifier
                .clip(UnaTheme.shapes.small)
                .weight(1f)
                .clickable(onClick = onProfileDataClick)
                .padding(UnaTheme.dimens.offset.dp4),
        ) {
            if (isAwardsAvailable) {
                // When awardState is null, no thumbnails are drawn, but the spacer and the shift
                // label below still render.
                awardState?.let { state ->
                    AwardThumbnails(
                        awards = state.awards,
                        isLoadingData = state.isLoading,
                        isLoadingError = state.loadingError != null,
                    )
                }
                Spacer(Modifier.height(UnaTheme.dimens.offset.dp4))
                // The label also shows while loading, drawn as a placeholder. After loading, it
                // appears only for NOT_ON_SHIFT; ON_SHIFT and null show nothing here.
                if (isLoadingData || onTodayShiftState == UiUserOnTodayShiftState.NOT_ON_SHIFT) {
                    UnaLabelV2Heavy(
                        text = AnnotatedString(stringResource(R.string.features_main__not_on_shift)),
                        modifier = Modifier
                            .placeholder(isLoadingData),
                        color = UnaTheme.colors.negative,
                        elevation = UnaTheme.elevations.level1,
                    )
                }
            } else {
                // generateShortFI may return null, and a dash is shown in that case.
                Text(
                    text = AnnotatedString(
                        generateShortFI(firstName, lastName) ?: "—"
                    ),
                    modifier = Modifier
                        .placeholder(isLoadingData),
                    style = UnaTheme.typography.titleMedium,
                    color = UnaTheme.colors.contentWhite,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.height(UnaTheme.dimens.offset.dp2))
                // This when has no else branch, so null and the two named states must cover every
                // value. A null state shows a dash.
                Text(
                    text = AnnotatedString(
                        when (onTodayShiftState) {
                            null -> "—"
                            UiUserOnTodayShiftState.NOT_ON_SHIFT -> stringResource(R.string.features_main__not_on_shift)
                            UiUserOnTodayShiftState.ON_SHIFT -> stringResource(R.string.features_main__on_shift)
                        }
                    ),
                    modifier = Modifier
                        .placeholder(isLoadingData),
                    style = UnaTheme.typography.bodySmall,
                    color = UnaTheme.colors.contentWhiteSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // A fixed gap keeps the weighted column from reaching the row's end edge.
        Spacer(Modifier.width(UnaTheme.dimens.offset.dp8))
    }
}
