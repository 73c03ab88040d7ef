/*
 * Implements the domain repository on top of PrintLabelAutoDiscountApi: each method switches to
 * Dispatchers.IO, calls one API endpoint and converts between API and domain models with the two
 * mappers. Listing and filtering return markable groups, while printing sends a request and
 * returns nothing. The injected api is the only state.
 */
package ru.x5.aura.mgk.features.printdiscountauto.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.aura.mgk.features.printdiscountauto.data.api.PrintLabelAutoDiscountApi
import ru.x5.aura.mgk.features.printdiscountauto.data.api.model.CategoriesDiscountsFilterRequest
import ru.x5.aura.mgk.features.printdiscountauto.data.mapper.DiscountsMarkableGroupsMapper
import ru.x5.aura.mgk.features.printdiscountauto.data.mapper.PrintAutoCategoriesDiscountsMapper
import ru.x5.aura.mgk.features.printdiscountauto.domain.model.DiscountsMarkableGroup
import ru.x5.aura.mgk.features.printdiscountauto.domain.model.PrintDiscounts
import ru.x5.aura.mgk.features.printdiscountauto.domain.repository.PrintLabelAutoDiscountRepository

internal class PrintLabelAutoDiscountRepositoryImpl(
    private val api: PrintLabelAutoDiscountApi,
) : PrintLabelAutoDiscountRepository {

    override suspend fun getAutoCategoriesDiscounts(
    ): List<DiscountsMarkableGroup> = withContext(Dispatchers.IO) {
        // Any exception thrown by the API call reaches the caller through withContext, because
        // nothing is caught here.
        val autoCategoriesDiscounts = api.getAutoCategoriesDiscounts()
        DiscountsMarkableGroupsMapper(autoCategoriesDiscounts)
    }

    override suspend fun filterAutoCategoriesDiscounts(
        cis: String?,
        ean: String?,
        plu: String?
    ): List<DiscountsMarkableGroup> = withContext(Dispatchers.IO) {
        // All three identifiers are nullable and passed through unchanged, so the request can
        // carry any combination of them, including none.
        val request = CategoriesDiscountsFilterRequest(
            cis,
            ean,
            plu
        )
        DiscountsMarkableGroupsMapper(api.filterAutoCategoriesDiscounts(request))
    }

    override suspend fun printAutoCategoriesDiscounts(
        printDiscounts: PrintDiscounts
    ): Unit = withContext(Dispatchers.IO) {
        val request = PrintAutoCategoriesDiscountsMapper(printDiscounts)
        // Whatever the endpoint returns is discarded, because the declared Unit return type makes
        // the withContext block produce Unit.
        api.printAutoCategoriesDiscounts(request)
    }

}
