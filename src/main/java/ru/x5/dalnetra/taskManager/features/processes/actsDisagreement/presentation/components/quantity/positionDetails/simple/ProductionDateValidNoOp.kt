/*
 * Supplies a two-argument callback that ignores both arguments and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

@Suppress("FunctionName", "FunctionNaming")
internal fun ProductionDateValidNoOp(): (Any?, Any?) -> Unit = { _, _ -> }
