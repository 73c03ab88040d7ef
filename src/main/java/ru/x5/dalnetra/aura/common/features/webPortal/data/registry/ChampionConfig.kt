/*
 * Builds the web portal configuration for the ideas championship entry from a URL supplied by the
 * caller.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.data.registry

import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.CookieSameSite
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.CookieSpec
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalConfig
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalId

/**
 * The URL is passed through unchanged. Only the id and the cookie spec are fixed here.
 */
fun championConfig(championUrl: String) = WebPortalConfig(
    WebPortalId.IdeasChampionship,
    championUrl,
    CookieSpec(
        "access_token",
        CookieSameSite.None,
    ),
)
