/*
 * Supplies BoxScope content lambdas and a column of sample ProductCard calls. The three BoxScope
 * lambdas draw an image icon, a crossed-image icon or a centered localized label, all in the same
 * onSurfaceVariant tint. The FlowColumnScope lambda stacks six ProductCard calls with fixed
 * UiVerifyPricePosition values and no-op callbacks. Their statuses run CORRECT, PRINT,
 * PRINT_AND_REPLACE, PRINTED, NO_PRODUCT and then CORRECT again, and their units cover ST, KG and
 * UP. Only the first card passes isChecked = true, and only the last two pass newPrice.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.copmponents

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__no_photo

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.UiVerifyPricePosition

/**
 * As top-level vals, these lambdas are created once and shared by every caller, so they hold no
 * state of their own. They read HaloTheme.colors each time they are invoked, which lets a theme
 * change reach them.
 */
internal val productImagePlaceholder: @Composable BoxScope.() -> Unit = {
    Icon(HaloIcons.X24.image, null, HaloTheme.colors.onSurfaceVariant)
}

/**
 * Differs from productImagePlaceholder only in the glyph, which is imageCrossed instead of image;
 * the X24 size set and the tint are the same.
 */
internal val productImageCrossedPlaceholder: @Composable BoxScope.() -> Unit = {
    Icon(HaloIcons.X24.imageCrossed, null, HaloTheme.colors.onSurfaceVariant)
}

/**
 * The label text comes from the generated Res string table through stringResource, so it resolves
 * for the current resource environment, such as the locale. TextAlign.Center matters once the
 * label wraps onto more than one line inside the box, and labelMedium sets the type scale.
 */
internal val productNoPhotoText: @Composable BoxScope.() -> Unit = {
    Text(
        stringResource(Res.string.features_price_tag_verification_v2__no_photo),
        color = HaloTheme.colors.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = HaloTheme.typography.labelMedium,
    )
}

// One card per verification status
internal val productCardListPreview: @Composable FlowColumnScope.() -> Unit = {
    ProductCard(
        position = UiVerifyPricePosition(
            "1",
            "Молоко Простоквашино 3,2% 930мл",
            "12345678",
            "89",
            "15",
            ProductUnit.ST,
            UiVerifyPricePosition.VerificationStatus.CORRECT,
            true,
        ),
        isChecked = true,
        onCheckedChange = {},
        onClick = {},
    )
    ProductCard(
        position = UiVerifyPricePosition(
            "2",
            "Хлеб Бородинский 400г",
            "87654321",
            "65",
            "3",
            ProductUnit.ST,
            UiVerifyPricePosition.VerificationStatus.PRINT,
            false,
        ),
        onCheckedChange = {},
        onClick = {},
    )
    ProductCard(
        position = UiVerifyPricePosition(
            "3",
            "Сыр Российский 50%",
            "11223344",
            "210",
            "1,2",
            ProductUnit.KG,
            UiVerifyPricePosition.VerificationStatus.PRINT_AND_REPLACE,
            false,
        ),
        onCheckedChange = {},
        onClick = {},
    )
    ProductCard(
        position = UiVerifyPricePosition(
            "4",
            "Масло подсолнечное 1л",
            "55667788",
            "120",
            "8",
            ProductUnit.UP,
            UiVerifyPricePosition.VerificationStatus.PRINTED,
            true,
        ),
        onCheckedChange = {},
        onClick = {},
    )
    ProductCard(
        position = UiVerifyPricePosition(
            "5",
            "Колбаса Докторская 500г",
            "99887766",
            "150",
            "10",
            ProductUnit.ST,
            UiVerifyPricePosition.VerificationStatus.NO_PRODUCT,
            false,
        ),
        newPrice = "120",
        onCheckedChange = {},
        onClick = {},
    )
    ProductCard(
        position = UiVerifyPricePosition(
            "6",
            "Молоко Домик в деревне 1л",
            "33445566",
            "95",
            "20",
            ProductUnit.ST,
            UiVerifyPricePosition.VerificationStatus.CORRECT,
            true,
        ),
        newPrice = "120",
        onCheckedChange = {},
        onClick = {},
    )
}
