// Stand-in for the Keycloak sign-in server: a token endpoint on loopback that hands out random token pairs and rotates them on refresh (the old pair then refused); an auth endpoint that signs a given user in, and a logout endpoint that ends the session's tokens.
package keycloak.standin

import com.sun.net.httpserver.HttpContext
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Serves POST [tokenPath] (form-encoded, as Keycloak's token endpoint): grant_type=refresh_token
 * with a refresh token it issued and has not yet rotated answers a new pair
 * {"access_token","refresh_token"} and ends the old pair (its access token is refused from then on);
 * any other refresh token answers 401 invalid_grant. Tokens are
 * random and live only in this process. [signIn] stands for a user's finished sign-in.
 *
 * Beside it, in the same realm (the token path's folder): GET `auth` (the authorization request
 * of the code flow) signs in [user] (or the `login_hint` given) at once and redirects to the
 * `redirect_uri` with `state` and a one-time `code`, which the token endpoint redeems
 * (grant_type=authorization_code, with the PKCE `code_verifier` of the request's challenge);
 * POST `logout` with a refresh token ends that session (its access token too). Each token knows its user ([userOf]).
 * The endpoints go on [shared] when it is given (a server that another stand-in runs), else on a
 * server of its own on loopback.
 */
class KeycloakStandInServer @JvmOverloads constructor(
    private val tokenPath: String,
    private val user: String = "",
    shared: HttpServer? = null,
) : AutoCloseable {
    private val random = SecureRandom()
    private val liveRefreshTokens = ConcurrentHashMap.newKeySet<String>()
    private val users = ConcurrentHashMap<String, String>()
    private val accessOf = ConcurrentHashMap<String, String>()
    private val codes = ConcurrentHashMap<String, Pair<String, String?>>()
    private val realmPath = tokenPath.substringBeforeLast('/')
    private val server = shared ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val ownServer = shared == null

    /** How many token requests reached the endpoint. */
    val tokenRequests = AtomicInteger()

    val port: Int get() = server.address.port

    /** The endpoints' contexts on the server. */
    val contexts = mutableListOf<HttpContext>()

    init {
        endpoint(tokenPath, ::handleToken)
        endpoint("$realmPath/auth", ::handleAuth)
        endpoint("$realmPath/logout", ::handleLogout)
        if (ownServer) server.start()
    }

    private fun endpoint(path: String, handle: (HttpExchange) -> Unit) {
        contexts += server.createContext(path) { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    /** A fresh pair as a finished sign-in of [user] gives it: access token to refresh token. */
    @JvmOverloads
    fun signIn(user: String = this.user): Pair<String, String> = issuePair(user)

    /** Ends the session of [refreshToken], as a sign-out or an expiry does: its tokens are refused from then on. */
    fun revoke(refreshToken: String) {
        liveRefreshTokens.remove(refreshToken)
        endPair(refreshToken)
    }

    /** Forgets the pair of [refreshToken]: neither it nor its access token has a user any more. */
    private fun endPair(refreshToken: String) {
        accessOf.remove(refreshToken)?.let(users::remove)
        users.remove(refreshToken)
    }

    /** The user whom [token] was issued to. */
    fun userOf(token: String): String? = users[token]

    private fun handleToken(exchange: HttpExchange) {
        tokenRequests.incrementAndGet()
        if (exchange.requestMethod != "POST") return exchange.reply(405, """{"error":"invalid_request"}""")
        val form = parseForm(exchange.requestBody.readBytes().decodeToString())
        if (form["grant_type"] == "authorization_code") return redeemCode(exchange, form)
        if (form["grant_type"] != "refresh_token") {
            return exchange.reply(400, """{"error":"unsupported_grant_type"}""")
        }
        val refreshToken = form["refresh_token"]
        if (refreshToken == null || !liveRefreshTokens.remove(refreshToken)) {
            return exchange.reply(401, """{"error":"invalid_grant"}""")
        }
        val (access, refresh) = issuePair(users[refreshToken].orEmpty())
        endPair(refreshToken)
        exchange.reply(200, """{"access_token":"$access","refresh_token":"$refresh","token_type":"Bearer"}""")
    }

    private fun handleAuth(exchange: HttpExchange) {
        val query = parseForm(exchange.requestURI.rawQuery.orEmpty())
        val redirect = query["redirect_uri"] ?: return exchange.reply(400, """{"error":"invalid_request"}""")
        val code = randomToken()
        codes[code] = (query["login_hint"] ?: user) to query["code_challenge"]
        val separator = if (URI(redirect).rawQuery == null) "?" else "&"
        val state = URLEncoder.encode(query["state"].orEmpty(), Charsets.UTF_8)
        exchange.responseHeaders.add("Location", "$redirect${separator}state=$state&session_state=${randomToken()}&code=$code")
        exchange.sendResponseHeaders(302, -1)
    }

    private fun redeemCode(exchange: HttpExchange, form: Map<String, String>) {
        val (signedIn, challenge) = form["code"]?.let(codes::remove)
            ?: return exchange.reply(400, """{"error":"invalid_grant"}""")
        val verifier = form["code_verifier"].orEmpty()
        val digest = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.encodeToByteArray()))
        if (challenge != null && challenge != digest) return exchange.reply(400, """{"error":"invalid_grant"}""")
        val (access, refresh) = issuePair(signedIn)
        exchange.reply(200, """{"access_token":"$access","refresh_token":"$refresh","token_type":"Bearer"}""")
    }

    private fun handleLogout(exchange: HttpExchange) {
        parseForm(exchange.requestBody.readBytes().decodeToString())["refresh_token"]?.let(::revoke)
        exchange.sendResponseHeaders(204, -1)
    }

    private fun issuePair(user: String): Pair<String, String> {
        val refresh = randomToken()
        val access = randomToken()
        liveRefreshTokens.add(refresh)
        users[refresh] = user
        users[access] = user
        accessOf[refresh] = access
        return access to refresh
    }

    private fun randomToken(): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also(random::nextBytes))

    private fun parseForm(text: String): Map<String, String> = text.split('&')
        .filter { it.contains('=') }
        .associate { field ->
            val (key, value) = field.split('=', limit = 2)
            URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }

    private fun HttpExchange.reply(status: Int, json: String) {
        val body = json.encodeToByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, body.size.toLong())
        responseBody.use { it.write(body) }
    }

    /** Stops the server of its own; a shared one stops with its owner. */
    override fun close() {
        if (ownServer) server.stop(0)
    }
}
