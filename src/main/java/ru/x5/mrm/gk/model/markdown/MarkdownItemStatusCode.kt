/*
 * Lists the status values a markdown item's statusCode can hold.
 */
package ru.x5.mrm.gk.model.markdown

import kotlinx.serialization.Serializable

@Serializable
enum class MarkdownItemStatusCode {
    IN_SALE,
    SOLD,
    CANCELED,
    INACTIVE,
    CANCELED_BY_EXPIRATION
}
