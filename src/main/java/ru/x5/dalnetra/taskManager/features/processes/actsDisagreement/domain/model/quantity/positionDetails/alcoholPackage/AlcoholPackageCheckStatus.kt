/*
 * Three check states for an alcohol package box, with a case-insensitive lookup from a status
 * string.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage

import kotlinx.serialization.Serializable

@Serializable
enum class AlcoholPackageCheckStatus {
    NOT_CHECKED,
    SUCCESS,
    VIOLATION,
    ;

    companion object {
        fun of(status: String?): AlcoholPackageCheckStatus {
            // Null or unknown text falls back to NOT_CHECKED; "success" maps to SUCCESS.
            return entries.firstOrNull {
                status?.uppercase() == it.name
            } ?: NOT_CHECKED
        }
    }
}
