package io.github.evvenex.internal.presentation.screens.exceptions.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.domain.exceptions.SessionException
import io.github.evvenex.internal.snackbarProcessor.SnackBarController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class ExceptionDetailsViewModel(private val dataProvider: AxerDataProvider, val exceptionID: Long?) : ViewModel() {
    private val _isLoading = MutableStateFlow(false)
    private val _data = MutableStateFlow<SessionException?>(null)

    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    val data: StateFlow<SessionException?> = _data.asStateFlow()

    init {
        fetchData()
    }

    /**
     * Runs once from init. A null exceptionID makes the !! throw inside the try, so data stays
     * null and the error message goes to a snackbar.
     */
    private fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val events = dataProvider.getSessionEventsByException(exceptionID!!)
                // On a failed result the message goes to a snackbar and getOrNull leaves data
                // null.
                events.exceptionOrNull()?.let {
                    SnackBarController.showSnackBar(
                        "Failed to load exception details: ${it.message}",
                    )
                }
                _data.value = events.getOrNull()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Errors are reported in a snackbar; the loading flag is reset below
                SnackBarController.showSnackBar(
                    "Failed to load exception details: ${e.message}",
                )
            } finally {
                // Reset in finally so the flag clears on every exit, including cancellation.
                _isLoading.value = false
            }
        }

    }
}
