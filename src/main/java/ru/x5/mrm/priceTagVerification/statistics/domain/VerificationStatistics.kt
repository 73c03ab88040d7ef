/*
 * Holds the six counters of one statistics result as read-only integers.
 */
package ru.x5.mrm.priceTagVerification.statistics.domain

class VerificationStatistics(
    val total: Int,
    val pluTotal: Int,
    val wrong: Int,
    val correct: Int,
    val printed: Int,
    val toPrint: Int,
)
