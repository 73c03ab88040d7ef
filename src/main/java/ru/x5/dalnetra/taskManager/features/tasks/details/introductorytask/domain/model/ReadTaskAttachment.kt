package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model

/** Вложение/обложка чтива и инструктажа. */
data class ReadTaskAttachment(
    val id: String,
    val url: String,
    val name: String,
    val format: String,
    val mimeType: String,
) {
    /** Excel-файл по формату или по расширению имени. */
    val isXls: Boolean get() = normalizedExtension(format) in XLS_FORMATS ||
        normalizedExtension(name.substringAfterLast('.', "")) in XLS_FORMATS

    /** Можно ли показать файл во встроенном просмотрщике. */
    val isPreviewable: Boolean get() = !isXls

    /** Можно ли распечатать файл. */
    val isPrintable: Boolean get() = !isXls

    /** Тип файла: формат, а если он пуст — расширение имени. */
    val fileType: String
        get() = normalizedExtension(format).ifEmpty {
            // Used only when format is blank: "Report.PDF" gives "pdf"; a name without a dot gives
            // an empty type.
            normalizedExtension(name.substringAfterLast('.', ""))
        }

    companion object {
        /**
         * Entries stay lowercase without dots because both sides pass through normalizedExtension;
         * any match turns off preview and printing.
         */
        private val XLS_FORMATS = setOf("xlsx", "xlsm", "xls", "xlsb")

        /**
         * Нормализует расширение: без пробелов по краям, без ведущей точки, в нижнем регистре.
         */
        private fun normalizedExtension(raw: String): String = raw.trim().removePrefix(".").lowercase()
    }
}
