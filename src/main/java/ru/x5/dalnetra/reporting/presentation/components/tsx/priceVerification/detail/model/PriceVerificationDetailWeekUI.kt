/*
 * One detail table row, with every metric already formatted as a display string, including the
 * group name.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model

class PriceVerificationDetailWeekUI (
    val groupName: String,
    val pluFact: String,
    val total: String,
    val wrong: String,
    val shareWrong: String,
    val percentCompletion: String,
)
