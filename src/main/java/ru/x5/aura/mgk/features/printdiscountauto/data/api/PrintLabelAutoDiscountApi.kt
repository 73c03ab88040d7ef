package ru.x5.aura.mgk.features.printdiscountauto.data.api

import ru.x5.aura.mgk.features.printdiscountauto.data.api.model.CategoriesDiscountsFilterRequest
import ru.x5.aura.mgk.features.printdiscountauto.data.api.model.DiscountsMarkableGroupsResponse
import ru.x5.aura.mgk.features.printdiscountauto.data.api.model.PrintDiscountsRequest

/**
 * Интерфейс для работы с API и носители его Urls.
 */
interface PrintLabelAutoDiscountApi {
    /**
     * Получение списка групп компонентов.
     * [CategoriesDiscountsFilterRequest] - Модель запроса фильтра автоматических категорий со скидками для валидации.
     *
     * @return [DiscountsMarkableGroupsResponse] - модель списка групп компонентов.
     */
    suspend fun filterAutoCategoriesDiscounts(request: CategoriesDiscountsFilterRequest?): DiscountsMarkableGroupsResponse

    /**
     * Получение списка автоматических категорий со скидками со всеми возможными компонентами.
     */
    suspend fun getAutoCategoriesDiscounts(): DiscountsMarkableGroupsResponse

    /**
     * Печать скидок автоматических категорий.
     * [PrintDiscountsRequest] - Модель запроса печати скидок.
     */
    suspend fun printAutoCategoriesDiscounts(request: PrintDiscountsRequest?)

    object Urls {
        // This is the single base path, and all three URLs derive from it.
        private fun autoCategoriesDiscounts() = "api/markdowns/auto/categories-discounts"

        // Fetching and filtering share one path, so changing the base moves both together.
        fun getDiscounts() = autoCategoriesDiscounts()
        fun filterDiscounts() = autoCategoriesDiscounts()
        // The print path is the base plus a suffix: api/markdowns/auto/categories-discounts/print.
        fun printDiscounts() = "${autoCategoriesDiscounts()}/print"
    }
}
