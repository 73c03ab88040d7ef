/*
 * Holds two private calendar bound constants, visible only inside this file.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component

private const val MIN_BOUNDS_DAY_CALENDAR = 1

private const val MAX_BOUNDS_MONTH_CALENDAR = 3
