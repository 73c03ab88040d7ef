/*
 * Holds a Tshd cart's total and budget, plus an optional exceeding amount.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

class TshdCartInfo(
    val total: Double,
    val budget: Double,
    val exceeding: Double?,
)
