/*
 * Lists the cancellation reasons that a request can carry, serialized by constant name.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal enum class CancelReasonRequest {
    UNDER_DELIVERY,
    BROKEN_DM,
    DOUBLED_DM,
    SCAN_LATER
}
