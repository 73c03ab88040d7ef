/*
 * Holds the display-ready state of one support request: its identity, status, optional texts and
 * timestamps, the people involved, and flags for the complaint and return-to-work button.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.model

import java.time.LocalDateTime
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.features.supportRequests.common.ui.UiSupportRequestPersonInfo

/**
 * Text, time and single-person fields may be null, while status, counts, flags and the subscriber
 * list are always present, with an empty list meaning no subscribers.
 */
internal data class UiSupportRequestDetailed(
    val id: Long,
    val briefDescription: String?,
    val status: SupportRequestStatus,
    val closureCode: String?,
    val registrationTime: LocalDateTime?,
    val slaDate: LocalDateTime?,
    val description: String?,
    val commentCount: Long,
    val suspendReason: String?,
    val resolution: String?,
    val contact: UiSupportRequestPersonInfo?,
    val creator: UiSupportRequestPersonInfo?,
    val client: UiSupportRequestPersonInfo?,
    val subscribers: List<UiSupportRequestPersonInfo>,
    val disableComplaintAndReturnToWork: Boolean,
    val showComplaintAndReturnToWorkButton: Boolean,
    val answerRequired: Boolean,
)
