package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.repository

/**
 * Returns true for an empty string, since the loop never runs; isDigit also accepts non-ASCII
 * Unicode digits.
 */
public fun String.isDigitsOnly(): Boolean
{
    for(element in this) {
        if(!element.isDigit()) return false
    }
    return true
}
