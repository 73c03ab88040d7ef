package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

const val EMPTY_DOCUMENT_ID_MESSAGE_INFO_INFO = "Документ не найден в системе GK"
const val EMPTY_PRODUCT_MESSAGE_INFO = "Товар не найден в системе GK"
const val WORK_WITH_EXPIRATION_DATE = "Отработка СГ"

/**
 * Kept as a String, not an Int, so any comparison against it is textual.
 */
const val DEFAULT_DEFECT_CODE = "963"
const val DEFAULT_DEFECT_NAME = "Потери по истеч. срока годности"
const val DEFAULT_WRITE_OFF_NAME = "Списание неалкогольной продукции"
