package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model

import kotlinx.serialization.Serializable

@Serializable
data class NameOptionTrigger(
    val name: String,
    val title: String,

    // можно задать свое вводимое значение value,
    // в противном случае будет отображаться name
    val value: String? = null,
) {
    /**
     * Only a null value falls back to name.
     */
    fun get() = value ?: name
}
