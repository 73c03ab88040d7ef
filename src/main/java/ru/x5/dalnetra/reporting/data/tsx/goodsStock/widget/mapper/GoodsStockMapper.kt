/*
 * Converts the list of network stock responses into the domain GoodsStock, with one item per
 * response in the same order. Each field, including null ones, is copied unchanged.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.model.GoodsStockResponse
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.model.GoodsStock
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.model.GoodsStockItem

object GoodsStockMapper : (List<GoodsStockResponse>) -> GoodsStock {
	/**
	 * An empty response list yields a GoodsStock with no items.
	 */
	override fun invoke(response: List<GoodsStockResponse>): GoodsStock =
		GoodsStock(
			response.map { goodsStockResponse ->
				GoodsStockItem(
					updatedAt = goodsStockResponse.updatedAt,
					stockDays = goodsStockResponse.stockDays,
					ui1 = goodsStockResponse.ui1,
				)
			}
		)
}
