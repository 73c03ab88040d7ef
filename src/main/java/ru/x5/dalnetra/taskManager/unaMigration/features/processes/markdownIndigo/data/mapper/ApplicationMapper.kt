package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductPromotionEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationApprovalWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationWithProductsWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoProductWrapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProductState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApproval
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApprovalStep

internal object ApplicationMapper {

    /**
     * The step list, not the stored approvals, decides which approvals appear and in what order. A
     * null application state throws here.
     */
    operator fun invoke(
        pair: Pair<MarkdownIndigoApplicationWithProductsWrapper, List<MarkdownIndigoApplicationApprovalStepEntity>>
    ) = with(pair.first) {
        MarkdownApplication(
            id = application.id,
            creationDate = application.createdAt,
            state = ApplicationStatesMapper.mapApplicationState(state!!),
            extId = application.extId,
            products = mapProducts(products),
            approvals = mapApprovals(approvals, pair.second)
        )
    }

    private fun mapProducts(products: List<MarkdownIndigoProductWrapper>) = products.map { with(it) {
        // The two bare nulls are positional, so they fill whatever constructor parameters sit at
        // those places; reordering MarkdownApplicationProduct's parameters moves them without a
        // compile error.
        MarkdownApplicationProduct(
            id = product.id,
            name = product.name,
            plu = product.plu,
            photoUrl = product.photoUrl,
            categoryName = product.categoryName,
            expirationDate = product.expirationDate,
            null,
            unit = ProductUnit.valueOf(product.unit),
            stock = product.stock,
            currentPrice = product.currentPrice,
            newPrice = product.newPrice,
            markdownQuantity = product.quantity,
            markdownPercent = product.percent,
            comment = product.comment,
            null,
            state = state?.let {
                // A product with no state keeps a null state rather than a default.
                MarkdownApplicationProductState(
                    id = it.id,
                    name = it.name,
                    type = it.type
                )
            },
            oldStock = product.oldStock,
            oldCurrentPrice = product.oldCurrentPrice,
            promo = mapPromotionType(promotion)
        )
    } }

    /**
     * Yields exactly one entry per step, in step order. A step with no matching approval gets null
     * state and date; if several approvals share a step id, the first found is used.
     */
    private fun mapApprovals(
        approvals: List<MarkdownIndigoApplicationApprovalWrapper>,
        second: List<MarkdownIndigoApplicationApprovalStepEntity>
    ) = second.map{ approvalStep ->
        val approval = approvals.find{ it.approval.stepId == approvalStep.id }
        MarkdownApproval(
            step = MarkdownApprovalStep(approvalStep.id, approvalStep.name),
            state = approval?.let {
                MarkdownApplicationState(it.state.id,
                    it.state.name,
                    it.state.shortName,
                    it.state.type
                )
            },
            date = approval?.approval?.date
        )
    }

    /**
     * A missing promotion and an unrecognised type code both give null, so callers cannot tell
     * them apart.
     */
    private fun mapPromotionType(promotion: MarkdownIndigoApplicationProductPromotionEntity?): Promotion? =
        promotion?.let {
            when (it.type) {
                0 -> Promotion.Promo(
                    price = it.price,
                )
                1 -> Promotion.Card(
                    price = it.price,
                )
                2 -> Promotion.BfPs(
                    price = it.price,
                )
                // Only this variant and Ir read fields beyond price; the others ignore m, n and
                // discountPercent.
                3 -> Promotion.MplusN(
                    price = it.price,
                    m = it.m,
                    n = it.n,
                )
                4 -> Promotion.Ir(
                    price = it.price,
                    percent = it.discountPercent,
                    n = it.n
                )
                else -> null
            }
        }
}
