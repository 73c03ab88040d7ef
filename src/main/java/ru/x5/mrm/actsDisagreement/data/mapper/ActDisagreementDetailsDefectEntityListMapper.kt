/*
 * Maps each position to a defect entity that carries the same act id, keeping order and size. An
 * empty list yields an empty list.
 */
package ru.x5.mrm.actsDisagreement.data.mapper

import ru.x5.mrm.actsDisagreement.data.response.ActDisagreementPositionResponse
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity

object ActDisagreementDetailsDefectEntityListMapper :
    (Long, List<ActDisagreementPositionResponse>) -> List<ActDisagreementDefectEntity> {

    override fun invoke(
        actId: Long,
        responses: List<ActDisagreementPositionResponse>
    ): List<ActDisagreementDefectEntity> =
        responses.map { ActDisagreementDetailsDefectEntityMapper.invoke(actId, it) }
}
