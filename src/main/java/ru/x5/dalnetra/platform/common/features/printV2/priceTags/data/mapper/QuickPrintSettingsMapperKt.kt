/*
 * Turns a stored settings row into QuickPrintSettings by decoding its params as JSON, and falls
 * back to settings with both values null when the row is missing or decoding fails.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json

import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.QuickPrintSettings

internal suspend fun SettingsEntity?.toQuickPrintSettings(): QuickPrintSettings {
    // No stored row means no saved quick-print choice.
    if (this == null) return QuickPrintSettings(null, null)
    return try {
        Json.decodeFromString<QuickPrintSettings>(params)
    } catch (t: Throwable) {
        // Unparsable params fall back to empty settings; cancellation is still propagated
        Logger.e("", t)
        if (t is CancellationException) {
            // ensureActive rethrows only if this coroutine itself is cancelled; a
            // CancellationException caught while the coroutine is still active is treated like a
            // parse error and yields empty settings.
            coroutineContext.ensureActive()
        }
        QuickPrintSettings(null, null)
    }
}
