/*
 * Abstract base for app screen components: extends the platform DefaultMviComponent, exposes an
 * injected error handler, and routes coroutine failures to a subclass hook.
 */
package ru.x5.dalnetra.aura.common.base.presentation

import com.arkivanov.decompose.ComponentContext

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

abstract class DefaultBaseComponent<Intent : UiIntent, State : UiState, Effect : UiEffect>(
    componentContext: ComponentContext,
    initialState: State,
) : DefaultMviComponent<Intent, State, Effect>(
    componentContext,
    initialState,
), BaseComponent<Intent, State, Effect> {

    /**
     * Koin's inject resolves this lazily on first access.
     */
    val errorHandler: ErrorHandler by inject()

    final override fun onCoroutineException(throwable: Throwable) {
        // Other Throwables, such as Errors, are dropped here and never reach onException.
        if (throwable is Exception) {
            onException(throwable)
        }
    }

    protected abstract fun onException(exception: Exception)
}
