/*
 * Runs the inventory flow in its own activity. Callers build the launch intent with a blocking
 * flag through getIntent, and onCreate reads that flag back to start a stack navigation host
 * rooted at InventoryScreen, inside the app theme and system UI wrappers. attachBaseContext fixes
 * density and font scale so layouts ignore the user's display and font size settings.
 */
package ru.x5.mrm.inventory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

class InventoryActivity : ComponentActivity() {

	companion object {
		private const val IS_BLOCKING_FUNCTIONALITY_ID_PARAM = "inventory_action_id"

		fun getIntent(activity: Activity, isBlockingFunctionality: Boolean): Intent =
			Intent(activity, InventoryActivity::class.java)
				.putExtra(IS_BLOCKING_FUNCTIONALITY_ID_PARAM, isBlockingFunctionality)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Turns off system-bar fitting so the Compose content draws edge to edge.
		WindowCompat.setDecorFitsSystemWindows(window, false)

		// A missing extra reads as false, so intents not built by getIntent pass false to
		// InventoryScreen.
		val isBlockingFunctionality = intent.getBooleanExtra(IS_BLOCKING_FUNCTIONALITY_ID_PARAM, false)

		setContent {
			AppTheme {
				SystemUi {
					StackNavigationHost(
						initialNode = InventoryScreen(isBlockingFunctionality),
						defaultTransition = NodeTransition.SlideFromRightToLeft
					)
				}
			}
		}
	}

	override fun attachBaseContext(newBase: Context?) {
		// Edits a copy of the configuration, leaving the base context's own configuration
		// unchanged.
		val newConfig = newBase?.resources?.configuration?.let { Configuration(it) }?.apply {
			densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
			fontScale = 1.0f
		}

		super.attachBaseContext(
			newConfig?.let { newBase?.createConfigurationContext(it) }
		)
	}

}
