/*
 * One UI detail row whose three text fields default to the same placeholder string.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.model

data class ApelsinReferralDetailItemUI(
    val status: String = "н/д",
    val valueN: String = "н/д",
    val value: String = "н/д",
)
