/*
 * Holds reusable composable lambdas: an error icon, the add button label, the quantity label, an
 * empty slot, and four previews of ReclamationQualityCreatePositionContent. Each lambda is a val
 * in an object, so every use shares one instance instead of building a new lambda on each
 * recomposition. The previews differ only in the State arguments they pass, and all of them pass
 * two no-op callbacks.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.createposition

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_create_dialog_quantity
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_create_position_btn_add

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.AttentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsReclamationQualityCreatePositionComponentContentKt {

    /**
     * Passes no content description and tints the icon with the theme's error color.
     */
    internal val errorIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.AttentionStroke, null, tint = HaloTheme.colors.error)
    }

    internal val addButtonLabel: @Composable () -> Unit = {
        Text(stringResource(Res.string.reclamation_quality_create_position_btn_add))
    }

    /**
     * Renders nothing, for places where a composable slot is required but should stay blank.
     */
    internal val emptyContent: @Composable () -> Unit = {}

    internal val quantityLabel: @Composable () -> Unit = {
        Text(stringResource(Res.string.reclamation_create_dialog_quantity))
    }

    /**
     * Only the first three State arguments are given, so every other State parameter keeps its
     * default.
     */
    internal val defaultPreview: @Composable () -> Unit = {
        ReclamationQualityCreatePositionContent(
            ReclamationQualityCreatePositionComponent.State(1L, 1L, previewGoodsItem()),
            {},
            {},
        )
    }

    internal val previewWithValue: @Composable () -> Unit = {
        ReclamationQualityCreatePositionContent(
            ReclamationQualityCreatePositionComponent.State(1L, 1L, previewGoodsItem(), 3.0, true),
            {},
            {},
        )
    }

    /**
     * The named errorMessage argument skips the positional value and flags, which keep their
     * defaults, so only the error text is added.
     */
    internal val previewWithError: @Composable () -> Unit = {
        ReclamationQualityCreatePositionContent(
            ReclamationQualityCreatePositionComponent.State(
                1L,
                1L,
                previewGoodsItem(),
                errorMessage = "Позиция с PLU <12345> не найдена в документе",
            ),
            {},
            {},
        )
    }

    /**
     * Passes the same arguments as previewWithValue plus one more boolean set to true.
     */
    internal val previewWithValueAndError: @Composable () -> Unit = {
        ReclamationQualityCreatePositionContent(
            ReclamationQualityCreatePositionComponent.State(1L, 1L, previewGoodsItem(), 3.0, true, true),
            {},
            {},
        )
    }
}
