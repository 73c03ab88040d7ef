/*
 * Turns a paginated detail response into the domain detail page, passing next and previous through
 * unchanged and converting each result row with the category mapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.model.ExpiredProductsDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsDetail

internal object ExpiredProductsDetailMapper : (ExpiredProductsDetailResponse) -> ExpiredProductsDetail {
    override fun invoke(response: ExpiredProductsDetailResponse): ExpiredProductsDetail {
        // A missing count becomes 0 and missing results become an empty list, so a response with
        // neither yields a page with count 0 and no items.
        return ExpiredProductsDetail(
            count = response.count ?: 0,
            next = response.next,
            previous = response.previous,
            items = response.results
                ?.map(ExpiredProductsCategoryMapper::invoke)
                ?: emptyList()
        )
    }
}
