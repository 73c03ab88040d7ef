/*
 * Holds the message the quantity use case gives require when both quantities are null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain

internal const val NULL_QTY_ERROR_MESSAGE = "One of countedQtyUnits or countedQtyPack must not be null"
