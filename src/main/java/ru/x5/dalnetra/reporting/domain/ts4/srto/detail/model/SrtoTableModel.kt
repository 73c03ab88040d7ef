/*
 * Holds one Srto table row with nullable srto, plan and fact values, all stored as doubles.
 */
package ru.x5.dalnetra.reporting.domain.ts4.srto.detail.model

data class SrtoTableModel(
    val srto: Double?,
    val plan: Double?,
    val fact: Double?,
)
