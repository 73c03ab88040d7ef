/*
 * Hosts the Keycloak sign-in flow as a Compose stack navigation. getIntent puts an optional deep
 * link into the intent data, and onCreate sets up the window. It then opens environment selection
 * in debug builds or the auth screen otherwise, passing each the link as a string.
 */
package ru.x5.una.features.auth.keycloak

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.util.DisplayMetrics
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.una.features.auth.keycloak.presentation.environment.screen.screenEnvironmentSelection
import ru.x5.una.features.auth.keycloak.presentation.screen.screenKeycloakAuth

class KeycloakAuthActivity : ComponentActivity() {

    companion object {
        fun getIntent(context: Context, deeplinkData: Uri?): Intent {
            val intent = Intent(context, KeycloakAuthActivity::class.java)
            deeplinkData?.let { intent.data = it }
            // These flags start a new task and clear any existing one, so this activity becomes
            // the only entry in its task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is set up before super.onCreate with transparent bars. The status bar style
        // adapts to the system theme, and the navigation bar always uses the light style.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        with(window) {
            // The feature must be requested before setContent adds the content view, or
            // requestFeature throws.
            requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            enterTransition = Fade(Fade.MODE_IN)
            exitTransition = Fade(Fade.MODE_OUT)
        }

        setContent {
            StackNavigationHost(
                initialNode =
                    if (BuildConfig.DEBUG)
                        screenEnvironmentSelection(deeplinkData = getDeeplinkData()?.toString())
                    else screenKeycloakAuth(deepLink = getDeeplinkData()?.toString()),
                defaultTransition = NodeTransition.SlideFromRightToLeft,
            )
        }
    }

    private fun getDeeplinkData(): Uri? = intent.data

    // Фиксирует плотность экрана и масштаб шрифта независимо от системных настроек
    override fun attachBaseContext(newBase: Context?) {
        // The configuration is copied so the base context's own object stays unchanged. A null
        // newBase is passed on as null.
        super.attachBaseContext(newBase?.resources?.configuration?.let { Configuration(it) }?.let { config ->
            config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            config.fontScale = 1f

            newBase.createConfigurationContext(config)
        }
        )
    }
}
