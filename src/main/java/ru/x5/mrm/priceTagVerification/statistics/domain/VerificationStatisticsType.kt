/*
 * Lists the two statistics kinds; the use case sends each constant's name to the repository.
 */
package ru.x5.mrm.priceTagVerification.statistics.domain

enum class VerificationStatisticsType {
    PLU, PRICE_TAG
}
