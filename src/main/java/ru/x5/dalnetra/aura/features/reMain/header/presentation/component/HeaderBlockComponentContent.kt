/*
 * Draws the header block as a transparent top bar: a clickable profile area on the left with an
 * avatar and a shortened name, and optional team and notification buttons on the right. Each of
 * these three controls sits inside a tooltip that appears below it. The Content extension reads
 * the component's current UI state and turns each click into an intent posted to the component, so
 * HeaderBlockComponentContent itself stays stateless and works only with plain callbacks. A null
 * user means the data is still loading, so the avatar and name show placeholders. The notification
 * badge takes both its content and its color from the notification state.
 */
package ru.x5.dalnetra.aura.features.reMain.header.presentation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import aura.features.remain.header.presentation.generated.resources.Res
import aura.features.remain.header.presentation.generated.resources.notifications
import aura.features.remain.header.presentation.generated.resources.profile
import aura.features.remain.header.presentation.generated.resources.team

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhotoSize
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.bell
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.person
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.reMain.header.presentation.model.UiUser
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFirstNameWithMiddleNameAndLastNameInitial
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Bridges the MVI component to the stateless content: it passes uiState.value as the state and
 * maps each of the three clicks to its matching Intent through postIntent.
 */
@Composable
internal fun HeaderBlockComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        HeaderBlockComponentContent(
            state = uiState.value,
            onProfileClick = { postIntent(HeaderBlockComponent.Intent.ProfileClicked) },
            onTeamClick = { postIntent(HeaderBlockComponent.Intent.TeamClicked) },
            onNotificationsClick = { postIntent(HeaderBlockComponent.Intent.NotificationsClicked) },
            modifier = modifier,
        )
    }
}

