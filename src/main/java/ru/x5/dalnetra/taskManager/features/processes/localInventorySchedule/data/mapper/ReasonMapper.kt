/*
 * Maps a reason response to a domain Reason: label becomes name, value becomes type, and the
 * free-text flag is copied.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.mapper

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.ReasonResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.Reason

fun ReasonResponse.toReason(): Reason = Reason(
    name = this.label,
    type = this.value,
    isFreeText = this.isFreeText
)
