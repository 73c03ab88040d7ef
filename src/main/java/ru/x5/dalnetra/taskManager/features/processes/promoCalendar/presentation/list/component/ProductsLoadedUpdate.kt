package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.model.UiPromoProduct

/**
 * Применить к [PromoCalendarListComponent.State] результаты загрузки товаров:
 * обновить список UI-моделей и флаг наличия данных.
 *
 * Stateful по [uiProducts] — захватывает список на момент создания.
 */
internal class ProductsLoadedUpdate(
    private val uiProducts: List<UiPromoProduct>,
) : (PromoCalendarListComponent.State) -> PromoCalendarListComponent.State {

    /**
     * hasProducts comes from the same list, so it always matches products. An empty list gives
     * false.
     */
    override fun invoke(state: PromoCalendarListComponent.State): PromoCalendarListComponent.State =
        state.copy(products = uiProducts, hasProducts = uiProducts.isNotEmpty())
}
