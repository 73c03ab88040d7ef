package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

import ru.x5.dalnetra.aura.common.features.webPortal.presentation.cookie.CookieSpecMapper
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.cookie.commitWebPortalCookie

/**
 * Реакция на 401 от веб-бэка: форс-refresh токена, запись нового bearer в bridge и в cookie.
 * Возвращает `"success"|"error"`.
 * Конфиг не получен или refresh не удался → `"error"`.
 */
internal suspend fun DefaultWebPortalComponent.handle401(): String {
    // Config is read once, before the suspending refresh, so the cookie below is built from that
    // same config.
    val cfg = config
    if (cfg == null) {
        tokenRefreshLogger.w("handle401: config not resolved yet → error")
        return "error"
    }
    // The token that got the 401 is passed to forceRefresh. Logs carry only its hash and length,
    // never the token value.
    val usedToken = bridgeController.token
    tokenRefreshLogger.d(
        "handle401: web hit 401, refreshing (token hash=${usedToken.hashCode()},len=${usedToken.length})",
    )
    val newToken = sessionProvider.forceRefresh(usedToken)
    if (newToken == null) {
        tokenRefreshLogger.w("handle401: refresh failed → error (web shows load error)")
        return "error"
    }
    // Обновляем in-memory bridge — server `WebPortalConfig` не трогаем.
    bridgeController.token = newToken
    // Синхронизация Bearer в native cookie store (см. [commitWebPortalCookie]).
    commitWebPortalCookie(cfg.url, CookieSpecMapper.toCookie(cfg.cookie, cfg.url, newToken))
    tokenRefreshLogger.d(
        "handle401: refresh ok → success (new token hash=${newToken.hashCode()},len=${newToken.length})",
    )
    return "success"
}
