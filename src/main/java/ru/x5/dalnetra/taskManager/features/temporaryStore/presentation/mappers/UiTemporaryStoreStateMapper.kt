/*
 * Builds the visible temporary-store block state from a storage assignment. It copies the
 * identifiers and remaining seconds, derives a display mode from the status, and formats the
 * validity period through UiTemporaryStoreDateTimeMapper in the store's own time zone.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.mappers

import kotlinx.datetime.TimeZone

import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreAssignment
import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreStatus
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.UiTemporaryStoreState

object UiTemporaryStoreStateMapper {

    operator fun invoke(
        assignment: TemporaryStoreAssignment,
        timeZone: TimeZone = assignment.temporaryStoreTimeZone.resolveTimeZone(),
    ): UiTemporaryStoreState.Visible = UiTemporaryStoreState.Visible(
        temporaryStoreSapId = assignment.temporaryStoreSapId,
        temporaryStoreAddress = assignment.temporaryStoreAddress,
        period = UiTemporaryStoreDateTimeMapper(
            validFrom = assignment.validFrom,
            validTo = assignment.validTo,
            timeZone = timeZone,
        ),
        mode = assignment.toMode(),
        secondsLeft = assignment.secondsLeft,
    )

    /**
     * Only ACTIVE and WIND_DOWN have matching modes; every other status shows as PENDING.
     */
    private fun TemporaryStoreAssignment.toMode(): UiTemporaryStoreState.Mode {
        return when (status) {
            TemporaryStoreStatus.ACTIVE -> UiTemporaryStoreState.Mode.ACTIVE
            TemporaryStoreStatus.WIND_DOWN -> UiTemporaryStoreState.Mode.WIND_DOWN
            else -> UiTemporaryStoreState.Mode.PENDING
        }
    }

    /**
     * A blank or unrecognised zone id falls back to the device's default zone rather than failing
     * the whole mapping.
     */
    private fun String.resolveTimeZone(): TimeZone {
        return takeIf { it.isNotBlank() }
            ?.let { timeZoneId -> runCatching { TimeZone.of(timeZoneId) }.getOrNull() }
            ?: TimeZone.currentSystemDefault()
    }

}
