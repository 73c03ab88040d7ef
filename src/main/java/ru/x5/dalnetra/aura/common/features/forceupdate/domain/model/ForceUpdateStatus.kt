/*
 * Models an update check result: no update needed, or an available update with a mandatory flag,
 * optional texts, a default URI and an optional postponement.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.domain.model

import kotlin.time.Duration

sealed interface ForceUpdateStatus {

    data object NotRequired : ForceUpdateStatus

    data class Available(
        val isMandatory: Boolean,
        val title: String?,
        val description: String?,
        val defaultUpdateUri: String,
        val targetVersion: String?,
        val postponementDuration: Duration?
    ) : ForceUpdateStatus
}
