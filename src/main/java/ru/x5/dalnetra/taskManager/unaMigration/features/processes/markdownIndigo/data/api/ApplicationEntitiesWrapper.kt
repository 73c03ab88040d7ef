/*
 * Holds one application entity together with its lists of product, product promotion, approval and
 * state history entities, so the whole set can be passed around as one value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductPromotionEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateHistoryEntity

/**
 * A plain class rather than a data class, so it has no generated equals, hashCode or copy. Every
 * property is read-only, but the constructor keeps the given list references rather than copies,
 * and any list may be empty.
 */
class ApplicationEntitiesWrapper(
    val applicationEntity: MarkdownIndigoApplicationEntity,
    val products: List<MarkdownIndigoApplicationProductEntity>,
    val productPromotions: List<MarkdownIndigoApplicationProductPromotionEntity>,
    val approvals: List<MarkdownIndigoApplicationApprovalEntity>,
    val stateHistory: List<MarkdownIndigoApplicationStateHistoryEntity>
)
