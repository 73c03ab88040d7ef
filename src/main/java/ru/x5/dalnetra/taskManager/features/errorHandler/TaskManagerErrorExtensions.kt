/*
 * Turns a failure into user-facing error handling on a screen component. A Result or Throwable is
 * converted with asException and resolved by TaskManagerErrorHandler into a
 * TaskManagerResolvedError. Its HTTP code and ErrorData are derived, passed through the caller's
 * mapErrorData, and then handed to onError. The TaskManagerErrorResolution that onError returns
 * decides the next step: stop, show the error dialog, or run a second pass on a platform-level
 * fallback error. The default onError shows the dialog itself and returns Handled, so callers
 * supply their own onError to reach the other paths.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException

suspend fun <T, Intent : UiIntent, State : UiState, Effect : UiEffect, Route : UiRoute> Result<T>.handleTaskManagerError(
    component: BaseScreenComponent<Intent, State, Effect, Route>,
    taskManagerErrorHandler: TaskManagerErrorHandler,
    mapErrorData: suspend (component: BaseScreenComponent<Intent, State, Effect, Route>, errorCode: Int?, errorData: ErrorData) -> ErrorData = { _, _, errorData -> errorData },
    onError: suspend (component: BaseScreenComponent<Intent, State, Effect, Route>, errorCode: Int?, errorData: ErrorData) -> TaskManagerErrorResolution = { handledComponent, _, errorData ->
        with(handledComponent) { errorData.showErrorDialog(onDismissRequest = { handledComponent.hideDialog() }) }
        TaskManagerErrorResolution.Handled
    },
): Result<T> {
    // Handling runs only for a failed Result; on success neither the handler nor any callback is
    // invoked.
    exceptionOrNull()?.let { throwable ->
        component.handleTaskManagerError(
            throwable = throwable,
            taskManagerErrorHandler = taskManagerErrorHandler,
            mapErrorData = mapErrorData,
            onError = onError,
        )
    }
    // The receiver is returned unchanged, so the caller can keep chaining on the original Result.
    return this
}

suspend fun <Intent : UiIntent, State : UiState, Effect : UiEffect, Route : UiRoute> BaseScreenComponent<Intent, State, Effect, Route>.handleTaskManagerError(
    throwable: Throwable,
    taskManagerErrorHandler: TaskManagerErrorHandler,
    mapErrorData: suspend (component: BaseScreenComponent<Intent, State, Effect, Route>, errorCode: Int?, errorData: ErrorData) -> ErrorData = { _, _, errorData -> errorData },
    onError: suspend (component: BaseScreenComponent<Intent, State, Effect, Route>, errorCode: Int?, errorData: ErrorData) -> TaskManagerErrorResolution = { handledComponent, _, errorData ->
        with(handledComponent) { errorData.showErrorDialog(onDismissRequest = { handledComponent.hideDialog() }) }
        TaskManagerErrorResolution.Handled
    },
) {
    // Resolution happens once here, and the same resolved error is later reused if the platform
    // fallback path is taken.
    handleResolvedError(
        resolvedError = taskManagerErrorHandler.resolve(throwable.asException()),
        taskManagerErrorHandler = taskManagerErrorHandler,
        mapErrorData = mapErrorData,
        onError = onError,
    )
}

private suspend fun <Intent : UiIntent, State : UiState, Effect : UiEffect, Route : UiRoute> BaseScreenComponent<Intent, State, Effect, Route>.handleResolvedError(
    resolvedError: TaskManagerResolvedError,
    taskManagerErrorHandler: TaskManagerErrorHandler,
    mapErrorData: suspend (component: BaseScreenComponent<Intent, State, Effect, Route>, errorCode: Int?, errorData: ErrorData) -> ErrorData,
    onError: suspend (component: BaseScreenComponent<Intent, State, Effect, Route>, errorCode: Int?, errorData: ErrorData) -> TaskManagerErrorResolution,
) {
    // The code is null when the resolved error carries no HTTP status.
    val errorCode = resolvedError.httpCode()
    val rawErrorData = resolvedError.toErrorData()
    // The mapped data feeds both onError and the default dialog, so any mapping also changes what
    // the default dialog shows.
    val preparedErrorData = mapErrorData(this, errorCode, rawErrorData)

    when (onError(this, errorCode, preparedErrorData)) {
        TaskManagerErrorResolution.Handled -> Unit
        TaskManagerErrorResolution.UseDefault -> {
            preparedErrorData.showErrorDialog(onDismissRequest = { hideDialog() })
        }

        // The fallback pass maps and dispatches again instead of reusing preparedErrorData.
        TaskManagerErrorResolution.UsePlatformFallback -> {
            showPlatformFallback(
                taskManagerErrorHandler = taskManagerErrorHandler,
                resolvedError = resolvedError,
                mapErrorData = mapErrorData,
                onError = onError,
            )
        }
    }
}

private suspend fun <Intent : UiIntent, State : UiState, Effect : UiEffect, Route : UiRoute> BaseScreenComponent<Intent, State, Effect, Route>.showPlatformFallback(
    taskManagerErrorHandler: TaskManagerErrorHandler,
    resolvedError: TaskManagerResolvedError,
    mapErrorData: suspend (component: BaseScreenComponent<Intent, State, Effect, Route>, errorCode: Int?, errorData: ErrorData) -> ErrorData,
    onError: suspend (component: BaseScreenComponent<Intent, State, Effect, Route>, errorCode: Int?, errorData: ErrorData) -> TaskManagerErrorResolution,
) {
    // A Platform error is its own fallback, so it goes through mapErrorData and onError a second
    // time with the same data. Any other kind asks the handler to build a fallback from its
    // source.
    val platformFallback = (resolvedError as? TaskManagerResolvedError.Platform)
        ?: taskManagerErrorHandler.fallback(resolvedError.source)
    val platformErrorCode = platformFallback.httpCode()
    // Mapping starts from the fallback's raw errorData, not from the data prepared in the first
    // pass.
    val platformErrorData = mapErrorData(this, platformErrorCode, platformFallback.errorData)
    // Here UsePlatformFallback is treated like UseDefault and shows the dialog, so onError runs at
    // most twice per error.
    when (onError(this, platformErrorCode, platformErrorData)) {
        TaskManagerErrorResolution.Handled -> Unit
        TaskManagerErrorResolution.UseDefault,
        TaskManagerErrorResolution.UsePlatformFallback,
        -> {
            platformErrorData.showErrorDialog(onDismissRequest = { hideDialog() })
        }
    }
}

/**
 * Gk, AuraTasks and Legacy return a code they already carry. Platform searches the cause chain of
 * its source throwable instead.
 */
