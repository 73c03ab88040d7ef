/*
 * Serializable settings holding period lengths, a defect-rate limit and an attachment cap.
 */
package ru.x5.mrm.core.model

import kotlinx.serialization.Serializable

@Serializable
class ActDisagreementParams(
    val periodLastIncomingList: Long,
    val periodLastActDisagreementList: Long,
    val allowableDefectRate: Int,
    val maxVolumeActAttachments: Int,
)
