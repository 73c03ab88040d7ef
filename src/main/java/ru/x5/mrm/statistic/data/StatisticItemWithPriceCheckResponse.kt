/*
 * Pairs a statistics item with its price check, which is null when absent.
 */
package ru.x5.mrm.statistic.data

import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

class StatisticItemWithPriceCheckResponse(
	val item: StatisticItemResponse,
	val priceCheck: PriceCheckResponse?
)
