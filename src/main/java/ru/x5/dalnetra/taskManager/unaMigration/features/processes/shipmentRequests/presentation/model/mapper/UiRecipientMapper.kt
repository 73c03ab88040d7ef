/*
 * Turns a domain Recipient into a UiRecipient, copying the id, name and flags and deriving the
 * type and the return rule through two private lookups. As a (Recipient) -> UiRecipient function
 * it can be passed as a value, as UiShipmentRequestMapper does.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.RecipientReturnType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.RecipientType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiRecipient

@Deprecated("")
object UiRecipientMapper : (Recipient) -> UiRecipient {
    override fun invoke(data: Recipient): UiRecipient = with(data) {
        UiRecipient(
            id = id,
            name = name,
            type = mapRecipientType(type),
            isInternal = internal,
            isRecyclable = recyclable,
            returnsNotPermitted = mapReturnsNotPermitted(returnType)
        )
    }

    /**
     * Because of the else branch, null and any RecipientType not listed here map to a null type,
     * including one added later, and the code still compiles.
     */
    private fun mapRecipientType(type: RecipientType?): UiRecipient.Type? = when (type) {
        RecipientType.SH -> UiRecipient.Type.EXTERNAL
        RecipientType.OR -> UiRecipient.Type.INTERNAL_DC
        RecipientType.DC -> UiRecipient.Type.INTERNAL_BETWEEN_SHOPS
        else -> null
    }

    /**
     * Only NO_RETURNS gives true; null or any other return type gives false.
     */
    private fun mapReturnsNotPermitted(returnType: RecipientReturnType?): Boolean =
        returnType == RecipientReturnType.NO_RETURNS
}
