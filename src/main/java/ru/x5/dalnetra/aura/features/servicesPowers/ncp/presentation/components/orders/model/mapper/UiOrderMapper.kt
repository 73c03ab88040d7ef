/*
 * Turns a domain Order into the UiOrder shown in the orders list. Identifiers, expense group,
 * supply scheme and item count are copied as they are, while status, timestamps and sum are
 * converted into display forms. Optional fields stay null when absent instead of getting a
 * placeholder.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.char

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Order
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrder
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object UiOrderMapper {

    /**
     * createdAt is always formatted, while status, deliveryAt, approvedAt and totalSum are
     * converted only when present.
     */
    operator fun invoke(order: Order) =
        UiOrder(
            id = order.id,
            number = order.number,
            status = order.status?.let(UiOrderStatusMapper::invoke),
            //TODO: выделить общее
            createdAt = LocalDateTime.Format {
                date(LocalDateTimeFormat.dd_MM_yyyy)
                char(' ')
                time(LocalDateTimeFormat.hh_mm)
            }.format(order.createdAt),
            deliveryAt = order.deliveryAt?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
            approvedAt = order.approvedAt?.let {
                LocalDateTime.Format {
                    date(LocalDateTimeFormat.dd_MM_yyyy)
                    char(' ')
                    time(LocalDateTimeFormat.hh_mm)
                }.format(it)
            },
            expenseGroup = order.expenseGroup,
            supplyScheme = order.supplyScheme,
            itemQuantity = order.itemQuantity,
            totalSum = order.totalSum?.formatAsRubles()
        )
}
