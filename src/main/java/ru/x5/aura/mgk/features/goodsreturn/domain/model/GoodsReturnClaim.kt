/*
 * Models a goods return claim as a serializable data class. Its permission and tag flags are
 * computed on each read, by checking whether a constant appears in affordances or documentTags.
 * The nested enums each map a string code to a constant. Their lookups return null, or for
 * Affordance skip the entry, when no code matches.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Возвратная заявка
 */
@Serializable
data class GoodsReturnClaim(
    /** Код возвратной заявки */
    val documentId: Long,
    /** Наименование документа */
    val documentName: String?,
    /** Номер документа */
    val documentNumber: String?,
    /** Статус документа */
    val documentStatus: Status?,
    /** Грузополучатель */
    val recipient: Recipient,
    /** Тип поставки */
    val typeOfIncoming: Type?,
    /** Вид перевозки */
    val kindOfShipment: KindOfShipment?,
    /** Дата и время создания документа */
    val creationDateTime: LocalDateTime?,
    /** Крайняя дата и время приемки */
    val dueDateTime: LocalDateTime?,
    /** Дата и время отгрузки */
    val releaseDateTime: LocalDateTime?,
    /** Количество позиций */
    val positionsCount: Int,
    /** Позиции */
    val positions: List<GoodsReturnPosition> = emptyList(),
    /** Доступные действия */
    val affordances: List<Affordance>,
    val alcoholType: AlcoholType?,
    val summaryMarkusStatus: SubDocStatus?,
    /** Теги документа */
    val documentTags: List<MarkingTag>
) {
    /**
     * Можно ли распечатать документ
     */
    val canBePrinted: Boolean
        get() = affordances.contains(Affordance.PRINT)

    /**
     * Можно ли выполнить отгрузку документа
     */
    val canBeReleased: Boolean
        get() = affordances.contains(Affordance.RELEASE)

    /**
     * Можно ли выполнить разбиение документа
     */
    val canBeSplit: Boolean
        get() = affordances.contains(Affordance.SPLIT)

    /**
     * Можно ли переоформить документ
     */
    val canBeRecreated: Boolean
        get() = affordances.contains(Affordance.RECREATE)


    /**
     * Заявка исходно содержит алкогольную продукцию
     */
    val hasAlcoholTag: Boolean
        get() = documentTags.contains(MarkingTag.ALCOHOL)

    /**
     * Заявка исходно была маркированной
     */
    val hasMarkableTag: Boolean
        get() = documentTags.contains(MarkingTag.MARKABLE)

    /**
     * Status codes equal the constant names, so a lookup matches the exact upper-case name.
     */
    @Serializable
    enum class Status(val code: String) {
        OPENED("OPENED"),
        PROGRESS("PROGRESS"),
        CONFIRMED("CONFIRMED"),
        DECLINED("DECLINED"),
        CANCELED("CANCELED"),
        CLOSED("CLOSED");

        companion object {
            /**
             * Scans entries in declaration order with a case-sensitive comparison, so "opened" or
             * a null code returns null.
             */
            fun getByCode(code: String?) = entries.find { it.code == code }
        }
    }

    @Serializable
    enum class Type(val code: String) {
        RTE("RTE"),
        RTI("RTI"),
        /**
         * The lone semicolon ends the entry list, which Kotlin requires before the companion
         * object that follows.
         */
        ;

        companion object {
            fun getByCode(code: String?) = entries.find { it.code == code }
        }
    }

    @Serializable
    enum class Affordance(val code: String) {
        PRINT("print"),
        SPLIT("split"),
        RELEASE("release"),
        /**
         * RECREATE is matched by the code "create", so canBeRecreated is true only when that code
         * was parsed into affordances.
         */
        RECREATE("create");

        companion object {
            fun valuesOf(codes: List<String>?): List<Affordance> {
                // A null list yields an empty list, and unknown codes are dropped while duplicates
                // are kept: ["print", "x", "print"] gives [PRINT, PRINT].
                return codes?.mapNotNull { code -> entries.find { it.code == code } }.orEmpty()
            }
        }
    }

    @Serializable
    enum class KindOfShipment(val code: String) {
        /**
         * Shipment kinds use two-letter codes rather than their names, so "REAL" does not resolve
         * but "RL" does.
         */
        REAL("RL"),
        FICTITIOUS("FK");

        companion object {
            fun getByCode(code: String?) = entries.find { it.code == code }
        }
    }

    @Serializable
    enum class AlcoholType(val code: String, val isMixedShipmentAllowed: Boolean) {
        /**
         * Only MIXED and DIVIDED allow mixed shipment; ALCOHOL and NON_ALCOHOL carry false.
         */
        MIXED(code = "MIXED", isMixedShipmentAllowed = true),
        DIVIDED(code = "DIVIDED", isMixedShipmentAllowed = true),
        ALCOHOL(code = "ALCOHOL", isMixedShipmentAllowed = false),
        NON_ALCOHOL(code = "NON_ALCOHOL", isMixedShipmentAllowed = false);

        companion object {
            /**
             * Same exact-match lookup as the other enums: null or unknown codes give null.
             */
            fun getByCode(code: String?) = entries.find { it.code == code }
        }
    }
}
