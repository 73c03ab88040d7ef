/*
 * Builds a ReceiptPrintDoc from a print document response. The type must resolve through
 * PrintDocType.getByTypeName, otherwise map throws IllegalArgumentException. Affordance strings
 * become ReceiptPrintDocAffordance constants.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.PrintDocResponse
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDocAffordance

internal class ReceiptPrintDocMapper : Mapper<PrintDocResponse, ReceiptPrintDoc> {

    override fun map(t: PrintDocResponse): ReceiptPrintDoc {
        val docType = ReceiptPrintDoc.PrintDocType.getByTypeName(t.type)
            ?: throw IllegalArgumentException("Unknown print doc type: ${t.type}")

        val name = t.name
        // Matched on value ignoring case; unmatched strings are dropped, and an empty or fully
        // unmatched list becomes null.
        val affordances = t.affordances
            ?.mapNotNull { affordance ->
                ReceiptPrintDocAffordance.values().firstOrNull {
                    it.value.equals(affordance, ignoreCase = true)
                }
            }
            ?.takeIf { it.isNotEmpty() }

        return ReceiptPrintDoc(docType, name, affordances)
    }
}
