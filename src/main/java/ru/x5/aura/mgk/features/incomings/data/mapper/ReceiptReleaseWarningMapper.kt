/*
 * Turns a release warning response into ReceiptReleaseWarning, passing each individual warning
 * through ReceiptIndividualWarningMapper.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptReleaseWarningResponse
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseWarning

internal class ReceiptReleaseWarningMapper(
    private val receiptIndividualWarningMapper: ReceiptIndividualWarningMapper
) : Mapper<ReceiptReleaseWarningResponse, ReceiptReleaseWarning> {

    override fun map(t: ReceiptReleaseWarningResponse): ReceiptReleaseWarning {
        // Absent messages or individual warnings become empty lists, so the domain object never
        // holds null for either list.
        val messages = t.messages.orEmpty()
        val individualWarnings = t.individualWarnings?.map { receiptIndividualWarningMapper.map(it) }.orEmpty()

        return ReceiptReleaseWarning(
            warnings = messages,
            individualWarnings = individualWarnings
        )
    }
}
