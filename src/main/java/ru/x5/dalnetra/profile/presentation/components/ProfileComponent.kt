package ru.x5.dalnetra.profile.presentation.components

import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.profile.presentation.model.UiProfile

/**
 * The user's own profile: who they are, their shift and store, the cards that lead to the schedule,
 * settings, the ideas championship and the info channel, and the logout.
 */
@Deprecated("")
interface ProfileComponent : ScreenMviComponent<
    ProfileComponent.Intent,
    ProfileComponent.State,
    ProfileComponent.Effect,
    ProfileComponent.Route,
    > {

    data class State(
        val error: UiError? = null,
        val profile: UiProfile = UiProfile(),
        val areShiftsEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val role: Role? = null,
        val isIdeasChampionshipVisible: Boolean = false,
        val shouldShowMarkPresenceButton: Boolean = false,
        val clientVersion: String = "",
        val isInfoChannelEnabled: Boolean = false,
        val isSettingsVisible: Boolean = false,
        val introductoryTaskCount: InfoChannelCounter? = null,
    ) : UiState {

        /** The number of unread info-channel events on the card's badge; no counter, no badge. */
        sealed interface InfoChannelCounter {
            data class Exact(val count: Int) : InfoChannelCounter

            /** More events than the backend counts. */
            data object Overflow : InfoChannelCounter

            companion object {
                fun from(unreadCount: Int, maxExceeded: Boolean): InfoChannelCounter? = when {
                    maxExceeded -> Overflow
                    unreadCount > 0 -> Exact(unreadCount)
                    else -> null
                }
            }
        }
    }

    sealed interface Intent : UiIntent {
        data object ShowScreen : Intent
        data class Photo(val photo: String) : Intent
        data object StartCamera : Intent
        data class ShowSchedule(val employeeId: Int) : Intent
        data object ActivateClicked : Intent
        data object QRClicked : Intent
        data object SettingsClicked : Intent
        data object IdeasClicked : Intent
        data object IntroductoryTaskClicked : Intent
        data object Logout : Intent
        data object ClosePrinterSettings : Intent
        data object Back : Intent
        data object Reload : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route

        /** Opens the camera; [onResult] gets the paths of the photos taken. */
        class OpenCamera(val onResult: (List<String>) -> Unit) : Route
        data object OpenSettings : Route
        data object OpenIdeas : Route
        data class OpenSchedule(val employeeId: Int) : Route
        data object QRPrintConfirmationMessage : Route
        data object OpenIntroductoryTask : Route
    }
}
