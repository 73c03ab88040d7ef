package ru.x5.mrm.acceptance.domain.acceptance

import java.time.LocalDateTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.mrm.acceptance.data.acceptance.AcceptanceRepository

/*
 * Класс бизнес-логики (экран приемки)
 * */
class AcceptanceInteractor(
    private val repository: AcceptanceRepository,
) {
    /**
     * Every emission from the repository is mapped by EntityToAcceptanceDataMapper, so this flow
     * ends or fails exactly when the repository's flow does.
     */
    fun subscribeOnItem(itemId: String): Flow<AcceptanceData> {
        return repository
            .subscribeOnPositionWithArrivalWrapper(
                itemId,
            ).map(EntityToAcceptanceDataMapper)
    }

    /**
     * Nullable arguments are forwarded unchanged; null handling is left to the repository.
     */
    suspend fun updatePositionQuantity(
        arrivalId: Long,
        positionId: String,
        quantity: Float?,
        returnReasonIdAvailable: Boolean,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime?,
        rslData: RslData?,
    ) {
        // Arguments are positional and three share type Float?, so swapping quantity and
        // returnQuantity still compiles; keep the order aligned with the repository signature.
        repository.updatePositionQuantity(
            arrivalId,
            positionId,
            quantity,
            returnReasonIdAvailable,
            returnQuantity,
            expirationDateTime,
            rslData,
        )
    }

    /**
     * @param arrivalId идентификатор прихода.
     * @param positionId идентификатор позиции (без учета benchOrPalletBarcode).
     * @param quantity принятое кол-во.
     * @param expirationDateTime срок годности, если expirationTimeAvailable == true, то с учетом
     * времени (есть boolean isExpirationTimeAvailable.
     * @param isZeroQuantityNotAcceptedBecauseRslIsLow была ли полностью отклонена поставка (ноль
     * заказанного значения)? Если да, не отображаем ошибку о невозможности подтверждения полного
     * отклонения.
     * @param hasUserConfirmedRslIsLessAllowedValue подтвердил ли пользователь возможность
     * принимать поставку, если RSL меньше разрешенного.
     * @param doesLowRslPercentWantToAcceptPosition хочет ли пользователь принять продукцию, если
     * RSL меньше указанного в товаре процента.
     */
    suspend fun getRSLStatus(
        arrivalId: Long,
        positionId: String,
        quantity: Float,
        expirationDateTime: LocalDateTime?,
        isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean? = null,
        hasUserConfirmedProductAcceptanceWillBeProhibited: Boolean? = null,
        hasUserConfirmedRslIsLessAllowedValue: Boolean? = null,
        doesLowRslPercentWantToAcceptPosition: Boolean? = null,
    ): RSLStatus =
        repository.getRSLStatus(
            arrivalId,
            positionId,
            quantity,
            expirationDateTime,
            isZeroQuantityNotAcceptedBecauseRslIsLow,
            hasUserConfirmedProductAcceptanceWillBeProhibited,
            hasUserConfirmedRslIsLessAllowedValue,
            doesLowRslPercentWantToAcceptPosition,
        )
}
