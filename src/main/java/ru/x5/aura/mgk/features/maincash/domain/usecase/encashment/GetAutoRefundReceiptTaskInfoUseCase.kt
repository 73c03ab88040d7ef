/*
 * Looks up the state of an auto-refund fiscalisation task by its numeric id through the
 * repository.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase.encashment

import ru.x5.aura.mgk.features.maincash.domain.model.encashment.AutoRefundReceiptTask
import ru.x5.aura.mgk.features.maincash.domain.repository.encashment.EncashmentRepository

/**
 * Сценарий получения информации по фискализационной задаче автовозврата.
 */
class GetAutoRefundReceiptTaskInfoUseCase(
    private val repository: EncashmentRepository,
) {
    /**
     * taskId is passed on with no range check. The repository decides how an unknown id is
     * handled.
     */
    suspend operator fun invoke(taskId: Int): AutoRefundReceiptTask {
        return repository.getAutoRefundReceiptTaskInfo(taskId)
    }
}
