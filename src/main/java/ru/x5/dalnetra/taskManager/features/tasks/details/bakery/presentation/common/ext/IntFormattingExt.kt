/*
 * Formats an optional piece count with its localized unit for the bakery screens.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.ext

import androidx.compose.runtime.Composable

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.bakery_position__st

import org.jetbrains.compose.resources.stringResource

@Composable
internal fun Int?.formatPieces(): String {
    // A null count shows a dash, so 5 gives "5 " plus the unit and null gives "— " plus the unit.
    return "${this?.toString() ?: "—"} ${stringResource(Res.string.bakery_position__st)}"
}
