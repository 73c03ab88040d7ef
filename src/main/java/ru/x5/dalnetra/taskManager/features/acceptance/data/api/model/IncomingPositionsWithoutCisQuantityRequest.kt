/*
 * Serializable request body holding a nullable article plus nullable Long replacement and amount
 * fields.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class IncomingPositionsWithoutCisQuantityRequest(
    val article: String?,
    val replacement: Long?,
    val amount: Long?,
)
