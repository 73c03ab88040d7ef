/*
 * Serializable configuration for the quality section; its only variant, List, records whether the
 * list is open.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section

import kotlinx.serialization.Serializable

@Serializable
sealed interface Config {
    @Serializable
    data class List(val isOpen: Boolean) : Config
}
