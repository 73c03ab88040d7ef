package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__part_documents_released_other_try_release_later
import org.jetbrains.compose.resources.getString

/**
 * Assumes failures is a subset of results: 5 results and 2 failures show 3 of 5 released.
 */
private suspend fun partDocumentsReleasedText(
    results: List<Result<String>>,
    failures: List<Result<String>>
): String {
    return getString(
        Res.string.features_write_off_v2__part_documents_released_other_try_release_later,
        results.size - failures.size,
        results.size,
    )
}
