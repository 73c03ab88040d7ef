/*
 * Serializable holder of an optional base section and body section; if either key is missing from
 * the input, that property stays null.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class CafeFrontMarginConfigResponse(
    val base: CafeFrontMarginBaseResponse? = null,
    val body: CafeFrontMarginBodyResponse? = null,
)
