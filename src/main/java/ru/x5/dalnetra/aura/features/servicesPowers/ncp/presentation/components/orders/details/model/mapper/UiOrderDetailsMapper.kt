/*
 * Turns a domain OrderDetails into the display-ready UiOrderDetails: ids become strings,
 * timestamps become text, money goes through formatAsRubles, each item is mapped by
 * UiOrderItemMapper and the status by UiOrderStatusMapper. Nullable source fields stay null rather
 * than getting placeholder text, so the UI decides how to show an absent value.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.char
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.mapper.UiOrderStatusMapper
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object UiOrderDetailsMapper {
    /**
     * The repeat flag is true only when both the caller's isRepeatAvailable and the order's own
     * isCanRepeat are true, so either side can turn the action off.
     */
    operator fun invoke(
        orderDetails: OrderDetails,
        isRepeatAvailable: Boolean
    ): UiOrderDetails = UiOrderDetails(
        id = orderDetails.id.toString(),
        budgetId = orderDetails.budgetId.toString(),
        title = orderDetails.supplyScheme,
        status = orderDetails.status?.let(UiOrderStatusMapper::invoke),
        expenseGroup = orderDetails.expenseGroup,
        createdAt = LocalDateTime.Format {
            // createdAt is always present and is written as the date part, one space, then the
            // time part.
            date(LocalDateTimeFormat.dd_MM_yyyy)
            char(' ')
            time(LocalDateTimeFormat.hh_mm)
        }.format(orderDetails.createdAt),
        approvedAt = orderDetails.approvedAt?.let {
            // approvedAt uses the same date-space-time layout but is formatted only when present,
            // otherwise the result is null.
            LocalDateTime.Format {
                date(LocalDateTimeFormat.dd_MM_yyyy)
                char(' ')
                time(LocalDateTimeFormat.hh_mm)
            }.format(it)
        },
        deliveryAt = orderDetails.deliveryAt?.let(LocalDateTimeFormat.dd_MM_yyyy::format),
        itemQuantity = orderDetails.itemQuantity,
        totalSum = orderDetails.totalSum?.formatAsRubles(),
        products = orderDetails.items.map(UiOrderItemMapper::invoke),
        isCanRepeat = isRepeatAvailable && orderDetails.isCanRepeat
    )
}
