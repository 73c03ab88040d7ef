/*
 * Turns the playground screen's PlaygroundUiEvent values into state updates or one-shot effects.
 * handleUiEvent sends each event to a private handler. Navigation events become PlaygroundUiEffect
 * values for the screen to act on, and search events replace the state with a copy of the previous
 * one. Dialog and message events post shared base effect types whose callbacks only log.
 */
package ru.x5.una.playground.presentation.screen


import kotlinx.coroutines.launch

import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ConfirmationDialogUiEffect
import ru.x5.una.base.ui.screen.MessageUiEffect
import ru.x5.una.base.ui.screen.SimpleDialogUiEffect
import ru.x5.una.playground.presentation.screen.model.PlaygroundUiEffect
import ru.x5.una.playground.presentation.screen.model.PlaygroundUiEvent
import ru.x5.una.playground.presentation.screen.model.PlaygroundUiState

import timber.log.Timber

/**
 * The state starts from PlaygroundUiState.Initial.initial(), and each later state shown here is
 * made by copying the previous one with some fields changed.
 */
class PlaygroundViewModel : BaseScreenViewModel<PlaygroundUiState, PlaygroundUiEvent, PlaygroundUiEffect>(
    PlaygroundUiState.Initial.initial()
) {

    /**
     * One handler per event subtype; the handlers for SearchActiveChange and SearchQueryChange
     * receive the event itself so they can read its value.
     */
    override fun handleUiEvent(uiEvent: PlaygroundUiEvent) {
        when (uiEvent) {
            is PlaygroundUiEvent.Init -> handleInit()
            is PlaygroundUiEvent.SearchClick -> handleSearchClick()
            is PlaygroundUiEvent.BackClick -> handleBackClick()
            is PlaygroundUiEvent.SearchActiveChange -> handleSearchActiveChange(uiEvent)
            is PlaygroundUiEvent.ShowSimpleDialog -> handleShowSimpleDialog()
            is PlaygroundUiEvent.ShowConfirmationDialog -> handleShowConfirmationDialog()
            is PlaygroundUiEvent.ShowMessage -> handleShowMessage()
            is PlaygroundUiEvent.SearchQueryChange -> handleSearchQueryChange(uiEvent)
            is PlaygroundUiEvent.CameraClick -> handleCameraClick()
        }
    }

    private fun handleCameraClick() {
        postUiEffect(PlaygroundUiEffect.Camera)
    }

    private fun handleBackClick() {
        postUiEffect(PlaygroundUiEffect.Back)
    }

    /**
     * Init only logs and launches a coroutine with an empty runCatching block; no state or effect
     * is posted.
     */
    private fun handleInit() {
        Timber.e("handleInit()")
        launch {
            runCatching {
            }
        }
    }

    /**
     * Opens search without touching the query, unlike SearchActiveChange, which always clears it.
     */
    private fun handleSearchClick() {
        postUiState { prevUiState ->
            prevUiState.copy(
                isSearchActive = true,
            )
        }
    }

    /**
     * Any change of the active flag, on or off, also resets the query to empty. Closing search and
     * opening it again therefore starts with a blank query.
     */
    private fun handleSearchActiveChange(uiEvent: PlaygroundUiEvent.SearchActiveChange) {
        postUiState { prevUiState ->
            prevUiState.copy(
                searchQuery = "",
                isSearchActive = uiEvent.active,
            )
        }
    }

    /**
     * Stores the query exactly as typed, with no trimming or filtering; the screen's search bar
     * shows this stored value.
     */
    private fun handleSearchQueryChange(uiEvent: PlaygroundUiEvent.SearchQueryChange) {
        postUiState { prevUiState ->
            prevUiState.copy(
                searchQuery = uiEvent.searchQuery,
            )
        }
    }

    /**
     * Dialogs go through postDialogUiEffect rather than postUiEffect, so the screen's navigation
     * collector never receives them.
     */
    private fun handleShowSimpleDialog() {
        postDialogUiEffect(
            SimpleDialogUiEffect(
                title = "Simple Dialog title",
                description = "Simple Dialog some description",
                buttonAction = { Timber.e("Simple dialog action") },
                onDismissed = { Timber.e("Simple dialog dismissed") },
            )
        )
    }

    private fun handleShowConfirmationDialog() {
        postDialogUiEffect(
            ConfirmationDialogUiEffect(
                title = "Confirmation Dialog title",
                description = "Confirmation Dialog some description",
                confirmButtonText = "Yes",
                confirmButtonAction = { Timber.e("Confirmation dialog confirm action") },
                cancelButtonText = "No",
                cancelButtonAction = { Timber.e("Confirmation dialog cancel action") },
                onDismissed = { Timber.e("Confirmation dialog dismissed") },
            )
        )
    }

    /**
     * The message carries an Undo action label and sets withDismissAction to true. Both the action
     * and dismiss callbacks only log.
     */
    private fun handleShowMessage() {
        postMessageUiEffect(
            MessageUiEffect(
                text = "This is MESSAGE",
                actionLabel = "Undo",
                onActionPerformed = { Timber.e("MESSAGE Action performed") },
                onDismissed = { Timber.e("MESSAGE Dismissed") },
                withDismissAction = true,
            )
        )
    }
}
