/*
 * Packs the access and refresh tokens into a JSON string and sets it as the value of a cookie
 * named AURA.
 */
package ru.x5.aura.support.features.aichat.presentation.mapper

import com.multiplatform.webview.cookie.Cookie

import ru.x5.aura.support.features.aichat.domain.model.ExternalSystemTokensDomainModel

private fun tokenJson(accessToken: String, refreshToken: String) =
    """{ "accessToken": "$accessToken" ,"refreshToken": "$refreshToken" }""".trimIndent()

internal fun ExternalSystemTokensDomainModel.toCookie() = Cookie(
    name = "AURA",
    value = tokenJson(this.accessToken, this.refreshToken)
)
