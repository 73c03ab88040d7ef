/*
 * Holds the default quantity string "0", which InitDataCollector checks returnQuantity against.
 */
package ru.x5.mrm.acceptance.ui.acceptance

internal const val DEFAULT_QUANTITY = "0"
