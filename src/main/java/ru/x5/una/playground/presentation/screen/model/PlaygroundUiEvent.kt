/*
 * Lists the events the playground screen sends: argument-free actions are singleton data objects,
 * while the two search changes carry the new flag or query text.
 */
package ru.x5.una.playground.presentation.screen.model

import ru.x5.una.base.ui.BaseUiEvent

sealed class PlaygroundUiEvent : BaseUiEvent {

    data object ShowSimpleDialog : PlaygroundUiEvent()

    data object ShowConfirmationDialog : PlaygroundUiEvent()

    data object ShowMessage : PlaygroundUiEvent()

    data object Init : PlaygroundUiEvent()

    data object CameraClick : PlaygroundUiEvent()

    data object SearchClick : PlaygroundUiEvent()

    data object BackClick : PlaygroundUiEvent()

    /**
     * A plain class rather than a data class, so two instances with the same value compare
     * unequal.
     */
    class SearchActiveChange(val active: Boolean) : PlaygroundUiEvent()

    class SearchQueryChange(val searchQuery: String) : PlaygroundUiEvent()
}
