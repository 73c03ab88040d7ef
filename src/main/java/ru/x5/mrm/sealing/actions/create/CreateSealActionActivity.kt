/*
 * Hosts the create-action flow as a standalone activity. getIntent packs a
 * SealControlCreateActionParameters into the intent, and onCreate reads it back. onCreate then
 * maps the parameters into CreateActionScreenParams, converting the action type through
 * SealActionType.of. CreateSealActionScreen becomes the root of a stack navigation host that uses
 * right-to-left slide transitions. Before the activity attaches, the base context is rebuilt with
 * a fixed density and font scale.
 */
package ru.x5.mrm.sealing.actions.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.core.model.SealControlCreateActionParameters
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.sealing.domain.model.SealActionType

class CreateSealActionActivity : ComponentActivity() {

    companion object {
        private const val CREATE_OPERATION_PARAMS = "create_operation_params"

        /**
         * Start the activity with this intent, because onCreate requires the extra stored under
         * the same key.
         */
        fun getIntent(activity: Activity, parameters: SealControlCreateActionParameters): Intent =
            Intent(activity, CreateSealActionActivity::class.java)
                .putExtra(CREATE_OPERATION_PARAMS, parameters)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars, so the screen's scaffold padding has to account
        // for the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Throws if the extra is missing, so the activity cannot run without parameters.
        val parameters = intent.getParcelableExtra<SealControlCreateActionParameters>(CREATE_OPERATION_PARAMS)!!

        setContent {
            StackNavigationHost(
                CreateSealActionScreen(
                    params = CreateActionScreenParams(
                        actionType = SealActionType.of(parameters.actionType),
                        accompanyingSheetNumber = parameters.accompanyingSheetNumber,
                        sealNumbers = parameters.sealNumbers,
                    ),
                ),
                defaultTransition = NodeTransition.SlideFromRightToLeft,
            )
        }
    }

    // Pins density and font scale so system display settings don't change the layout.
    override fun attachBaseContext(newBase: Context?) {
        val resources = newBase?.resources
        // The configuration is copied before it is edited, so the configuration object of the
        // incoming context stays unchanged.
        val configuration = resources?.configuration?.let { Configuration(it) }
        configuration?.let {
            it.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            it.fontScale = 1.0F
        }
        // When newBase or its resources are null, null is passed on to super instead of a derived
        // context.
        super.attachBaseContext(configuration?.let { newBase?.createConfigurationContext(it) })
    }
}
