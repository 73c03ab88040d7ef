/*
 * Turns an available force-update status into the UI model for display.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.mapper

import ru.x5.dalnetra.aura.common.features.forceupdate.domain.model.ForceUpdateStatus
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.model.UiForceUpdateInfo

/**
 * Passes the default update URI through; title and description may stay null.
 */
fun ForceUpdateStatus.Available.map() = UiForceUpdateInfo(
    title = title,
    description = description,
    updateUri = defaultUpdateUri,
)
