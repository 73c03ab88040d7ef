/*
 * Serializable UI data for a force-update prompt; only the update URI is required.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.model

import kotlinx.serialization.Serializable

@Serializable
data class UiForceUpdateInfo(
    val title: String?,
    val description: String?,
    val updateUri: String
)
