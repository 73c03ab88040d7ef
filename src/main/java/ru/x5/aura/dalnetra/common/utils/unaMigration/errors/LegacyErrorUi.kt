package ru.x5.aura.dalnetra.common.utils.unaMigration.errors

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.utils.unamigration.generated.resources.Res
import ru.x5.dalnetra.aura.common.utils.unamigration.generated.resources.ui_utils_mvi__error
import ru.x5.dalnetra.aura.common.utils.unamigration.generated.resources.ui_utils_mvi__ok
import ru.x5.dalnetra.aura.common.utils.unamigration.generated.resources.ui_utils_mvi__retry
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private const val DEPRECATED_MESSAGE =
    "Временное решение для КМП команды, удалим когда платформа доделает полноценный error-handling"

/**
 * Запускает [launchWithError] в скоупе самого компонента
 */
@Deprecated(DEPRECATED_MESSAGE)
inline fun <T> DefaultScreenMviComponent<*, *, *, *>.launchWithErrorRoot(
    showConfig: ShowErrorConfig,
    crossinline onError: (Throwable) -> Unit = {},
    crossinline block: suspend CoroutineScope.() -> T
): Job = launchWithError(this, showConfig, onError, block)

/**
 * Обертка над запуском корутины, которая делает запуск и
 * выполнение блока кода с подавлением ошибки
 *
 * @param showConfig - конфиг отображения ошибки
 * @param onError - обработчик ошибки
 * @param block - код, который нужно выполнить
 *
 * @return Job для управления жизненным циклом code block
 *
 */
@Deprecated(DEPRECATED_MESSAGE)
inline fun <T> DefaultScreenMviComponent<*, *, *, *>.launchWithError(
    scope: CoroutineScope = this,
    showConfig: ShowErrorConfig,
    crossinline onError: (Throwable) -> Unit = {},
    crossinline block: suspend CoroutineScope.() -> T
): Job {
    // runWithError catches every failure except cancellation of this coroutine, so a failing block
    // still completes the Job normally. The error never reaches the scope's exception handler, and
    // the Result is discarded.
    return scope.launch {
        runWithError(showConfig, onError, block)
    }
}

/**
 * Оборачивает вызов сьюспенд метода в try-catch.
 * Вызывает в обработчике showError() и onError()
 *
 * @param showConfig - конфиг отображения ошибки
 * @param onError - обработчик ошибки
 * @param block - код, который нужно выполнить
 *
 * @return Result
 */
@Deprecated(DEPRECATED_MESSAGE)
suspend inline fun <T> DefaultScreenMviComponent<*, *, *, *>.runWithError(
    showConfig: ShowErrorConfig,
    onError: (Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> T
): Result<T> {
    val result = try {
        Result.success(block())
    } catch (throwable: Throwable) {
        // Every failure is logged before the cancellation check, so cancellation of this coroutine
        // is logged too before it is rethrown.
        Logger.e("", throwable)
        // отмена самой корутины не подавляется
        if (throwable is CancellationException) currentCoroutineContext().ensureActive()
        Result.failure(throwable)
    }
    // On failure the error is shown first and onError runs after it. On success neither is called.
    // The same Result is returned either way.
    return result.onFailure { throwable ->
        showError(showConfig, throwable)
        onError(throwable)
    }
}

/**
 * Аналог метода [runWithError], но ошибка обрабатывается через legacyHandleGkError,
 * и отображается полученное из неё сообщение
 *
 * @param showConfig - конфиг отображения ошибки
 * @param onError - обработчик ошибки
 * @param block - код, который нужно выполнить
 *
 * @return Result
 */
@Deprecated(DEPRECATED_MESSAGE)
suspend inline fun <T> DefaultScreenMviComponent<*, *, *, *>.runWithErrorGk(
    showConfig: ShowErrorConfig,
    crossinline onError: (Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> T
): Result<T> {
    val result = try {
        Result.success(block())
    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        // отмена самой корутины не подавляется
        if (throwable is CancellationException) currentCoroutineContext().ensureActive()
        Result.failure(throwable)
    }
    // The text shown here is it.errorMessage from legacyHandleGkError, not throwable.message.
    return result.legacyHandleGkError {
        showError(showConfig, it.throwable, it.errorMessage)
        onError(it.throwable)
    }
}

/**
 * Пытается отобразить ошибку
 *
 * @param config - конфиг отображения ошибки
 * @param throwable - исключение, для которого нужно отобразить ошибку
 */
@Suppress("RedundantSuspendModifier")
@Deprecated(DEPRECATED_MESSAGE)
suspend fun DefaultScreenMviComponent<*, *, *, *>.showError(
    config: ShowErrorConfig,
    throwable: Throwable
) {
    // throwable.message may be null. The dialog then shows empty text, and the snackbar gets a
    // null body.
    showError(config, throwable, throwable.message)
}

/**
 * Пытается отобразить ошибку
 *
 * @param config - конфиг отображения ошибки
 * @param throwable - исключение, для которого нужно отобразить ошибку
 * @param message - сообщение об ошибке
 */
@Suppress("RedundantSuspendModifier")
@Deprecated(DEPRECATED_MESSAGE)
suspend fun DefaultScreenMviComponent<*, *, *, *>.showError(
    config: ShowErrorConfig,
    throwable: Throwable,
    message: String?
) {
    when (config) {
        is ShowErrorConfig.Dialog -> {
            showErrorDialog(message)
        }

        is ShowErrorConfig.SnackbarRetry -> {
            // The retry label is resolved each time the snackbar is posted. The click hands the
            // original throwable to config.onRetryClick.
            postMessage(
                SnackbarMessage(
                    message = message,
                    actions = AuraMessageVisualsActions(
                        listOf(getString(Res.string.ui_utils_mvi__retry) to { config.onRetryClick(throwable) })
                    ),
                    type = AuraMessageType.Error
                )
            )
        }
    }
}

@Deprecated(DEPRECATED_MESSAGE)
suspend fun DefaultScreenMviComponent<*, *, *, *>.showErrorDialog(
    message: String?,
    title: String? = null,
    buttonText: String? = null,
    onButtonClicked: (() -> Unit)? = null
) {
    // A null title or button text falls back to the localized error and OK strings. A null message
    // becomes an empty string.
    showDialog(
        Dialog.Alert(
            config = DialogConfig.Alert(
                title = title ?: getString(Res.string.ui_utils_mvi__error),
                message = message ?: "",
                buttonText = buttonText ?: getString(Res.string.ui_utils_mvi__ok)
            ),
            onButtonClicked = onButtonClicked
        )
    )
}
