package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

/**
 * Returns the given configuration whatever argument is passed.
 */
@Suppress("FunctionName", "FunctionNaming")
internal fun ProductionDateValidConfigProvider(configuration: Any?): (Any?) -> Any? = { configuration }
