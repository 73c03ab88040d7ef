/*
 * Builds a domain WriteOffReason from a reason response, passing its code and name through
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffReasonResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason

fun WriteOffReasonResponse.toWriteOffReason() = WriteOffReason(this.code, this.name)
