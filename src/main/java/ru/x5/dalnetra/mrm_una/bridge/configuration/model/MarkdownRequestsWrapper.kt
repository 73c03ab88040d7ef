/*
 * Bundles three lists of markdown application entities into one result: application states,
 * per-product states and approval steps.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model

import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductStateEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateEntity

class MarkdownRequestsWrapper(
    val requestStatuses: List<MarkdownIndigoApplicationStateEntity>,
    val requestItemStatuses: List<MarkdownIndigoApplicationProductStateEntity>,
    val requestStatusesStages: List<MarkdownIndigoApplicationApprovalStepEntity>
)
