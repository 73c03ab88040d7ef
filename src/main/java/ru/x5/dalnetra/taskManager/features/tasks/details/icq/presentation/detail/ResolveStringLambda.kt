/*
 * Holds no state, so one instance can be shared; each call performs a fresh lookup through
 * getString.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

/**
 * Разрешает [StringResource] в строку через [getString].
 */
private class ResolveStringLambda : suspend (StringResource) -> String {
    override suspend fun invoke(resource: StringResource): String {
        return getString(resource)
    }
}
