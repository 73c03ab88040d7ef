/*
 * Turns a receipt warning response into the domain ReceiptIndividualWarning under the shared
 * Mapper contract, passing code and message through unchanged.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptIndividualWarningResponse
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptIndividualWarning

class ReceiptIndividualWarningMapper : Mapper<ReceiptIndividualWarningResponse, ReceiptIndividualWarning> {
    override fun map(t: ReceiptIndividualWarningResponse): ReceiptIndividualWarning {
        return ReceiptIndividualWarning(
            code = t.code,
            message = t.message
        )
    }
}
