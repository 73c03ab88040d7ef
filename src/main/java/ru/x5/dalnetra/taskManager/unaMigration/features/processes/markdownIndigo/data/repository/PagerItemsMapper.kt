package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.repository

import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.ApplicationListItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ResponseItemsToEntitiesMapper

/**
 * Maps one page of application response items into database entities for the pager; entity order
 * and count come from the delegate.
 */
internal class PagerItemsMapper {
    // The flag is accepted for the pager's callback shape but not used in the mapping
    suspend operator fun invoke(
        items: List<ApplicationListItemResponse>,
        isMirExists: Boolean,
    ): List<MarkdownIndigoApplicationEntity> {
        return ResponseItemsToEntitiesMapper(items)
    }
}
