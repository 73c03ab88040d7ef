/*
 * Models a value that is loading, has loaded, or has failed with a UI error.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.screen.model

import ru.x5.una.ui.utils.error.UiError

/**
 * With out variance, Error and Loading, typed with Nothing, fit any LoadableState<T>.
 */
internal sealed interface LoadableState<out T> {

    data class Success<out T>(
        val data: T
    ) : LoadableState<T>

    data class Error(
        val error: UiError
    ) : LoadableState<Nothing>

    data object Loading : LoadableState<Nothing>
}
