/*
 * Resolves the localized "no" string from the acceptance resources and returns it through a
 * suspend helper.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

/**
 * The CoroutineScope receiver is not used by the body; the suspend call resolves the string.
 */
internal suspend fun CoroutineScope.noText() =
    getString(Res.string.features_acceptance__no)
