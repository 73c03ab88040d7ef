/*
 * Declares two private calendar-bound constants that are visible only inside this file.
 */
@file:JvmName("SrtoDetailComponentKt")

package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component

private const val MAX_BOUNDS_MONTH_CALENDAR = 3

private const val MIN_BOUNDS_DAY_CALENDAR = 1
