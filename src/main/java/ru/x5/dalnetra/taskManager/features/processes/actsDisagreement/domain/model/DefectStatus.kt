package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

@Deprecated("")
enum class DefectStatus {
    OPEN,
    PROCESS,
    PART,
    APPR,
    REJECTED,
    FIN,
    DEL;

    companion object {
        // Case-insensitive lookup by name; unknown or null values fall back to OPEN
        fun of(value: String?): DefectStatus {
            // uppercase() ignores the device locale, so "appr" matches APPR on any device.
            val status = DefectStatus.entries.find { it.name == value?.uppercase() }
            return status ?: OPEN
        }
    }
}
