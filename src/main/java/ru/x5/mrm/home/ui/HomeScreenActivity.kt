/*
 * Hosts the home UI. On creation it draws edge to edge, checks notification access, and shows the
 * home bar in a stack navigator inside the app theme. On Android 13 and later it asks for the
 * runtime notification permission. On older versions it only checks whether notifications are
 * enabled. When access is missing, a dialog leads to the app's system settings. A companion builds
 * the launching intent, and the base context is rewrapped to a fixed density and font scale.
 */
package ru.x5.mrm.home.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import org.koin.android.ext.android.inject
import ru.x5.mrm.composeResources.PersonalDeviceTheme
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.ktx.clearStack
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R

class HomeScreenActivity : ComponentActivity() {

    private val router: AppRouter by inject()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; a denial shows the settings dialog.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            showPermissionDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars instead of being inset by the window.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        askNotificationPermissionIfNeeded()

        setContent {
            PersonalDeviceTheme {
                ComposeNavigation()
            }
        }
    }

    private fun askNotificationPermissionIfNeeded() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val granted = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
                if (!granted) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

            else -> {
                // Before Android 13 there is no runtime notification permission, so only the
                // app-level notifications switch is checked.
                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    showPermissionDialog()
                }
            }
        }
    }

    private fun showPermissionDialog() {
        this.showSimpleDialog(
            title = getString(R.string.settings),
            message = "${getString(R.string.need_permissions)} ${getString(R.string.notifications)}",
            positiveButtonAction = { router.openSystemAppSetting(this) },
        )
    }

    /** The home's screens: the home bar with its tabs, in a stack. */
    @Composable
    private fun ComposeNavigation() {
        StackNavigationHost(HomeBarScreen(), NodeTransition.SlideFromRightToLeft)
    }

    companion object {
        fun getIntent(context: Context, deeplinkData: Uri?) = Intent(
            context,
            HomeScreenActivity::class.java
        ).apply {
            // A null deeplink leaves the intent's data unset.
            deeplinkData?.let { data = it }
        }.clearStack()
    }

    // Pins density and font scale so the UI ignores the system display and font size settings.
    override fun attachBaseContext(newBase: Context?) {
        // A null base context passes through as null; otherwise a copy of its configuration is
        // changed, leaving the original configuration untouched.
        val wrapped =
            newBase?.resources?.configuration?.let { Configuration(it) }?.apply {
                densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                fontScale = 1.0f
            }?.let { newBase.createConfigurationContext(it) }

        super.attachBaseContext(wrapped)
    }
}
