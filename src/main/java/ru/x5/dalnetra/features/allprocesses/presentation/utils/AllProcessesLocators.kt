/*
 * Holds the test tag string for the ordering supplies button.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.utils

internal const val ALL_PROCESSES__ORDERING_SUPPLIES_BUTTON = "AllProcesses_OrderingSuppliesButton"
