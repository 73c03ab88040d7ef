package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

/**
 * тип позиций несогласия,
 * возможные значения:
 * <ul>
 *     <li> FROV - только маркированный товар </li>
 *     <li> NONFROV - только не маркированный товар </li>
 *     <li> MIXED - в несогласии имеется помаркированный и не маркированный товары </li>
 * </ul>
 */
@Deprecated("")
enum class ActPositionType {
    FROV, NONFROV, MIXED;

    companion object {
        fun of(value: String?): ActPositionType {
            // Null or unrecognized values fall back to MIXED; input is uppercased first, so "frov"
            // yields FROV.
            return entries.firstOrNull { it.name == value?.uppercase() } ?: MIXED
        }
    }
}
