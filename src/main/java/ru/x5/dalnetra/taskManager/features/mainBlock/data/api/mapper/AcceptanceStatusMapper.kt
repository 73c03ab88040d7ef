/*
 * Translates task acceptance status between the server's status string and the
 * TaskAcceptanceStatus enum, reading responses and producing the string to send.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.api.mapper

import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.AcceptanceStatusResponse
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus

// Any status other than ACTIVE (case-insensitive) is treated as paused.
fun AcceptanceStatusResponse.toTaskAcceptanceStatus(): TaskAcceptanceStatus = when {
    status.equals("ACTIVE", ignoreCase = true) -> TaskAcceptanceStatus.ACTIVE
    else -> TaskAcceptanceStatus.PAUSED
}

fun TaskAcceptanceStatus.toWireStatus(): String = when (this) {
    TaskAcceptanceStatus.ACTIVE -> "ACTIVE"
    // Sent as PAUSE, not PAUSED; reading PAUSE back falls to the else branch, so it still becomes
    // PAUSED.
    TaskAcceptanceStatus.PAUSED -> "PAUSE"
}
