/*
 * Describes one upcoming delivery: an unparsed date-time string and a quantity, both optional.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model

@Deprecated("")
class NextIncoming(
        val deliveryDateTime: String?,
        val quantity: Int?
)
