/*
 * Contract of the top bar component: the state the screen renders and the three user intents it
 * accepts, with no effects.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface TopBarComponent : MviComponent<TopBarComponent.Intent, TopBarComponent.State, NoEffect> {

    /**
     * isSearchActive and searchQuery start inactive and empty, and DefaultTopBarComponent resets
     * the query to an empty string whenever search is toggled.
     */
    data class State(
        val title: String,
        val isSearchAvailable: Boolean,
        val isSearchActive: Boolean = false,
        val searchQuery: String = "",
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data class SearchQueryChange(val searchQuery: String) : Intent
        data class SearchActiveChange(val isActive: Boolean) : Intent
    }
}
