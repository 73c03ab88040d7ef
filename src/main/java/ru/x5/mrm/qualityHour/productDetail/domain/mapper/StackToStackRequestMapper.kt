/*
 * Builds an ItemStackRequest from a ProductStack, formatting the expiration date as year-month-day
 * and sending the state as its code.
 */
package ru.x5.mrm.qualityHour.productDetail.domain.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.qualityHour.data.request.ItemStackRequest
import ru.x5.mrm.qualityHour.productDetail.domain.model.ProductStack

internal object StackToStackRequestMapper : (ProductStack) -> ItemStackRequest {
    override fun invoke(stack: ProductStack): ItemStackRequest {
        // New stacks send a null id, while existing ones keep theirs; withoutChanges is always
        // true.
        return ItemStackRequest(
            id = if (stack.isNew.not()) stack.id else null,
            dateExpire = stack.expirationDate?.format(DateTimePattern.YYYY_MM_DD),
            quantity = stack.quantity,
            statusTask = stack.state?.code,
            withoutChanges = true
        )
    }
}
