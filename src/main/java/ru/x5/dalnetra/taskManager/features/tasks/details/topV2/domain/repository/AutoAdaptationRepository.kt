/*
 * Declares the calls for a local inventory document. Creating it from an auto-adaptation document
 * returns a Long id, and the other two calls take that id to mark the document counted or to
 * release it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.autoAdaptation.TopTaskAutoAdaptationDocument

interface AutoAdaptationRepository {
    suspend fun createLocalInventoryGk(topTaskAutoAdaptationDocument: TopTaskAutoAdaptationDocument): Long

    suspend fun localInventorySetCountedStatus(inventoryId: Long)

    suspend fun releaseLocalInventoryGk(inventoryId: Long)
}
