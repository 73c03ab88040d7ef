@file:JvmName("WidgetEntryKt")

package ru.x5.dalnetra.reporting.presentation.components.common

import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

/**
 * Фильтрует реестр под текущее состояние feature-флагов.
 *
 * Записи без [WidgetEntry.featureFlag] (= null) проходят всегда.
 * Записи с указанным flag проходят только если он включён (по умолчанию — включён).
 *
 * Suspend, потому что `isEnabled` — suspend-функция.
 */
suspend fun List<WidgetEntry>.filterByFeatureFlags(
    featureFlags: FeatureFlags,
): List<WidgetEntry> = filter { entry ->
    entry.featureFlag == null || featureFlags.isEnabled(entry.featureFlag, true)
}
