package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SealActionDetailsResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealActionDetails

@Deprecated("")
object SealActionDetailsResponseToDataSealActionDetailsMapper {
    /**
     * createdAt must be an ISO-8601 instant or parsing throws. A missing additionalData gives
     * isEmptyBody false and no photo URLs.
     */
    operator fun invoke(response: SealActionDetailsResponse) = DataSealActionDetails(
        id = response.id,
        accompanyingSheetNumber = response.accompanyingSheetNumber,
        date = Instant.parse(response.createdAt).toLocalDateTime(TimeZone.currentSystemDefault()),
        sealNumbers = response.seals.map { it.number },
        type = response.actionType,
        employeeName = makeLasNameWithInitials(
            response.employee.firstName,
            response.employee.lastName,
            response.employee.middleName
        ),
        isEmptyBody = response.additionalData?.isEmptyBody ?: false,
        photos = response.additionalData?.photos?.map { it.url } ?: emptyList()
    )

    /**
     * Throws NoSuchElementException if firstName, or a non-null middleName, is empty; a null
     * middleName adds nothing after the first initial.
     */
    private fun makeLasNameWithInitials(firstName: String, lastName: String, middleName: String?): String {
       return "$lastName ${firstName.first()}.${middleName?.let { ".${it.first()}" } ?: ""}"
    }
}
