/*
 * Holds four fixed composable content blocks as properties of one object, so each block is built
 * once and the same instance is handed out on every use. Two draw a single 24-size icon: close
 * from the Halo set and vertical "more" from the legacy set. The other two each render a
 * DropDownOption that pairs an icon with a localized title.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.runtime.Composable

import evmebex.features.products.placement.presentation.generated.resources.Res
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__open_planogram
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__print_planogram

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.moreVertical
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer

object ComposableSingletonsPlanogramPlacementContentKt {
    /**
     * Draws the Halo close icon with the icon's default tint, unlike the primary-tinted icons
     * elsewhere.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        HaloIcons.X24.close.Icon()
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        LegacyIcons.X24.moreVertical.Icon()
    }

    /**
     * The title is read inside the lambda because stringResource only works in a composable
     * context, so it follows the locale at composition time; it feeds DropDownOption with the
     * printer icon.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        val evmebex_features_products_placement_presentation_generated_resources_features_products_placement__print_planogram =
            stringResource(resource = Res.string.features_products_placement__print_planogram)
        DropDownOption(
            icon = HaloIcons.X24.printer,
            title = evmebex_features_products_placement_presentation_generated_resources_features_products_placement__print_planogram,
        )
    }

    /**
     * Same shape as the print option, but with the open-planogram title and the document icon.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        val evmebex_features_products_placement_presentation_generated_resources_features_products_placement__open_planogram =
            stringResource(resource = Res.string.features_products_placement__open_planogram)
        DropDownOption(
            icon = HaloIcons.X24.document,
            title = evmebex_features_products_placement_presentation_generated_resources_features_products_placement__open_planogram,
        )
    }
}
