package ru.x5.mrm.actsDisagreement.sections.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ответ от бекенда
 */
@Serializable
class ActDisagreementSectionsResponse(
    @SerialName("quantityOfNotReleasedQualityTypeDocs")
    val qualityCount: Int,
    @SerialName("quantityOfNotReleasedQuantityTypeDocs")
    val quantityCount: Int,
    @SerialName("quantityOfNeedInputShelfLifeDocs")
    val shelfLifeCount: Int,
)
