/*
 * Holds an optional error message per form field; null means that field has no error.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.model

data class ValidationErrors(
    val palletsPlan: String? = null,
    val palletsFact: String? = null,
    val vehicleNumber: String? = null,
    val vehicleType: String? = null,
    val vehicleStatus: String? = null,
    val director: String? = null,
    val acceptor: String? = null,
    val security: String? = null,
    val driver: String? = null
) {
    /**
     * True as soon as any one of the nine fields is non-null (for example only driver set), and
     * false only when every field is null.
     */
    val hasAny
        get() = palletsPlan != null
                || palletsFact != null
                || vehicleNumber != null
                || vehicleType != null
                || vehicleStatus != null
                || director != null
                || acceptor != null
                || security != null
                || driver != null
}
