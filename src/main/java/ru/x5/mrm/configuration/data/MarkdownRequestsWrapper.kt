/*
 * Bundles three entity lists, for application states, product states and approval steps, into one
 * object.
 */
package ru.x5.mrm.configuration.data

import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductStateEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateEntity

/**
 * A plain class rather than a data class, so two wrappers compare by reference, not by contents.
 */
class MarkdownRequestsWrapper(
    val requestStatuses: List<MarkdownIndigoApplicationStateEntity>,
    val requestItemStatuses: List<MarkdownIndigoApplicationProductStateEntity>,
    val requestStatusesStages: List<MarkdownIndigoApplicationApprovalStepEntity>
)
