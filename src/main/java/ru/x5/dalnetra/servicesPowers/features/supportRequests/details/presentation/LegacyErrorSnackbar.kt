/*
 * Helpers for error display: a suspend extension that turns any Throwable into ErrorData through
 * an ErrorHandler, and an extension that posts ErrorData as an error snackbar on a
 * DefaultScreenMviComponent. The ErrorData returned by the first can be passed directly to the
 * second.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageDuration
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

// Non-Exception throwables are wrapped so the handler always receives an Exception
suspend fun ErrorHandler.handle(throwable: Throwable): ErrorData {
    // Wrapping with Exception(throwable) keeps the original throwable as the cause.
    val exception = throwable as? Exception ?: Exception(throwable)
    return invoke(exception)
}

// TODO_ARCHI: после переезда экрана на DefaultBaseScreenComponent удаляется
@Deprecated(
    "После переезда экрана на DefaultBaseScreenComponent удаляется",
)
/**
 * By default the snackbar has no actions and uses the long duration.
 */
internal fun DefaultScreenMviComponent<*, *, *, *>.showErrorSnackbar(
    errorData: ErrorData,
    actions: AuraMessageVisualsActions = AuraMessageVisualsActions(emptyList()),
    duration: AuraMessageDuration = AuraMessageDuration.Long,
) {
    // The error description becomes the snackbar body and the error title its title, and the type
    // is always Error.
    postMessage(
        SnackbarMessage(
            message = errorData.description,
            title = errorData.title,
            type = AuraMessageType.Error,
            duration = duration,
            actions = actions,
        ),
    )
}
