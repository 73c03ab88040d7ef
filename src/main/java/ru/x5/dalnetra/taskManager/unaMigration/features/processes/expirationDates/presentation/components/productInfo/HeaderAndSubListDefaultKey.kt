package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo

// Default key selector: items get no explicit key
val HeaderAndSubListDefaultKey: (Any?) -> Any? = { null }
