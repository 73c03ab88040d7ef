/*
 * Holds private constants for a three-minute offset and an eight-hour span.
 */
package ru.x5.dalnetra.features.editshift.presentation.components

private const val SHIFT_OFFSET_MINUTE = 3L

private const val SHIFT_TIME_HOUR = 8L
