package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model

import kotlinx.serialization.Serializable

/**
 * A write-off reason as the reason selector lists it: its code and its name (never null).
 */
@Serializable
data class UiWriteOffReason(
    val code: String,
    val name: String,
)
