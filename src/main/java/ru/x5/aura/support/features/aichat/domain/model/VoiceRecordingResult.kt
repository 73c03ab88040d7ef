package ru.x5.aura.support.features.aichat.domain.model

/**
 * Результат записи голоса.
 *
 * @property filePath Путь к файлу аудио.
 * @property durationMillis Длительность записи в миллисекундах.
 * @property fileSizeBytes Размер файла в байтах.
 */
data class VoiceRecordingResult(
    val filePath: String,
    val durationMillis: Long = 0L,
    val fileSizeBytes: Long = 0L,
) {
    /**
     * Имя файла из пути.
     */
    val fileName: String
        get() = filePath.substringAfterLast("/")
}
