/*
 * Removes codes from a markdown by calling the delete use case with the markdown's plu and id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisRemovalType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK

internal suspend fun DefaultMarkdownMainComponent.deleteCisFromMarkdown(
    markdownForUnmark: MarkdownInGK,
) {
    // The third argument is always null and the removal type is fixed to REMOVE_ANY_DM, so callers
    // cannot choose another type.
    deleteCisFromMarkdownUseCase(
        markdownForUnmark.plu,
        markdownForUnmark.id,
        null,
        CisRemovalType.REMOVE_ANY_DM,
    )
}
