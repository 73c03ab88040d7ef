/*
 * Serializable beneficiary data: an optional organization with id and name, plus the representer's
 * name parts; every field is nullable.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
class BeneficiaryResponse(
    val organization: OrganizationResponse?,
    val representerName: String?,
    val representerPatronymic: String?,
    val representerLastName: String?,
) {
    /**
     * Nested so the organization decodes as its own object inside the beneficiary.
     */
    @Serializable
    class OrganizationResponse(
        val id: String?,
        val name: String?,
    )
}
