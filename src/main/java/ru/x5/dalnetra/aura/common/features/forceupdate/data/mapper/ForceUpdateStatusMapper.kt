/*
 * Converts the server's force-update response into the domain ForceUpdateStatus: a missing
 * is_hard_update means no update is needed, otherwise an Available status is built with the
 * postponement turned from whole days into a Duration.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.data.mapper

import co.touchlab.kermit.Logger
import ru.x5.dalnetra.aura.common.features.forceupdate.data.model.ForceUpdateStatusRequest
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.model.ForceUpdateStatus
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.model.ForceUpdateStatus.Available
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.model.ForceUpdateStatus.NotRequired
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal fun ForceUpdateStatusRequest.map(): ForceUpdateStatus {
    return if (isHardUpdate == null) NotRequired
    else {
        // An offered update needs a link, so a null or blank appUrl throws
        // IllegalArgumentException instead of falling back to NotRequired.
        require(!appUrl.isNullOrBlank()) { "'app_url' should be present" }
        Available(
            isMandatory = isHardUpdate,
            title = title,
            description = description,
            defaultUpdateUri = appUrl,
            targetVersion = targetVersion,
            postponementDuration = postponementDuration.mapPostponementDuration(),
        )
    }
}

@Suppress("ReturnCount")
private fun Int?.mapPostponementDuration(): Duration? {
    // Null stays null; 0 or a negative value is logged and dropped as null; 7 becomes a Duration
    // of 7 days.
    val value = this ?: return null
    if (value <= 0) {
        Logger.e("Invalid 'postponementDuration' value: '$value'")
        return null
    }

    return value.toDuration(DurationUnit.DAYS)
}
