/*
 * Holds one table row already formatted as display strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.model

data class SrtoTableUI(
    val srto: String,
    val plan: String,
    val fact: String
)
