/*
 * Holds two composable lambdas in a singleton object, so each lambda value is created once when
 * the object is first used and then shared by every caller.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.composables

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import aura.features.fivepost.receivebags.presentation.generated.resources.Res
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__cd_back

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

internal object ComposableSingletonsReceiveBagsScreenContentKt {

    /**
     * Draws the 24-size left-arrow icon. Its content description is the localized back label, read
     * through stringResource inside the composable so it follows the current locale.
     */
    val lambda1117908006: @Composable () -> Unit = {
        Icon(
            icon = HaloIcons.X24.ArrowLeft,
            contentDescription = stringResource(Res.string.receiveBags__cd_back),
        )
    }

    // Empty content for the flow column preview
    val lambda1156084787: @Composable FlowColumnScope.() -> Unit = {}
}
