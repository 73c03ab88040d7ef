/*
 * Holds a fixed set of composable lambdas. Each one renders LocalInventoryProductCard with a
 * hard-coded UiLocalInventoryProductCard and m8 theme padding. Each sample pairs a private backing
 * value with an internal value that points to the same lambda instance, so callers reuse one
 * object instead of getting a new lambda on each access. The samples vary the footer between
 * FullControls, HistoryOnly and null. They vary the history between inventory only, inventory with
 * a combined defect line, and separate defect and disposal lines. No state is shared, and every
 * lambda builds its model anew each time it is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.UiProductHistorySection

// Sample LocalInventoryProductCard contents for the different footer and history states.
internal object ComposableSingletonsLocalInventoryProductCard {
    /**
     * Weighed-goods sample using FullControls with unit KG and quantity "0.0", so the footer
     * starts at zero while the history shows a negative defect with hasRemainStock true. The
     * trailing "" fills the model's fourth parameter by position. Kotlin allows a positional
     * argument after named ones only because it sits in that exact slot, so moving it or
     * reordering the named arguments breaks the call.
     */
    private val _lambdaMinus2126028405: @Composable () -> Unit = {
        LocalInventoryProductCard(
            item = UiLocalInventoryProductCard(
                header = UiProductCardHeader(
                    id = "1",
                    name = "Яблоки Гренни Смит",
                    plu = "80103808",
                    remainStock = "Уч. ост. 13,60 кг",
                    imageUrl = "https://biographe.ru/wp-content/uploads/2024/10/212112-1.jpg"
                ),
                history = UiProductHistorySection(
                    inventory = "12,45 кг",
                    defect = "–1,15 кг / –124 ₽",
                    hasRemainStock = true
                ),
                footerState = ControlFooterState.FullControls(
                    quantity = "0.0",
                    unit = ProductUnit.KG,
                ),
                "",
            ),
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        )
    }

    /**
     * Exposes the same lambda instance as the private value above. Every other internal value in
     * this object follows the same pattern.
     */
    internal val lambdaMinus2126028405: @Composable () -> Unit = _lambdaMinus2126028405

    /**
     * Piece-goods counterpart of the first sample, using unit ST and quantity "150.0", which
     * matches the 150 шт. inventory. It has a positive defect and hasRemainStock false. Quantity
     * is given as a dot-decimal string, while the history values are preformatted display text
     * with commas.
     */
    private val _lambdaMinus650171566: @Composable () -> Unit = {
        LocalInventoryProductCard(
            item = UiLocalInventoryProductCard(
                header = UiProductCardHeader(
                    id = "1",
                    name = "Пирожное Медвежонок Барни бисквитное с шоколадной начинкой 150г",
                    plu = "80103808",
                    remainStock = "Уч. ост. 120 шт.",
                    imageUrl = "https://biographe.ru/wp-content/uploads/2024/10/212112-1.jpg"
                ),
                history = UiProductHistorySection(
                    inventory = "150 шт.",
                    defect = "+30 шт. / +3 000 ₽",
                    hasRemainStock = false
                ),
                footerState = ControlFooterState.FullControls(
                    quantity = "150.0",
                    unit = ProductUnit.ST,
                ),
                "",
            ),
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        )
    }

    internal val lambdaMinus650171566: @Composable () -> Unit = _lambdaMinus650171566

    /**
     * HistoryOnly footer with a history that carries only an inventory placeholder in kg. Defect,
     * disposal and hasRemainStock are left to the UiProductHistorySection defaults.
     */
    private val _lambdaMinus1267439593: @Composable () -> Unit = {
        LocalInventoryProductCard(
            item = UiLocalInventoryProductCard(
                header = UiProductCardHeader(
                    id = "1",
                    name = "Творог Домик в деревне 5% 200г",
                    plu = "80103808",
                    remainStock = "Уч. ост. 50 кг",
                    imageUrl = "https://biographe.ru/wp-content/uploads/2024/10/212112-1.jpg"
                ),
                history = UiProductHistorySection(
                    inventory = "— кг"
                ),
                footerState = ControlFooterState.HistoryOnly,
                "",
            ),
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        )
    }

    internal val lambdaMinus1267439593: @Composable () -> Unit = _lambdaMinus1267439593

    /**
     * Identical to the next sample except that footerState is null. Comparing the two shows the
     * card with no footer state next to HistoryOnly.
     */
    private val _lambda1992350036: @Composable () -> Unit = {
        LocalInventoryProductCard(
            item = UiLocalInventoryProductCard(
                header = UiProductCardHeader(
                    id = "1",
                    name = "Молоко Простоквашино ультрасупер пупер пастеризованное 1,5л",
                    plu = "80103808",
                    remainStock = "Уч. ост. 120 шт.",
                    imageUrl = "https://biographe.ru/wp-content/uploads/2024/10/212112-1.jpg"
                ),
                history = UiProductHistorySection(
                    inventory = "— шт."
                ),
                footerState = null,
                "",
            ),
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        )
    }

    internal val lambda1992350036: @Composable () -> Unit = _lambda1992350036

    /**
     * Piece-unit twin of the kg HistoryOnly sample above, with an empty inventory placeholder and
     * default defect fields.
     */
    private val _lambda1835888708: @Composable () -> Unit = {
        LocalInventoryProductCard(
            item = UiLocalInventoryProductCard(
                header = UiProductCardHeader(
                    id = "1",
                    name = "Молоко Простоквашино ультрасупер пупер пастеризованное 1,5л",
                    plu = "80103808",
                    remainStock = "Уч. ост. 120 шт.",
                    imageUrl = "https://biographe.ru/wp-content/uploads/2024/10/212112-1.jpg"
                ),
                history = UiProductHistorySection(
                    inventory = "— шт."
                ),
                footerState = ControlFooterState.HistoryOnly,
                "",
            ),
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        )
    }

    internal val lambda1835888708: @Composable () -> Unit = _lambda1835888708

    /**
     * Sets isUnknown = false explicitly and packs quantity and money into one defect string, "–120
     * шт. / –12 000 ₽", in contrast to the next sample.
     */
    private val _lambda1679736874: @Composable () -> Unit = {
        LocalInventoryProductCard(
            item = UiLocalInventoryProductCard(
                header = UiProductCardHeader(
                    id = "1",
                    name = "Пирожное Медвежонок Барни бисквитное с шоколадной начинкой 150г",
                    plu = "80103808",
                    remainStock = "Уч. ост. 120 шт.",
                    imageUrl = "https://biographe.ru/wp-content/uploads/2024/10/212112-1.jpg",
                    isUnknown = false
                ),
                history = UiProductHistorySection(
                    inventory = "— шт.",
                    defect = "–120 шт. / –12 000 ₽",
                    hasRemainStock = true
                ),
                footerState = ControlFooterState.HistoryOnly,
                "",
            ),
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        )
    }

    internal val lambda1679736874: @Composable () -> Unit = _lambda1679736874

    /**
     * With isUnknown = true, the money amount moves to the disposal field and defect keeps only
     * the quantity. This is the only sample here that sets disposal.
     */
    private val _lambdaMinus2004757021: @Composable () -> Unit = {
        LocalInventoryProductCard(
            item = UiLocalInventoryProductCard(
                header = UiProductCardHeader(
                    id = "1",
                    name = "Пирожное Медвежонок Барни бисквитное с шоколадной начинкой 150г",
                    plu = "80103808",
                    remainStock = "Уч. ост. 120 шт.",
                    imageUrl = "https://biographe.ru/wp-content/uploads/2024/10/212112-1.jpg",
                    isUnknown = true
                ),
                history = UiProductHistorySection(
                    inventory = "— шт.",
                    defect = "–120 шт.",
                    disposal = "–12 000 ₽",
                    hasRemainStock = true
                ),
                footerState = ControlFooterState.HistoryOnly,
                "",
            ),
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        )
    }

    /**
     * Exposes the isUnknown = true sample. All samples share id "1" and the same plu, so only
     * name, stock, history and footer tell them apart.
     */
    internal val lambdaMinus2004757021: @Composable () -> Unit = _lambdaMinus2004757021
}
