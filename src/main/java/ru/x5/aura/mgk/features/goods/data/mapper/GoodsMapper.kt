/*
 * Turns a full goods response from the API into the domain Goods model. map copies most fields
 * directly, hands barcode decoding to the injected ExtendedInfoFromBarcodeMapper, and turns
 * missing flags and counts into false or 0. Promo data goes through convertPromoInfo in the
 * companion. It resolves the CPD type once and passes it to one builder per promo kind, and each
 * builder returns a value only when the type is its own kind and its required fields are present.
 * Date strings are parsed with parseDate, and nothing here catches a parse failure, so a malformed
 * date makes the whole mapping throw.
 */
package ru.x5.aura.mgk.features.goods.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goods.data.api.model.FullGoodsResponse
import ru.x5.aura.mgk.features.goods.data.api.model.PromoInfoResponse
import ru.x5.aura.mgk.features.goods.data.api.model.PromoInfoResponse.PromoIR
import ru.x5.aura.mgk.features.goods.data.api.model.PromoInfoResponse.PromoKO
import ru.x5.aura.mgk.features.goods.data.api.model.PromoInfoResponse.PromoMPlusN
import ru.x5.aura.mgk.features.goods.data.api.model.PromoInfoResponse.PromoPD
import ru.x5.aura.mgk.features.goods.domain.model.Goods
import ru.x5.aura.mgk.features.goods.domain.model.GoodsAffordances
import ru.x5.aura.mgk.features.goods.domain.model.MarkingCategory
import ru.x5.aura.mgk.features.goods.domain.model.PromoInfo
import ru.x5.aura.mgk.features.goods.domain.model.PromoInfo.CPDPromo

