/*
 * Shows one status banner for the shelf stocking screen. The text comes from an optional literal
 * string or string resource, and falls back to a default scan-barcode prompt. The message colour
 * is mapped onto a banner type.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.shelfstocking.presentation.generated.resources.Res
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_message_scan_barcode
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.MessageColor
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType

@Composable
internal fun MessageArea(
    modifier: Modifier = Modifier,
    message: Pair<String?, StringResource?>?,
    messageColor: MessageColor
) {
    // The resource wins over the literal string. A pair of (null, null) also falls back to the
    // default prompt, because the outer elvis catches a null from the whole let. So messageText is
    // never null.
    val messageText = message?.let { (message, stringResource) ->
        stringResource?.let {
            org.jetbrains.compose.resources.stringResource(it)
        } ?: message
    } ?: org.jetbrains.compose.resources.stringResource(Res.string.shelf_stocking_message_scan_barcode)

    // This is an exhaustive expression over MessageColor's three values with no else branch. INFO
    // is shown with the ATTENTION style.
    val messageType = when (messageColor) {
        MessageColor.INFO -> HaloBannerType.ATTENTION
        MessageColor.ERROR -> HaloBannerType.NEGATIVE
        MessageColor.SUCCESS -> HaloBannerType.POSITIVE
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        HaloBanner(
            type = messageType,
            title = null,
            description = messageText
        )
    }
}
