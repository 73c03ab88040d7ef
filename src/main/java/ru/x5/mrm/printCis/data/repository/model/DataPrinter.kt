package ru.x5.mrm.printCis.data.repository.model

/**
 * A printer the remarking task can print on, as the repository hands it on: its name, kind and whether it is the
 * default one (null when the backend does not say).
 */
data class DataPrinter(
    val name: String,
    val type: DataPrinterType,
    val isDefault: Boolean?
)
