/*
 * Hosts the Compose app in a single Android activity with a splash screen, edge-to-edge
 * transparent system bars, a forced Russian locale and a back handler that sends the task to the
 * background. onCreate builds the root component and binds the navigation singletons to it in
 * Koin. It then creates the eager instances and only after that routes the launch intent, so
 * deeplink navigation already exists when a URI arrives. Both the launch intent and later ones
 * from onNewIntent go through handleIncomingIntent, which forwards any URI and then hands the
 * intent to the push manager.
 */
package ru.x5.dalnetra.aura.app.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.Surface
import androidx.core.os.LocaleListCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.defaultComponentContext
import org.koin.android.ext.android.getKoin
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import ru.x5.dalnetra.aura.app.AuraComposeApp
import ru.x5.dalnetra.aura.app.components.root.presentation.component.DefaultRootComponent
import ru.x5.dalnetra.aura.app.deeplinks.DeeplinkNavigationImpl
import ru.x5.dalnetra.aura.app.navigation.RootNavigationImpl
import ru.x5.dalnetra.aura.common.analytics.startup.registerFullyDrawnActivity
import ru.x5.dalnetra.aura.common.analytics.startup.unregisterFullyDrawnActivity
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkNavigation
import ru.x5.dalnetra.aura.common.deeplink.external.ExternalUriHandler
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.push.AndroidPushManager
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

private const val RUSSIAN_LANGUAGE_CODE_ISO = "ru"

class MainActivity : AppCompatActivity() {

    private val logger: Logger = Logger.withTag("MainActivity")

    /**
     * Resolved from Koin on first access, so the push manager is looked up only once an intent
     * actually reaches it.
     */
    private val pushManagerDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AndroidPushManager>()
    }
    private val pushManager: AndroidPushManager
        get() = pushManagerDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
            ),
            navigationBarStyle = SystemBarStyle.light(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
            ),
        )
        super.onCreate(savedInstanceState)
        registerFullyDrawnActivity(this)

        forceRuLocale()
        setupBackToLauncherHandler()

        val rootComponent = DefaultRootComponent(defaultComponentContext())

        // These bindings capture this activity's rootComponent, so they can only be registered
        // after that component has been built.
        loadKoinModules(
            module {
                single<RootNavigation> {
                    RootNavigationImpl(
                        defaultRootComponent = rootComponent,
                        analytics = get(),
                        featureFlags = get()
                    )
                }
                single<DeeplinkNavigation>(createdAtStart = true) { DeeplinkNavigationImpl(rootComponent) }
            }
        )
        // This builds DeeplinkNavigation now, because it is marked createdAtStart, before
        // handleIncomingIntent may pass it a URI.
        getKoin().createEagerInstances()

        // After recreation savedInstanceState is non-null and this same intent was already
        // handled, so skipping it keeps a deeplink or push from being processed twice.
        if (savedInstanceState == null) {
            handleIncomingIntent(intent)
        }

        setContent {
            Surface {
                AuraComposeApp(rootComponent)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIncomingIntent(intent)
    }

    override fun onDestroy() {
        unregisterFullyDrawnActivity(this)
        super.onDestroy()
    }

    private fun forceRuLocale() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(RUSSIAN_LANGUAGE_CODE_ISO))
    }

    private fun setupBackToLauncherHandler() {
        // Added at once, before the root component's back handler, so that handler (the open
        // screens, the sheet) goes first and this one takes only the back that it leaves.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                // Passing true moves the task back even when this activity is not the task root,
                // so the activity stays alive instead of finishing.
                moveTaskToBack(true)
            }
        })
    }

    private fun handleIncomingIntent(intent: Intent?) {
        logger.d { "handleIncomingIntent: intent=$intent" }

        if (intent == null) {
            logger.d { "Intent is null, skipping" }
            return
        }

        // A plain launcher start carries no URI or push payload to route, so nothing is forwarded.
        if (intent.isLaunchedFromLauncher()) {
            logger.d { "Launched from launcher, skipping" }
            return
        }

        // The URI is forwarded as a string; the push manager below still receives the intent
        // whether or not it had data.
        intent.data?.also { uri ->
            ExternalUriHandler.onNewUri(uri.toString())
        }

        pushManager.onIncomingIntent(intent)
    }

    /**
     * categories can be null, and orEmpty treats that as having no categories, which yields false.
     */
    private fun Intent.isLaunchedFromLauncher() =
        action == Intent.ACTION_MAIN && categories.orEmpty().contains(Intent.CATEGORY_LAUNCHER)
}
