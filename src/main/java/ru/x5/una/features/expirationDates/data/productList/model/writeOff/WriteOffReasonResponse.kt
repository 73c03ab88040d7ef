/*
 * Public serializable code-and-name pair; decoding requires both fields.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
public class WriteOffReasonResponse(
    public val code: String,
    public val name: String
)
