/*
 * Declares a private permission string and a public MAX_WIDGETS value of 5.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component

private const val PERMISSION_HIDE_ON_TSD = "DORVELIO_REPORTING:HIDE_ON_TSD"

const val MAX_WIDGETS = 5
