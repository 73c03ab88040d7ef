/*
 * Builds the NeedToVerify status from a client-verification response and requires three fields. It
 * fails fast with a serialization exception that names the first absent field, checked in the
 * order minDateOfBirth, warningMessage, responsibilityMessage. The responsibility text is
 * unescaped before it reaches the domain model.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data.mapper

import ru.x5.dalnetra.aura.common.network.fivePost.exception.FivePostHttpClientException
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentVerificationResponse
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShipmentVerificationStatus

internal object ShipmentVerificationMapper {

    operator fun invoke(response: ShipmentVerificationResponse): ShipmentVerificationStatus.NeedToVerify {
        val minDateOfBirth = response.minDateOfBirth
            ?: missingField("minDateOfBirth")
        val warningMessage = response.warningMessage
            ?: missingField("warningMessage")
        val responsibilityMessage = response.responsibilityMessage
            ?: missingField("responsibilityMessage")
        // Turns the two-character sequence backslash plus n into a real line break, so "a\\nb"
        // becomes "a", a newline and "b"; other escape sequences stay as they are.
        val unescaped = responsibilityMessage.replace("\\n", "\n")
        return ShipmentVerificationStatus.NeedToVerify(
            minDateOfBirth = minDateOfBirth,
            warningMessage = warningMessage,
            responsibilityMessage = unescaped,
        )
    }

    /**
     * Returns Nothing, so each elvis above yields a non-null value; both the message and extras
     * carry the dotted path, such as clientVerification.warningMessage.
     */
    private fun missingField(field: String): Nothing =
        throw FivePostHttpClientException.SerializationException(
            message = "Missing required field: clientVerification.$field",
            cause = null,
            extras = mapOf("field" to "clientVerification.$field"),
        )
}
