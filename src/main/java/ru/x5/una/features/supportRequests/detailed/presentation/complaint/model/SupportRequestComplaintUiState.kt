/*
 * Immutable state of the complaint form, with defaults that describe an empty, idle form.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.complaint.model

import ru.x5.una.base.ui.BaseUiState

data class SupportRequestComplaintUiState(
    val selectedReason: UiSupportRequestComplaintReason? = null,
    val attachments: List<UiAttachment> = emptyList(),
    val comment: String? = null,
    val isLoading: Boolean = false,
) : BaseUiState {
    /**
     * Needs both a reason and a non-empty comment; attachments and isLoading play no part, so an
     * empty comment keeps it disabled.
     */
    val isSendButtonEnabled: Boolean
        get() = selectedReason != null && !comment.isNullOrEmpty()
}
