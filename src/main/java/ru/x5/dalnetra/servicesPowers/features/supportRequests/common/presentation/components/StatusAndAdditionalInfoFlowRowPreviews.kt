package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus

// region preview
private val statusAndAdditionalInfoFlowRowPreview: @Composable FlowColumnScope.() -> Unit = {
    StatusAndAdditionalInfoFlowRow(
        status = SupportRequestStatus.Waiting,
        closureCode = "код закрытия",
        deadline = "причина ожидания может быть длинной",
        isDeadline = true,
        isUrgent = false
    )

    StatusAndAdditionalInfoFlowRow(
        status = SupportRequestStatus.Waiting,
        closureCode = "код закрытия",
        deadline = "причина ожидания может быть длинной",
        isDeadline = true,
        isUrgent = true
    )

    StatusAndAdditionalInfoFlowRow(
        status = SupportRequestStatus.Done,
        closureCode = "код закрытия",
        deadline = "причина ожидания может быть длинной",
        isDeadline = false,
        isUrgent = false
    )
}
// endregion
