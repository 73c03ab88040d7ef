/*
 * Converts a network statistic response into database entities. Check-expiration and price-tag
 * figures go into one aggregated entity, the check-shelf list is mapped item by item, and both
 * results are returned together in a wrapper. The object is itself a function from
 * StatisticResponse to StatisticResponseWrapper, so it can be passed wherever such a function is
 * expected. Each private mapper copies fields one to one, with no conversion or validation.
 */
package ru.x5.mrm.statistic.main.data

import ru.x5.mrm.database.entities.StatisticAggregatedCheckExpirationEntity
import ru.x5.mrm.database.entities.StatisticAggregatedEntity
import ru.x5.mrm.database.entities.StatisticAggregatedPriceTagsEntity
import ru.x5.mrm.database.entities.StatisticCheckShelfEntity
import ru.x5.mrm.statistic.data.CheckExpirationResponse
import ru.x5.mrm.statistic.data.CheckShelfResponse
import ru.x5.mrm.statistic.data.PriceTagsResponse
import ru.x5.mrm.statistic.data.StatisticResponse

object ResponseToEntityWrapperMapper : (StatisticResponse) -> StatisticResponseWrapper {

    /**
     * The object holds no state, so every call builds fresh entities from the given response
     * alone.
     */
    override fun invoke(response: StatisticResponse): StatisticResponseWrapper {
        val checkExpiration = mapToCheckExpiration(response.checkExpirationResponse)
        // Price tags are optional, so a null response gives a null price-tag entity. Check
        // expiration and check shelf are mapped without a null check.
        val priceTags = response.priceTagsResponse?.let { mapToPriceTags(it) }
        // An empty shelf list yields an empty entity list, and the mapping keeps the original
        // order.
        val checkShelf = mapToCheckShelf(response.checkShelfResponseList)
        return StatisticResponseWrapper(
            // the id keeps its default value
            StatisticAggregatedEntity(checkExpirationEntity = checkExpiration, priceTagsEntity = priceTags),
            checkShelf
        )
    }

    private fun mapToPriceTags(response: PriceTagsResponse): StatisticAggregatedPriceTagsEntity =
        with(response) {
            StatisticAggregatedPriceTagsEntity(
                correctTotal = correctTotal,
                correctDone = correctDone,
                wrongTotal = wrongTotal,
                wrongDone = wrongDone,
                replacedTotal = replacedTotal,
                replacedDone = replacedDone
            )
        }

    private fun mapToCheckShelf(responseList: List<CheckShelfResponse>) =
        responseList.map { response ->
            with(response) {
                StatisticCheckShelfEntity(
                    title = title,
                    type = type,
                    checked = checked,
                    putOnShelf = putOnShelf,
                    markSet = markSet,
                    overdue = overdue
                )
            }
        }

    private fun mapToCheckExpiration(response: CheckExpirationResponse) =
        with(response) {
            StatisticAggregatedCheckExpirationEntity(
                processed = processed,
                markdown = markdown,
                markdownProcessed = markdownProcessed,
                writeOff = writeOff,
                writeOffProcessed = writeOffProcessed,
                toProcess = toProcess,
                stackCreated = stackCreated,
                deleted = deleted
            )
        }
}
