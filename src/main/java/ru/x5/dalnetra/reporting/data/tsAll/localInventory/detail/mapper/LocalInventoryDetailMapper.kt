/*
 * Maps one page of the detail response to the domain page and converts each category row with
 * LocalInventoryCategoryMapper.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.mapper

import ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.model.LocalInventoryDetailResponse
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryDetail

object LocalInventoryDetailMapper: (LocalInventoryDetailResponse) -> LocalInventoryDetail {

    override fun invoke(response: LocalInventoryDetailResponse): LocalInventoryDetail {
        return LocalInventoryDetail(
            isLast = response.result?.pagination?.isLast ?: true,
            items = response.result?.data?.map { LocalInventoryCategoryMapper.invoke(it) } ?: listOf()
        )
    }
}
