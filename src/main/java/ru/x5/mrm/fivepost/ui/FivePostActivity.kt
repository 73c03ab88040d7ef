/*
 * Hosts a Compose screen inside an activity that owns a Koin scope. On creation it goes
 * edge-to-edge, forces the scope into existence, then sets content wrapped in the app theme,
 * system UI handling and a full-size background surface. The scope is created lazily and kept in a
 * ViewModel, and the base context is swapped so density and font scale stay fixed.
 */
package ru.x5.mrm.fivepost.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.ScopeHandlerViewModel
import org.koin.core.component.getScopeName
import org.koin.core.scope.Scope
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi

class FivePostActivity : AppCompatActivity(), AndroidScopeComponent {

    companion object {
        fun getLaunchIntent(context: Context) = Intent(context, FivePostActivity::class.java)

        const val SCOPE_ID = "FivePostActivityScopeId"
    }

    override val scope: Scope by fivePostActivityScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window draws behind the system bars, so the composed content has to handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Reading the scope forces the lazy delegate, so the scope exists before any composed
        // content resolves dependencies from it.
        createScope()

        setContent {
            FivePostTheme {
                menuNavigationLambda()
            }
        }
    }

    @Composable
    private fun FivePostTheme(content: @Composable () -> Unit) {
        // Dark mode follows the system setting.
        AppTheme(isDarkMode = isSystemInDarkTheme()) {
            SystemUi {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = AppTheme.colors.background5
                ) {
                    content()
                }
            }
        }
    }

    // Pins density and font scale so the UI ignores the system display/font size settings
    override fun attachBaseContext(newBase: Context?) {
        // The configuration is copied so the original resources are not changed; if newBase is
        // null, super receives null.
        val config = newBase?.resources?.configuration?.let { Configuration(it) }
        config?.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        config?.fontScale = 1.0f
        val context = if (config != null) newBase?.createConfigurationContext(config) else null
        super.attachBaseContext(context)
    }

    private fun createScope(): Scope = scope

    override fun onCloseScope() {
        super.onCloseScope()
    }

    // Keeps the scope in a ViewModel so it survives configuration changes
    private fun fivePostActivityScope() = lazy(LazyThreadSafetyMode.NONE) {
        val scopeViewModel: ScopeHandlerViewModel by viewModels()
        // After a rotation the new activity instance gets the same ViewModel and reuses its scope;
        // only the first creation calls Koin.
        scopeViewModel.scope ?: getKoin().createScope(SCOPE_ID, getScopeName())
            .also { scopeViewModel.scope = it }
    }
}
