package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus

// region preview
private val supportStatusLabelsPreview: @Composable FlowColumnScope.() -> Unit = {
    SupportStatusLabelComponent(status = SupportRequestStatus.New)

    SupportStatusLabelComponent(status = SupportRequestStatus.Assigned)

    SupportStatusLabelComponent(status = SupportRequestStatus.WorkInProgress)

    SupportStatusLabelComponent(status = SupportRequestStatus.Waiting)

    SupportStatusLabelComponent(status = SupportRequestStatus.Done)

    SupportStatusLabelComponent(status = SupportRequestStatus.Closed)

    SupportStatusLabelComponent(
        status =
            SupportRequestStatus.OtherStatus(
                status =
                    "Другой неизвестный статус 123123123",
            ),
    )

    SupportStatusLabelComponent(
        status = SupportRequestStatus.New,
        hasBackground = true,
    )

    SupportStatusLabelComponent(
        status = SupportRequestStatus.Assigned,
        hasBackground = true,
    )

    SupportStatusLabelComponent(
        status = SupportRequestStatus.WorkInProgress,
        hasBackground = true,
    )

    SupportStatusLabelComponent(
        status = SupportRequestStatus.Waiting,
        hasBackground = true,
    )

    SupportStatusLabelComponent(
        status = SupportRequestStatus.Done,
        hasBackground = true,
    )

    SupportStatusLabelComponent(
        status = SupportRequestStatus.Closed,
        hasBackground = true,
    )

    SupportStatusLabelComponent(
        status =
            SupportRequestStatus.OtherStatus(
                status =
                    "Другой неизвестный статус 123123123",
            ),
        hasBackground = true,
    )
}
// endregion
