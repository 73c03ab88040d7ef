/*
 * Serializable record of one numbered alcohol set with a status and scanned and required counts.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection

import kotlinx.serialization.Serializable

@Serializable
data class InspectionsPalletPositionAlcoholSet(
    val number: Int,
    val status: AlcoholSetStatus,
    val scanned: Int,
    val required: Int,
) {
    /**
     * Annotated so the status can be serialized as a field of the enclosing record.
     */
    @Serializable
    enum class AlcoholSetStatus {
        PROGRESS,
        NOT_SCANNED,
        NOT_ACCEPTED,
        SUCCESS
    }
}
