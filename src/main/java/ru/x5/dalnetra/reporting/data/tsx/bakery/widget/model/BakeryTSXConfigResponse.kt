/*
 * Models a decoded configuration made of three optional sections.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.widget.model

import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode without error.
 */
@Serializable
data class BakeryTSXConfigResponse(
    val base: BakeryTSXBaseResponse? = null,
    val header: BakeryTSXHeaderResponse? = null,
    val body: BakeryTSXBodyResponse? = null
)
