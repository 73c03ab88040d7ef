/*
 * Only the id is required; the other attributes default to null, and affordances default to an
 * empty set, meaning no capability is granted.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient

data class Recipient(
        val id: String,
        val name: String? = null,
        val type: RecipientType? = null,
        val returnType: RecipientReturnType? = null,
        val internal: Boolean? = null,
        val recyclable: Boolean? = null,
        val salmon: Boolean? = null,
        val affordances: Set<RecipientAffordance> = emptySet()
)
