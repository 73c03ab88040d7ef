/*
 * Works as a plain function that turns a GK RSL status response into the domain RSLStatus. Scalar
 * fields are copied as they are, and the calculation state is resolved through RSLState.of.
 */
package ru.x5.mrm.acceptance.data.acceptance

import ru.x5.mrm.acceptance.domain.acceptance.RSLState
import ru.x5.mrm.acceptance.domain.acceptance.RSLStatus
import ru.x5.mrm.acceptance.domain.acceptance.RslData
import ru.x5.mrm.acceptance.domain.acceptance.RslStatusDetails
import ru.x5.mrm.gk.model.rslStatus.RSLStatusResponse

object RSLResponseToStatusMapper : (RSLStatusResponse) -> RSLStatus {
  override fun invoke(r: RSLStatusResponse): RSLStatus = RSLStatus(
    calculationState = RSLState.of(r.calculationState),
    message = r.message,
    newCorrectedQuantity = r.newCorrectedQuantity,
    rslData = r.rslData?.let {
      // A null rslData, or a null nested status, stays null instead of becoming an empty object.
      RslData(
        rslPercents = it.rslPercents,
        rslStatus = it.rslStatus?.let { status ->
          RslStatusDetails(
            code = status.code,
            comment = status.comment
          )
        },
        rslId = it.rslId
      )
    }
  )
}
