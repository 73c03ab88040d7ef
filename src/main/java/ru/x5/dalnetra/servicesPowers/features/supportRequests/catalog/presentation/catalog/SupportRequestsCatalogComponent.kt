/*
 * Contract of an MVI screen for a support request catalog: the UI sends Intents, renders State and
 * is taken off the screen by a Route. Intents cover field selection, back, catalog level selection
 * and theme search text. Effect has no subtypes, so no effects exist yet. Route.Result returns a
 * theme with catalog levels; Route.Back leaves without one.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UISupportRequestCatalogField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiCatalogStage
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme

interface SupportRequestsCatalogComponent :
    ScreenMviComponent<SupportRequestsCatalogComponent.Intent, SupportRequestsCatalogComponent.State, SupportRequestsCatalogComponent.Effect, SupportRequestsCatalogComponent.Route> {

    sealed interface Intent : UiIntent {
        data class FieldSelected(val field: UISupportRequestCatalogField) : Intent
        object Back : Intent
        /**
         * The level is nullable, so any handler must accept a null selection.
         */
        data class CatalogLevelSelected(val catalogLevel: UiSupportRequestsCatalogLevel?) : Intent
        data class ThemeSearchQueryChanged(val query: String) : Intent
    }

    sealed interface Effect : UiEffect

    data class State(
        val isLoading: Boolean = false,
        val error: UiError? = null,
        val isEmpty: Boolean = false,
        val searchQuery: String = "",
        val currentStage: UiCatalogStage = UiCatalogStage.CATALOG,
        val fields: SnapshotStateList<UISupportRequestCatalogField> = mutableStateListOf(),
        val catalogLevels: SnapshotStateList<UiSupportRequestsCatalogLevel> = mutableStateListOf(),
        val blockedText: String? = null,
        val dismissOnCatalogLeaf: Boolean = false
    ) : UiState

    sealed interface Route : UiRoute {
        /**
         * A plain class, not a data class, so two Results are equal only by identity.
         */
        class Result(
            val theme: UiSupportRequestsCatalogTheme,
            val catalogLevels: List<UiSupportRequestsCatalogLevel>
        ) : Route

        object Back : Route
    }
}
