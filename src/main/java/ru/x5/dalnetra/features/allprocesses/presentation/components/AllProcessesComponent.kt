/*
 * Sets the bounds for the primary processes count: at least one, at most eight.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

const val PRIMARY_PROCESSES_MIN_COUNT = 1

const val PRIMARY_MAX_PROCESSES_COUNT = 8
