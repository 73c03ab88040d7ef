/*
 * kotlinx serialization writes each of the two values as its @SerialName label, not as the
 * constant name.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Причины жалобы на обращение
@Serializable
enum class SupportRequestComplaintReasonRequest {
    /**
     * Renaming a constant keeps the wire value; editing a label changes what is sent.
     */
    @SerialName("Возврат на доработку (Проблема не решена)")
    PROBLEM_NOT_SOLVED,

    @SerialName("Возврат на доработку (Текст решения не понятен)")
    TEXT_IS_NOT_CLEAR
}
