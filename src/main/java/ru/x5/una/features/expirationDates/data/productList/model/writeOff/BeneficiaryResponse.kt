/*
 * Serializable model of a beneficiary: an optional organization plus the representative's first
 * name, patronymic and last name, each taken as given from the payload.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

/**
 * All four fields are nullable, so JSON nulls for any of them decode without error.
 */
@Serializable
internal class BeneficiaryResponse(
    val organization: OrganizationResponse?,
    val representerName: String?,
    val representerPatronymic: String?,
    val representerLastName: String?
) {
    @Serializable
    internal class OrganizationResponse(
        val id: String?, // Идентификатор бенефициара
        val name: String? //	Название бенефициара
    )
}
