/*
 * Lists acceptance-screen actions, each tied to a fixed text key, and looks an entry up by that
 * key.
 */
package ru.x5.mrm.acceptance.domain.acceptance

/*
* возможности (экран приемки)
* */
enum class Affordance(
    val type: String,
) {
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
            // Matches on the key, not the constant name, so "confirm" gives CONFIRM but "CONFIRM"
            // gives null; any unknown key also gives null instead of throwing.
            return entries.firstOrNull { it.type == type }
        }
    }
}
