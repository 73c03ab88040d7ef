/*
 * Holds the decision rules shared by the interceptor and the authenticator. It turns header and
 * token inputs into sealed outcomes, so neither network class builds Bearer strings itself.
 */
package ru.x5.dalnetra.aura.common.network.aura.image

object ImageAuthHeaderPolicy {
    fun originValue(): String {
        return IMAGE_ORIGIN_VALUE
    }

    /**
     * An existing non-blank Authorization header takes priority over the stored token. For
     * example, (null, "abc") gives Bearer("Bearer abc"), while ("x", "abc") gives
     * SkipExistingAuthorization.
     */
    fun attach(existingAuthorization: String?, accessToken: String?): ImageBearerAttach {
        return when {
            !existingAuthorization.isNullOrBlank() -> ImageBearerAttach.SkipExistingAuthorization
            accessToken.isNullOrBlank() -> ImageBearerAttach.SkipMissingToken
            else -> ImageBearerAttach.Bearer("Bearer $accessToken")
        }
    }

    /**
     * Retry only if the request already carried an Authorization header, got a 401, and a
     * non-blank token came back.
     */
    fun refresh(
        responseCode: Int,
        failedAuthorizationHeader: String?,
        refreshedAccessToken: String?
    ): ImageBearerRefresh {
        if (responseCode != 401) return ImageBearerRefresh.GiveUp
        if (failedAuthorizationHeader.isNullOrBlank()) return ImageBearerRefresh.GiveUp
        if (refreshedAccessToken.isNullOrBlank()) return ImageBearerRefresh.GiveUp
        return ImageBearerRefresh.Retry("Bearer $refreshedAccessToken")
    }

    fun rawAccessTokenFromAuthorizationHeader(header: String?): String? {
        if (header.isNullOrBlank()) return null
        val prefix = "Bearer "
        if (!header.startsWith(prefix)) return null
        // "Bearer abc" yields "abc". "Bearer ", "bearer abc" and "Basic x" all yield null, because
        // the prefix check is case-sensitive.
        return header.removePrefix(prefix).ifBlank { null }
    }
}
