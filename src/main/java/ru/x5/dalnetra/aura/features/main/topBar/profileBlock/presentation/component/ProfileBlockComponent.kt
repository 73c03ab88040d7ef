/*
 * Declares the profile block's MVI contract: intents for avatar and initials clicks, a sealed
 * effect type, and a state with an optional profile and a loading flag.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.component

import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.model.UiProfile
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface ProfileBlockComponent :
    MviComponent<ProfileBlockComponent.Intent, ProfileBlockComponent.State, ProfileBlockComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object AvatarClicked : Intent
        data object InitialsClicked : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * With both defaults the state has no profile and is not loading; the previews set isLoading
     * to true or false, always with a profile.
     */
    data class State(
        val profile: UiProfile? = null,
        val isLoading: Boolean = false
    ) : UiState
}
