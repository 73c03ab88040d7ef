/*
 * Defines the contract of a profile-editing screen built as an MVI component. The UI sends
 * intents, renders State, which holds the edited profile data and whether saving is allowed, and
 * receives navigation as Route values. A separate observable slot exposes at most one bottom sheet
 * child, and profile deletion is the only child type declared. Effect declares no cases of its
 * own.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.profile

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.deletion.DemoProfileDeletionBottomSheetComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.model.UiProfileData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface DemoProfileScreenComponent : ScreenMviComponent<
        DemoProfileScreenComponent.Intent,
        DemoProfileScreenComponent.State,
        DemoProfileScreenComponent.Effect,
        DemoProfileScreenComponent.Route,
        > {
    interface Intent : UiIntent {
        data object BackButtonClicked : Intent
        data object SaveButtonClicked : Intent
        data object ResetButtonClicked : Intent
        data object DeleteButtonClicked : Intent
        data class ProfileDataChanged(val data: UiProfileData) : Intent
    }

    /**
     * With both defaults, a new screen starts with default-constructed profile data and saving
     * disabled.
     */
    data class State(
        val data: UiProfileData = UiProfileData(),
        val saveButtonAvailable: Boolean = false,
    ) : UiState

    interface Effect : UiEffect

    /**
     * ChildSlot holds zero or one active child. The wildcard hides the configuration type, so
     * callers see only the child.
     */
    val customBottomSheet: Value<ChildSlot<*, CustomBottomSheetChild>>

    interface CustomBottomSheetChild {
        // Wraps the deletion sheet's component so the screen can render that sheet and forward
        // input to it.
        class ProfileDeletion(val component: DemoProfileDeletionBottomSheetComponent) : CustomBottomSheetChild
    }

    sealed interface Route: UiRoute {
        data object Initial : Route
        data object Back : Route
    }
}
