/*
 * Hosts sign-in: onCreate sets up an edge-to-edge window with fade transitions, then composes an
 * AuthViewModel-driven screen inside the app theme with the clipboard disabled. The view model
 * emits AuthRouteEvent values to a listener registered here, which turns each into AppRouter
 * navigation, a scanner launch, a dialog or a browser intent. Scan results return to the same view
 * model as AuthUIEvent.ScanResult. attachBaseContext fixes density and font scale before any
 * layout is built.
 */
package ru.x5.mrm.auth.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.util.DisplayMetrics
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.android.ext.android.inject
import ru.x5.mrm.auth.BuildConfig
import ru.x5.mrm.auth.ui.model.AuthRouteEvent
import ru.x5.mrm.auth.ui.model.AuthUIEvent
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.ktx.clearStack
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.security.compose.clipboard.DisableClipboard

/**
 * Экран "Авторизация"
 */
class AuthActivity : ComponentActivity() {

    /**
     * Resolved lazily from Koin on first access.
     */
    private val router: AppRouter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Window features must be requested before content is set, so this precedes setContent;
        // the fade transitions below depend on it.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        window.enterTransition = Fade(Fade.IN)
        window.exitTransition = Fade(Fade.OUT)
        window.returnTransition = Fade(Fade.OUT)

        setContent {
            AppTheme {
                SystemUi {
                    DisableClipboard(true) {
                        val viewModel = viewModel<AuthViewModel>()

                        // The result callback is remembered per view model instance, so
                        // recomposition does not hand the launcher a new lambda each time.
                        val launcher = rememberLauncherForActivityResult(
                            contract = router.contractScan(),
                            onResult = remember(viewModel) {
                                {
                                    // A null or empty result posts nothing; otherwise only the
                                    // first scanned value is forwarded.
                                    val barcodeData = it?.firstOrNull()
                                    if (barcodeData != null) {
                                        viewModel.postEvent(AuthUIEvent.ScanResult(barcodeData))
                                    }
                                }
                            }
                        )
                        // Runs on every recomposition; remembering the lambda keyed on the
                        // activity and launcher keeps the same listener instance unless one of
                        // them changes.
                        viewModel.setRouteListener(
                            listener = remember(this, launcher) {
                                {
                                    when (it) {
                                        is AuthRouteEvent.HomeDistributionCenter -> {
                                            router.openDistributionCenterMain(this)
                                        }

                                        is AuthRouteEvent.HomeScreenEvent -> {
                                            router.openHome(this)
                                        }

                                        is AuthRouteEvent.OpenScan -> {

                                            // Single-scan QR mode with title and invalid-code text
                                            // from resources, so one code is read per launch.
                                            val params = DefaultScannerActivityParameters(
                                                barcodeFormats = ScanUseCase.QR_CODE.barcodeFormats,
                                                topBarTitle = getString(R.string.scan_employee_qr_code),
                                                isMultiScan = false,
                                                invalidBarcodeMessage = getString(R.string.invalid_barcode_employee_qr),
                                            )
                                            launcher.launch(params)
                                        }

                                        is AuthRouteEvent.ShowMessage ->
                                            this.showSimpleDialog(it.title, it.message)

                                        is AuthRouteEvent.OpenMyServiceSite ->
                                            startActivity(
                                                Intent(Intent.ACTION_VIEW).apply {
                                                    // Opens the help page in an app that handles
                                                    // ACTION_VIEW for this URI.
                                                    data =
                                                        Uri.parse("https://portal.example/help-auth/")
                                                }
                                            )

                                        is AuthRouteEvent.UnaHome -> {
                                            // Finishing with the exit transition before opening
                                            // the next screen takes this activity off the back
                                            // stack.
                                            finishAfterTransition()
                                            router.openUnaHome(this)
                                        }
                                    }
                                }
                            }
                        )
                        // Debug builds get AuthScreenDebug, release builds AuthScreen, both with
                        // the same view model.
                        if (BuildConfig.DEBUG) {
                            AuthScreenDebug(viewModel = viewModel)
                        } else {
                            AuthScreen(viewModel = viewModel)
                        }
                    }
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Works on a copy of the incoming configuration so the original resources stay untouched;
        // a null base context is passed on as null.
        super.attachBaseContext(newBase?.let { context ->
            context.resources?.configuration?.let { Configuration(it) }?.let {
                // Stable device density and a font scale of 1.0 keep layout sizes independent of
                // the user's display-size and font-size settings.
                it.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                it.fontScale = 1.0f
                context.createConfigurationContext(it)
            }
        })
    }

    companion object {
        fun getIntent(context: Context, deeplinkData: Uri? = null) =
            Intent(context, AuthActivity::class.java).apply {
                // The deeplink is set as intent data only when given; clearStack is applied either
                // way.
                deeplinkData?.let { this.data = it }
            }.clearStack()
    }
}
