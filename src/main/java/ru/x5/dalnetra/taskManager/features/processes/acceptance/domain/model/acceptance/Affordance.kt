/*
 * Maps the string codes of acceptance-position affordances to enum entries, so a position's
 * allowed actions can be held as a typed list.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance

/**
 * Аффордансы позиции приемки
 */
enum class Affordance(val type: String) {
    EDIT_DATE("edit-expiration-date"),
    EDIT_TIME("is-expiration-time-available"),
    NECESSARY_TO_CALCULATE_RSL("is-it-necessary-to-calculate-rsl-status"),
    ADD_CIS("add-cis"),
    SWITCH_TO_VIOLATION("switch-to-violation"),
    CONFIRM("confirm"),
    DELETE_EXCISE_STAMP("delete-excise-stamp"),
    DELETE("delete"),
    UPDATE("update"),
    ADDITIONAL_AFFORDANCE("add-excess-pallet"),
    GET_RETURN_REASONS("get-return-reasons"),
    MARKABLE_NULLIFY("markable-nullify"),
    ;

    companion object {
        fun of(type: String): Affordance? {
            // Linear search by exact type string; an unknown or differently cased code gives null
            // instead of throwing.
            return entries.find { it.type == type }
        }
    }
}
