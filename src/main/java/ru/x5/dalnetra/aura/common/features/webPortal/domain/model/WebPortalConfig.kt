package ru.x5.dalnetra.aura.common.features.webPortal.domain.model

/**
 * Конфиг веб-портала: идентификатор, адрес страницы и cookie для токена.
 */
data class WebPortalConfig(
    val id: WebPortalId,
    val url: String,
    val cookie: CookieSpec,
)
