package ru.x5.mrm.testing

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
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
import ru.x5.mrm.network.RetrofitFactory
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.mrm.resources.utilsModule
import ru.x5.mrm.userPermission.userPermissionModule

/**
 * What the MRM app gives every legacy screen before a P07 screen test runs: Koin with the app's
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
                RetrofitFactory.create(MrmBackend.URL, 5, get(), null, null, backend)
            }
            single { database }
            single<UserProvider> { UserProviderPrefsImpl(PreferencesDataStoreImpl(context, "p07_user")) }
            single<StoreProvider> { StoreProviderPrefsImpl(PreferencesDataStoreImpl(context, "p07_store")) }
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

    /** Host services that only special error branches reach (app update, store page, browser). */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    override fun after() {
        stopKoin()
        database.close()
    }
}

/**
 * The MRM backend at the HTTP edge: answers the routes a test gives ("GET api/...") with their JSON
 * and records every request (method, path with query, body); an unknown route is a 404.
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
        val (code, answer) = routes["${call.method} ${call.path}"]?.invoke(call) ?: (404 to "{}")
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message(if (code < 300) "OK" else "Error")
            .body(answer.toResponseBody("application/json".toMediaType()))
            .build()
    }

    companion object {
        const val URL = "https://mrm.example/"
    }
}

/**
 * The host's router (the Una bridge, part P09) as these screens meet it: it records each call, and
 * its result contracts start nothing.
 */
class RecordingRouter {

    val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    class NoResultContract<I, O> : ActivityResultContract<I, O>() {
        override fun createIntent(context: Context, input: I) = Intent()

        @Suppress("UNCHECKED_CAST")
        override fun parseResult(resultCode: Int, intent: Intent?): O = null as O
    }

    val proxy: AppRouter = Proxy.newProxyInstance(
        AppRouter::class.java.classLoader,
        arrayOf(AppRouter::class.java)
    ) { _, method, args ->
        if (method.name.startsWith("contract")) {
            NoResultContract<Any?, Any?>()
        } else {
            calls += method.name to args.orEmpty().toList()
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
    } as AppRouter

    fun opened(name: String) = calls.filter { it.first == name }.map { it.second }
}
