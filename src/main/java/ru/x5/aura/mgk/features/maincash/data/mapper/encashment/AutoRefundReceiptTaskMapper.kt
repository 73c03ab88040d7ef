/*
 * Converts an auto-refund receipt task API response into its domain model, copying the articles,
 * archived flag and workstation id unchanged.
 */
package ru.x5.aura.mgk.features.maincash.data.mapper.encashment

import ru.x5.aura.mgk.features.maincash.data.api.model.encashment.AutoRefundReceiptTaskResponse
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.AutoRefundReceiptTask

fun AutoRefundReceiptTaskResponse.toDomain() = AutoRefundReceiptTask(
    articles = articles,
    archived = archived,
    workstationId = workstationId,
)
