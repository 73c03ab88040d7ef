package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Stops the repository when the employee number changes after one has been seen.
 */
internal class EmployeeNumberCollector(
    private val previousEmployeeNumber: Ref.ObjectRef<String?>,
    val impl: DigitalCoreTaskRepositoryImpl
) : FlowCollector<String?> {
    override suspend fun emit(employeeNumber: String?) {
        // Only a change away from a non-null number stops the repository, so the first value never
        // does. A change to null also stops it.
        if (previousEmployeeNumber.element != null && employeeNumber != previousEmployeeNumber.element) {
            impl.stop()
        }
        // Stored after the check. A null resets this, so the next number does not stop anything.
        previousEmployeeNumber.element = employeeNumber
    }
}
