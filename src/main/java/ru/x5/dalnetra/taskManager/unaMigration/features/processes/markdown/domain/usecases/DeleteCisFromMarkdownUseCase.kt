/*
 * Removes a CIS from a markdown by forwarding the PLU, the integer markdown id, an optional CIS
 * and a removal type to the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisRemovalType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class DeleteCisFromMarkdownUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke(
        plu: String,
        markdownId: Int,
        cis: String?,
        removalType: CisRemovalType
    ) {
        // cis is nullable and passed as is; which removal happens is chosen by the caller through
        // removalType, not here.
        repository.deleteCisFromMarkdown(
            plu = plu,
            markdownId = markdownId,
            cis = cis,
            removalType = removalType
        )
    }
}
