// Stand-in for the app's backends (Aura, GK, 5Post OMS, support, EXPL/DTWT, Unleash, the Una/MRM backend, Keycloak): one HTTPS server on loopback that answers each part's routes from data it keeps in memory.
package backend.standin

import com.sun.net.httpserver.Filter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.nio.file.Files
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import keycloak.standin.KeycloakStandInServer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.concurrent.thread

/**
 * The backends that the app reaches over `https://` at the `*.example` hosts of its environment
 * values, served from loopback:
 *
 * - an HTTPS server with a self-signed certificate for those hosts, made with the JDK's keytool
 *   at start;
 * - an HTTP proxy on loopback that tunnels CONNECTs for `*.example` hosts (also as the in-store GK
 *   client masks them) to that server (the
 *   app's clients keep their host names and port 443; everything else is refused);
 * - the JVM settings that point the app at it: `https.proxyHost`/`https.proxyPort` and a trust
 *   store (`javax.net.ssl.trustStore`) holding only this certificate, set at start and put back
 *   on [close];
 * - Keycloak ([keycloak]) at the realm paths of the app's Keycloak configs, signing in
 *   [Data.signedInUser];
 * - the routes of each part ([parts]), which answer from and keep into [data];
 * - the request log: every request (method, host and path, body) goes to [log] and [requests].
 *
 * The start data is read from the JSON files in [dataDir] (one document a file, named by the
 * file), so other data gives the program other input.
 */
