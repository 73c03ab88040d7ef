/*
 * Supplies the instruction text for the HTML viewer by loading a string resource when invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

import evmebex.features.tasks.details.oldprice.presentation.generated.resources.Res
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_instruction

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.getString

internal class HtmlViewerInstruction : suspend (CoroutineScope) -> String {

    /**
     * Suspends until Compose resources resolve the string, so it must run inside a coroutine; the
     * passed scope plays no part in the result.
     */
    override suspend fun invoke(scope: CoroutineScope): String {
        return getString(Res.string.features_task_old_price_instruction)
    }
}
