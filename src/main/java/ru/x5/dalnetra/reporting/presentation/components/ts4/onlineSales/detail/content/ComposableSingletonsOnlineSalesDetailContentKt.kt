/*
 * Holds one shared composable lambda that draws the left-arrow icon from the Halo icon set with no
 * content description.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

/**
 * Shared composable lambdas for the online sales detail content.
 */
internal object ComposableSingletonsOnlineSalesDetailContentKt {

    /**
     * As a static field on a singleton object, the lambda is built once and the same instance is
     * shared by every caller.
     */
    @JvmField
    val `lambda-2074164296`: @Composable () -> Unit = { ->
        Icon(
            imageVector = HaloIcons.X24.arrowLeft,
            contentDescription = null,
        )
    }
}
