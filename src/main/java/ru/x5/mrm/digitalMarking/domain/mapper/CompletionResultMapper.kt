/*
 * Converts a data-layer completion result into the domain CompletionResult, copying message,
 * taskDone and numDoc unchanged.
 */
package ru.x5.mrm.digitalMarking.domain.mapper

import ru.x5.mrm.digitalMarking.data.model.DataCompletionResult
import ru.x5.mrm.digitalMarking.domain.model.CompletionResult

/**
 * Because it implements the function type, this singleton can be passed directly wherever a
 * mapping lambda is expected.
 */
object CompletionResultMapper : (
    DataCompletionResult
) -> CompletionResult {

    override fun invoke(
        dataCompletionResult: DataCompletionResult
    ): CompletionResult {
        return with(dataCompletionResult) {
            CompletionResult(
                message = message,
                taskDone = taskDone,
                numDoc = numDoc
            )
        }
    }
}
