/*
 * Holds the six verification counters built from one statistics load.
 */
package ru.x5.mrm.priceTagVerification.statistics.data.repository

class VerificationStatisticData(
    val total: Int,

    val pluTotal: Int,

    val wrong: Int,

    val correct: Int,

    val printed: Int,

    val toPrint: Int,
)