fun TaskManagerResolvedError.httpCode(): Int? = when (this) {
    is TaskManagerResolvedError.Gk -> exception.httpCode
    is TaskManagerResolvedError.AuraTasks -> exception.httpCode
    is TaskManagerResolvedError.Legacy -> httpCode
    is TaskManagerResolvedError.Platform -> source.httpCode()
}

/**
 * For Gk and AuraTasks, the description falls back to the cause's message and is null if both are
 * missing. Gk always gets the fixed title.
 */
fun TaskManagerResolvedError.toErrorData(): ErrorData = when (this) {
    is TaskManagerResolvedError.Gk -> ErrorData(
        title = DEFAULT_GK_ERROR_TITLE,
        description = exception.description ?: exception.cause?.message,
    )

    is TaskManagerResolvedError.AuraTasks -> ErrorData(
        title = exception.title,
        description = exception.description ?: exception.cause?.message,
    )

    is TaskManagerResolvedError.Legacy -> errorData
    is TaskManagerResolvedError.Platform -> errorData
}

// Walks the cause chain (bounded depth) looking for an HTTP exception.
private fun Throwable.httpCode(): Int? {
    // The loop checks the receiver plus up to 31 causes, since MAX_CAUSE_DEPTH is 32. The first
    // HttpException found wins. A chain that loops back on itself stops after 32 steps with null.
    var current: Throwable? = this
    repeat(MAX_CAUSE_DEPTH) {
        // The chain ended before any HttpException was found.
        val exception = current ?: return null
        (exception as? HttpClientException.HttpException)?.let { http ->
            return http.payload.httpStatus.code
        }
        // The search moves one link down the chain per iteration.
        current = exception.cause
    }
    return null
}

private const val DEFAULT_GK_ERROR_TITLE = "Ошибка GK"
private const val MAX_CAUSE_DEPTH = 32
