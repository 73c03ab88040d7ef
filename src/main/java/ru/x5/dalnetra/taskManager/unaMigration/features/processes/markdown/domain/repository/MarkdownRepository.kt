/*
 * Declares suspending operations for markdown products: paged listing by category, loading and
 * creating markdowns in GK, adding or updating local products from a GKProduct, and checking or
 * deleting CIS codes and alcohol stamps. Paging is split between a Flow subscription that emits
 * PagingState values and separate refresh and append calls that take a page size.
 * createMarkdownInGk returns MarkdownInGK items, the same type that markdownCreated accepts along
 * with a product id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.scanner.domain.Barcode
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisRemovalType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.GKProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductCategory
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkedProductWithExpirationDate

@Deprecated("")
interface MarkdownRepository {

    /**
     * Categories are integer ids here, while loadMarkdownsInGK takes them as strings.
     */
    fun subscribeOnMarkdownProductsPagingData(categories: List<Int>): Flow<PagingState<MarkdownTypedProduct>>
    suspend fun fetchMarkdownCategories(): List<MarkdownProductCategory>
    /**
     * Neither refresh nor append returns data; the flow above is the only member that yields
     * PagingState values.
     */
    suspend fun markdownProductsRefresh(pageSize: Int)
    suspend fun markdownProductsAppend(pageSize: Int)
    suspend fun loadMarkdownsInGK(categories: List<String>): List<MarkdownInGK>
    /**
     * The result is nullable, so callers must handle a null GKProduct for the given values.
     */
    suspend fun getProductsFromGK(values: List<String>): GKProduct?
    suspend fun createMarkdownInGk(
        plu:String,
        markdownPrice:Float,
        regularPrice:Float?,
        quantity:Float,
        cises:List<String>,
        stamps:List<String>,
        setsStamps:List<List<String>>,
        barcode:String? = null,
        markedProductWithExpirationDateList:List<MarkedProductWithExpirationDate>,
        isExpirationPermissionGranted: Boolean,
    ):List<MarkdownInGK>
    /**
     * Takes the MarkdownInGK list in the shape that createMarkdownInGk returns, keyed by a string
     * product id.
     */
    suspend fun markdownCreated(productId:String, markdownsInGK: List<MarkdownInGK>)
    suspend fun loadMarkdownTypedProduct(id:String):MarkdownTypedProduct
    suspend fun deleteMarkdownProduct(id: String)
    suspend fun localDeleteMarkdownProduct(id: String)
    /**
     * Takes integer markdown ids, unlike the string ids of the product methods, and returns a
     * nullable string.
     */
    suspend fun deleteMarkdowns(ids: List<Int>): String?
    suspend fun updateMarkdownProducts()
    suspend fun addOrUpdateMarkdownProduct(gkProduct: GKProduct, barcode: Barcode?): MarkdownTypedProduct
    /**
     * Unlike addOrUpdateMarkdownProduct, it receives no Barcode, only a flag saying whether the
     * scanned code was a CIS or an alcohol stamp.
     */
    suspend fun addOrUpdateMarkdownProductWithoutQr(
        gkProduct: GKProduct,
        scannedBarcodeIsCisOrAlcoholStamp: Boolean
    ): MarkdownTypedProduct
    suspend fun generateFakeCis(plu:String):String?
    suspend fun markdownCisesCheck(cis:String)
    suspend fun alcoholStampCheck(plu:String, alcoholStamp: String)
    /**
     * cis may be null; removalType selects the kind of removal.
     */
    suspend fun deleteCisFromMarkdown(plu:String, markdownId: Int, cis: String?, removalType: CisRemovalType)
}
