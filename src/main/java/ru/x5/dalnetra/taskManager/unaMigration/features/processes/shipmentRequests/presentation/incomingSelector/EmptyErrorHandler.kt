package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

// Default error callback that ignores the error.
private val EmptyErrorHandler: (Throwable) -> Unit = {}
