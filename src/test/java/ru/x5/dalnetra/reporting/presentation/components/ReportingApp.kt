/*
 * Builds the harness for the reporting screens. It combines a fake backend that matches paths, a
 * Koin graph made from that backend plus fakes for the app services, and a Decompose lifecycle
 * whose context the tests pass to the components they create. The fakes record what the screens do
 * (analytics routes opened, event names sent, errors tracked) in lists the tests read while
 * coroutines may still be appending. The tests construct it first, create a component on context,
 * and then call resume.
 */
package ru.x5.dalnetra.reporting.presentation.components

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpStatusCode
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.Koin
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.reporting.analyticsBlockModule
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.reporting.data.ReportingBackend
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * The app around the reporting screens: Koin with the reporting block module as the app loads it,
 * the reporting backend at the HTTP edge (each request answered with the body of the first path
 * fragment that its path holds, else 404), the signed-in user with [permissions], [selected] as the
 * chosen org unit, and the root navigation recording the analytics routes it is asked to open.
 */
internal class ReportingApp(
    answers: List<Pair<String, String>>,
    permissions: List<String>,
    selected: OrgUnit,
) {
    /**
     * Matching is by substring, and the first pair that fits wins. A longer path must therefore
     * come before a shorter one it contains: with losses/table/ listed after losses/, a request to
     * .../losses/table/ would get the month answer.
     */
    val backend = ReportingBackend { _, request ->
        answers.firstOrNull { request.url.encodedPath.contains(it.first) }
            ?.let { ReportingBackend.ok(it.second) } ?: (HttpStatusCode.NotFound to "{}")
    }
    /**
     * Copy-on-write lists let the tests iterate and poll these while background coroutines keep
     * appending to them.
     */
    val opened: MutableList<AnalyticsRoute> = CopyOnWriteArrayList()
    val events: MutableList<String> = CopyOnWriteArrayList()
    /** The errors that the screens handed to the app's error handler. */
    val errors: MutableList<Throwable> = CopyOnWriteArrayList()
    /**
     * The registry stays short of resumed until resume() is called, which the tests do after
     * creating their component.
     */
    val lifecycle = LifecycleRegistry()
    val context = DefaultComponentContext(lifecycle)
    val koin: Koin

    init {
        ManifestProviders.install()
        // permissions comes from the constructor, and the tests use it to decide which widgets the
        // screens offer.
        val user = UserInfo(
            id = 7, username = "ivanov", employeeNumber = "100", primaryPersonNumber = "200",
            firstName = "Ivan", lastName = "Ivanov", middleName = null, role = null, position = null, photo = null,
            permissions = permissions, departments = emptyList(), orangeReferralUrl = null, commercialNetwork = "TS5",
        )
        // The analytics block and error handler modules are the real ones. The inline module
        // replaces the app-level services with fakes that record calls or return fixed values.
        koin = backend.koin(
            selected,
            analyticsBlockModule,
            errorHandlerModule,
            module {
                single<ErrorTracker> {
                    object : ErrorTracker {
                        /**
                         * Both overloads return a fixed id and record the error. A plain message
                         * is wrapped in an Exception, so errors holds only Throwables.
                         */
                        override suspend fun sendError(message: String) = "error-id".also { errors += Exception(message) }
                        override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) =
                            "error-id".also { errors += throwable }
                    }
                }
                single<UserInfoFlowStorage> {
                    object : UserInfoFlowStorage {
                        /**
                         * The flow starts out holding the user, so collectors see a signed-in user
                         * at once. save and clear change nothing.
                         */
                        override val flow = MutableStateFlow<UserInfo?>(user)
                        override suspend fun save(userInfo: UserInfo) = Unit
                        override suspend fun getOrNull() = user
                        override suspend fun clear() = Unit
                    }
                }
                single<UserInfoStorage> {
                    object : UserInfoStorage {
                        override suspend fun save(userInfo: UserInfo) = Unit
                        override suspend fun get() = user
                        override suspend fun clear() = Unit
                    }
                }
                single<Analytics> {
                    object : Analytics {
                        /**
                         * Only the event name is kept, which is all the tests compare.
                         */
                        override fun sendEvent(event: AnalyticsEvent) { events += event.name }
                        @Deprecated("")
                        override fun sendMessage(message: String) = Unit
                        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
                        override fun setUserId(id: String) = Unit
                    }
                }
                single<RootNavigation> {
                    // A dynamic proxy means only navigateToAnalytics needs handling. Its first
                    // argument is recorded, and any other method throws, which fails a test where
                    // a screen tries to navigate anywhere else.
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, method, args ->
                        if (method.name == "navigateToAnalytics") opened += args[0] as AnalyticsRoute
                        else error("the reporting screens open nothing else: ${method.name}")
                    } as RootNavigation
                }
                single<FeatureFlags> {
                    object : FeatureFlags {
                        /**
                         * Every flag answers with the default the caller passes, so each feature
                         * behaves as its caller's default says.
                         */
                        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = default
                    }
                }
                // The real Android device implementation, built on Robolectric's application
                // context.
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
            },
        )
    }

    /** The paths asked of the backend so far. */
    fun paths(): List<String> = backend.requests.map { it.url.encodedPath }

    /**
     * Drives the lifecycle to resumed in one call.
     */
    fun resume() = lifecycle.resume()
}

/** [text] with the narrow and no-break spaces of the app's number formats as plain spaces. */
internal fun plain(text: String) = text.replace(Regex("[\u00A0\u202F\u2009]"), " ")
