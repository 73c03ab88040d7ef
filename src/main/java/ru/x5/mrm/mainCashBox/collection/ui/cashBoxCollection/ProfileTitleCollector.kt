package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.una.features.employees.common.domain.model.Employee

/**
 * Класс, который передаёт обновлённый профиль во вью-модель и обновляет заголовок экрана.
 *
 * @param model вью-модель
 */
internal class ProfileTitleCollector(private val model: CashBoxCollectionViewModel) : FlowCollector<Employee?> {
    /**
     * A null profile is forwarded as well, so the flow and the title both receive it. The flow
     * gets the value before the new title is posted.
     */
    override suspend fun emit(value: Employee?) {
        model.profileFlow.emit(value)
        model.postUiState(model.stateManager.updateTitle(value))
    }
}
