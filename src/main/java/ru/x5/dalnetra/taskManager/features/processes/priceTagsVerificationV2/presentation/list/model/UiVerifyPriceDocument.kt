/*
 * Display-ready document row: the creation time is already formatted text, and the user fields may
 * be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.model

data class UiVerifyPriceDocument(
    val documentNumber: String,
    val positionCount: Int,
    val createdAt: String,
    val userName: String?,
    val userPhoto: String?,
)
