/*
 * Holds the private search query debounce timeout constant, visible only within this file.
 */
@file:JvmName("ShipmentRecipientSelectorComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector

private const val SEARCH_QUERY_DEBOUNCE_TIMEOUT = 500L
