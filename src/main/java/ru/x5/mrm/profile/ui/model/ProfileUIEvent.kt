/*
 * Lists the lifecycle and user events fed into profile handling as a sealed hierarchy, so a when
 * over them can be exhaustive.
 */
package ru.x5.mrm.profile.ui.model

import androidx.compose.runtime.Stable

@Stable
sealed class ProfileUIEvent {

    data object Resume : ProfileUIEvent()

    data object Logout : ProfileUIEvent()

    data object InitEvent : ProfileUIEvent()

    data object ActivateClicked : ProfileUIEvent()

    data object QRClicked : ProfileUIEvent()

    data object StartCamera : ProfileUIEvent()

    data object SettingsClicked : ProfileUIEvent()

    data object ShowSchedule : ProfileUIEvent()

    /**
     * Unlike the data objects, Photo is a plain class, so two instances never compare equal.
     */
    class Photo(val photo: String): ProfileUIEvent()

    data object ShowScreen : ProfileUIEvent()

    data object ClosePrinterSettings : ProfileUIEvent()
}
