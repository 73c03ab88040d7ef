/*
 * Loads the localized acceptance "contains" text from the generated Compose string resources.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__contains
import org.jetbrains.compose.resources.getString

/**
 * This must be called from a coroutine, because getString suspends while it reads the resource.
 */
suspend fun acceptanceDescriptionString(): String {
    return getString(Res.string.features_acceptance__contains)
}
