package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

/**
 * Unlike the other stamp-clearing use cases, this one passes the stamp value itself, so the
 * repository can target that single stamp.
 */
internal class ClearPositionOneExciseStampUseCase(
    private val repository: IncomingsRepository
) {

    /**
     * Удалить одну конкретную сканированную марку
     *
     * @param incomingId ID приёмки
     * @param positionId ID позиции
     * @param stamp сама марка маркировки, которую необходимо удалить
     */
    suspend operator fun invoke(
        incomingId: Long,
        positionId: String,
        stamp: String
    ) = repository.clearExternalPositionOneExiceStamp(
        incomingId = incomingId,
        positionId = positionId,
        stamp = stamp
    )
}
