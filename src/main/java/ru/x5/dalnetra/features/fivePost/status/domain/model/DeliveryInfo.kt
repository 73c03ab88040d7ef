/*
 * Pairs an optional message with a required needConfirm flag.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.model

data class DeliveryInfo (
    val message: String?,
    val needConfirm: Boolean,

)
