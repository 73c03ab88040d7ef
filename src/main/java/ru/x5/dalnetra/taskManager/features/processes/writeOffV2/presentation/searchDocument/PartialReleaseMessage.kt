/*
 * Builds the localized partial-release text from a list of release results and the failed subset
 * of them.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__part_documents_released_other_try_release_later
import org.jetbrains.compose.resources.getString

internal suspend fun partialReleaseMessage(
    results: List<Result<String>>,
    failures: List<Result<String>>
): String {
    // Passes the succeeded count and the total, so 5 results with 2 failures format as 3 and 5.
    return getString(
        Res.string.features_write_off_v2__part_documents_released_other_try_release_later,
        results.size - failures.size,
        results.size
    )
}
