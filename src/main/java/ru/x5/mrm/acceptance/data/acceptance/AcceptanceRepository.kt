/*
 * Bridges the acceptance flow to a local arrival DAO and to the remote GK API. Reads come from the
 * DAO as a Flow with null emissions removed. Both suspend methods run on the IO dispatcher.
 * updatePositionQuantity may first fetch return reasons and then sends one position update.
 * getRSLStatus sends an RSL calculation request and converts the reply through
 * RSLResponseToStatusMapper.
 */
package ru.x5.mrm.acceptance.data.acceptance

import java.time.LocalDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

import ru.x5.mrm.acceptance.data.exception.NoReturnReasonsException
import ru.x5.mrm.acceptance.domain.acceptance.RSLStatus
import ru.x5.mrm.acceptance.domain.acceptance.RslData
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.entities.wrapper.PositionWithArrivalWrapper
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.position.RslDataRequest
import ru.x5.mrm.gk.model.position.RslStatusRequest
import ru.x5.mrm.gk.model.position.UpdatePositionRequest
import ru.x5.mrm.gk.model.rslStatus.RSLStatusRequest

class AcceptanceRepository(
  private val gkAuthApi: GkAuthApi,
  private val dao: ArrivalDao,
) {
  fun subscribeOnPositionWithArrivalWrapper(itemId: String): Flow<PositionWithArrivalWrapper> {
    // Collectors never receive null; any null emission from the DAO is dropped rather than
    // forwarded.
    return dao.subscribeOnPositionWithArrival(itemId).filterNotNull()
  }

  /**
   * Если принимаем брак, то обновляем номер причины возврата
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
    withContext(Dispatchers.IO) {
      // A reason is looked up only when returnReasonIdAvailable is true and returnQuantity is
      // above zero. For example, a returnQuantity of null or 0 gives a null reasonId without a
      // network call.
      val reasonId = if (returnReasonIdAvailable) returnQuantity.takeIf {
        it != null && it > 0
      }?.let {
        val returnReasons = gkAuthApi.getIncomingReturnReasons(arrivalId, positionId)

        when {
          // A null or empty reason list throws, so no update is sent. Otherwise the first reason
          // flagged isDefault is used, falling back to the first in the list.
          returnReasons.isNullOrEmpty() -> throw NoReturnReasonsException()
          else                          -> returnReasons.firstOrNull { it.isDefault == true }
            ?: returnReasons.first()
        }.id
      } else {
        null
      }

      // The list always holds this single position. Null quantity, expiration or rslData values
      // are passed through as null.
      gkAuthApi.updateIncomingPositions(
        arrivalId,
        listOf(
          UpdatePositionRequest(
            id = positionId,
            correctedQuantity = quantity,
            returnReasonId = reasonId,
            returnQuantity = returnQuantity,
            expirationDateTime = expirationDateTime?.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            rslData = rslData?.let { RslDataRequest(
              rslPercents = it.rslPercents,
              rslStatus = it.rslStatus?.let { RslStatusRequest(code = it.code, comment = it.comment) },
              rslId = it.rslId
            ) },
          )
        )
      )
    }
  }

  /**
   * Метод получения доп. информации по позиции у сервиса ГК.
   */
  suspend fun getRSLStatus(
    arrivalId: Long,
    positionId: String,
    quantity: Float,
    expirationDateTime: LocalDateTime?,
    isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean?,
    hasUserConfirmedProductAcceptanceWillBeProhibited: Boolean?,
    hasUserConfirmedRslIsLessAllowedValue: Boolean?,
    doesLowRslPercentWantToAcceptPosition: Boolean?,
  ): RSLStatus {
    return withContext(Dispatchers.IO) {
      RSLResponseToStatusMapper(
        gkAuthApi.calculateRSLStatus(
          arrivalId,
          positionId,
          RSLStatusRequest(
            correctedQuantity = quantity,
            expirationDateTime = expirationDateTime?.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS).orEmpty(),
            hasUserConfirmedRslIsLessAllowedValue = hasUserConfirmedRslIsLessAllowedValue,
            hasUserConfirmedProductAcceptanceWillBeProhibited = hasUserConfirmedProductAcceptanceWillBeProhibited,
            isZeroQuantityNotAcceptedBecauseRslIsLow = isZeroQuantityNotAcceptedBecauseRslIsLow,
            doesLowRslPercentWantToAcceptPosition = doesLowRslPercentWantToAcceptPosition
          )
        )
      )
    }
  }
}
