/*
 * Renders the profile screen from a ProfileComponent.State and reports every user action as a
 * ProfileComponent.Intent through a single onIntent callback. The Content extension binds the
 * component's current uiState, its message host and postIntent to the stateless ScreenComponent.
 * ScreenComponent wraps a Scaffold in a full-screen loader and shows either an error view or a
 * lazy list of cards. Which cards the list shows depends entirely on flags and values in the
 * state. The previews call ScreenComponent with hand-built state to show the info channel badge
 * with an exact count, with the overflow text and with a count of zero.
 */
package ru.x5.dalnetra.profile.presentation.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import aura.features.profile.presentation.generated.resources.Res
import aura.features.profile.presentation.generated.resources.features_profile__info_channel
import aura.features.profile.presentation.generated.resources.features_profile__info_channel_new_events
import aura.features.profile.presentation.generated.resources.features_profile__info_channel_new_events_overflow
import aura.features.profile.presentation.generated.resources.features_profile__ideas_subtitle
import aura.features.profile.presentation.generated.resources.features_profile__ideas_title
import aura.features.profile.presentation.generated.resources.features_profile__mark_presence
import aura.features.profile.presentation.generated.resources.features_profile__my_profile
import aura.features.profile.presentation.generated.resources.features_profile__settings
import aura.features.profile.presentation.generated.resources.features_profile__work_schedule
import aura.features.profile.presentation.generated.resources.ic_ideas_trophy

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.departments.domain.model.DepartmentType
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Back
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckWithoutCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Logout
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Megaphone
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Settings
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.profile.presentation.model.UiProfile
import ru.x5.dalnetra.profile.presentation.ui.InfoList
import ru.x5.dalnetra.profile.presentation.ui.ProfileCard
import ru.x5.dalnetra.profile.presentation.ui.ProfileInfo
import ru.x5.dalnetra.profile.presentation.ui.ProfileLinkCard

/**
 * The Overflow counter carries no number, so the badge shows this fixed text for it.
 */
private const val INFO_CHANNEL_OVERFLOW_BADGE = "99+"

/**
 * Reads uiState.value inside ScreenMviComponentContent, so the screen recomposes from the
 * component's current state. The qualified this@Content makes postIntent go to the
 * ProfileComponent and not to any receiver that the content lambda introduces.
 */
@Composable
@Deprecated("")
fun ProfileComponent.Content() {
    ScreenMviComponentContent {
        ScreenComponent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = { this@Content.postIntent(it) },
        )
    }
}

/**
 * Stateless entry point: it takes plain state and a callback, which lets previews drive it with a
 * literal State and a no-op handler. The loader receives isLoading as its visibility flag and the
 * whole Scaffold as its content.
 */
@Composable
fun ScreenComponent(
    state: ProfileComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (ProfileComponent.Intent) -> Unit,
) {
    LegacyFullScreenLoader(
        visible = state.isLoading,
    ) {
        // The test tags on the Back and Logout buttons are the selectors UI tests use, so renaming
        // them breaks those tests. contentWindowInsets names only left, and the other sides
        // default to zero. As a result, paddings carry only the top bar space and no system
        // insets, and the list adds the bottom safe-content inset itself at its last item.
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_profile__my_profile),
                    navigationIcon = {
                        HaloIconButton(
                            modifier = Modifier.testTag("ProfileComponentContent_BackButton"),
                            onClick = { onIntent(ProfileComponent.Intent.Back) },
                        ) {
                            Icon(
                                imageVector = HaloIcons.X24.Back,
                                contentDescription = null,
                            )
                        }
                    },
                    actions = {
                        HaloIconButton(
                            modifier = Modifier.testTag("ProfileComponentContent_LogoutButton"),
                            onClick = { onIntent(ProfileComponent.Intent.Logout) },
                        ) {
                            Icon(
                                imageVector = HaloIcons.X24.Logout,
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
            snackbarHost = {
                AuraMessageHost(
                    hostState = messageHostState,
                )
            },
            contentWindowInsets = WindowInsets(
                left = 0.dp,
            ),
        ) { paddings ->
            if (state.error != null) {
                // A non-null error replaces the whole list. The error view gets the scaffold
                // paddings here, because it does not apply them itself.
                ErrorContent(
                    error = state.error!!,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddings),
                    onIntent = onIntent,
                )
            } else {
                // Content applies the same paddings itself, inside its LazyColumn modifier.
                Content(
                    paddingValues = paddings,
                    state = state,
                    onIntent = onIntent,
                )
            }
        }
    }
}

/**
 * Items are emitted in a fixed order: profile info, ideas card, info channel, mark presence,
 * schedule, settings, info list, version. Each optional card sets its own top padding of m8, so a
 * hidden card leaves no gap. The whole column is inset horizontally by m8.
 */
