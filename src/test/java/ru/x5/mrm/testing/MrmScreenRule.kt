package ru.x5.mrm.testing

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.File
import backend.standin.Data
import backend.standin.Routes
import backend.standin.parts
import com.sun.net.httpserver.Headers
import coil3.ImageLoader
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProviderImpl
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import ru.x5.mrm.gk.GKKtorApiImpl
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApiImpl
import ru.x5.una.network.gk.GK_HTTP_PRIVATE_API_CLIENT
import ru.x5.una.network.gk.GK_HTTP_PUBLIC_API_CLIENT
import ru.x5.una.network.gk.error.GkErrorHandler
import ru.x5.una.network.backend.BACKEND_HTTP_PRIVATE_API_CLIENT
import ru.x5.una.network.backend.error.BackendErrorHandler
import io.ktor.client.request.HttpRequest
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.qualifier.named
import ru.x5.mrm.gk.GK_AUTH_RETROFIT
import ru.x5.mrm.gk.GK_RETROFIT
import ru.x5.mrm.gk.NetworkGkErrorHandler
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.auth.data.GkAuthApi
import org.matomo.sdk.Tracker
import retrofit2.Converter
import retrofit2.Retrofit
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.x5.mrm.analytics.MatomoAnalytics
import ru.x5.mrm.analytics.MatomoAnalyticsImpl
import ru.x5.mrm.analytics.SentryAnalytics
import ru.x5.mrm.analytics.SentryAnalyticsImpl
import ru.x5.mrm.core.exception.handler.ErrorHandler
import ru.x5.mrm.core.exception.handler.ErrorHandlerImpl
import ru.x5.mrm.core.provider.error.ErrorMessageProvider
import ru.x5.mrm.core.provider.error.ErrorMessageProviderImpl
import ru.x5.una.features.scan.hardware.scanHardwareModule
import ru.x5.una.providers.userInfo.userInfoProviderModule
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.store.StoreProviderPrefsImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.provider.user.UserProviderPrefsImpl
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.db.DbTransactionImpl
import ru.x5.mrm.network.RetrofitFactory
import ru.x5.mrm.network.NetworkMrmErrorHandler
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.mrm.resources.utilsModule
import ru.x5.mrm.userPermission.userPermissionModule

/**
 * What the MRM app gives every legacy screen before an MRM logistics screen test runs: Koin with the app's
 * definitions (database, MRM network, providers, resources, analytics) on an in-memory database,
 * the backend answered at the HTTP edge by [backend], and the host's router ([router]) recording
 * what the screens ask it to open. [featureModules] are the feature's own modules, as the app loads
 * them. Koin starts before the screen is launched, so this rule goes first.
 */
class MrmScreenRule(private vararg val featureModules: Module) : ExternalResource() {

    val context: Context = ApplicationProvider.getApplicationContext()
    val json = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }
    val backend = MrmBackend()
    val router = RecordingRouter()
    lateinit var database: AppDatabase
        private set

    /** The app's data-access definitions for the tables a test's screens read. */
    var daos: AppDatabase.() -> Module = { module { } }

    override fun before() {
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val app = module {
            single { json }
            single<Converter.Factory> { json.asConverterFactory("application/json".toMediaType()) }
            single<Retrofit> {
                RetrofitFactory.create(MrmBackend.URL, 5, get(), NetworkMrmErrorHandler(), null, backend)
            }
            // GK (the store's goods system) is reached through the MRM backend under mrm-gk/, as
            // the app's gkModule builds it; both GK Retrofit instances answer from the same edge.
            single(named(GK_RETROFIT)) {
                RetrofitFactory.create(MrmBackend.URL + "mrm-gk/", 5, get(), NetworkGkErrorHandler(), null, backend)
            }
            single(named(GK_AUTH_RETROFIT)) { get<Retrofit>(named(GK_RETROFIT)) }
            factory<GkApi> { get<Retrofit>(named(GK_RETROFIT)).create(GkApi::class.java) }
            factory<GkAuthApi> { get<Retrofit>(named(GK_AUTH_RETROFIT)).create(GkAuthApi::class.java) }
            // The app's network image loader (ru.x5.una.network.image) stands as a plain Coil loader.
            single<ImageLoader> { ImageLoader.Builder(context).build() }
            // The Ktor clients (ru.x5.una.network.gk, .backend) on the same edge: GK's under mrm-gk/,
            // failures mapped by each one's error handler, as the app builds them.
            for (name in listOf(GK_HTTP_PUBLIC_API_CLIENT, GK_HTTP_PRIVATE_API_CLIENT)) {
                factory<HttpClient>(named(name)) { ktorClient(MrmBackend.URL + "mrm-gk/", GkErrorHandler) }
            }
            factory<HttpClient>(named(BACKEND_HTTP_PRIVATE_API_CLIENT)) {
                ktorClient(MrmBackend.URL, BackendErrorHandler)
            }
            factory<GkKtorApi> { GKKtorApiImpl(get(named(GK_HTTP_PUBLIC_API_CLIENT))) }
            factory<GkKtorAuthApi> { GkKtorAuthApiImpl(get(named(GK_HTTP_PRIVATE_API_CLIENT))) }
            // The user-action log goes to a backend of its own (part of the app shell); here it records nothing.
            single<UserActionsLogger> { unused() }
            single<RetailConfigProvider> { RetailConfigProviderImpl() }
            single { database }
            single<DbTransaction> { DbTransactionImpl(database) }
            single<UserProvider> { UserProviderPrefsImpl(PreferencesDataStoreImpl(context, "mrm_screen_user")) }
            single<StoreProvider> { StoreProviderPrefsImpl(PreferencesDataStoreImpl(context, "mrm_screen_store")) }
            single<MatomoAnalytics> { MatomoAnalyticsImpl(Tracker()) }
            single<AppRouter> { router.proxy }
            factory { database.userPermissionDao() }
            single<ErrorMessageProvider> { ErrorMessageProviderImpl(context) }
            single<SentryAnalytics> { SentryAnalyticsImpl(context, get()) { "E-1" } }
            single<ErrorHandler> {
                ErrorHandlerImpl(get(), get(), unused(), unused(), unused(), unused())
            }
        }
        startKoin {
            androidContext(context)
            allowOverride(true)
            modules(listOf(app, utilsModule, userPermissionModule, userInfoProviderModule, scanHardwareModule, database.daos()) + featureModules)
        }
    }

    private fun ktorClient(base: String, error: suspend (Throwable, HttpRequest) -> Throwable) = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(json) }
        engine { addInterceptor(backend) }
        defaultRequest {
            url(base)
            contentType(ContentType.Application.Json)
        }
        expectSuccess = true
        HttpResponseValidator {
            handleResponseExceptionWithRequest { exception, request -> throw error(exception, request) }
        }
    }

    /** Host services that only special error branches reach (app update, store page, browser). */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    override fun after() {
        stopKoin()
        database.close()
    }
}

