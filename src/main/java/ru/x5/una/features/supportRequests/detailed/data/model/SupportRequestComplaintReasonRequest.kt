/*
 * Serializable complaint reasons, each encoded as its SerialName text rather than its constant
 * name.
 */
package ru.x5.una.features.supportRequests.detailed.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SupportRequestComplaintReasonRequest {
    /**
     * Renaming a constant keeps the wire value, but editing this text changes it.
     */
    @SerialName("Возврат на доработку (Проблема не решена)")
    PROBLEM_NOT_SOLVED,

    @SerialName("Возврат на доработку (Текст решения не понятен)")
    TEXT_IS_NOT_CLEAR
}