@Composable
private fun Content(
    paddingValues: PaddingValues,
    state: ProfileComponent.State,
    onIntent: (ProfileComponent.Intent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .padding(paddingValues)
            .padding(horizontal = HaloTheme.spacings.m8)
            .scrollable(rememberScrollState(), orientation = Orientation.Vertical)
            .testTag("ProfileComponentContent_Screen"),
    ) {
        // Always present. It also receives areShiftsEnabled, so the shift flag affects this header
        // as well as the schedule card below.
        item {
            ProfileInfo(
                profile = state.profile,
                onIntent = onIntent,
                areShiftsEnabled = state.areShiftsEnabled,
            )
        }

        // Shown only when the state flag is set. The card posts IdeasClicked and leaves navigation
        // to the component.
        if (state.isIdeasChampionshipVisible) {
            item {
                IdeasChampionshipLinkCard(onIntent = onIntent)
            }
        }

        // Enabling the channel does not guarantee a badge. introductoryTaskCount may be null, and
        // then the card is drawn without one.
        if (state.isInfoChannelEnabled) {
            item {
                InfoChannelCard(
                    counter = state.introductoryTaskCount,
                    onIntent = onIntent,
                    modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                )
            }
        }

        // All four checks must pass. The shift type must be ACTIVE or INACTIVE, inStore must be
        // explicitly false, and role must be non-null with isDirectorsGroup() true. For example,
        // an ACTIVE shift with inStore false and a null role stays hidden, because null == true is
        // false. A null inStore also hides the card.
        if (state.profile.shiftType in arrayListOf(EmployeeShiftType.ACTIVE, EmployeeShiftType.INACTIVE) &&
            state.profile.inStore != null &&
            state.profile.inStore == false &&
            state.role?.isDirectorsGroup() == true
        ) {
            item {
                ProfileCard(
                    modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                    text = stringResource(Res.string.features_profile__mark_presence),
                    icon = HaloIcons.X24.CheckWithoutCircle,
                    testTag = "ProfileCard_MarkPresence",
                    onClick = { onIntent(ProfileComponent.Intent.ActivateClicked) },
                )
            }
        }

        // The same flag passed to ProfileInfo. The intent carries the profile id read from the
        // state at composition, so the schedule opens for the profile currently shown.
        if (state.areShiftsEnabled) {
            item {
                ProfileCard(
                    modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                    text = stringResource(Res.string.features_profile__work_schedule),
                    icon = HaloIcons.X24.Calendar,
                    testTag = "ProfileCard_Schedule",
                    onClick = { onIntent(ProfileComponent.Intent.ShowSchedule(state.profile.id)) },
                )
            }
        }

        // The settings card is controlled only by isSettingsVisible and sends SettingsClicked
        // without extra data.
        if (state.isSettingsVisible) {
            item {
                ProfileCard(
                    modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                    text = stringResource(Res.string.features_profile__settings),
                    icon = HaloIcons.X24.Settings,
                    testTag = "ProfileCard_Settings",
                    onClick = { onIntent(ProfileComponent.Intent.SettingsClicked) },
                )
            }
        }

        // Always rendered, directly from the profile's infoList.
        item {
            InfoList(
                state = state.profile.infoList,
            )
        }

        // Last item, so its bottom padding decides how far the list can scroll past the system
        // bars. The padding is m8 plus the bottom safe-content inset: with a 24dp bottom inset it
        // is m8 + 24dp, and with no inset it is m8 alone.
        item {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = HaloTheme.spacings.m8 +
                                WindowInsets.safeContent.asPaddingValues().calculateBottomPadding()
                    )
                    .testTag("ProfileComponentContent_Version"),
                text = state.clientVersion,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Overlays an optional badge on a profile card. The Box sizes to the card, and the badge is
 * aligned to its vertical center at the end edge, padded m8 inward. A null counter draws only the
 * card.
 */
@Composable
private fun InfoChannelCard(
    counter: ProfileComponent.State.InfoChannelCounter?,
    onIntent: (ProfileComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The card is tappable even when there is no badge, and always posts
        // IntroductoryTaskClicked.
        ProfileCard(
            text = stringResource(Res.string.features_profile__info_channel),
            icon = HaloIcons.X24.Megaphone,
            onClick = { onIntent(ProfileComponent.Intent.IntroductoryTaskClicked) },
            testTag = "ProfileCard_IntroductoryTask",
        )
        if (counter != null) {
            // Both when expressions are used as values and have no else branch, so adding a new
            // InfoChannelCounter subtype fails to compile until both mappings handle it.
            val state = when (counter) {
                is ProfileComponent.State.InfoChannelCounter.Exact -> HaloBadgeState.Number(
                    number = counter.count,
                )

                ProfileComponent.State.InfoChannelCounter.Overflow -> HaloBadgeState.CustomString(
                    string = INFO_CHANNEL_OVERFLOW_BADGE,
                )
            }
            // For Exact, count is passed as both the plural quantity and the format argument. For
            // example, Exact(10) selects the plural form for 10 and inserts 10 into it. Overflow
            // uses a fixed string with no number.
            val description = when (counter) {
                is ProfileComponent.State.InfoChannelCounter.Exact -> pluralStringResource(
                    Res.plurals.features_profile__info_channel_new_events,
                    counter.count,
                    counter.count,
                )

                ProfileComponent.State.InfoChannelCounter.Overflow -> {
                    stringResource(
                        Res.string.features_profile__info_channel_new_events_overflow,
                    )
                }
            }
            // clearAndSetSemantics drops the badge's own semantics, such as the bare "99+" or
            // number, and keeps only the localized description. Screen readers announce a phrase
            // about new events instead of a raw count.
            HaloBadge(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = HaloTheme.spacings.m8)
                    .testTag("ProfileCard_IntroductoryTask_Badge")
                    .clearAndSetSemantics { contentDescription = description },
                state = state,
            )
        }
    }
}

/**
 * A link card with a title, subtitle and trophy image. Its top padding of m8 matches the spacing
 * of the other optional cards.
 */
@Composable
private fun IdeasChampionshipLinkCard(
    onIntent: (ProfileComponent.Intent) -> Unit,
) {
    ProfileLinkCard(
        modifier = Modifier.padding(top = HaloTheme.spacings.m8),
        title = stringResource(Res.string.features_profile__ideas_title),
        subtitle = stringResource(Res.string.features_profile__ideas_subtitle),
        leadingIcon = painterResource(Res.drawable.ic_ideas_trophy),
        onClick = { onIntent(ProfileComponent.Intent.IdeasClicked) },
    )
}

/**
 * A null description becomes an empty title rather than failing. The action button posts Reload,
 * so retrying is left to the component.
 */
@Composable
private fun ErrorContent(
    error: UiError,
    modifier: Modifier = Modifier,
    onIntent: (ProfileComponent.Intent) -> Unit,
) {
    HaloErrorState(
        modifier = modifier,
        title = error.description.orEmpty(),
        onActionClick = { onIntent(ProfileComponent.Intent.Reload) },
    )
}

/**
 * Shared sample data for the previews in this file. It is public, so other code can also call it.
 * It has three departments with distinct types and ids 1 to 3.
 */
fun previewProfile() = UiProfile(
    firstName = "Директор",
    lastName = "Директоров",
    position = "Старший директор",
    personnelNumber = "000000000000",
    account = "director@mail.example",
    departments = listOf(
        Department(
            1,
            DepartmentType.FISH,
            "Склад",
            null,
        ),
        Department(
            2,
            DepartmentType.ADMIN,
            "Касса",
            null,
        ),
        Department(
            3,
            DepartmentType.FRUIT,
            "Выдача",
            null,
        ),
    ),
    shiftTitle = "Выходной",
)

/**
 * role is null, so the mark-presence card never appears in this preview, whatever the shift data
 * says. Exact(10) drives the numeric badge and its plural description.
 */
@Composable
@Preview
private fun ProfilePreview() {
    HaloTheme {
        ScreenComponent(
            state = ProfileComponent.State(
                error = null,
                profile = previewProfile(),
                areShiftsEnabled = true,
                isLoading = false,
                role = null,
                isIdeasChampionshipVisible = true,
                shouldShowMarkPresenceButton = false,
                clientVersion = "фыфв",
                isInfoChannelEnabled = true,
                isSettingsVisible = true,
                introductoryTaskCount = ProfileComponent.State.InfoChannelCounter.Exact(10),
            ),
            onIntent = {},
            messageHostState = AuraMessageHostState(),
        )
    }
}

/**
 * Same state as the first preview, except that the counter is Overflow, so the badge shows the
 * fixed overflow text and the fixed overflow description.
 */
@Composable
@Preview
private fun ProfileWithInfoChannelOverflowBadgePreview() {
    HaloTheme {
        ScreenComponent(
            state = ProfileComponent.State(
                error = null,
                profile = previewProfile(),
                areShiftsEnabled = true,
                isLoading = false,
                role = null,
                isIdeasChampionshipVisible = true,
                shouldShowMarkPresenceButton = false,
                clientVersion = "фыфв",
                isInfoChannelEnabled = true,
                isSettingsVisible = true,
                introductoryTaskCount = ProfileComponent.State.InfoChannelCounter.Overflow,
            ),
            onIntent = {},
            messageHostState = AuraMessageHostState(),
        )
    }
}

/**
 * The counter here is Exact(0), not null, so InfoChannelCard still takes the badge branch with
 * Number(0) and the plural description for zero. How a zero count looks is left to HaloBadge.
 */
@Composable
@Preview
private fun ProfileWithoutInfoChannelBadgePreview() {
    HaloTheme {
        ScreenComponent(
            state = ProfileComponent.State(
                error = null,
                profile = previewProfile(),
                areShiftsEnabled = true,
                isLoading = false,
                role = null,
                isIdeasChampionshipVisible = true,
                shouldShowMarkPresenceButton = false,
                clientVersion = "фыфв",
                isInfoChannelEnabled = true,
                isSettingsVisible = true,
                introductoryTaskCount = ProfileComponent.State.InfoChannelCounter.Exact(0),
            ),
            onIntent = {},
            messageHostState = AuraMessageHostState(),
        )
    }
}
