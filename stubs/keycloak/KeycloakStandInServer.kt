// Stand-in for the Keycloak sign-in server: a token endpoint on loopback that hands out random token pairs and rotates them on refresh.
package keycloak.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Serves POST [tokenPath] (form-encoded, as Keycloak's token endpoint): grant_type=refresh_token
 * with a refresh token it issued and has not yet rotated answers a new pair
 * {"access_token","refresh_token"}; any other refresh token answers 401 invalid_grant. Tokens are
 * random and live only in this process. [signIn] stands for a user's finished sign-in.
 */
class KeycloakStandInServer(private val tokenPath: String) : AutoCloseable {
    private val random = SecureRandom()
    private val liveRefreshTokens = ConcurrentHashMap.newKeySet<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** How many token requests reached the endpoint. */
    val tokenRequests = AtomicInteger()

    val port: Int get() = server.address.port

    init {
        server.createContext(tokenPath) { exchange ->
            try {
                handleToken(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    /** A fresh pair as a finished sign-in gives it: access token to refresh token. */
    fun signIn(): Pair<String, String> = issuePair()

    /** Ends the session of [refreshToken], as a sign-out or an expiry does. */
    fun revoke(refreshToken: String) {
        liveRefreshTokens.remove(refreshToken)
    }

    private fun handleToken(exchange: HttpExchange) {
        tokenRequests.incrementAndGet()
        if (exchange.requestMethod != "POST") return exchange.reply(405, """{"error":"invalid_request"}""")
        val form = exchange.requestBody.readBytes().decodeToString().split('&')
            .filter { it.contains('=') }
            .associate { field ->
                val (key, value) = field.split('=', limit = 2)
                URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
            }
        if (form["grant_type"] != "refresh_token") {
            return exchange.reply(400, """{"error":"unsupported_grant_type"}""")
        }
        val refreshToken = form["refresh_token"]
        if (refreshToken == null || !liveRefreshTokens.remove(refreshToken)) {
            return exchange.reply(401, """{"error":"invalid_grant"}""")
        }
        val (access, refresh) = issuePair()
        exchange.reply(200, """{"access_token":"$access","refresh_token":"$refresh","token_type":"Bearer"}""")
    }

    private fun issuePair(): Pair<String, String> {
        val refresh = randomToken()
        liveRefreshTokens.add(refresh)
        return randomToken() to refresh
    }

    private fun randomToken(): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also(random::nextBytes))

    private fun HttpExchange.reply(status: Int, json: String) {
        val body = json.encodeToByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, body.size.toLong())
        responseBody.use { it.write(body) }
    }

    override fun close() {
        server.stop(0)
    }
}
