/*
 * Turns a domain markdown product into the parameter model for the scan screen. Each of the six
 * kinds maps to the subtype with the same name, and fields are copied one to one without any
 * change. Every branch carries product and markdownRestrictions, and the other fields belong to
 * one kind only.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.UiMarkdownTypedProductParam

/**
 * A stateless object with an operator invoke, so callers write MarkdownTypedProductMapper(data) as
 * if it were a function.
 */
object MarkdownTypedProductMapper {
    operator fun invoke(data: MarkdownTypedProduct): UiMarkdownTypedProductParam {
        // This when is an expression with no else, so it must cover every subtype; adding a new
        // MarkdownTypedProduct kind stops compilation until a branch is added here.
        return when (data) {
            is MarkdownTypedProduct.AlcoholProduct -> {
                UiMarkdownTypedProductParam.AlcoholProduct(
                    product = data.product,
                    markdownRestrictions = data.markdownRestrictions,
                    scannedStamps = data.scannedStamps
                )
            }

            is MarkdownTypedProduct.AlcoholSetProduct -> {
                // The scanned sets are passed through whole; unlike UiTypedProductMapper, nothing
                // here counts completed or partial sets.
                UiMarkdownTypedProductParam.AlcoholSetProduct(
                    product = data.product,
                    markdownRestrictions = data.markdownRestrictions,
                    stampsInSetSize = data.stampsInSetSize,
                    scannedStampsInSets = data.scannedStampsInSets
                )
            }

            is MarkdownTypedProduct.PieceMarkedProduct -> {
                // A piece marked product carries the full list of scanned cises plus the
                // expiration data list, not just counts.
                UiMarkdownTypedProductParam.PieceMarkedProduct(
                    product = data.product,
                    markdownRestrictions = data.markdownRestrictions,
                    scannedCises = data.scannedCises,
                    isCisRequired = data.isCisRequired,
                    expirationDate = data.expirationDate,
                    markedProductWithExpirationDateList = data.markedProductWithExpirationDateList
                )
            }

            is MarkdownTypedProduct.PieceProduct -> {
                UiMarkdownTypedProductParam.PieceProduct(
                    product = data.product,
                    markdownRestrictions = data.markdownRestrictions,
                    quantity = data.quantity
                )
            }

            is MarkdownTypedProduct.WeightMarkedProduct -> {
                // A weight marked product holds a single scannedCis rather than a list, along with
                // the flag saying the expiration date must be entered by the user.
                UiMarkdownTypedProductParam.WeightMarkedProduct(
                    product = data.product,
                    markdownRestrictions = data.markdownRestrictions,
                    quantity = data.quantity,
                    isCisRequired = data.isCisRequired,
                    scannedCis = data.scannedCis,
                    expirationDate = data.expirationDate,
                    expirationDateUserInputRequired = data.expirationDateUserInputRequired
                )
            }

            is MarkdownTypedProduct.WeightProduct -> {
                UiMarkdownTypedProductParam.WeightProduct(
                    product = data.product,
                    markdownRestrictions = data.markdownRestrictions,
                    quantity = data.quantity
                )
            }
        }
    }
}
