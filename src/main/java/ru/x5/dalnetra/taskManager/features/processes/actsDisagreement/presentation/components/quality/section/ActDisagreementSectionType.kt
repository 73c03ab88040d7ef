/*
 * Maps the open and closed sections to the fixed indexes 0 and 1.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section

internal enum class ActDisagreementSectionType(val index: Int) {

    OPEN(0),
    CLOSED(1)
}
