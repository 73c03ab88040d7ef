/*
 * Collects error texts for one product, one per field plus an overall one; a null field means that
 * field has no error.
 */
package ru.x5.mrm.markdownIndigo.ui.model

data class ApplicationProductErrors(
    var expirationDate: String? = null,
    var markdownQuantity: String? = null,
    var markdownPercent: String? = null,
    var newPrice: String? = null,
    var commentType: String? = null,
    var comment: String? = null,
    var overall: String? = null
) {

    /**
     * True as soon as any of the seven fields is non-null; an empty string still counts as an
     * error here.
     */
    fun isExistsAnyError() =
        expirationDate != null ||
                markdownQuantity != null ||
                markdownPercent != null ||
                newPrice != null ||
                commentType != null ||
                comment != null ||
                overall != null

}
