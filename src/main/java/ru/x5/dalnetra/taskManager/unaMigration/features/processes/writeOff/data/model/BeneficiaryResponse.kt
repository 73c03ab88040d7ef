/*
 * Serializable beneficiary data holding an optional organization and a representative's separate
 * name parts, with every field nullable.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
class BeneficiaryResponse(
    val organization: OrganizationResponse?,
    val representerName: String?,
    val representerPatronymic: String?,
    val representerLastName: String?
) {
    /**
     * Nested organization reference whose id and name may each be null.
     */
    @Serializable
    class OrganizationResponse(
        val id: String?,
        val name: String?
    )
}
