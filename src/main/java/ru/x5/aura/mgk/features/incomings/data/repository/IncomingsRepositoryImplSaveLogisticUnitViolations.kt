package ru.x5.aura.mgk.features.incomings.data.repository

import ru.x5.aura.mgk.features.incomings.data.api.model.ViolationRequest
import ru.x5.aura.mgk.features.incomings.domain.model.Violation

/**
 * Отправка списка нарушений для ТЕ на сервер.
 * @param violations - список нарушений для ТЕ
 * @param incomingId - идентификатор входящей поставки
 * */
internal suspend fun IncomingsRepositoryImpl.saveLogisticUnitViolations(
    violations: List<Violation>,
    incomingId: Long,
) {
    // A violation whose count is null is sent with quantity 0. The list is mapped one to one, so
    // duplicates or an empty list pass through.
    api.saveLogisticUnitViolations(
        incomingId = incomingId,
        violations = violations.map { ViolationRequest(name = it.name, count = it.count ?: 0) },
    )
}
