/*
 * Lists the catalog sort options the screen can offer, each tied to a Compose resource that holds
 * its display label. The enum is serializable, so it can travel inside
 * UiCatalogFilterChip.Ordering. kotlinx.serialization writes each constant by its name, and the
 * text resource is not part of that form. UiProductOrderMapper and UiProductsOrderToDomainMapper
 * pair these constants with ProductsOrder by name.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model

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

@Serializable
enum class UiProductsOrder(val text: StringResource) {
    /**
     * Renaming a constant changes its serialized name, so values saved under the old name no
     * longer decode. Adding a constant needs a branch in UiProductsOrderToDomainMapper before the
     * code compiles.
     */
    PRICE_ASC(Res.string.features_services_powers_ncp__price_asc),
    PRICE_DESC(Res.string.features_services_powers_ncp__price_desc),
    TITLE_ASC(Res.string.features_services_powers_ncp__title_asc),
    TITLE_DESC(Res.string.features_services_powers_ncp__title_desc),
    PLU_ASC(Res.string.features_services_powers_ncp__plu_asc),
    PLU_DESC(Res.string.features_services_powers_ncp__plu_desc),
    FREQUENTLY_ORDERED(Res.string.features_services_powers_ncp__frequently_ordered),
    QUANTUM_ASC(Res.string.features_services_powers_ncp__quantum_asc),
    QUANTUM_DESC(Res.string.features_services_powers_ncp__quantum_desc)
}
