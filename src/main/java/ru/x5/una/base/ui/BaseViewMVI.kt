/*
 * Drives a Compose screen from a view model. ViewContent fetches and stores the view model,
 * provides the activity's router as a composition local, and renders Content with the collected
 * state inside a clipboard-disabled block. Events reach the view model through postUiEvent, and
 * one-off effects are collected by UiEffect while the lifecycle is at or above a given state. The
 * viewModel getter throws until ViewContent has run, so postUiEvent and UiEffect depend on
 * ViewContent running first.
 */
@file:OptIn(KoinInternalApi::class)

package ru.x5.una.base.ui

import org.koin.core.annotation.KoinInternalApi
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import org.koin.android.ext.android.getKoinScope
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.navigation.core.getActivitySafe
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.security.compose.clipboard.DisableClipboard

abstract class BaseViewMVI<UiState : BaseUiState, UiEvent : BaseUiEvent, UiEffect : BaseUiEffect> {

    @Transient
    internal var _viewModel: BaseViewModel<UiState, UiEvent, UiEffect>? = null
    /**
     * Throws IllegalStateException while _viewModel is still null, that is, before ViewContent has
     * assigned it.
     */
    internal open val viewModel: BaseViewModel<UiState, UiEvent, UiEffect>
        get() = _viewModel ?: throw IllegalStateException("ViewModel is not initialized yet")

    @Composable
    abstract fun Content(state: State<UiState>)

    @Composable
    abstract fun getViewModel(): BaseViewModel<UiState, UiEvent, UiEffect>

    @Composable
    internal open fun ViewContent() {
        val context: Context = LocalContext.current
        // The router is resolved from the Koin scope of the hosting activity, if there is one
        val appRouter = context.getActivitySafe()?.getKoinScope()?.get<AppRouter>()
        // Assigned on each composition of ViewContent, before Content runs, because Content and
        // the viewModel getter read it.
        _viewModel = getViewModel()

        CompositionLocalProvider(LocalRouter provides appRouter) {
            DisableClipboard(true) {
                Content(viewModel.uiState.collectAsState())
            }
        }
    }

    fun postUiEvent(uiAction: UiEvent) {
        viewModel.postUiEvent(uiAction)
    }

    @Composable
    fun UiEffect(
        lifeCycleState: Lifecycle.State = Lifecycle.State.STARTED, collector: (UiEffect) -> Unit
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on the effect flow, so collection restarts only when the view model supplies a
        // different flow.
        LaunchedEffect(viewModel.uiEffect) {
            with(lifecycleOwner) {
                // Collection is cancelled when the lifecycle drops below lifeCycleState (STARTED
                // by default) and starts again when it returns.
                repeatOnLifecycle(lifeCycleState) {
                    viewModel.uiEffect.collect { data -> collector(data) }
                }
            }
        }
    }
}