class BackendStandIn(
    dataDir: File = File("stubs/backend/data"),
    val log: File = File("target/backend/requests.log"),
) : AutoCloseable {

    /** One request as it arrived. */
    class Request(val method: String, val host: String, val path: String, val query: String, val body: String) {
        /** The status that the request was answered with. */
        @Volatile
        var status: Int = 0

        override fun toString() = "$method $host$path${if (query.isEmpty()) "" else "?$query"}"
    }

    val data = Data(dataDir)
    val requests: MutableList<Request> = CopyOnWriteArrayList()

    private val sslContext = certificate
    private val server: HttpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val proxy = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val routes = Routes(data).apply {
        get("media/{folder}/{name}") {
            data.file(param("folder"), param("name"))?.let { (type, bytes) -> bytes(bytes, type) } ?: empty(404)
        }
        parts.forEach { it() }
    }
    private val previousSettings = SETTINGS.associateWith { System.getProperty(it) }

    /** Keycloak of the app's realm ([KEYCLOAK_TOKEN_PATH]), on this server. */
    val keycloak = KeycloakStandInServer(tokenPath = KEYCLOAK_TOKEN_PATH, user = data.signedInUser, shared = server)

    /** Writes each request (method, host and path, body) and then its status to the log. */
    private val logFilter = object : Filter() {
        override fun description() = "request log"

        override fun doFilter(exchange: HttpExchange, chain: Chain) {
            val body = exchange.requestBody.readBytes()
            val request = Request(
                method = exchange.requestMethod,
                host = exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':'),
                path = exchange.requestURI.rawPath,
                query = exchange.requestURI.rawQuery.orEmpty(),
                body = if (isText(exchange)) body.decodeToString() else "(${body.size} bytes)",
            )
            requests += request
            synchronized(log) { log.appendText("$request\n${request.body.let { if (it.isEmpty()) "" else "$it\n" }}") }
            exchange.setStreams(ByteArrayInputStream(body), exchange.responseBody)
            try {
                chain.doFilter(exchange)
            } finally {
                request.status = exchange.responseCode
                synchronized(log) { log.appendText("-> ${exchange.responseCode}\n") }
            }
        }
    }

    /** The port of the HTTPS server on loopback. */
    val port: Int get() = server.address.port

    /** The port of the proxy that the JVM's `https.proxyPort` names. */
    val proxyPort: Int get() = proxy.localPort

    init {
        log.absoluteFile.parentFile.mkdirs()
        log.writeText("")
        server.httpsConfigurator = HttpsConfigurator(sslContext)
        val main = server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (missing: Data.Missing) {
                // as a backend whose store of that data is down: 503 with the message (Aura and GK keys)
                exchange.reply(json(buildJsonObject {
                    put("message", missing.message)
                    put("detail", missing.message)
                    put("code", "503")
                }, status = 503))
            } catch (failure: Exception) {
                synchronized(log) { log.appendText("failed: $failure\n") }
                exchange.reply(Answer(500, "text/plain", failure.toString().encodeToByteArray()))
            } finally {
                exchange.close()
            }
        }
        (keycloak.contexts + main).forEach { it.filters += logFilter }
        server.start()
        thread(isDaemon = true, name = "backend-proxy") { acceptTunnels() }
        System.setProperty("https.proxyHost", InetAddress.getLoopbackAddress().hostAddress)
        System.setProperty("https.proxyPort", proxyPort.toString())
        trustCertificate()
    }

    /** The user who holds [accessToken], as Keycloak signed them in. */
    fun userOf(accessToken: String): String? = keycloak.userOf(accessToken)

    private fun handle(exchange: HttpExchange) {
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
        // a token that Keycloak did not issue (or a session that ended) is not let in
        if (bearer != null && userOf(bearer) == null) {
            return exchange.reply(Answer(401, "application/json", """{"detail":"invalid token"}""".encodeToByteArray()))
        }
        val call = Call(
            method = exchange.requestMethod,
            host = exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':'),
            path = exchange.requestURI.rawPath.trimStart('/'),
            query = parseQuery(exchange.requestURI.rawQuery.orEmpty()),
            headers = exchange.requestHeaders,
            body = exchange.requestBody.readBytes(),
            data = data,
            user = bearer?.let(::userOf),
        )
        // GK behind the Una backend acts with the user's GK session (their latest in `gk-sessions`): one that GK expired
        // is refused with GK's challenge (not Keycloak's) until the user signs in to GK again
        if (call.path.startsWith("mrm-gk/") && call.path != "mrm-gk/api/login" && data.has("gk-sessions") &&
            data.objects("gk-sessions").lastOrNull { it.text("username") == call.user }?.text("expired") == "true") {
            return exchange.reply(Answer(401, "application/json", """{"detail":"GK session expired"}""".encodeToByteArray(), mapOf("WWW-Authenticate" to "GK")))
        }
        exchange.reply(routes.answer(call) ?: Answer(404, "application/json", """{"message":"no route"}""".encodeToByteArray()))
    }

    private fun isText(exchange: HttpExchange): Boolean {
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        return type.isEmpty() || "json" in type || "text" in type || "form-urlencoded" in type
    }

    private fun HttpExchange.reply(answer: Answer) {
        responseHeaders.add("Content-Type", answer.contentType)
        answer.headers.forEach { (name, value) -> responseHeaders.add(name, value) }
        if (answer.body.isEmpty()) {
            sendResponseHeaders(answer.status, -1)
        } else {
            sendResponseHeaders(answer.status, answer.body.size.toLong())
            responseBody.use { it.write(answer.body) }
        }
    }

    /** Tunnels each CONNECT to an `*.example` host to the HTTPS server; refuses the rest. */
    private fun acceptTunnels() {
        while (!proxy.isClosed) {
            val client = runCatching { proxy.accept() }.getOrNull() ?: return
            tunnels += client
            thread(isDaemon = true, name = "backend-tunnel") {
                client.use {
                    val head = readHead(client.getInputStream())
                    val target = head.substringBefore("\r\n").split(' ').getOrNull(1).orEmpty()
                    val out = client.getOutputStream()
                    if (!head.startsWith("CONNECT ") || !unmasked(target.substringBefore(':')).endsWith(".example")) {
                        out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".encodeToByteArray())
                        return@thread
                    }
                    Socket(InetAddress.getLoopbackAddress(), port).use { upstream ->
                        out.write("HTTP/1.1 200 Connection established\r\n\r\n".encodeToByteArray())
                        out.flush()
                        val back = thread(isDaemon = true) { pump(upstream.getInputStream(), out, client) }
                        pump(client.getInputStream(), upstream.getOutputStream(), upstream)
                        back.join()
                    }
                }
            }
        }
    }

    /** A host as the app's in-store GK client names it (hex of the real name under `gk-http-fix.local`), or as it is. */
    private fun unmasked(host: String) = host.removeSuffix(".$GK_MASK").takeIf { it != host }
        ?.chunked(2)?.map { it.toInt(16).toByte() }?.toByteArray()?.decodeToString() ?: host

    private fun readHead(input: InputStream): String {
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) {
            val byte = input.read()
            if (byte < 0) break
            head.append(byte.toChar())
        }
        return head.toString()
    }

    private fun pump(from: InputStream, to: OutputStream, closeWhenDone: Socket) {
        runCatching { from.copyTo(to); to.flush() }
        runCatching { closeWhenDone.shutdownOutput() }
    }

    /** The app's connections through the proxy: closed with the stand-in, so that none is used again. */
    private val tunnels = CopyOnWriteArrayList<Socket>()

    override fun close() {
        tunnels.forEach { runCatching { it.close() } }
        previousSettings.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        proxy.close()
        server.stop(0)
    }

    companion object {
        private const val PASSWORD = "backend"

        /**
         * One certificate for the process, made when it is first trusted or served (its folder is
         * named by the JVM property [KEYS_PROPERTY], which every class loader of the process
         * sees): TLS stacks keep the trust store that they read first (Conscrypt does), so every
         * stand-in in the process serves the same certificate.
         */
        private val certificate: SSLContext by lazy { makeCertificate() }

        private const val KEYS_PROPERTY = "backend.standin.keys"

        private val workDir: File
            get() = File(System.getProperty(KEYS_PROPERTY))

        /**
         * Makes the process's certificate (once) and points the JVM's trust store at it. TLS
         * clients keep the trust store that they read when they are first made (Ktor's OkHttp
         * engine makes its first client once per class loader, Conscrypt keeps its default), so
         * the test environment calls this before every test, before any client is made, whichever
         * test runs first in the process; a stand-in calls it when it starts.
         */
        fun trustCertificate() {
            makeKeys()
            System.setProperty("javax.net.ssl.trustStore", File(workDir, "truststore.p12").path)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        }

        /** The server's TLS: the certificate for the `*.example` hosts and its key. */
        private fun makeCertificate(): SSLContext {
            makeKeys()
            val keyStore = KeyStore.getInstance("PKCS12")
                .apply { File(workDir, "server.p12").inputStream().use { load(it, PASSWORD.toCharArray()) } }
            val keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keyStore, PASSWORD.toCharArray()) }
            // TLS of the first provider: under Robolectric that is Conscrypt, and the JDK's own TLS
            // can't start its handshakes while Conscrypt stands first.
            return SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
        }

        /** The certificate for the `*.example` hosts and its key for the server, and a trust store with it alone. */
        @Synchronized
        private fun makeKeys() {
            if (System.getProperty(KEYS_PROPERTY) == null) {
                val folder = Files.createTempDirectory("backend-tls").toFile().apply { deleteOnExit() }
                val keys = File(folder, "server.p12").apply { deleteOnExit() }
                val keytool = File(System.getProperty("java.home"), "bin/keytool").path
                val made = ProcessBuilder(
                    keytool, "-genkeypair", "-alias", "backend", "-keyalg", "EC", "-groupname", "secp256r1",
                    "-dname", "CN=aura.example", "-ext", "SAN=$CERTIFICATE_HOSTS", "-validity", "30",
                    "-keystore", keys.path, "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD,
                ).redirectErrorStream(true).start()
                val output = made.inputStream.readBytes().decodeToString()
                check(made.waitFor() == 0) { "keytool failed: $output" }
                val keyStore = KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, PASSWORD.toCharArray()) } }
                KeyStore.getInstance("PKCS12").apply {
                    load(null, null)
                    setCertificateEntry("backend", keyStore.getCertificate("backend"))
                    File(folder, "truststore.p12").apply { deleteOnExit() }.outputStream().use { store(it, PASSWORD.toCharArray()) }
                }
                System.setProperty(KEYS_PROPERTY, folder.path)
            }
        }

        private val SETTINGS = listOf(
            "https.proxyHost", "https.proxyPort",
            "javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword",
        )
        private const val GK_MASK = "gk-http-fix.local"
        private const val CERTIFICATE_HOSTS = "dns:*.example,dns:*.backend.example,dns:localhost,dns:*.$GK_MASK"

        /** The token endpoint of the realm that the app's Keycloak config names (`x5Key`, realm X5). */
        const val KEYCLOAK_TOKEN_PATH = "/keycloak/auth/realms/X5/protocol/openid-connect/token"

        private fun parseQuery(query: String): Map<String, List<String>> =
            query.split('&').filter { it.isNotEmpty() }.map { field ->
                URLDecoder.decode(field.substringBefore('='), Charsets.UTF_8) to
                    URLDecoder.decode(field.substringAfter('=', ""), Charsets.UTF_8)
            }.groupBy({ it.first }, { it.second })
    }
}