/**
 * The MRM backend at the HTTP edge: answers the routes a test gives ("GET api/...") with their JSON,
 * the others from the backend stand-in's routes ([standIn], on its start data in
 * stubs/backend/data), and records every request (method, path with query, body); a route that
 * neither knows is a 404.
 */
class MrmBackend : Interceptor {

    class Call(val method: String, val path: String, val query: String?, val body: String)

    val calls = CopyOnWriteArrayList<Call>()
    private val routes = mutableMapOf<String, (Call) -> Pair<Int, String>>()

    fun on(route: String, answer: (Call) -> Pair<Int, String>) {
        routes[route] = answer
    }

    fun on(route: String, json: String) = on(route) { 200 to json }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body?.let { Buffer().also(it::writeTo).readUtf8() }.orEmpty()
        val call = Call(request.method, request.url.encodedPath.trimStart('/'), request.url.query, body)
        calls += call
        // the stand-in's own headers (a download's file name) go with its answer
        val headers = okhttp3.Headers.Builder().add("Content-Type", "application/json")
        val (code, answer) = routes["${call.method} ${call.path}"]?.invoke(call)
            ?: standIn.answer(standInCall(request, call))?.let {
                it.headers.forEach { (name, value) -> headers.addUnsafeNonAscii(name, value) }
                it.status to it.body.decodeToString()
            }
            ?: (404 to "{}")
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message(if (code < 300) "OK" else "Error")
            .headers(headers.build())
            .body(answer.toResponseBody("application/json".toMediaType()))
            .build()
    }

    /** The backend stand-in's routes (stubs/backend), as it runs; what the app sends them is kept in their data. */
    val standIn = Routes(Data(File("stubs/backend/data"))).apply { parts.forEach { it() } }

    private fun standInCall(request: okhttp3.Request, call: Call) = backend.standin.Call(
        method = call.method,
        host = request.url.host,
        path = call.path,
        query = request.url.queryParameterNames.associateWith { request.url.queryParameterValues(it).filterNotNull() },
        headers = Headers().apply { request.headers.forEach { (name, value) -> add(name, value) } },
        body = call.body.encodeToByteArray(),
        data = standIn.data,
        user = null,
    )

    companion object {
        const val URL = "https://mrm.example/"
    }
}

/**
 * The host's router (the Una bridge) as these screens meet it: it records each call, and
 * its result contracts start nothing.
 */
class RecordingRouter {

    val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    /** What the scanner gives back, one entry per launch (a list of barcodes); see [scan]. */
    val scans = ConcurrentLinkedQueue<Any?>()

    /** The scanner's next result: these barcodes, as a user scan of them would give. */
    fun scan(vararg values: String) {
        scans.add(values.map { UiDetectedBarcode(it, UiBarcodeFormat.QR_CODE) })
    }

    /** A result contract: a scripted result (from [scans]) comes back at once; otherwise nothing comes back. */
    inner class NoResultContract<I, O>(private val name: String) : ActivityResultContract<I, O>() {
        override fun createIntent(context: Context, input: I) = Intent()

        @Suppress("UNCHECKED_CAST")
        override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
            calls += name to listOf(input)
            return scans.poll()?.let { SynchronousResult(it as O) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun parseResult(resultCode: Int, intent: Intent?): O = null as O
    }

    val proxy: AppRouter = Proxy.newProxyInstance(
        AppRouter::class.java.classLoader,
        arrayOf(AppRouter::class.java)
    ) { _, method, args ->
        if (method.name.startsWith("contract")) {
            NoResultContract<Any?, Any?>(method.name)
        } else {
            calls += method.name to args.orEmpty().toList()
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
    } as AppRouter

    fun opened(name: String) = calls.filter { it.first == name }.map { it.second }
}
