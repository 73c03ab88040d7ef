/*
 * Holds a decoded layout and its available sizes, each carrying a code, name and default flag.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails if any of these keys is missing.
 */
@Serializable
data class HmLayoutResponse(
    val code: String,
    val name: String,
    val defaultFlag: Boolean,
    val sizes: List<LayoutSize>
) {
    @Serializable
    data class LayoutSize(
        val code: String,
        val name: String,
        val defaultFlag: Boolean
    )
}
