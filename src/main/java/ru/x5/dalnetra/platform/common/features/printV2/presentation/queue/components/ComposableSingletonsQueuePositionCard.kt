/*
 * Provides ready-made composable lambdas for the print-queue position card, kept as properties of
 * one object so each slot gets the same shared instance. Three lambdas take a BoxScope receiver
 * for HaloAsyncImage slots: two draw image icons tinted onSurfaceVariant, and one draws a centred
 * "no photo" string resource. Two plain lambdas draw 16-pixel icons. The preview content stacks
 * six ProductCard calls numbered 1 to 6. Only the first card is expanded and sets priceTagType.
 * Two cards pass actualPrice = "120": a NO_PRODUCT card and a second CORRECT card, whose fourth
 * constructor argument is "95", so CORRECT appears both with and without an actual price.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__no_photo
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.priceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition

/**
 * Kotlin initializes an object's properties once, on first access, so each lambda here is a single
 * instance that every caller shares. A composable that receives one of them gets the same
 * reference on every recomposition instead of a new lambda built inline. The lambdas capture no
 * parameters, so their output depends only on the theme and resources read when they run. To
 * change a card's look for a single call site, pass a different lambda there rather than editing
 * these shared ones.
 */
internal object ComposableSingletonsQueuePositionCardKt {

    // Slot content for HaloAsyncImage: image icon
    val imageIcon: @Composable BoxScope.() -> Unit = {
        Icon(HaloIcons.X24.image, tint = HaloTheme.colors.onSurfaceVariant)
    }

    // Slot content for HaloAsyncImage: crossed image icon
    val imageCrossedIcon: @Composable BoxScope.() -> Unit = {
        Icon(HaloIcons.X24.imageCrossed, tint = HaloTheme.colors.onSurfaceVariant)
    }

    // Slot content for HaloAsyncImage: "no photo" label
    val noPhotoLabel: @Composable BoxScope.() -> Unit = {
        Text(
            textAlign = TextAlign.Center,
            text = stringResource(Res.string.features_print_v2_price_tags__no_photo),
            style = HaloTheme.typography.labelMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
    }

    /**
     * Unlike the image slot icons above, this passes no tint, so Icon falls back to its own
     * default colour. It has no BoxScope receiver, so it fits any slot typed as a plain composable
     * with no arguments.
     */
    val priceTagIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X16.priceTag)
    }

    /**
     * The lambda takes no input and always draws the same downward chevron. Any change tied to
     * isExpanded, such as rotation or swapping icons, has to be done by the composable that places
     * this slot. This lambda cannot see that flag.
     */
    val chevronDownIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X16.chevron1Down)
    }

    // Preview content with one card per verification status
    @OptIn(ExperimentalLayoutApi::class)
    val previewContent: @Composable FlowColumnScope.() -> Unit = {
        ProductCard(
            position = UiPrintQueuePosition(
                "1",
                "Молоко Простоквашино 3,2% 930мл",
                "12345678",
                "89",
                "15",
                ProductUnit.ST,
                UiPrintQueuePosition.VerificationStatus.CORRECT,
                "",
                1,
                priceTagType = "Полочный",
            ),
            number = 1,
            isExpanded = true,
            onExpandedChange = {},
            onClick = {},
        )
        ProductCard(
            position = UiPrintQueuePosition(
                "2",
                "Хлеб Бородинский 400г",
                "87654321",
                "65",
                "3",
                ProductUnit.ST,
                UiPrintQueuePosition.VerificationStatus.PRINT,
                "",
                1,
            ),
            number = 2,
            onExpandedChange = {},
            onClick = {},
        )
        ProductCard(
            position = UiPrintQueuePosition(
                "3",
                "Сыр Российский 50%",
                "11223344",
                "210",
                "1,2",
                ProductUnit.KG,
                UiPrintQueuePosition.VerificationStatus.PRINT_AND_REPLACE,
                "",
                1,
            ),
            number = 3,
            onExpandedChange = {},
            onClick = {},
        )
        ProductCard(
            position = UiPrintQueuePosition(
                "4",
                "Масло подсолнечное 1л",
                "55667788",
                "120",
                "8",
                ProductUnit.UP,
                UiPrintQueuePosition.VerificationStatus.PRINTED,
                "",
                1,
            ),
            number = 4,
            onExpandedChange = {},
            onClick = {},
        )
        ProductCard(
            position = UiPrintQueuePosition(
                "5",
                "Колбаса Докторская 500г",
                "99887766",
                "150",
                "10",
                ProductUnit.ST,
                UiPrintQueuePosition.VerificationStatus.NO_PRODUCT,
                "",
                1,
            ),
            number = 5,
            actualPrice = "120",
            onExpandedChange = {},
            onClick = {},
        )
        ProductCard(
            position = UiPrintQueuePosition(
                "6",
                "Молоко Домик в деревне 1л",
                "33445566",
                "95",
                "20",
                ProductUnit.ST,
                UiPrintQueuePosition.VerificationStatus.CORRECT,
                "",
                1,
            ),
            number = 6,
            actualPrice = "120",
            onExpandedChange = {},
            onClick = {},
        )
    }
}