/**
 * Stateless and driven only by its parameters, so it can be rendered with any State. The opt-in is
 * needed because the Material 3 tooltip API it uses is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HeaderBlockComponentContent(
    state: HeaderBlockComponent.State,
    onProfileClick: () -> Unit,
    onTeamClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The top bar's container color is set to transparent below, so whatever is behind the header
    // shows through.
    HaloTopBar(
        modifier = modifier,
        content = {
            Tooltip(text = Res.string.profile) {
                // The avatar and the name form one click target that opens the profile. The clip
                // comes before clickable, so the click feedback stays inside the 12dp rounded
                // corners.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = onProfileClick),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // isLoading is true only while the user is null. isValidAvatar is an extension
                    // on the nullable user, so a null user yields false. While loading, the avatar
                    // therefore always takes its icon branch with the placeholder shown.
                    HeaderAvatar(
                        firstName = state.user?.firstName,
                        lastName = state.user?.lastName,
                        photoUrl = state.user?.photoUrl,
                        isLoading = state.user == null,
                        isValidAvatar = state.user.isValidAvatar(),
                        modifier = Modifier.testTag("ProfileAvatar")
                    )

                    Spacer(Modifier.width(HaloTheme.spacings.m2))

                    // Clips the name area to the theme's small shape and pads it by m2 on every
                    // side. The name is therefore inset from the avatar by the spacer plus this
                    // padding.
                    Box(
                        modifier = Modifier
                            .clip(HaloTheme.shapes.small)
                            .padding(HaloTheme.spacings.m2),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // While the user is null, all three name parts are null and the
                        // placeholder covers the text. Once a user arrives, the placeholder is
                        // hidden.
                        NameWithInitialsText(
                            firstName = state.user?.firstName,
                            lastName = state.user?.lastName,
                            middleName = state.user?.middleName,
                            modifier = Modifier.placeholder(
                                visible = state.user == null
                            )
                        )
                    }
                }
            }
        },
        actions = {
            if (state.isTeamVisible) {
                // Shown only when isTeamVisible is true. The icon has no content description, so
                // the tooltip text is the only label for this button.
                Tooltip(text = Res.string.team) {
                    HaloIconButton(
                        onClick = onTeamClick,
                        modifier = Modifier.testTag("HaloTopAppBar_TeamButton")
                    ) {
                        Icon(
                            imageVector = HaloIcons.X24.person,
                            contentDescription = null
                        )
                    }
                }
            }

            if (state.isNotificationsVisible) {
                // Shown only when isNotificationsVisible is true. The badge's content and color
                // are worked out separately from the same notificationState.
                Tooltip(text = Res.string.notifications) {
                    HaloAnchoredBadgeLayout(
                        badge = {
                            val notificationState = when (val count = state.notificationState) {
                                is HeaderBlockComponent.State.NotificationState.Success ->
                                    HaloBadgeState.Number(count.value)

                                // Error and Loading both give an empty badge, so only Success
                                // shows a number. For example, Success with a value of 3 shows a
                                // badge reading 3.
                                HeaderBlockComponent.State.NotificationState.Error,
                                HeaderBlockComponent.State.NotificationState.Loading -> {
                                    HaloBadgeState.Empty
                                }
                            }
                            val colors = when (state.notificationState) {
                                is HeaderBlockComponent.State.NotificationState.Success ->
                                    HaloBadgeDefaults.redColor()

                                // Because the two non-success states share an empty badge, color
                                // is the only visible difference between them. The badge is gray
                                // while loading and black on error, and a count is shown in red.
                                HeaderBlockComponent.State.NotificationState.Loading ->
                                    HaloBadgeDefaults.grayColor()
                                HeaderBlockComponent.State.NotificationState.Error ->
                                    HaloBadgeDefaults.blackColor()
                            }
                            HaloBadge(
                                state = notificationState,
                                modifier = Modifier.testTag("ReMain_NotificationsCounter"),
                                colors = colors
                            )
                        },
                        modifier = Modifier,
                        content = { anchorModifier ->
                            HaloIconButton(
                                onClick = onNotificationsClick,
                                modifier = Modifier.testTag("ReMain_NotificationsButton")
                            ) {
                                // anchorModifier goes on the bell icon rather than on the button,
                                // so the badge is placed relative to the icon itself.
                                Icon(
                                    imageVector = HaloIcons.X24.bell,
                                    modifier = anchorModifier,
                                    tint = HaloTheme.colors.onSurface,
                                )
                            }
                        },
                    )
                }
            }
        },
        colors = HaloTopBarDefaults.colors(
            Color.Transparent,
        )
    )
}

/**
 * Wraps any content in a plain text tooltip placed below its anchor. Each call site remembers its
 * own tooltip state, so the three tooltips open independently.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Tooltip(
    text: StringResource,
    content: @Composable () -> Unit,
) {
    // The StringResource is resolved inside the tooltip lambda, so the text is looked up only when
    // the tooltip content is composed.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
            positioning = TooltipAnchorPosition.Below
        ),
        tooltip = { PlainTooltip { Text(stringResource(text)) } },
        state = rememberTooltipState(),
        content = content
    )
}

@Composable
private fun HeaderAvatar(
    firstName: String?,
    lastName: String?,
    photoUrl: String?,
    isLoading: Boolean,
    isValidAvatar: Boolean,
    modifier: Modifier = Modifier,
) {
    // Here "error" means the user has no first name, last name or photo URL, or the user is null.
    // It does not mean a failed request.
    val isErrorState = !isValidAvatar
    val shape = CircleShape
    // The icon fallback sits on the darker surfaceContainer color, while a real photo sits on
    // plain surface.
    val containerColor = if (isErrorState) {
        HaloTheme.colors.surfaceContainer
    } else {
        HaloTheme.colors.surface
    }
    // The thin ring is drawn at 10% alpha of onBackground, and only once loading is over, so the
    // loading placeholder appears without a border.
    val border = if (isLoading) null else {
        BorderStroke(
            width = HaloTheme.strokes.thin.width,
            color = HaloTheme.colors.onBackground.copy(alpha = 0.1f)
        )
    }

    // The negative offset of m2 shifts the surface left by the same amount as its inner padding.
    // This keeps the visible circle aligned with the row's start edge while the padded, clipped
    // area stays larger.
    Surface(
        modifier = modifier
            .offset(x = -HaloTheme.spacings.m2)
            .clip(CircleShape)
            .padding(HaloTheme.spacings.m2)
            .testTag("HeaderAvatar"),
        shape = shape,
        color = containerColor,
        border = border
    ) {
        // Every loading state lands in this branch, so this is the only place the avatar
        // placeholder can appear. For a loaded user with no names or URL, the same icon shows
        // without a placeholder.
        if (isErrorState) {
            // The icon is padded by m4 inside its own circle clip, and the placeholder is drawn
            // with zero padding so it fills the icon's bounds.
            Icon(
                imageVector = HaloIcons.X24.person,
                modifier = Modifier
                    .placeholder(visible = isLoading, padding = PaddingValues(0.dp))
                    .clip(CircleShape)
                    .padding(HaloTheme.spacings.m4),
                contentDescription = null,
                tint = HaloTheme.colors.onSurface
            )
        } else {
            // Reached only when at least one of the names or the photo URL is non-blank. The small
            // photo size is used here.
            EmployeePhoto(
                firstName = firstName,
                lastName = lastName,
                photoUrl = photoUrl,
                photoSize = EmployeePhotoSize.SMALL,
                username = ""
            )
        }
    }
}

@Composable
private fun NameWithInitialsText(
    firstName: String?,
    lastName: String?,
    middleName: String?,
    modifier: Modifier = Modifier,
) {
    // The display string is built entirely by the shared name formatter from the first, middle and
    // last names. All three are null while the user is loading.
    val text = generateFirstNameWithMiddleNameAndLastNameInitial(
        firstName = firstName,
        lastName = lastName,
        middleName = middleName
    )
    // Kept to a single line and cut with an ellipsis, so a long name can't grow the top bar's
    // height.
    Text(
        text = text,
        modifier = modifier,
        color = HaloTheme.colors.onSurface,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = HaloTheme.typography.labelLarge
    )
}

// The photo can be shown once any of the first name, last name or photo URL is present.
private fun UiUser?.isValidAvatar(): Boolean =
    !this?.firstName.isNullOrBlank() ||
        !this?.lastName.isNullOrBlank() ||
        !this?.photoUrl.isNullOrBlank()
