/*
 * Optional validation messages for each editable field of a product row, where null means that
 * field has no error.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model

data class UiApplicationProductErrors(
    var overall: String? = null,
    var expirationDate: String? = null,
    var markdownQuantity: String? = null,
    var markdownPercent: String? = null,
    var newPrice: String? = null,
    var commentType: String? = null,
    var comment: String? = null,
) {

    /**
     * Any non-null message counts as an error, so an empty string still makes this true.
     */
    fun isExistsAnyError(): Boolean {
        return overall != null
                || expirationDate != null
                || markdownQuantity != null
                || markdownPercent != null
                || newPrice != null
                || commentType != null
                || comment != null
    }
}
