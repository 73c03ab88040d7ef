/*
 * Holds the release warnings still awaiting confirmation. Each confirmation returns a copy with
 * the confirmed warnings removed and leaves the original unchanged.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptReleaseWarning(
    val warnings: List<String>,
    val individualWarnings: List<ReceiptIndividualWarning>
) {
    /**
     * Puts a blank line between warnings; an empty list gives an empty string.
     */
    val warningFullText: String
        get() = warnings.joinToString(separator = "\n\n")
    val firstIndividualWarning: ReceiptIndividualWarning?
        get() = individualWarnings.firstOrNull()

    //подтвердить об общих предупреждениях
    fun withConfirmWarnings() =
        copy(warnings = emptyList())

    //подтвердить индивидуальное предупреждение с указанным кодом
    fun withConfirmIndividualWarning(warningsCode: String): ReceiptReleaseWarning {
        // Drops every warning with this code; an unknown code leaves the list as it was.
        return copy(individualWarnings = individualWarnings.filter { it.code != warningsCode })
    }
}
