/*
 * Holds ready-made composable lambdas for the old-price task screen: six icon slots and one block
 * that draws OldPriceTaskScreen with fixed sample data. The icon lambdas cover three X24 icons
 * (priceTag, printer, scannerBarcodeRay), each in two tints, HaloTheme primary and the dim fixed
 * secondary color. The sample block builds six products, one for each PriceTagType case
 * (CHANGE_TAG, CORRECT_TAG, REMOVE_TAG, REMOVED_TAG, SCAN_TAG, NO_PRODUCT), with promotions of
 * type PROMO, CARD, BFPS, MN, IR and null. It wraps them in OldPriceTaskComponent.State with the
 * DIRECTOR role and an A4 layout, makes a scaffold state around a new AuraMessageHostState, and
 * passes it all to OldPriceTaskScreen with thirteen callbacks. No member shares state with
 * another, and no call order is needed, but every lambda is @Composable, so it can only run inside
 * a composition.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.model.UiPromotion
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.priceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.rememberTaskScaffoldState
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.components.UiOldPriceProduct

/**
 * A Kotlin object initializes its properties once, on first access, so every reference to one of
 * these lambdas gets the same instance. Passing them as icon slots avoids building a new lambda on
 * each recomposition. An argument that equals the previous one lets Compose skip redrawing where
 * it compares parameters.
 */
