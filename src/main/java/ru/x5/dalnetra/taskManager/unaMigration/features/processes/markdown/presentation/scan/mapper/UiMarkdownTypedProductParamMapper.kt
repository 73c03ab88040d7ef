/*
 * Turns a scan-screen product parameter into the matching domain MarkdownTypedProduct, with one
 * branch per product kind. Each branch copies product and markdownRestrictions, plus the fields
 * only that kind has. No value is changed or checked along the way.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.UiMarkdownTypedProductParam

/**
 * A stateless object, so callers use it like a function: UiMarkdownTypedProductParamMapper(param).
 */
object UiMarkdownTypedProductParamMapper {

    /**
     * Declared as operator invoke so the object can be called directly. The result always has the
     * same kind name as its input. For example, a WeightProduct param with quantity 1.5 gives
     * MarkdownTypedProduct.WeightProduct with quantity 1.5.
     */
    operator fun invoke(data: UiMarkdownTypedProductParam): MarkdownTypedProduct {
       // The when is an expression with no else branch, so it compiles only while every subtype of
       // UiMarkdownTypedProductParam has a branch here. A new subtype needs a new case.
       return when (data) {
            is UiMarkdownTypedProductParam.AlcoholProduct -> MarkdownTypedProduct.AlcoholProduct(
                product = data.product,
                markdownRestrictions = data.markdownRestrictions,
                scannedStamps = data.scannedStamps)

            is UiMarkdownTypedProductParam.AlcoholSetProduct -> MarkdownTypedProduct.AlcoholSetProduct(
                product = data.product,
                markdownRestrictions = data.markdownRestrictions,
                stampsInSetSize = data.stampsInSetSize,
                scannedStampsInSets = data.scannedStampsInSets)

            is UiMarkdownTypedProductParam.PieceMarkedProduct -> MarkdownTypedProduct.PieceMarkedProduct(
                product = data.product,
                markdownRestrictions = data.markdownRestrictions,
                scannedCises = data.scannedCises,
                isCisRequired = data.isCisRequired,
                expirationDate = data.expirationDate,
                markedProductWithExpirationDateList = data.markedProductWithExpirationDateList)

            is UiMarkdownTypedProductParam.PieceProduct -> MarkdownTypedProduct.PieceProduct(
                product = data.product,
                markdownRestrictions = data.markdownRestrictions,
                quantity = data.quantity)

            is UiMarkdownTypedProductParam.WeightMarkedProduct -> MarkdownTypedProduct.WeightMarkedProduct(
                product = data.product,
                markdownRestrictions = data.markdownRestrictions,
                isCisRequired = data.isCisRequired,
                scannedCis = data.scannedCis,
                quantity = data.quantity,
                expirationDate = data.expirationDate,
                expirationDateUserInputRequired = data.expirationDateUserInputRequired,
            )

            is UiMarkdownTypedProductParam.WeightProduct -> MarkdownTypedProduct.WeightProduct(
                product = data.product,
                markdownRestrictions = data.markdownRestrictions,
                quantity = data.quantity)
        }
    }

}
