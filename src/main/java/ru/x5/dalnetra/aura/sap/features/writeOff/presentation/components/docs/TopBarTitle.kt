/*
 * Loads the top bar title string from generated Compose resources; getString suspends, so callers
 * need a coroutine.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__write_off
import org.jetbrains.compose.resources.getString

private suspend fun topBarTitle(): String =
    getString(Res.string.features_sap_write_off__write_off)
