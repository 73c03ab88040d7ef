/*
 * Builds composable lambdas that are each stored once as a value on a single object: a back-arrow
 * icon, a button-style text, two empty slots, and two previews of the order details screen. The
 * previews call OrderDetailsContent with a sample order id string, an intent handler that ignores
 * every intent, one of the empty slots, and a state. One preview passes
 * OrderDetailsComponent.State.Loading and the other passes State.Data filled with a sample order.
 * Because each lambda is a val on an object, every caller that refers to one gets the same
 * instance instead of a new lambda per call. The only link between members is that the previews
 * pass emptySlot or emptyContent as the slot argument.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.jetbrains.compose.resources.stringResource

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__try_order

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrderStatus

/**
 * The suppression covers the whole object and exists for the literal productsCount = 26 in the
 * sample data. Every other figure in the sample is written as a string, so the check does not flag
 * it.
 */
@Suppress("MagicNumber")
internal object ComposableSingletons {

    /**
     * Passing a null contentDescription makes accessibility services treat the arrow as
     * decorative. Any spoken label for the back action has to come from the element that hosts
     * this icon.
     */
    internal val backIcon: @Composable (() -> Unit) = {
        Icon(
            icon = HaloIcons.X24.arrowLeft,
            contentDescription = null,
        )
    }

    /**
     * stringResource looks up the string from the generated Res during composition, so the text
     * follows the current locale. It can only run inside a composable context, which is why it is
     * wrapped in a lambda instead of being stored as a plain String.
     */
    internal val tryOrderText: @Composable (() -> Unit) = {
        Text(stringResource(Res.string.features_services_powers_ncp__try_order))
    }

    /**
     * Renders nothing. The data preview passes it as the empty slot.
     */
    internal val emptyContent: @Composable (() -> Unit) = {}

    /**
     * This lambda behaves the same as emptyContent but is a separate instance. The loading preview
     * passes this one.
     */
    internal val emptySlot: @Composable (() -> Unit) = {}

    /**
     * remember keeps the same no-op handler across recompositions, so OrderDetailsContent receives
     * a stable onIntent instead of a fresh lambda each time. The order id and handler are passed
     * by position, and the remaining arguments are named. State.Loading carries no order data, so
     * this preview shows only the loading form of the content.
     */
    internal val loadingPreview: @Composable (() -> Unit) = {
        // Intents are ignored in the preview
        val onIntent = remember<(OrderDetailsComponent.Intent) -> Unit> { {} }

        OrderDetailsContent(
            "1231243124",
            onIntent,
            emptySlot = emptySlot,
            state = OrderDetailsComponent.State.Loading,
        )
    }

