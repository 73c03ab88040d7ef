package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release_checked_documents
import org.jetbrains.compose.resources.getString

/**
 * Only the number of ids goes into the text; an empty list yields zero.
 */
private suspend fun checkedDocumentsReleaseText(checkedDocumentIds: List<Long>): String {
    return getString(
        Res.string.features_write_off_v2__release_checked_documents,
        checkedDocumentIds.size,
    )
}
