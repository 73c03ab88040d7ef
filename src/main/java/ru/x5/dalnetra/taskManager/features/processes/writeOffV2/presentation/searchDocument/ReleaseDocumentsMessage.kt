/*
 * Builds the localized prompt for releasing the checked documents, filled with how many are
 * checked.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release_checked_documents
import org.jetbrains.compose.resources.getString

internal suspend fun releaseDocumentsMessage(checkedDocumentIds: List<Long>): String {
    // Only the list size is used, so three checked ids produce the string formatted with 3.
    return getString(
        Res.string.features_write_off_v2__release_checked_documents,
        checkedDocumentIds.size
    )
}
