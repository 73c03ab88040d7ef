/*
 * One table row: a group name and five integer metrics, each nullable and defaulting to null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model

data class PriceVerificationDetailWeekModel(
    val groupName: String? = null,
    val pluFact: Int? = null,
    val total: Int? = null,
    val wrong: Int? = null,
    val shareWrong: Int? = null,
    val percentCompletion: Int? = null
)
