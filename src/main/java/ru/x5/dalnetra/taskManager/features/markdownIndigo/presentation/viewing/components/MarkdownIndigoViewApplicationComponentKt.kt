/*
 * Maps a product unit to its localized label from the markdown feature's string resources. The
 * match compares unit codes, and the suspend getString call runs inside runBlocking, so the
 * extension returns a plain String.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__unit_kg
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__unit_st
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__unit_up

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

internal fun ProductUnit.getStringValue(): String = runBlocking {
    // Because the match is on code rather than on the instance, any ProductUnit with the KG, ST or
    // UP code gets that label. Every other code yields an empty string.
    when (code) {
        ProductUnit.KG.code -> getString(Res.string.features_markdown__unit_kg)
        ProductUnit.ST.code -> getString(Res.string.features_markdown__unit_st)
        ProductUnit.UP.code -> getString(Res.string.features_markdown__unit_up)
        else -> ""
    }
}
