package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

// Builds a message titled with the given error text for a handled GK error on an alcohol stamp.
internal suspend fun checkAlcoholStampError(
    error: String,
    gkError: LegacyHandledGkError,
): DetailScanCheckerResult {
    // The GK error's message becomes the body and the caller's error text becomes the title.
    return DetailScanCheckerResult.Message.SimpleMessage(
        title= error, message= gkError.errorMessage
    )
}

// Same as above for a CIS check, but only for unprocessable content errors.
internal suspend fun checkCisError(
    error: String,
    gkError: LegacyHandledGkError,
): DetailScanCheckerResult? {
    return (gkError as? LegacyHandledGkError.UnprocessableContent)?.let {
        // The safe cast makes every other LegacyHandledGkError subtype produce no message.
        DetailScanCheckerResult.Message.SimpleMessage(
            title = error,
            message = gkError.errorMessage,
        )
    }
}
