/*
 * Pixel tests for the placeholder modifier. draw composes a 40dp red box beneath a blue
 * placeholder and renders the activity's content view into a bitmap. Each test then reads single
 * pixels from that bitmap. Native graphics mode makes Robolectric actually rasterize the drawing.
 * The mdpi qualifier gives 1dp = 1px, so the box is 40×40 pixels and pixel coordinates match dp
 * values.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.placeholder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "mdpi")
class PlaceholderTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** Draws a 40x40 red item, under a blue placeholder when [visible], and returns its pixels. */
    private fun draw(visible: Boolean, padding: PaddingValues = PaddingValues(0.dp)): Bitmap {
        // The placeholder is applied before the background in the modifier chain, so it wraps the
        // red drawing.
        compose.setContent {
            Box(
                Modifier
                    .size(40.dp)
                    .placeholder(visible, color = Color.Blue, shape = RectangleShape, padding = padding)
                    .background(Color.Red),
            )
        }
        // Waits until layout and drawing are done, so the view has its final size before it is
        // read.
        compose.waitForIdle()
        // The first child of the content frame is the view hosting the composed content.
        val view: View = compose.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // The bitmap matches the view's size, here 40×40, and the view draws itself into it
        // through a Canvas.
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
    }

    @Test
    fun whileLoadingThePlaceholderCoversTheContent() {
        // (20, 20) is the centre of the 40×40 box.
        assertEquals(Color.Blue.toArgb(), draw(visible = true).getPixel(20, 20))
    }

    @Test
    fun onceLoadedTheContentShows() {
        assertEquals(Color.Red.toArgb(), draw(visible = false).getPixel(20, 20))
    }

    @Test
    fun thePaddingInsetsThePlaceholderAndTheContentStaysHiddenAroundIt() {
        // A 10dp inset limits the placeholder to pixels 10 to 29 on each axis, which still covers
        // the centre.
        val pixels = draw(visible = true, padding = PaddingValues(10.dp))
        assertEquals(Color.Blue.toArgb(), pixels.getPixel(20, 20))
        // Shifting right by 24 bits leaves the alpha channel. Alpha 0 at (5, 5) means neither red
        // nor blue is drawn in the inset band.
        assertEquals(0, pixels.getPixel(5, 5) ushr 24)
    }
}
