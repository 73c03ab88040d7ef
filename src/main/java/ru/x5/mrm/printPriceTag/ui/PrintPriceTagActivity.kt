/*
 * Starts the price-tag printing flow. It reads a list of product price tags and an optional task
 * id from the launching intent, then opens a navigation stack whose first screen is
 * PrintPriceTagScreen, all inside the app theme on a full-size surface. The base context is also
 * swapped for a copy whose density and font scale are fixed.
 */
package ru.x5.mrm.printPriceTag.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.core.model.ProductPriceTag

class PrintPriceTagActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false lets the content draw behind the system bars instead of being inset by the
        // window.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                SystemUi {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = AppTheme.colors.background5
                    ) {
                        // A missing extras bundle or a missing list both give an empty list, so
                        // the screen always receives a non-null list.
                        val priceTagList = intent.extras
                            ?.getParcelableArrayList<ProductPriceTag>(PRODUCT_PRICE_TAG_LIST)
                            ?.toList() ?: emptyList()
                        // A missing key returns DEFAULT_VALUE_TASK_ID (-1), which takeIf below
                        // turns into null. A missing bundle gives null directly, so the screen
                        // sees null in both cases.
                        val taskId = intent.extras?.getLong(TASK_ID, DEFAULT_VALUE_TASK_ID)
                        StackNavigationHost(
                            initialNode = PrintPriceTagScreen(
                                taskId = taskId.takeIf { it != DEFAULT_VALUE_TASK_ID },
                                productPriceTagList = priceTagList
                            ),
                            defaultTransition = NodeTransition.SlideFromRightToLeft
                        )
                    }
                }
            }
        }
    }

    // Pins density and font scale so the layout ignores system display settings
    override fun attachBaseContext(newBase: Context?) {
        // The configuration is copied before it is changed, so newBase's own resources stay
        // untouched. A null newBase passes null straight to super.
        super.attachBaseContext(newBase?.resources?.configuration?.let { Configuration(it) }?.apply {
            densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            fontScale = 1.0f
        }?.let { newBase.createConfigurationContext(it) })
    }
}
