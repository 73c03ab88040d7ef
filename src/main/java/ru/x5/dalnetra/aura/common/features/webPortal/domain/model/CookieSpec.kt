package ru.x5.dalnetra.aura.common.features.webPortal.domain.model

/**
 * Спецификация устанавливаемой cookie.
 */
data class CookieSpec(
    val name: String,
    val sameSite: CookieSameSite = CookieSameSite.Lax,
)
