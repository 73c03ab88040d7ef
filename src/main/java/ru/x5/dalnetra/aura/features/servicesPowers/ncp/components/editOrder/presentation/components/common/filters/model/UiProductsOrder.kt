/*
 * Lists the product sort orders offered in the edit-order filters, each paired with the string
 * resource that labels it on screen. The enum is serializable, so a chosen order can be stored or
 * passed on as a constant and restored later.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.filters.model

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__frequently_ordered
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__plu_asc
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__plu_desc
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__price_asc
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__price_desc
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__quantum_asc
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__quantum_desc
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__title_asc
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__title_desc

import kotlinx.serialization.Serializable

import org.jetbrains.compose.resources.StringResource

/**
 * With the default enum format of kotlinx.serialization, each constant is written by its name.
 * Renaming a constant therefore changes its stored form, while reordering the constants does not.
 * The text resource is not part of the serialized value.
 */
@Serializable
enum class UiProductsOrder(val text: StringResource) {
    PRICE_ASC(Res.string.features_services_powers_ncp__price_asc),
    PRICE_DESC(Res.string.features_services_powers_ncp__price_desc),
    TITLE_ASC(Res.string.features_services_powers_ncp__title_asc),
    TITLE_DESC(Res.string.features_services_powers_ncp__title_desc),
    PLU_ASC(Res.string.features_services_powers_ncp__plu_asc),
    PLU_DESC(Res.string.features_services_powers_ncp__plu_desc),
    /**
     * FREQUENTLY_ORDERED is the only entry without a direction. The other eight come in ascending
     * and descending pairs for price, title, PLU and quantum.
     */
    FREQUENTLY_ORDERED(Res.string.features_services_powers_ncp__frequently_ordered),
    QUANTUM_ASC(Res.string.features_services_powers_ncp__quantum_asc),
    QUANTUM_DESC(Res.string.features_services_powers_ncp__quantum_desc)
}
