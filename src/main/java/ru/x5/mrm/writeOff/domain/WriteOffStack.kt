/*
 * One expiry batch of a product; a new instance gets a random UUID id and defaults to isNew false.
 */
package ru.x5.mrm.writeOff.domain

import java.time.LocalDateTime
import java.util.UUID

data class WriteOffStack(
    val id: String = UUID.randomUUID().toString(),
    val plu: String? = null,
    var expirationDate: LocalDateTime? = null,
    var quantity: Float? = null,
    var daysNumberBeforeExpire: Int? = null,
    val isNew: Boolean = false
)
