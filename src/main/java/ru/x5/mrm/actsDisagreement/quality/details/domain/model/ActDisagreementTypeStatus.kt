/*
 * The two groups into which ActDisagreementStatus splits its statuses.
 */
package ru.x5.mrm.actsDisagreement.quality.details.domain.model

enum class ActDisagreementTypeStatus {
    OPENED,
    CLOSED
}
