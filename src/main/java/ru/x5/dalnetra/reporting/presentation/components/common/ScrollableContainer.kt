/*
 * Places caller content in a horizontally centred, vertically scrolling column inside a padded
 * box, and passes that content a height derived from the box's measured maximum height. When
 * isScreenOrientationUnlocked is true, which is the default, it also calls UnlockScreenOrientation
 * while composing the box.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.UnlockScreenOrientation

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
@Composable
fun ScrollableContainer(
    modifier: Modifier = Modifier.fillMaxWidth(),
    padding: PaddingValues = PaddingValues(),
    isScreenOrientationUnlocked: Boolean = true,
    content: @Composable (finalSize: Dp) -> Unit,
) {
    BoxWithConstraints(modifier = modifier.padding(padding)) {
        // The padding is applied on the box modifier, so this is the height left after padding; if
        // the parent's height is unbounded it is Dp.Infinity.
        val finalSize = this.maxHeight
        if (isScreenOrientationUnlocked) {
            UnlockScreenOrientation()
        }


        val scroll = rememberScrollState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scroll),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content receives the measured height plus 50 dp; for example, a 600 dp box
            // passes 650 dp.
            content(finalSize + 50.dp)
        }
    }
}
