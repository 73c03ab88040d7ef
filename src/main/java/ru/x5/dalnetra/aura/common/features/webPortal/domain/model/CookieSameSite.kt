package ru.x5.dalnetra.aura.common.features.webPortal.domain.model

/**
 * Политика SameSite для устанавливаемых cookie.
 */
enum class CookieSameSite { Lax, None, Strict }
