/*
 * Suspending loader for one string resource, resolved through Compose resources' getString for the
 * current locale; nothing is cached, so every call reads it again.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__confirm_alcohol_position_of_package
import org.jetbrains.compose.resources.getString

private class PositionTitleLoader {
    suspend operator fun invoke(): String {
        return getString(Res.string.features_acceptance__confirm_alcohol_position_of_package)
    }
}
