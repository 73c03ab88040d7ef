/*
 * Shows the seal action details flow in its own activity. A caller builds the launch intent with
 * the action id, and the activity reads it back to start a stack navigation host whose first
 * screen is the details screen for that id. Content is drawn edge to edge, and the base context is
 * swapped for one with pinned density and font scale.
 */
package ru.x5.mrm.sealing.actions.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

internal class SealActionDetailsActivity: ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Throws if the extra is missing, so the activity must be started with the intent from
        // getIntent.
        val actionId = intent.getStringExtra(SEAL_ACTION_ID_PARAM)!!
        setContent {
            StackNavigationHost(
                initialNode = SealActionDetailsScreen(actionId),
                defaultTransition = NodeTransition.SlideFromRightToLeft
            )
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        val baseContext = newBase?.let { context ->
            context.resources?.configuration?.let { Configuration(it) }?.let {
                // Pinning density to the device's stable value and font scale to 1 makes layouts
                // ignore the user's display-size and font-size settings.
                @Suppress("DEPRECATION")
                it.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                it.fontScale = 1f
                context.createConfigurationContext(it)
            }
        }

        super.attachBaseContext(baseContext)
    }

    companion object {
        private const val SEAL_ACTION_ID_PARAM = "seal_action_id"
        fun getIntent(activity: Activity, sealActionId: String) = Intent(
            activity,
            SealActionDetailsActivity::class.java
        ).putExtra(SEAL_ACTION_ID_PARAM, sealActionId)
    }
}
