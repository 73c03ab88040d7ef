/*
 * Holds the seal actions screen state: actions grouped by timestamp, pending-banner and filter
 * flags, and the pending seal count.
 */
package ru.x5.mrm.sealing.actions.model

import java.time.LocalDateTime
import ru.x5.mrm.sealing.ui.model.UiSealAction

data class SealActionsUIState(
    val sealActionsByDate: Map<LocalDateTime, List<UiSealAction>>,
    val isPendingBannerVisible: Boolean,
    val isFilterActive: Boolean,
    val pendingSealCount: Int
)
