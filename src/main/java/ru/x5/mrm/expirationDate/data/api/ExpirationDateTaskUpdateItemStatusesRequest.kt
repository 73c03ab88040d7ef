/*
 * Request body holding an optional status, which a dedicated serializer writes and reads.
 */
package ru.x5.mrm.expirationDate.data.api

import kotlinx.serialization.Serializable

@Serializable(ExpirationDateTaskUpdateItemStatusesRequestSerializer::class)
class ExpirationDateTaskUpdateItemStatusesRequest(val status: String? = null)
