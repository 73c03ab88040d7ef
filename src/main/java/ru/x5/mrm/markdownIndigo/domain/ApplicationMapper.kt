/*
 * Builds one full application model from a pair of an application wrapper and the list of approval
 * steps, plus a provider that classifies product comments. invoke copies the header fields,
 * converts the state through ApplicationStatesMapper, then hands products to mapProducts and
 * approvals to mapApprovals. Products keep the wrapper's order, while approvals follow the order
 * of the step list. A null application state throws on the force-unwrap.
 */
package ru.x5.mrm.markdownIndigo.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductPromotionEntity
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoApplicationApprovalWrapper
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoApplicationWithProductsWrapper
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoProductWrapper
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.markdownIndigo.provider.MarkdownIndigoProvider

/** Маппер для создания [MarkdownApplication] */
internal object ApplicationMapper :
    (
    Pair<MarkdownIndigoApplicationWithProductsWrapper, List<MarkdownIndigoApplicationApprovalStepEntity>>,
    MarkdownIndigoProvider,
) -> MarkdownApplication {

    /**
     * @param pair заявка на уценку с полями и шаги согласования
     * @param provider провайдер для определения типа комментария
     * @return модель заявки на уценку
     */
    override fun invoke(
        pair: Pair<MarkdownIndigoApplicationWithProductsWrapper, List<MarkdownIndigoApplicationApprovalStepEntity>>,
        provider: MarkdownIndigoProvider,
    ) = MarkdownApplication(
        id = pair.first.application.id,
        creationDate = pair.first.application.createdAt,
        state = ApplicationStatesMapper.mapApplicationState(entity = pair.first.state!!),
        extId = pair.first.application.extId,
        products = mapProducts(pair.first.products, provider),
        approvals = mapApprovals(pair.first.approvals, pair.second),
    )

    /**
     * Maps each product wrapper one-to-one; commentType is derived from the comment text through
     * the provider, and shelfLife is always null for stored products.
     */
    private fun mapProducts(
        products: List<MarkdownIndigoProductWrapper>,
        provider: MarkdownIndigoProvider
    ) = products.map {
        // ProductUnit.valueOf throws IllegalArgumentException when the stored unit string matches
        // no constant name, while a missing product state simply stays null.
        MarkdownApplicationProduct(
            id = it.product.id,
            name = it.product.name,
            plu = it.product.plu,
            photoUrl = it.product.photoUrl,
            categoryName = it.product.categoryName,
            expirationDate = it.product.expirationDate,
            shelfLife = null,
            unit = ProductUnit.valueOf(it.product.unit),
            stock = it.product.stock,
            currentPrice = it.product.currentPrice,
            newPrice = it.product.newPrice,
            markdownQuantity = it.product.quantity,
            markdownPercent = it.product.percent,
            commentType = provider.getCommentTypeFromComment(it.product.comment),
            comment = it.product.comment,
            state = it.state?.let { s ->
                MarkdownApplicationProductState(
                    id = s.id,
                    name = s.name,
                    type = s.type
                )
            },
            oldStock = it.product.oldStock,
            oldCurrentPrice = it.product.oldCurrentPrice,
            promo = mapPromotionType(it.promotion)
        )
    }

    /**
     * Produces one entry per step in second, so a step with no recorded approval still appears
     * with null state and date. If several approvals share a stepId, only the first is used.
     * Approvals whose stepId matches no step are dropped.
     */
    private fun mapApprovals(
        approvals: List<MarkdownIndigoApplicationApprovalWrapper>,
        second: List<MarkdownIndigoApplicationApprovalStepEntity>
    ) = second.map { approvalStep ->
        val approval = approvals.firstOrNull { it.approval.stepId == approvalStep.id }
        MarkdownApproval(
            step = MarkdownApprovalStep(
                id = approvalStep.id,
                name = approvalStep.name
            ),
            state = approval?.let {
                MarkdownApplicationState(
                    id = it.state.id,
                    name = it.state.name,
                    shortName = it.state.shortName,
                    type = it.state.type
                )
            },
            date = approval?.approval?.date
        )
    }

    /**
     * Translates the stored numeric type into a PromotionType. Codes 0 PROMO, 1 CARD and 2 BfPs
     * carry only the price, 3 adds m and n, and 4 adds n and discountPercent. A null promotion or
     * any other code, for example 5, yields null.
     */
    private fun mapPromotionType(promotion: MarkdownIndigoApplicationProductPromotionEntity?) =
        promotion?.let { entity ->
            when (entity.type) {
                0 -> PromotionType.PROMO(entity.price)
                1 -> PromotionType.CARD(entity.price)
                2 -> PromotionType.BfPs(entity.price)
                3 -> PromotionType.MplusN(
                    m = entity.m,
                    n = entity.n,
                    price = entity.price
                )

                4 -> PromotionType.IR(
                    n = entity.n,
                    discountPercent = entity.discountPercent,
                    price = entity.price
                )

                else -> null
            }
        }

}
