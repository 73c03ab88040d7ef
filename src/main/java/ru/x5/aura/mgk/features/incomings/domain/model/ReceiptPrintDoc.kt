/*
 * Models one printable document for an incoming receipt, serializable with kotlinx.serialization,
 * whose printability is derived at construction from its optional affordance list.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptPrintDoc(
    val type: PrintDocType,
    val name: String,
    val affordances: List<ReceiptPrintDocAffordance>?,
    val isChecked: Boolean = false
) {

    /**
     * False both when affordances is null and when the list lacks PRINT.
     */
    val canBePrinted: Boolean = affordances?.contains(ReceiptPrintDocAffordance.PRINT) ?: false

    @Serializable
    enum class PrintDocType(private val typeName: String) {
        ACCEPTANCE(
            typeName = "ACCEPTANCE"
        ),
        CLAIM(
            typeName = "CLAIM"
        ),
        TORG2(
            typeName = "TORG2"
        ),
        POSITIONS(
            typeName = "POSITIONS"
        );

        companion object {
            /**
             * Matching is exact and case-sensitive, so "torg2" or an unknown name returns null.
             */
            fun getByTypeName(typeName: String): PrintDocType? {
                return PrintDocType.entries.find { it.typeName == typeName }
            }
        }
    }
}
