package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.palletDetails

/**
 * Add and remove variants are listed separately, so a set lookup matches either action.
 */
private val MARKING_AFFORDANCES: Set<String> = setOf(
    "ADD-CIS",
    "REMOVE-CIS",
    "ADD-TOBACCO-CIS",
    "REMOVE-TOBACCO-CIS",
)

private val ALCOHOL_AFFORDANCES: Set<String> = setOf(
    "ADD-ALCOHOL-STAMP",
    "REMOVE-ALCOHOL-STAMP",
)

private const val NOT_REQUIRED = "NOT_REQUIRED"
private const val REQUIRED_WITHOUT_HOURS = "REQUIRED_WITHOUT_HOURS"
private const val REQUIRED_WITH_HOURS = "REQUIRED_WITH_HOURS"
