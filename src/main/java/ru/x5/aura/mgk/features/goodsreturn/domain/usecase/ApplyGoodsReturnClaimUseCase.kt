/*
 * Applies a goods-return claim after reading its flags. A releasable or unsplittable claim is
 * applied directly. Otherwise the claim is split, and the call then ends in a
 * GoodsReturnClaimException instead of returning a claim.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaimException
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class ApplyGoodsReturnClaimUseCase(
    private val goodsReturnRepository: GoodsReturnRepository,
) {
    private companion object {
        /**
         * A split that yields fewer claims than this is reported as DocumentCantBeReleased.
         */
        const val MIN_SPLIT_CLAIMS = 2
    }

    suspend operator fun invoke(claimId: Long): GoodsReturnClaim {
        val claim = goodsReturnRepository.getGoodsReturn(claimId)
        if (claim.canBeReleased) {
            return goodsReturnRepository.applyGoodsReturnClaim(claimId)
        } else {
            if (!claim.canBeSplit) {
                return goodsReturnRepository.applyGoodsReturnClaim(claimId)
            }

            val splitClaims = goodsReturnRepository.splitGoodsReturnClaim(claimId)
            // todo обработать более двух требований после разбивки

            return if (splitClaims.size >= MIN_SPLIT_CLAIMS) {
                // Example: a split returning three claims throws DocumentWasSplit with the
                // original number and only the first two new numbers. A null documentNumber
                // becomes an empty string.
                throw GoodsReturnClaimException.DocumentWasSplit(
                    claim.documentNumber.orEmpty(),
                    splitClaims[0].documentNumber.orEmpty(),
                    splitClaims[1].documentNumber.orEmpty(),
                )
            } else {
                throw GoodsReturnClaimException.DocumentCantBeReleased
            }
        }
    }
}
