/*
 * Pairs a required id with a nullable name; attachments default to null when omitted.
 */
package ru.x5.mrm.task.planogram.domain.model

import ru.x5.mrm.core.model.Attachment

data class PlanogramInfo(
    val id: Int,
    val name: String?,
    val attachments: List<Attachment>? = null
)
