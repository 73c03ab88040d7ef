/*
 * Defines the MVI contract for a top bar block: callers send one of two click intents, read a
 * state of three flags, and reach two child components, a bell and a profile block, through
 * properties.
 */
package ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component

import ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.component.ProfileBlockComponent
import ru.x5.dalnetra.aura.features.notifications.bell.presentation.component.BellComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface MainTopBarBlockComponent : MviComponent<MainTopBarBlockComponent.Intent, MainTopBarBlockComponent.State,
    MainTopBarBlockComponent.Effect> {
    val bellComponent: BellComponent
    val profileBlockComponent: ProfileBlockComponent

    /**
     * Intents carry no data, so each click is a singleton object.
     */
    sealed interface Intent : UiIntent {
        data object OpenCameraCLick : Intent
        data object StoreTeamButtonClick : Intent
    }

    sealed interface Effect : UiEffect {}

    /**
     * Every flag defaults to false, so a freshly built State has all three features off until set.
     */
    data class State(
        val isStoreTeamButtonVisible: Boolean = false,
        val isNotificationsBellVisible: Boolean = false,
        val isMainPhotoLoaderAvailable: Boolean = false,
    ) : UiState
}
