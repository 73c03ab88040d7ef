/*
 * Turns nullable metric values into threshold flags; a null value gives null rather than false.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.common

fun indicatorCycleTimeColor(value: Double?): Boolean? = value?.let { it <= 10 }

fun indicatorHotLinePrcColor(value: Double?): Boolean? = value?.let { it <= 0.9 }
