/*
 * Sealed hierarchy that separates lost-connection failures from server error responses, so a when
 * over it can be exhaustive.
 */
package ru.x5.aura.mgk.features.maincash.domain.exception

sealed class MgkException(
    override val message: String?,
    override val cause: Throwable? = null
) : Exception(message, cause) {

    class NoConnectionException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : MgkException(message, cause)

    /**
     * statusCode holds the HTTP status the extension predicates compare against; errorCode is the
     * server's reason string and may be null.
     */
    class ServerHttpException(
        override val message: String?,
        val errorCode: String?,
        val statusCode: Int,
        override val cause: Throwable? = null
    ) : MgkException(message, cause)
}
