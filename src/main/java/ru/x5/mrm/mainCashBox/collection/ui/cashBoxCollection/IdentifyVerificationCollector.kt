/*
 * Turns each non-null employee profile from a flow into a route event that shows the identity
 * confirmation bottom sheet.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.CashBoxCollectionRouteEvent
import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationBottomSheetData
import ru.x5.una.features.employees.common.domain.model.Employee

/**
 * Класс, который показывает диалог подтверждения личности сотрудника по данным профиля.
 *
 * @param model вью-модель
 */
internal class IdentifyVerificationCollector(private val model: CashBoxCollectionViewModel) : FlowCollector<Employee?> {

    override suspend fun emit(value: Employee?) {
        // A null profile, such as the initial value of profileFlow, emits nothing.
        value?.let {
            // Missing first or last names become empty strings in the full name, while the raw
            // nullable names pass through separately.
            val bottomSheetData = it.run {
                IdentifyVerificationBottomSheetData(
                    employeePhoto = photo,
                    employeeName = makeFullName(firstName.orEmpty(), lastName.orEmpty(), middleName),
                    employeeUsername = username,
                    employeeFirstName = firstName,
                    employeeLastName = lastName,
                    employeePosition = position,
                )
            }
            // Posts once per collected profile, so each new profile shows the sheet again.
            model.postRouteEvent(
                CashBoxCollectionRouteEvent.ShowIdentifyVerificationDialog(
                    bottomSheetData
                )
            )
        }
    }
}
