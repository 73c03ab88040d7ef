/*
 * Copies a deserialized completion response field by field into the data-layer result, so nulls in
 * message and numDoc pass through unchanged.
 */
package ru.x5.mrm.digitalMarking.data.mapper

import ru.x5.mrm.digitalMarking.data.model.CompletionResultResponse
import ru.x5.mrm.digitalMarking.data.model.DataCompletionResult

/**
 * It can be called or passed as a plain function value.
 */
object DataCompletionResultMapper :
    (CompletionResultResponse) -> (DataCompletionResult) {
    override fun invoke(
        completionResultResponse: CompletionResultResponse,
    ) = with(completionResultResponse) {
        DataCompletionResult(
            message = message,
            taskDone = taskDone,
            numDoc = numDoc
        )
    }
}
