/*
 * Turns a data-layer task type into the domain task type. The type code goes through a private
 * one-to-one lookup, while name and description are copied unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataTaskType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationTaskType

internal object TaskTypeMapper {

    /**
     * Only typeCode is converted. The domain type is built positionally, so code, name and
     * description must stay in the constructor's order.
     */
    operator fun invoke(
        data: DataTaskType
    ): UnaMigrationTaskType = UnaMigrationTaskType(
        mapType(data.typeCode),
        data.name,
        data.description
    )

    /**
     * Each data type code maps to the domain code of the same name, UNKNOWN included. With no else
     * branch, a newly added data code will not compile until it gets its own branch here.
     */
    private fun mapType(
        data: DataTaskType.TypeCode
    ): UnaMigrationTaskType.TypeCode = when (data) {
        DataTaskType.TypeCode.CHECK_SHELF -> UnaMigrationTaskType.TypeCode.CHECK_SHELF
        DataTaskType.TypeCode.TAG_UPDATE -> UnaMigrationTaskType.TypeCode.TAG_UPDATE
        DataTaskType.TypeCode.CHECK_EXPIRATION -> UnaMigrationTaskType.TypeCode.CHECK_EXPIRATION
        DataTaskType.TypeCode.STAFF -> UnaMigrationTaskType.TypeCode.STAFF
        DataTaskType.TypeCode.REGULAR_NIGHT -> UnaMigrationTaskType.TypeCode.REGULAR_NIGHT
        DataTaskType.TypeCode.REGULAR -> UnaMigrationTaskType.TypeCode.REGULAR
        DataTaskType.TypeCode.CO_TASK -> UnaMigrationTaskType.TypeCode.CO_TASK
        DataTaskType.TypeCode.MANUAL_TASK -> UnaMigrationTaskType.TypeCode.MANUAL_TASK
        DataTaskType.TypeCode.POLL_TASK -> UnaMigrationTaskType.TypeCode.POLL_TASK
        DataTaskType.TypeCode.NEW_PLANOGRAM -> UnaMigrationTaskType.TypeCode.NEW_PLANOGRAM
        DataTaskType.TypeCode.DTO_TASK -> UnaMigrationTaskType.TypeCode.DTO_TASK
        DataTaskType.TypeCode.SIMPLE_TASK -> UnaMigrationTaskType.TypeCode.SIMPLE_TASK
        DataTaskType.TypeCode.UNKNOWN -> UnaMigrationTaskType.TypeCode.UNKNOWN
    }

}
