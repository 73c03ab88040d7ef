/*
 * Hosts the poll task flow: it takes the task id from the launching intent and opens a stack
 * navigation host rooted at the poll task screen. Its base context is rebuilt with fixed density
 * and font scale.
 */
package ru.x5.mrm.poll.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

internal class PollTaskActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the composables must handle the insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Null when the extra is absent, and that null id is passed to the screen unchanged.
        val taskIdV2 = intent.getStringExtra(POLL_TASK_V2_ID_KEY)
        setContent {
            StackNavigationHost(
                initialNode = PollTaskScreen(
                    taskId = taskIdV2
                ),
                defaultTransition = NodeTransition.SlideFromRightToLeft
            )
        }
    }

    // Pins density and font scale so the UI ignores the system display and font size settings.
    override fun attachBaseContext(newBase: Context?) {
        // Works on a copy, leaving newBase's own configuration unchanged.
        val context = newBase?.resources?.configuration?.let { Configuration(it) }?.run {
            densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            fontScale = 1.0f
            newBase.createConfigurationContext(this)
        }
        super.attachBaseContext(context)
    }

    companion object {

        const val POLL_TASK_V2_ID_KEY = "poll_task_id_key"
    }
}
