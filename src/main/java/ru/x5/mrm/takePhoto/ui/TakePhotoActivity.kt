/*
 * Hosts the photo-taking flow: it reads TakePhotoParameters from the launching intent and starts a
 * Compose navigation stack whose first node is TakePhotoScreen. Captured file paths go back
 * through the activity result. Callers build the intent with getIntent and read the paths with
 * getResultData, both keyed by the companion constants. The base context is swapped for one with
 * fixed density and font scale.
 */
package ru.x5.mrm.takePhoto.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.takePhoto.ui.model.TakePhotoScreenParameters

/**
 * Фото активити
 */
class TakePhotoActivity : ComponentActivity() {

    companion object {

        private const val KEY_PARAMETERS = "parameters"
        /**
         * Public so that the screen and callers share the key of the returned path list.
         */
        const val KEY_PHOTO_LIST = "photo_list"

        /**
         * Получить интент
         */
        fun getIntent(context: Context, parameters: TakePhotoParameters): Intent = Intent(context, TakePhotoActivity::class.java).apply {
            putExtra(KEY_PARAMETERS, parameters)
        }

        /**
         * Returns null when the intent is null or holds no list under KEY_PHOTO_LIST.
         */
        fun getResultData(intent: Intent?): ArrayList<String>? = intent?.getStringArrayListExtra(KEY_PHOTO_LIST)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The typed getParcelableExtra exists only from API 33; older releases use the untyped
        // call with a safe cast, so a wrong type gives null.
        val parameters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_PARAMETERS, TakePhotoParameters::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(KEY_PARAMETERS) as? TakePhotoParameters
        } ?: TakePhotoParameters(false)
        setContent {
            AppTheme {
                StackNavigationHost(
                    initialNode = TakePhotoScreen(
                        takePhotoScreenParameters = TakePhotoScreenParameters(isMultiPhoto = parameters.isMultiPhoto)
                    ),
                    defaultTransition = NodeTransition.SlideFromDownToUp
                )
            }
        }
    }

    /**
     * Возвращает полученные файлы [photos] обратно на вью
     */
    fun setTakePhotoResult(photos: Array<String>) {
        // The spread copies the array into an ArrayList, which putStringArrayListExtra needs.
        setResult(Activity.RESULT_OK, Intent().apply { putStringArrayListExtra(KEY_PHOTO_LIST, arrayListOf(*photos)) })
    }

    override fun attachBaseContext(newBase: Context?) {
        // Copies the configuration, pins densityDpi to the stable device density and fontScale to
        // 1, so system display-size and font settings do not rescale this screen; a null newBase
        // leaves overrideContext null.
        val overrideContext = newBase?.resources?.configuration?.let { Configuration(it) }?.let {
            it.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            it.fontScale = 1.0f
            newBase.createConfigurationContext(it)
        }
        super.attachBaseContext(overrideContext)
    }
}
