package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request

enum class ShipmentRequestAffordance {
    PRINT,
    RELEASE,
    SPLIT,
    CONFIRM,
    RESET_ERRORS,
    CREATE,
    INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM,
    SHOW_PACKAGE_UOM_DIALOG;

    companion object {
        // Codes may come with hyphens where the enum names use underscores.
        fun of(code: String?): ShipmentRequestAffordance? {
            // A null or unmatched code gives null; for example "reset-errors" maps to
            // RESET_ERRORS.
            return entries.find {
                code?.replace("-", "_")?.uppercase() == it.name.uppercase()
            }
        }
    }
}