internal object OldPriceTaskContentComposableSingletons {
    /**
     * The priceTag icon in the primary color. Its counterpart lambda_2089644857 draws the same
     * icon in secondaryFixedDim. Changing the icon here does not change that variant, so keep each
     * pair in step by hand.
     */
    val lambda_1322124911: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.priceTag,
            tint = HaloTheme.colors.primary
        )
    }
    /**
     * The printer icon in the primary color, paired with lambda_1546788090, which uses the dim
     * fixed secondary tint. The tint is read from HaloTheme.colors each time the lambda is
     * composed and is not captured when the object is built. That way a theme change shows up
     * without rebuilding these values.
     */
    val lambda_392964816: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.printer,
            tint = HaloTheme.colors.primary
        )
    }
    /**
     * The scanner icon in the dim fixed secondary tint. Its primary-colored counterpart is
     * lambda_1594148056, which comes last in this object. The order of the lambdas here does not
     * follow the primary/dim pairing, so look pairs up by icon and tint, not by position.
     */
    val lambda_1178435070: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.scannerBarcodeRay,
            tint = HaloTheme.colors.fixed.secondaryFixedDim
        )
    }
    /**
     * The dim variant of the priceTag icon from lambda_1322124911. Only the tint differs: both use
     * HaloIcons.X24.priceTag and pass no modifier, so size and padding come from Icon's own
     * defaults.
     */
    val lambda_2089644857: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.priceTag,
            tint = HaloTheme.colors.fixed.secondaryFixedDim
        )
    }
    /**
     * The dim variant of the printer icon from lambda_392964816. It reads HaloTheme.colors.fixed
     * instead of the top-level colors. Going by its name, secondaryFixedDim is one of the fixed
     * colors, but this file shows only that it comes from that group.
     */
    val lambda_1546788090: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.printer,
            tint = HaloTheme.colors.fixed.secondaryFixedDim
        )
    }
    /**
     * The primary-colored scanner icon, completing the three primary/dim pairs: priceTag
     * (lambda_1322124911/lambda_2089644857), printer (lambda_392964816/lambda_1546788090), scanner
     * (lambda_1594148056/lambda_1178435070). The FlowColumnScope lambda after it builds its sample
     * list, state and scaffold state inside its own body, so each composition of that block makes
     * them anew rather than sharing them with these icons.
     */
    val lambda_1594148056: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.scannerBarcodeRay,
            tint = HaloTheme.colors.primary
        )
    }

    // !!! ТЕСТОВАЯ ЗАГЛУШКА
    val lambda_1606219281: @Composable FlowColumnScope.() -> Unit = {
        val mockItems = mutableStateListOf(
            UiOldPriceProduct(
                // 1
                product = ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.model.UiOldPriceProduct(
                    id = "1",
                    name = "Молоко Домик в деревне 3.2%",
                    sku = "10001",
                    categoryName = "Молочная продукция",
                    isPregnancy = null,
                    isAlert = null,
                    price = 120.50f,
                    priceWithDiscount = 99.90f,
                    priceExtra = 120.50f,
                    oldPrice = null,
                    unitsForPriceTag = 50f,
                    unit = ProductUnit.ST,
                    promotions = UiPromotion(
                        type = UiPromotion.Type.PROMO,
                        discountPercent = 17
                    )
                ),
                type = PriceTagType.CHANGE_TAG
            ),
            UiOldPriceProduct(
                // 2
                product = ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.model.UiOldPriceProduct(
                    id = "2",
                    name = "Сыр Гауда",
                    sku = "10002",
                    categoryName = "Сыры",
                    isPregnancy = null,
                    isAlert = null,
                    price = 850.00f,
                    priceWithDiscount = 699.00f,
                    priceExtra = 850.00f,
                    oldPrice = 650.00f,
                    unitsForPriceTag = 15f,
                    unit = ProductUnit.KG,
                    promotions = UiPromotion(
                        type = UiPromotion.Type.CARD
                    )
                ),
                type = PriceTagType.CORRECT_TAG
            ),
            UiOldPriceProduct(
                // 4
                product = ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.model.UiOldPriceProduct(
                    id = "4",
                    name = "Колбаса Докторская",
                    sku = "10004",
                    categoryName = "Мясо",
                    isPregnancy = null,
                    isAlert = null,
                    price = 500.00f,
                    priceWithDiscount = 399.00f,
                    priceExtra = 500.00f,
                    oldPrice = null,
                    unitsForPriceTag = 20f,
                    unit = ProductUnit.ST,
                    promotions = UiPromotion(
                        type = UiPromotion.Type.BFPS,
                        discountPercent = 20
                    )
                ),
                type = PriceTagType.REMOVE_TAG
            ),
            UiOldPriceProduct(
                // 5
                product = ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.model.UiOldPriceProduct(
                    id = "5",
                    name = "Шоколад Аленка",
                    sku = "10005",
                    categoryName = "Сладости",
                    isPregnancy = null,
                    isAlert = null,
                    price = 110.00f,
                    priceWithDiscount = 85.00f,
                    priceExtra = 110.00f,
                    oldPrice = null,
                    unitsForPriceTag = 200f,
                    unit = ProductUnit.ST,
                    promotions = UiPromotion(
                        type = UiPromotion.Type.MN,
                        mnQuantity = 2,
                        mnPaidQuantity = 1
                    )
                ),
                type = PriceTagType.REMOVED_TAG
            ),
            UiOldPriceProduct(
                // 6
                product = ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.model.UiOldPriceProduct(
                    id = "6",
                    name = "Вода 1.5л",
                    sku = "10006",
                    categoryName = "Напитки",
                    isPregnancy = null,
                    isAlert = null,
                    price = 65.00f,
                    priceWithDiscount = 50.00f,
                    priceExtra = 65.00f,
                    oldPrice = null,
                    unitsForPriceTag = 300f,
                    unit = ProductUnit.ST,
                    promotions = UiPromotion(
                        type = UiPromotion.Type.IR
                    )
                ),
                type = PriceTagType.SCAN_TAG
            ),
            UiOldPriceProduct(
                // 7
                product = ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.model.UiOldPriceProduct(
                    id = "7",
                    name = "Очень длинное название товара для теста",
                    sku = "10007",
                    categoryName = "Прочее",
                    isPregnancy = null,
                    promotions = null,
                    isAlert = null,
                    price = 9999.9f,
                    priceWithDiscount = 7777.7f,
                    priceExtra = 9999.9f,
                    oldPrice = null,
                    unitsForPriceTag = 1f,
                    unit = ProductUnit.UP,
                ),
                type = PriceTagType.NO_PRODUCT
            )
        )
        val mockState = OldPriceTaskComponent.State(
            task = null,
            list = mockItems,
            userRole = Role.DIRECTOR,
            structure = UiLayout(
                name = "Стандартный",
                type = UiLayoutType.A4,
                inkSaving = true
            ),
            isPriceTagSelectorOpen = false
        )
        val state = rememberTaskScaffoldState(messageHostState = AuraMessageHostState())
        // Все обработчики в превью пустые
        OldPriceTaskScreen(
            mockState,
            state,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
