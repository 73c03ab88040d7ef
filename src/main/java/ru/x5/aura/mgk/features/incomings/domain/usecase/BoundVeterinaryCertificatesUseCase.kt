package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

internal class BoundVeterinaryCertificatesUseCase(
    private val repository: IncomingsRepository
) {

    /**
     * Привязать сертификаты к позиции
     *
     * @param incomingId ID приёмки
     * @param positionId ID позиции
     * @param certificateIdsToBind идентификаторы сертификатов, которые необходимо связать
     * @param certificateIdsToUnbind идентификаторы сертификатов, которые необходимо отвязать
     * @param forceBindEvsd признак того, что ЭВСД привязывается принудительно
     */
    suspend operator fun invoke(
        incomingId: Long,
        positionId: String,
        certificateIdsToBind: List<String>,
        certificateIdsToUnbind: List<String>,
        forceBindEvsd: Boolean
    ) {
        // Bind and unbind IDs go out in a single repository call rather than two separate ones,
        // and forceBindEvsd is passed through unchanged.
        repository.boundVeterinaryCertificates(
            incomingId = incomingId,
            positionId = positionId,
            certificateIdsToBind = certificateIdsToBind,
            certificateIdsToUnbind = certificateIdsToUnbind,
            forceBindEvsd = forceBindEvsd
        )
    }
}
