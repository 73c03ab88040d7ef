package ru.x5.mrm.gk.model.beneficiary

import kotlinx.serialization.Serializable

/**
 * Модель ответа с данными о представляемом организации и представителе.
 *
 * @property organization Данные об организации.
 * @property representerName Имя представителя.
 * @property representerPatronymic Отчество представителя (может быть null).
 * @property representerLastName Фамилия представителя.
 */
@Serializable
class BeneficiaryResponse(
    val organization: OrganizationResponse?,
    val representerName: String?,
    val representerPatronymic: String?,
    val representerLastName: String?,

    ) {
    /**
     * Модель данных об организации.
     *
     * @property id ID организации.
     * @property name Название организации.
     */
    @Serializable
    class OrganizationResponse(
        val id: String?,
        val name: String?
    )
}
