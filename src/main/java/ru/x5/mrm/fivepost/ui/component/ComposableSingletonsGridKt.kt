/*
 * Provides one composable lambda that emits three identical red boxes, each 50 dp tall and as wide
 * as the space it is offered.
 */
package ru.x5.mrm.fivepost.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsGridKt {
    /**
     * The boxes are emitted one after another with no layout of their own, so the calling
     * container decides whether they stack, line up or fill grid cells.
     */
    internal val `lambda_871371378`: @Composable () -> Unit =
        {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color.Red)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color.Red)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color.Red)
            )
        }
}
