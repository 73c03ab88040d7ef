/*
 * Lists receipt-level actions, each exposing its string through the Affordances value property, so
 * lookups against that value must use the exact text given here.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
enum class ReceiptAffordance(override val value: String) : Affordances {
    REQUEST_CERT("request-veterinary-certificates"),
    AUTO_BIND("bind-veterinary-certificates"),
    BINDING_CHECK("veterinary-certificates-binding-check"),
    RELEASE("release"),
    ADD_EXCESS_PALLET("add-excess-pallet"),
    UPDATE_VIOLATIONS("update-logistic-unit-violations"),
    UPDATE_LOGISTIC_UNITS("update-logistic-units"),
    TRANSPORT_VIOLATION("transport-violation"),
    /**
     * The seal entries use underscores while the others use hyphens, so each string must be kept
     * exactly as written rather than derived from the constant name.
     */
    SEAL_REMOVE_SHOW_ATTACHMENTS("show_attachments_seal_remove"),
    SEAL_REMOVE_ADD_ATTACHMENTS("add_attachments_seal_remove"),
    SEAL_REMOVE_DELETE_ATTACHMENTS("delete_attachments_seal_remove"),
    SEAL_INSTALL_SHOW_ATTACHMENTS("show_attachments_seal_install"),
    SEAL_INSTALL_ADD_ATTACHMENTS("add_attachments_seal_install"),
    SEAL_INSTALL_DELETE_ATTACHMENTS("delete_attachments_seal_install"),
    NEED_VERIFY_SEAL("need_verify_seal"),
    SEAL_INSTALL("seal_install"),
    CONTACTLESS_ACCEPTANCE("contactless-acceptance"),
    VIOLATION_LOGISTIC_UNITS_CHECK("violation-logistic-units-check"),
    EDIT_SEAL_REMOVE_ATTACHMENTS("edit_attachments_seal_remove"),
    EDIT_SEAL_INSTALL_ATTACHMENTS("edit_attachments_seal_install"),
}
