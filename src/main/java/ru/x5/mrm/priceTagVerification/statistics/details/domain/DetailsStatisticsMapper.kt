/*
 * Converts data-layer detail rows into domain ItemStatistics in the same order, copying every
 * field unchanged except status, which is translated from one enum to the other.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.domain

import ru.x5.mrm.priceTagVerification.statistics.details.data.repository.DetailsStatisticsData
import ru.x5.mrm.priceTagVerification.statistics.details.data.repository.ItemStatusData

/**
 * Implementing the function type lets callers apply the object directly, as
 * LoadStatisticsDetailsUseCase does.
 */
object DetailsStatisticsMapper:
    (List<DetailsStatisticsData>) -> List<ItemStatistics>{
    override fun invoke(dataList: List<DetailsStatisticsData>): List<ItemStatistics> =
        dataList.map { data ->
            with(data) {
                ItemStatistics(
                    plu,
                    pluName,
                    price,
                    wrongPrice,
                    when (data.status) {
                        // The when has no else branch, so a new ItemStatusData value will not
                        // compile here until it is mapped.
                        ItemStatusData.TO_PRINT -> ItemStatus.TO_PRINT
                        ItemStatusData.PRINTED -> ItemStatus.PRINTED
                    },
                    thumbnail,
                    photoFullSize
                )
            }
        }
}
