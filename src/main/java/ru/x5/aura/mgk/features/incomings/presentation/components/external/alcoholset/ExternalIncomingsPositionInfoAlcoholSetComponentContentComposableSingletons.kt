/*
 * Holds reusable composable lambdas for the alcohol set position info screen: two icons, a spacer,
 * a scan label, a no-data placeholder, an empty slot and top and bottom bar previews. Each is a
 * val on one internal object, so every lambda is built once and shared wherever it is passed.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_btn_scan

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Clear
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ExternalIncomingsPositionInfoAlcoholSetComponentContentComposableSingletons {

    // Empty content slot.
    val lambda109620515: @Composable (() -> Unit) = {
    }

    val lambda558478028: @Composable (() -> Unit) = {
        Icon(HaloIcons.X24.ArrowLeft)
    }

    /**
     * The LazyItemScope receiver means this spacer can only be emitted as lazy list item content.
     */
    val lambda743521216: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(HaloTheme.spacings.m2))
    }

    // Top bar preview with no-op callbacks.
    val lambda1246201445: @Composable (() -> Unit) = {
        TopBar({}, {})
    }

    // Bottom bar preview with a no-op callback.
    val lambda725986805: @Composable (() -> Unit) = {
        BottomBar({})
    }

    /**
     * fillParentMaxHeight needs LazyItemScope; 0.8f makes the placeholder 80% of the list
     * viewport, e.g. 640 px of 800 px.
     */
    val lambda1649382628: @Composable (LazyItemScope.() -> Unit) = {
        NoDataContent(Modifier.fillParentMaxHeight(0.8f))
    }

    val lambda1544501759: @Composable (() -> Unit) = {
        Icon(HaloIcons.X24.Clear)
    }

    /**
     * One line with ellipsis keeps a long localized scan label from wrapping the button.
     */
    val lambda2134732304: @Composable (() -> Unit) = {
        Text(
            text = stringResource(Res.string.receipt_positions_btn_scan),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
