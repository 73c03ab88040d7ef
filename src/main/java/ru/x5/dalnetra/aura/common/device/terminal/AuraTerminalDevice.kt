package ru.x5.dalnetra.aura.common.device.terminal

/**
 * Реестр известных моделей терминалов.
 */
enum class AuraTerminalDevice {
    /** Bluebird EF 501 */
    BLUEBIRD_EF501,

    /** Bluebird EF 501R */
    BLUEBIRD_EF501R,

    /** Bluebird VF 550 */
    BLUEBIRD_VF550,

    /** M3Mobile SL10 */
    M3_SL10,

    /** M3Mobile SL20 */
    M3_SL20,

    /** Movfast S55 */
    MOVFAST_S55,

    /** SEUIC Cruise 1 */
    SEUIC_CRUISE1,

    /** SEUIC Cruise 2 */
    SEUIC_CRUISE2,

    /** Urovo DT50 */
    UROVO_DT50,

    /** Urovo DT50C */
    UROVO_DT50C,

    /** Zebra TC21 */
    ZEBRA_TC21,

    /** Zebra TC26 */
    ZEBRA_TC26;

    companion object {
        /** Определяет модель терминала по производителю и модели устройства. */
        internal fun defineDevice(
            manufacturer: String,
            model: String,
        ): AuraTerminalDevice? = when {
            // Both strings are compared exactly and case-sensitively. Any pair not listed,
            // including differently cased ones, returns null, and isPersonalDevice then treats the
            // Android device as a personal one.
            manufacturer == "Bluebird" && model == "EF501" -> BLUEBIRD_EF501
            manufacturer == "Bluebird" && model == "EF501R" -> BLUEBIRD_EF501R
            manufacturer == "Bluebird" && model == "VF550" -> BLUEBIRD_VF550
            // These model strings include the M3 prefix, unlike the enum names.
            manufacturer == "M3Mobile" && model == "M3SL10" -> M3_SL10
            manufacturer == "M3Mobile" && model == "M3SL20" -> M3_SL20
            manufacturer == "Movfast" && model == "S55" -> MOVFAST_S55
            manufacturer == "SEUIC" && model == "CRUISE1" -> SEUIC_CRUISE1
            manufacturer == "SEUIC" && model == "CRUISE2" -> SEUIC_CRUISE2
            manufacturer == "Urovo" && model == "DT50" -> UROVO_DT50
            manufacturer == "Urovo" && model == "DT50C" -> UROVO_DT50C
            // The manufacturer must equal the full two-word string.
            manufacturer == "Zebra Technologies" && model == "TC21" -> ZEBRA_TC21
            manufacturer == "Zebra Technologies" && model == "TC26" -> ZEBRA_TC26
            else -> null
        }
    }
}
