/*
 * Serializable request body that wraps a list of task items under one "items" field.
 */
package ru.x5.mrm.expirationDate.data.api

import kotlinx.serialization.Serializable

@Serializable
class ExpirationDateTaskUpdateItemsAbsentInGkRequest(
    val items: List<ExpirationDateTaskUpdateItemAbsentInGk>
)
