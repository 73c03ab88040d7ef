/*
 * Turns a ProductStack into an ItemStackRequest. A new stack is sent without an id, the expiry is
 * formatted as year-month-day, and every request is marked checked whatever the stack's own flag
 * says.
 */
package ru.x5.mrm.commonScanner.single.domain.mapper

import ru.x5.mrm.commonScanner.single.data.api.ItemStackRequest
import ru.x5.mrm.commonScanner.single.domain.model.ProductStack
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format

object ItemStackRequestMapper : (ProductStack) -> ItemStackRequest {
    override fun invoke(stack: ProductStack): ItemStackRequest = ItemStackRequest(
        id = if (!stack.isNew) stack.id else null,
        dateExpire = stack.expirationDate?.format(DateTimePattern.YYYY_MM_DD),
        quantity = stack.quantity,
        statusTask = stack.state?.code,
        isChecked = true,
    )
}
