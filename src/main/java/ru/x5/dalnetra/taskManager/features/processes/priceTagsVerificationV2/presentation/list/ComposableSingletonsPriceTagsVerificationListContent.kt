/*
 * Holds fixed pieces of composable content for the price tag verification list: an empty-state
 * body, a create-document label and two icons. Each piece is a composable lambda stored in an
 * object val, so it is created once and the same instance is reused rather than a new lambda being
 * built on every recomposition. Strings are read through stringResource each time the content is
 * composed, not when the val is created. The pieces share no state and can be used in any order.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__still_empty
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__create_price_tag_verification_document
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__create_document

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.documentPlus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable content used by the price tag verification list screen.
internal object `ComposableSingletons$PriceTagsVerificationListContentKt` {

    // Body of the empty state: title and hint to create a document.
    internal val `lambda$999970605`: @Composable ColumnScope.() -> Unit =
        {
            val stateObj =
                stringResource(
                    Res.string.features_price_tag_verification_v2__still_empty
                )
            Text(
                text = stateObj,
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center
            )
            val stateObj2 =
                stringResource(
                    Res.string.features_price_tag_verification_v2__create_price_tag_verification_document
                )
            Text(
                text = stateObj2,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.outlineVariant,
                textAlign = TextAlign.Center
            )
        }

    /**
     * Content with no receiver that shows the create-document string in Text's default style and
     * color, unlike the themed empty-state texts above.
     */
    internal val `lambda$300017652`: @Composable () -> Unit =
        {
            Text(
                stringResource(Res.string.features_price_tag_verification_v2__create_document)
            )
        }

    /**
     * Passes only the 24-size document-plus image, so tint, size and description are left to Icon.
     */
    internal val `lambda$-626352027`: @Composable () -> Unit =
        {
            Icon(HaloIcons.X24.documentPlus)
        }

    /**
     * Built the same way as the previous icon but with the 24-size left arrow; both fit any
     * composable slot typed () -> Unit.
     */
    internal val `lambda$-240658325`: @Composable () -> Unit =
        {
            Icon(HaloIcons.X24.arrowLeft)
        }
}