    /**
     * The sample order holds twelve items with ids "0" through "11". Even ids repeat the folder
     * product (nomCode 80095247) and odd ids repeat the gel pens (80095248), so the list scrolls
     * with repeated rows. productsCount is given as 26 directly and is not computed from the list
     * size here. Prices, amounts, counts and dates are already formatted strings, with spaces for
     * thousands and a comma before decimals, so no formatting happens in this preview. The last
     * positional false belongs to UiOrderDetails, and the one after it belongs to State.Data.
     * Their meaning is set by those constructors, which are defined elsewhere.
     */
    internal val dataPreview: @Composable (() -> Unit) = {
        // Intents are ignored in the preview
        val onIntent = remember<(OrderDetailsComponent.Intent) -> Unit> { {} }

        OrderDetailsContent(
            "1231243124",
            onIntent,
            emptySlot = emptyContent,
            state = OrderDetailsComponent.State.Data(
                orderDetails = UiOrderDetails(
                    id = "1",
                    numberOrder = "1",
                    docType = "НКЗ - МатериалТорговлСкл",
                    status = UiOrderStatus.COORDINATED,
                    completeText = "Материалы для торговой сети",
                    dateCreated = "23.04.2025 в 13:23",
                    dateLastChange = "23.04.2025 в 13:23",
                    dueDate = "30.04.2025",
                    productsCount = 26,
                    amountOrder = "3 570",
                    products = listOf(
                        UiOrderItem(
                            id = "0",
                            name = "Папка-конверт А4 с кнопкой 180мкм уп10шт",
                            nomCode = "80095247",
                            count = "1000",
                            unit = "шт",
                            price = "44 351,25",
                            image = emptyImage,
                            dateLastChange = "30.04.2025",
                        ),
                        UiOrderItem(
                            id = "1",
                            name = "Ручки гелевые 4 цвета(черн., син, жел, красный)",
                            nomCode = "80095248",
                            count = "1600",
                            unit = "шт",
                            price = "500",
                            image = emptyImage,
                            dateLastChange = "30.04.2025",
                        ),
                        UiOrderItem(
                            id = "2",
                            name = "Папка-конверт А4 с кнопкой 180мкм уп10шт",
                            nomCode = "80095247",
                            count = "1000",
                            unit = "шт",
                            price = "44 351,25",
                            image = emptyImage,
                            dateLastChange = "30.04.2025",
                        ),
                        UiOrderItem(
                            id = "3",
                            name = "Ручки гелевые 4 цвета(черн., син, жел, красный)",
                            nomCode = "80095248",
                            count = "1600",
                            unit = "шт",
                            price = "500",
                            image = emptyImage,
                            dateLastChange = "30.04.2025",
                        ),
                        UiOrderItem(
                            id = "4",
                            name = "Папка-конверт А4 с кнопкой 180мкм уп10шт",
                            nomCode = "80095247",
                            count = "1000",
                            unit = "шт",
                            price = "44 351,25",
                            image = emptyImage,
                            dateLastChange = "30.04.2025",
                        ),
                        UiOrderItem(
                            id = "5",
                            name = "Ручки гелевые 4 цвета(черн., син, жел, красный)",
                            nomCode = "80095248",
                            count = "1600",
                            unit = "шт",
                            price = "500",
                            image = emptyImage,
                            dateLastChange = "30.04.2025",
                        ),
                        UiOrderItem(
                            id = "6",
                            name = "Папка-конверт А4 с кнопкой 180мкм уп10шт",
                            nomCode = "80095247",
                            count = "1000",
                            unit = "шт",
                            price = "44 351,25",
                            image = emptyImage,
                            dateLastChange = "30.04.2025",
                        ),
                        UiOrderItem(
                            id = "7",
                            name = "Ручки гелевые 4 цвета(черн., син, жел, красный)",
                            nomCode = "80095248",
                            count = "1600",
                            unit = "шт",
                            price = "500",
                            image = emptyImage,
                            dateLastChange = "30.04.2025",
                        ),
                        UiOrderItem(
                            id = "8",
                            name = "Папка-конверт А4 с кнопкой 180мкм уп10шт",
                            nomCode = "80095247",
                            count = "1000",
                            unit = "шт",
                            price = "44 351,25",
                            image = emptyImage,
                            dateLastChange = "30.04.2025",
                        ),
                        UiOrderItem(
                            id = "9",
                            name = "Ручки гелевые 4 цвета(черн., син, жел, красный)",
                            nomCode = "80095248",
                            count = "1600",
                            unit = "шт",
                            price = "500",
                            image = emptyImage,
                            dateLastChange = "30.04.2025",
                        ),
                        UiOrderItem(
                            id = "10",
                            name = "Папка-конверт А4 с кнопкой 180мкм уп10шт",
                            nomCode = "80095247",
                            count = "1000",
                            unit = "шт",
                            price = "44 351,25",
                            image = emptyImage,
                            dateLastChange = "30.04.2025",
                        ),
                        UiOrderItem(
                            id = "11",
                            name = "Ручки гелевые 4 цвета(черн., син, жел, красный)",
                            nomCode = "80095248",
                            count = "1600",
                            unit = "шт",
                            price = "500",
                            image = emptyImage,
                            dateLastChange = "30.04.2025",
                        ),
                    ),
                    false,
                ),
                false,
            ),
        )
    }
}
