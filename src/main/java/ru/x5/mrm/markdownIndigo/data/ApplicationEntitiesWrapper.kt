/*
 * Holds one application together with its child rows, so a mapper can hand the whole set of
 * entities to storage as a single value.
 */
package ru.x5.mrm.markdownIndigo.data

import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductPromotionEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateHistoryEntity

/**
 * The lists are not checked against applicationEntity; each mapper fills them from the same
 * response, so every child row carries that response's id.
 */
class ApplicationEntitiesWrapper(
    val applicationEntity: MarkdownIndigoApplicationEntity,
    val products: List<MarkdownIndigoApplicationProductEntity>,
    val productPromotions: List<MarkdownIndigoApplicationProductPromotionEntity>,
    val approvals: List<MarkdownIndigoApplicationApprovalEntity>,
    val stateHistory: List<MarkdownIndigoApplicationStateHistoryEntity>
)
