/*
 * Deprecated data holder of optional title, description and id strings, all defaulting to null.
 */
package ru.x5.dalnetra.platform.core.utils.error

@Deprecated("UnaMigration: Не использовать! Создавать свой UiState в фиче. (https://scm.example/mobile/platform/-/issues/11)")
data class UiError(
    val title: String? = null,
    val description: String? = null,
    val id: String? = null
)
