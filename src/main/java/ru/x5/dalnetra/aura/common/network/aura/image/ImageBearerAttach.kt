/*
 * Results of ImageAuthHeaderPolicy.attach: one of two skip reasons, or the Bearer header value to
 * set.
 */
package ru.x5.dalnetra.aura.common.network.aura.image

sealed interface ImageBearerAttach {
    data object SkipExistingAuthorization : ImageBearerAttach
    data object SkipMissingToken : ImageBearerAttach
    data class Bearer(val headerValue: String) : ImageBearerAttach
}
