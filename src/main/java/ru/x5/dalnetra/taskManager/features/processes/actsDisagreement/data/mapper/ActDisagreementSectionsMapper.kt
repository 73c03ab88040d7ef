/*
 * Converts the section counters between the API transfer object and the domain model in both
 * directions. Both functions copy the quality, quantity and shelf-life counts unchanged, so
 * converting one way and back gives equal counts.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationActDisagreementSectionsResponseDto
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementSectionsResponse

internal object ActDisagreementSectionsMapper {

    fun toDomain(dto: UnaMigrationActDisagreementSectionsResponseDto): UnaMigrationActDisagreementSectionsResponse = UnaMigrationActDisagreementSectionsResponse(
        qualityCount = dto.qualityCount,
        quantityCount = dto.quantityCount,
        shelfLifeCount = dto.shelfLifeCount
    )

    fun toDto(domain: UnaMigrationActDisagreementSectionsResponse): UnaMigrationActDisagreementSectionsResponseDto = UnaMigrationActDisagreementSectionsResponseDto(
        qualityCount = domain.qualityCount,
        quantityCount = domain.quantityCount,
        shelfLifeCount = domain.shelfLifeCount
    )
}
