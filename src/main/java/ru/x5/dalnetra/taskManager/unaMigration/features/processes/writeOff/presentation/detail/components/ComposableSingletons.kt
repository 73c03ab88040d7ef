/*
 * Holds ready-made composable lambdas as stored values in a single object, so each one is created
 * once rather than at every call site. Four of them render WriteOffDocumentPositionCard with
 * hard-coded positions of different subtypes (manual count, alcohol, alcohol set) and empty
 * handlers for all five callbacks, so tapping does nothing. The other two draw small pieces of UI:
 * a theme-tinted close icon and a localized text meant for a BoxScope slot. No state is shared
 * between the lambdas, and they can be invoked in any order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__product_in_LI
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

/**
 * MagicNumber is suppressed because the sample positions are built from literal ids, prices,
 * quantities and counts.
 */
@Suppress("MagicNumber")
internal object ComposableSingletons {

    /**
     * Manual-count position with price 25, quantity 3 below minQuantity 5, and a text label, with
     * both the e-commerce and HACCP flags set.
     */
    val lambda1807797581: @Composable () -> Unit = {
        WriteOffDocumentPositionCard(
            position = UiWriteOffDocumentTypedPosition.UiManualCountPosition(
                positionId = 1,
                product = UiWriteOffDocumentTypedPosition.UiProduct(
                    gtin = "12345",
                    name = "Молоко пастеризованное 3.2%",
                    unit = ProductUnit.ST,
                    price = 25f,
                ),
                quantity = 3f,
                minQuantity = 5f,
                label = "Просрочен",
                isEcommerce = true,
                isHaccp = true,
            ),
            onLabelBackClick = {},
            onGtinButtonClick = {},
            onWriteOffClick = {},
            onWriteOffWithoutScanClick = {},
            onRemoveClick = {},
        )
    }

    /**
     * Unlike the previous lambda, this position has no price, minQuantity or label. It uses a name
     * longer than typical card text and additionally sets isActualOverhaulExpired.
     */
    val lambda1020607895: @Composable () -> Unit = {
        WriteOffDocumentPositionCard(
            position = UiWriteOffDocumentTypedPosition.UiManualCountPosition(
                positionId = 1,
                product = UiWriteOffDocumentTypedPosition.UiProduct(
                    gtin = "12345",
                    name = "Молоко пастеризованное 3.2% очень длинное название которое не вмещается на экран",
                    unit = ProductUnit.ST,
                ),
                quantity = 3f,
                isEcommerce = true,
                isActualOverhaulExpired = true,
                isHaccp = true,
            ),
            onLabelBackClick = {},
            onGtinButtonClick = {},
            onWriteOffClick = {},
            onWriteOffWithoutScanClick = {},
            onRemoveClick = {},
        )
    }

    /**
     * Alcohol subtype with isEgais set. Quantity 2 against minQuantity 5 and price 12 give the
     * card a priced alcohol case to render.
     */
    val lambda1550725106: @Composable () -> Unit = {
        WriteOffDocumentPositionCard(
            position = UiWriteOffDocumentTypedPosition.UiAlcoholPosition(
                positionId = 2,
                product = UiWriteOffDocumentTypedPosition.UiProduct(
                    gtin = "67890",
                    name = "Вино Каберне Совиньон 0.75л",
                    unit = ProductUnit.ST,
                    price = 12f,
                ),
                quantity = 2f,
                minQuantity = 5f,
                isEcommerce = true,
                isEgais = true,
            ),
            onLabelBackClick = {},
            onGtinButtonClick = {},
            onWriteOffClick = {},
            onWriteOffWithoutScanClick = {},
            onRemoveClick = {},
        )
    }

    /**
     * Alcohol-set subtype. Besides quantity 1 and minQuantity 3, it carries separate counts of
     * written-off boxes (2) and sets (3), which the other subtypes here do not have.
     */
    val lambda1867133606: @Composable () -> Unit = {
        WriteOffDocumentPositionCard(
            position = UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition(
                positionId = 3,
                product = UiWriteOffDocumentTypedPosition.UiProduct(
                    gtin = "11111",
                    name = "Набор алкогольный подарочный",
                    unit = ProductUnit.ST,
                    price = 5f,
                ),
                quantity = 1f,
                minQuantity = 3f,
                isEcommerce = true,
                writeOffAlcoholBoxes = 2,
                writeOffAlcoholSets = 3,
                isEgais = true,
            ),
            onLabelBackClick = {},
            onGtinButtonClick = {},
            onWriteOffClick = {},
            onWriteOffWithoutScanClick = {},
            onRemoveClick = {},
        )
    }

    /**
     * contentDescription is null, so accessibility services announce nothing for this icon. The
     * tint comes from the theme's onSurfaceVariant color, so it changes with the active theme.
     */
    val lambda1985118570: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.CloseCircled,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }

    /**
     * The BoxScope receiver means this lambda can only be invoked inside a Box content block. The
     * text is resolved through Compose Resources at composition time, so it follows the current
     * locale, and it is styled with the theme's ext.color3 color and bodySmall typography.
     */
    @Suppress("UndocumentedPublicFunction")
    val lambda479854538: @Composable BoxScope.() -> Unit = {
        Text(
            stringResource(Res.string.features_write_off__product_in_LI),
            color = HaloTheme.colors.ext.color3,
            style = HaloTheme.typography.bodySmall,
        )
    }
}
