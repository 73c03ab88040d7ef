/*
 * Loads the string resource processes_layout__need_process_one_product_at_least through Compose
 * Multiplatform resources. The function suspends because getString is a suspend call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__need_process_one_product_at_least
import org.jetbrains.compose.resources.getString

internal suspend fun needProcessOneProductMessage(): String =
    getString(Res.string.processes_layout__need_process_one_product_at_least)
