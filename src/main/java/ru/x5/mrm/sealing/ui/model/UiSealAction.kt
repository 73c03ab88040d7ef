/*
 * Holds the data shown for one seal action: an id, an optional number and timestamp, a seal count,
 * the action type and a pending flag.
 */
package ru.x5.mrm.sealing.ui.model

import java.time.LocalDateTime

/**
 * Number and date are nullable, so any display code must handle their absence.
 */
class UiSealAction(
    val id: String,
    val number: String?,
    val date: LocalDateTime?,
    val sealCount: Int,
    val type: UiSealActionType,
    val isPending: Boolean,
) {
    companion object {
        /**
         * A pending install action, for previews.
         */
        val Preview = UiSealAction(
            id = "1",
            number = "0123456789",
            date = LocalDateTime.of(2024, 1, 15, 10, 30),
            sealCount = 3,
            type = UiSealActionType.INSTALL,
            isPending = true,
        )
    }
}
