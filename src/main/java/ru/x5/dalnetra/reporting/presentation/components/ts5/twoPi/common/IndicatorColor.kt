/*
 * True when the value is at most 20, false above, null for null.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.common

internal fun indicatorColor(value: Double?) = value?.let { it <= 20 }