class GoodsMapper(private val infoFromBarcodeMapper: ExtendedInfoFromBarcodeMapper) :
    Mapper<FullGoodsResponse, Goods> {
    override fun map(t: FullGoodsResponse): Goods {
        return with(t) {
            // The barcode is paired with the unit-of-measure code resolved from the response. The
            // result is nullable, and when it is null shelfLifeTimestamp below is null too.
            val infoFromBarcode = infoFromBarcodeMapper.map(
                barcode to UomCode.getValueByCode(unitOfMeasureCode)
            )
            // eans drops any entry equal to the article itself, so article X with eanList [X, Y]
            // gives [Y]. Affordance names match GoodsAffordances values ignoring case, unknown
            // names are skipped, and an empty result becomes null rather than an empty list.
            // Missing termOfInsurance, createMarkdownAllowed, itemAllowedForSale and
            // canCreateMarkableMarkdownWithoutDatamatrix fall back to 0 or false.
            Goods(
                article = article,
                name = fullName,
                shortName = shortName,
                regularPrice = regularPrice,
                sellingPrice = sellingPrice,
                stock = stock,
                uomCode = UomCode.getValueByCode(unitOfMeasureCode),
                merchandiseGroupId = merchandiseGroupId,
                merchandiseGroupName = merchandiseGroupName,
                infoFromBarcode = infoFromBarcode,
                excisable = excisable,
                netWeight = netWeight,
                minMarkdownPrice = minMarkdownPrice,
                maxMarkdownPrice = maxMarkdownPrice,
                sizeOfAlcoholSet = sizeOfAlcoholSet,
                assortmentType = assortmentType,
                shelfLife = shelfLife,
                eans = eanList?.filterNot { it == article },
                promoInfo = convertPromoInfo(promoInfo),
                termOfInsurance = termOfInsurance ?: 0,
                shelfLifeTimestamp = infoFromBarcode?.expirationDateTime,
                createMarkdownAllowed = createMarkdownAllowed ?: false,
                multipackInfo = Goods.MultipackInfo.createOrNull(sizeOfMultipack, articleOfSingle),
                affordances = affordances?.mapNotNull { name ->
                    GoodsAffordances.values().find { it.value.equals(name, true) }
                }?.takeIf { it.isNotEmpty() },
                ingredient = Goods.Ingredient.createOrNull(
                    article = ingredientArticle,
                    ordinalUomCode = UomCode.getValueByCode(ingredientUnitOfMeasure),
                    stock = ingredientStock
                ),
                nextPromoInfo = Goods.NextPromoInfo.createOrNull(
                    type = Goods.NextPromoInfo.NextPromoType.getValueByCode(nextPromoType),
                    date = nextPromoDate?.let { parseDate(it) },
                ),
                itemAllowedForSale = itemAllowedForSale ?: false,
                canCreateMarkableMarkdownWithoutDatamatrix = canCreateMarkableMarkdownWithoutDatamatrix ?: false,
                markingCategory = MarkingCategory.getMarkingCategoryByName(markingCategory),
            )
        }
    }

    companion object {

        /**
         * Builds the domain promo block for map. A null response gives the promo info of
         * Goods.DEFAULT, never null.
         */
        fun convertPromoInfo(promoInfo: PromoInfoResponse?): PromoInfo {
            if (promoInfo == null) {
                return Goods.DEFAULT.promoInfo
            }

            // This value is shared by every builder below. Each builder compares it with one
            // specific CPDType constant, so when it is null none of them can produce a promo and
            // cpdInfo stays null.
            val cpdType = PromoInfo.CPDType.getCPDTypeByName(promoInfo.cpdInfo?.type)

            // The first promo kind that matches the CPD type wins
            var cpdPromo: CPDPromo? =
                getPromoMN(cpdType, promoInfo.cpdInfo?.promoMN)

            // The five builders test five different constants, so at most one of them can return a
            // value. Once one has, the later builders are not called.
            if (cpdPromo == null) {
                cpdPromo =
                    getPromoPD(cpdType, promoInfo.cpdInfo?.promoPD)
            }
            if (cpdPromo == null) {
                cpdPromo =
                    getPromoIR(cpdType, promoInfo.cpdInfo?.promoIR)
            }
            if (cpdPromo == null) {
                cpdPromo =
                    getPromoKO(cpdType, promoInfo.cpdInfo?.promoKO)
            }
            if (cpdPromo == null) {
                cpdPromo =
                    getPromoPS(cpdType, promoInfo.cpdInfo?.promoPS)
            }

            val stopperCode = PromoInfo.StopperTypecode
                .getStopperTypecodeByTypecode(promoInfo.stopperCode)
            // The raw type text is kept only when getCPDTypeByName returned null. When a CPDType
            // was resolved, undefinedPromoName is null.
            val undefinedPromo = promoInfo.cpdInfo?.type.takeIf { cpdType == null }
            val verificationPrice = promoInfo.verificationPrice

            val promoType = promoInfo.promoTypeInfo?.promoType
            // The result is NO_PROMO when either the info block or its promoType is missing.
            // Otherwise the type is wrapped with isPromo, which defaults to false.
            val promoTypeConverted =
                if (promoInfo.promoTypeInfo == null || promoType == null) {
                    PromoInfo.PromoType.NO_PROMO
                } else {
                    PromoInfo.PromoType(
                        promoType,
                        promoInfo.promoTypeInfo?.isPromo ?: false
                    )
                }

            val promoPrice = promoInfo.isPromoPrice
            val edlp = promoInfo.isEdlp
            val posPriceType =
                PromoInfo.PosPriceType.getPosTypeByName(promoInfo.posPriceType)
            // The response's selling-price expiration date is stored under the domain name
            // posPriceExpirationDate.
            val sellingPriceExpirationDate =
                promoInfo.sellingPriceExpirationDate?.let { parseDate(it) }
            return PromoInfo(
                stopperCode = stopperCode,
                verificationPrice = verificationPrice,
                undefinedPromoName = undefinedPromo,
                promoType = promoTypeConverted,
                isPromoPrice = promoPrice,
                isEdlp = edlp,
                cpdInfo = cpdPromo,
                posPriceType = posPriceType,
                posPriceExpirationDate = sellingPriceExpirationDate
            )
        }

        /**
         * Returns null when the block is absent, the type is not MN, or any of m, n or price is
         * missing. n is stored as quantity, cardPrice is passed through even when null, and
         * cardRequired defaults to false.
         */
        private fun getPromoMN(
            cpdType: PromoInfo.CPDType?,
            promoMN: PromoMPlusN?
        ): CPDPromo.PromoMN? {
            return promoMN
                ?.let {
                    if (
                        cpdType == PromoInfo.CPDType.MN
                        && promoMN.m != null
                        && promoMN.n != null
                        && promoMN.price != null
                    ) {
                        // The !! reads depend on the null checks in the condition just above.
                        CPDPromo.PromoMN(
                            m = promoMN.m!!,
                            price = promoMN.price!!,
                            quantity = promoMN.n!!,
                            cardPrice = promoMN.cardPrice,
                            expirationDate = promoMN.expirationDate?.let { parseDate(it) },
                            cardRequired = promoMN.cardRequired ?: false
                        )
                    } else {
                        null
                    }
                }
        }

        /**
         * Same pattern for PD. price, everyNth and discountPercent are all required, and everyNth
         * is stored as quantity.
         */
        private fun getPromoPD(
            cpdType: PromoInfo.CPDType?,
            promoPD: PromoPD?
        ): CPDPromo.PromoPD? {
            return promoPD
                ?.let {
                    if (
                        cpdType == PromoInfo.CPDType.PD
                        && promoPD.price != null
                        && promoPD.everyNth != null
                        && promoPD.discountPercent != null
                    ) {
                        CPDPromo.PromoPD(
                            discountPercent = promoPD.discountPercent!!,
                            price = promoPD.price!!,
                            quantity = promoPD.everyNth!!,
                            cardPrice = promoPD.cardPrice,
                            expirationDate = promoPD.expirationDate?.let { parseDate(it) },
                            cardRequired = promoPD.cardRequired ?: false
                        )
                    } else {
                        null
                    }
                }
        }

        /**
         * IR requires quantity, price and discountPercent, and returns null if any is missing or
         * the type differs.
         */
        private fun getPromoIR(
            cpdType: PromoInfo.CPDType?,
            promoIR: PromoIR?
        ): CPDPromo.PromoIR? {
            return promoIR
                ?.let {
                    if (
                        cpdType == PromoInfo.CPDType.IR
                        && promoIR.quantity != null
                        && promoIR.price != null
                        && promoIR.discountPercent != null
                    ) {
                        CPDPromo.PromoIR(
                            discountPercent = promoIR.discountPercent!!,
                            price = promoIR.price!!,
                            quantity = promoIR.quantity!!,
                            cardPrice = promoIR.cardPrice,
                            expirationDate = promoIR.expirationDate?.let { parseDate(it) },
                            cardRequired = promoIR.cardRequired ?: false
                        )
                    } else {
                        null
                    }
                }
        }

        /**
         * KO is the only block type here with no discount. Just quantity and price are required.
         */
        private fun getPromoKO(
            cpdType: PromoInfo.CPDType?,
            promoKO: PromoKO?
        ): CPDPromo.PromoKO? {
            return promoKO
                ?.let {
                    if (
                        cpdType == PromoInfo.CPDType.KO
                        && promoKO.quantity != null
                        && promoKO.price != null
                    ) {
                        CPDPromo.PromoKO(
                            price = promoKO.price!!,
                            quantity = promoKO.quantity!!,
                            cardPrice = promoKO.cardPrice,
                            expirationDate = promoKO.expirationDate?.let { parseDate(it) },
                            cardRequired = promoKO.cardRequired ?: false
                        )
                    } else {
                        null
                    }
                }
        }

        /**
         * Unlike the single-block builders, this one takes a list of steps. It needs type PS and a
         * list that is neither null nor empty.
         */
        private fun getPromoPS(
            cpdType: PromoInfo.CPDType?,
            promoPS: List<PromoInfoResponse.PromoPS>?
        ): CPDPromo.PromoPS? {
            return if (cpdType == PromoInfo.CPDType.PS && promoPS.isNullOrEmpty().not()) {
                CPDPromo.PromoPS(
                    steps = promoPS
                        ?.mapNotNull {
                            // Copying to a local val lets promotionStep be smart-cast after the
                            // null check, while the other fields still need !!.
                            val promotionStep = it.promotionStep
                            // Steps missing promotionStep, discountPercent or quantity are
                            // dropped, while price may be null. For example, three steps where one
                            // lacks quantity give a promo with two steps.
                            if (promotionStep != null && it.discountPercent != null && it.quantity != null) {
                                CPDPromo.PromoPSItem(
                                    promotionStep = promotionStep,
                                    discountPercent = it.discountPercent!!,
                                    price = it.price,
                                    quantity = it.quantity!!,
                                    cardPrice = it.cardPrice,
                                    expirationDate = it.expirationDate?.let { parseDate(it) }
                                )
                            } else {
                                null
                            }
                        }
                        ?.takeIf { it.isNotEmpty() } ?: return null,
                )
            } else {
                null
            }
        }

    }

}
