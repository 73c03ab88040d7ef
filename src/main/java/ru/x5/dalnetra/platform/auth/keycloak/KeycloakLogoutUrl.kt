package ru.x5.dalnetra.platform.auth.keycloak

/**
 * The logout endpoint: protocol, "://", host, an optional port and logoutPath, as LogoutRequest
 * builds it.
 */
val KeycloakConfig.logoutUrl: String
    get() = buildString {
        append(protocol)
        append("://")
        append(hostname)
        port?.let { append(":$it") }
        if (logoutPath.isNotBlank()) {
            append(if (logoutPath.first() == '/') logoutPath else "/$logoutPath")
        }
    }
