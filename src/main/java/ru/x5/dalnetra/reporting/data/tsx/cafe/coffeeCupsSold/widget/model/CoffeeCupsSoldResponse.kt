/*
 * Serializable response envelope holding a nullable status code, message and result payload.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class CoffeeCupsSoldResponse(
    val code: Int?,
    val message: String?,
    val result: CoffeeCupsResultResponse?,
)
