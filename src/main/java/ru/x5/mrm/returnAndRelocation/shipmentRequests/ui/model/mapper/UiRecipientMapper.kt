/*
 * Converts a domain Recipient into a UiRecipient, copying id, name and the internal and recyclable
 * flags, and passing type and return type through private helpers.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.RecipientReturnType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.RecipientType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiRecipient

object UiRecipientMapper : (Recipient) -> UiRecipient {
    override fun invoke(data: Recipient) = UiRecipient(
            id = data.id,
            name = data.name,
            type = mapRecipientType(data.type),
            isInternal = data.internal,
            isRecyclable = data.recyclable,
            returnsNotPermitted = mapReturnsNotPermitted(data.returnType)
    )

    /**
     * Only SH, OR and DC get a UI type; any other value, including null, gives a null type.
     */
    private fun mapRecipientType(type: RecipientType?): UiRecipient.Type? = when (type) {
        RecipientType.SH -> UiRecipient.Type.EXTERNAL
        RecipientType.OR -> UiRecipient.Type.INTERNAL_DC
        RecipientType.DC -> UiRecipient.Type.INTERNAL_BETWEEN_SHOPS
        else -> null
    }

    /**
     * True only for NO_RETURNS; a null or any other return type counts as returns permitted.
     */
    private fun mapReturnsNotPermitted(returnType: RecipientReturnType?) =
            returnType == RecipientReturnType.NO_RETURNS
}
