/*
 * Serializable envelope whose result defaults to null, so input without that key still decodes.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class RtoCompleteResponse(
    val result: RtoCompleteResultResponse? = null,
)
