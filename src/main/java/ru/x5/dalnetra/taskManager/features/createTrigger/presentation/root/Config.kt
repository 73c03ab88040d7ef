/*
 * Serializable navigation configuration with a single Trigger destination.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root

import kotlinx.serialization.Serializable

@Serializable
sealed interface Config {
    @Serializable
    data object Trigger : Config
}
