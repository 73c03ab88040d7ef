/*
 * Holds one optional message per act field; null means that field passed.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit.validator.model

data class ActDisagreementErrors(
    val palletsPlan: String? = null,
    val palletsFact: String? = null,
    val vehicleNumber: String? = null,
    val vehicleStatus: String? = null,
    val vehicleType: String? = null,
    val director: String? = null,
    val acceptor: String? = null,
    val security: String? = null,
    val driver: String? = null
) {
    /**
     * True as soon as any of the nine fields holds a message, and false only when all of them are
     * null, as in the default instance.
     */
    val isExistsAnyError: Boolean
        get() {
            return this.palletsPlan != null || this.palletsFact != null
                    || this.vehicleNumber != null || this.vehicleStatus != null
                    || this.vehicleType != null || this.director != null
                    || this.acceptor != null || this.security != null
                    || this.driver != null
        }
}
