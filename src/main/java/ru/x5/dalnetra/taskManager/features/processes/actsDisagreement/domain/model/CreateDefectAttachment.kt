package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

/**
 * модель вложения для создания дефекта
 *
 * @param id  ID вложения (не нужен при создании)
 * @param photoPath путь к файлу на устройстве
 * @param sizeBytes размер файла в байтах
 */
@Deprecated("")
data class CreateDefectAttachment(
    val photoPath: String,
    val sizeBytes: Long,
    val id: Long? = null,
)
