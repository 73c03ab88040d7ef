/*
 * Loads document counts for disagreement acts in opened statuses and returns them as the domain
 * model. Because it is a suspend function type, callers invoke it directly. It sends the names of
 * OPENED-type statuses through the repository and copies the three response counts unchanged.
 */
package ru.x5.mrm.actsDisagreement.sections.domain

import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementTypeStatus
import ru.x5.mrm.actsDisagreement.sections.data.ActDisagreementSectionsRepository

class GetActDisagreementCountsUseCase(
    private val repository: ActDisagreementSectionsRepository,
) : suspend () -> ActDisagreementCounts {

    override suspend operator fun invoke(): ActDisagreementCounts {
        val openedStatusList = ActDisagreementStatus.getListByType(
            ActDisagreementTypeStatus.OPENED,
        ).map { it.name }
        val countsDTO = repository.getCounts(openedStatusList.toTypedArray())

        return ActDisagreementCounts(
            qualityCount = countsDTO.qualityCount,
            quantityCount = countsDTO.quantityCount,
            shelfLifeCount = countsDTO.shelfLifeCount,
        )
    }

}
