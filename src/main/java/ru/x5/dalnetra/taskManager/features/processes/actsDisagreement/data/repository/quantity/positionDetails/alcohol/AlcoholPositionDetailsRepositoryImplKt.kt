/*
 * Declares three private string constants, each holding its own name as its value, visible only
 * inside this file.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.positionDetails.alcohol

private const val NOT_REQUIRED = "NOT_REQUIRED"

private const val REQUIRED_WITHOUT_HOURS = "REQUIRED_WITHOUT_HOURS"

private const val REQUIRED_WITH_HOURS = "REQUIRED_WITH_HOURS"
