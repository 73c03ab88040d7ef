/*
 * Holds fixed composable lambdas for the attachment info screen: the retry label, two loading
 * indicators and the back and delete icons. Because they are vals of an object, each lambda is
 * created once and the same instance can be passed as slot content wherever these pieces are
 * needed.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_retry
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin

internal object ComposableSingletonsReclamationAttachmentInfoComponentContentKt {
    // Label of the retry button.
    internal val retryText: @Composable () -> Unit = {
        Text(stringResource(Res.string.txt_retry))
    }

    /**
     * Plain loader with no receiver, so unlike imageLoader it fits slots that do not supply a
     * BoxScope.
     */
    internal val loader: @Composable () -> Unit = {
        HaloLoader()
    }

    // Placeholder shown while the attachment image is loading.
    internal val imageLoader: @Composable BoxScope.() -> Unit = {
        HaloLoader()
    }

    /**
     * Left-arrow icon from the 24 set, used as the back slot content.
     */
    internal val backIcon: @Composable () -> Unit = {
        HaloIcons.X24.arrowLeft.Icon()
    }

    /**
     * Trash-bin icon from the 24 set; it takes no parameters, so it fits a plain composable slot.
     */
    internal val deleteIcon: @Composable () -> Unit = {
        HaloIcons.X24.trashBin.Icon()
    }
}
