/*
 * Converts stack responses into stack entities one by one, parsing the expiry date string with the
 * year-month-day pattern.
 */
package ru.x5.mrm.qualityHour.data.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.QualityHourItemStackEntity
import ru.x5.mrm.qualityHour.data.response.QualityHourItemStackResponse

object ResponseToQualityHourItemStacksEntityMapper :
    ((List<QualityHourItemStackResponse>) -> List<QualityHourItemStackEntity>) {

    override fun invoke(
        responses: List<QualityHourItemStackResponse>,
    ): List<QualityHourItemStackEntity> {
        // Output keeps input order and size, so an empty list maps to an empty list. Every field
        // except dateExpire is copied unchanged.
        return responses.map { response ->
            QualityHourItemStackEntity(
                id = response.id,
                itemId = response.itemId,
                dateExpire = response.dateExpire.parse(DateTimePattern.YYYY_MM_DD),
                supplyNumber = response.supplyNumber,
                quantity = response.quantity,
                statusTask = response.statusTask,
                isChecked = response.isChecked,
            )
        }
    }
}
