/*
 * Holds one reusable composable lambda that draws a Placeholder box with a fixed size of 20 dp
 * high by 150 dp wide for the header section.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.content.header

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder

/**
 * Плейсхолдер заголовка размером 150x20 dp.
 */
internal object ComposableSingletonsExpressDeliveryRtoHeaderSectionBlockKt {
    /**
     * Because the lambda is a property of an object, the same instance is used every time it is
     * read.
     */
    val lambda1437233586: @Composable () -> Unit = {
        Placeholder(
            modifier = Modifier
                .height(20.dp)
                .width(150.dp)
        )
    }
}
