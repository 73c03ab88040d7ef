/*
 * Holds reusable composable bodies for the write-off product card: two tinted icons for a box, a
 * centered label, and a set of sample cards. Each body is stored once in a val on a singleton
 * object, so every caller shares the same lambda instance instead of creating a new one on each
 * use. The sample block builds UiWriteOffSearchProduct values and passes each to
 * WriteOffProductCard with an increasing index and a remembered no-op intent handler.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__no_photo

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ImageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.WriteOffSearchProductComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.model.UiWriteOffSearchProduct

/**
 * The fields are internal, so only code in this module can read them, and they are created when
 * the object is first accessed.
 */
object `ComposableSingletons$WriteOffProductCardKt` {
    /**
     * The null content description gives screen readers no label for this icon, and the
     * onSurfaceVariant tint matches the other two bodies.
     */
    internal val `lambda$624475307`: @Composable BoxScope.() -> Unit = {
        Icon(HaloIcons.X24.Image, null, HaloTheme.colors.onSurfaceVariant)
    }

    /**
     * Uses the same tint and null description as the Image icon, so only the glyph differs between
     * the two states.
     */
    internal val `lambda$1856606602`: @Composable BoxScope.() -> Unit = {
        Icon(HaloIcons.X24.ImageCrossed, null, HaloTheme.colors.onSurfaceVariant)
    }

    /**
     * Kotlin's uppercase() is locale-invariant, so the casing of the
     * features_write_off_v2__no_photo text does not change with the device locale.
     */
    internal val `lambda$_1206229399`: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.features_write_off_v2__no_photo).uppercase(),
            color = HaloTheme.colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.labelMedium
        )
    }

    // Preview content: product cards with a long name, weight unit, no name and the last one with the flag set
    internal val `lambda$1377893161`: @Composable FlowColumnScope.() -> Unit = {
        val item2 = UiWriteOffSearchProduct(
            "123",
            "Молоко Простоквашино ультрасупер пупер пастеризованное 1,5л",
            null,
            ProductUnit.ST,
            11f
        )
        WriteOffProductCard(
            item2,
            0,
            remember<(WriteOffSearchProductComponent.Intent) -> Unit> { {} }
        )
        val item3 = UiWriteOffSearchProduct(
            "80103808",
            "Яблоки Гренни Смит",
            null,
            ProductUnit.KG,
            1.35f
        )
        WriteOffProductCard(
            item3,
            1,
            remember<(WriteOffSearchProductComponent.Intent) -> Unit> { {} }
        )
        val item4 = UiWriteOffSearchProduct(
            "321",
            null,
            null,
            ProductUnit.KG,
            1234.35f
        )
        WriteOffProductCard(
            item4,
            2,
            remember<(WriteOffSearchProductComponent.Intent) -> Unit> { {} }
        )
        val item5 = UiWriteOffSearchProduct(
            "123",
            "Молоко Простоквашино",
            null,
            ProductUnit.ST,
            11f
        )
        WriteOffProductCard(
            item5,
            3,
            remember<(WriteOffSearchProductComponent.Intent) -> Unit> { {} },
            true
        )
    }
}
