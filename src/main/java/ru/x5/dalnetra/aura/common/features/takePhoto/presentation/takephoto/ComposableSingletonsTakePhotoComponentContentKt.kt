/*
 * Holds reusable composable lambdas for the take-photo screen: an empty box body and a content
 * slot that draws the 24-size close icon.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

internal object ComposableSingletonsTakePhotoComponentContentKt {

    // Empty content for the full screen loader
    internal var lambda_825613558: @Composable BoxScope.() -> Unit = {
    }

    /**
     * Unlike the lambda above, this one has no BoxScope receiver, so it fits any plain composable
     * slot.
     */
    internal var lambda_1908035480: @Composable () -> Unit = {
        Icon(HaloIcons.X24.close)
    }
}
