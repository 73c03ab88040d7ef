/*
 * Holds the UI state for a roll cage's product list and rebuilds it from a domain roll cage with
 * its products, mapping each to a UI model. It also exposes localized strings, each looked up from
 * resources only when first read, through Kotlin Lazy delegates. The state has no roll cage and an
 * empty product list until update is called. Update then replaces both fields and returns the new
 * state.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.products

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.rollcages.palletSort.domain.product.model.ProductStatus
import ru.x5.mrm.rollcages.palletSort.domain.product.model.RollCageProduct
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCage
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCageWithProducts
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.UiBoundRollCage
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model.BoundRollCageProductsUIState
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model.UiProduct

class BoundRollCageProductsStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<BoundRollCageProductsUIState>() {

    /**
     * Overrides the base class state; only update reassigns it.
     */
    override var state: BoundRollCageProductsUIState = BoundRollCageProductsUIState(
        rollCage = null,
        products = emptyList()
    )

    /**
     * The Lazy objects are kept as private fields so the public properties below can delegate to
     * them with by, and each resource lookup runs once.
     */
    private val okDelegate: Lazy<String> =
        resourceDelegate.lazyString(R.string.ok)
    private val noProductsForRollCageContactSupportDelegate: Lazy<String> =
        resourceDelegate.lazyString(R.string.no_products_for_roll_cage_contact_support)
    private val addedToRollCageDelegate: Lazy<String> =
        resourceDelegate.lazyString(R.string.added_to_roll_cage)
    private val productNotFoundGkDelegate: Lazy<String> =
        resourceDelegate.lazyString(R.string.product_not_found_gk)
    private val stProductManualEnterOnlyDelegate: Lazy<String> =
        resourceDelegate.lazyString(R.string.st_product_manual_enter_only)
    private val productNotInSupplyDelegate: Lazy<String> =
        resourceDelegate.lazyString(R.string.product_is_not_in_supply)
    private val needToPutProductInRcDelegate: Lazy<String> =
        resourceDelegate.lazyString(R.string.need_to_put_product_to_rc)
    private val confirmDelegate: Lazy<String> =
        resourceDelegate.lazyString(R.string.confirm)

    /**
     * The first read of a property triggers its delegate's lookup, and later reads return the
     * cached string.
     */
    val ok: String by okDelegate
    val noProductsForRollCageContactSupport: String by noProductsForRollCageContactSupportDelegate
    val addedToRollCage: String by addedToRollCageDelegate
    val productNotFoundGk: String by productNotFoundGkDelegate
    val stProductManualEnterOnly: String by stProductManualEnterOnlyDelegate
    val productNotInSupply: String by productNotInSupplyDelegate
    val needToPutProductInRc: String by needToPutProductInRcDelegate
    val confirm: String by confirmDelegate

    /**
     * Uses copy, so any other state fields are kept. Both rollCage and products are replaced, so
     * an empty domain list clears the previously shown products.
     */
    fun update(rollCageWithProducts: RollCageWithProducts): BoundRollCageProductsUIState {
        state = state.copy(
            rollCage = mapToUiRollCage(rollCageWithProducts.rollCage),
            products = mapToUiProducts(rollCageWithProducts.products),
        )
        return state
    }

    private fun mapToUiRollCage(rollCage: RollCage): UiBoundRollCage {
        return UiBoundRollCage(
            id = rollCage.id,
            number = rollCage.number,
            category = rollCage.category,
            subCategories = rollCage.subCategories,
        )
    }

    /**
     * Keeps the domain order and size, giving one UiProduct per product.
     */
    private fun mapToUiProducts(products: List<RollCageProduct>): List<UiProduct> {
        return products.map { product ->
            UiProduct(
                id = product.id,
                name = product.name,
                plu = product.plu,
                category = product.category,
                photo = product.photo,
                unit = product.unit,
                quantity = product.quantity,
                isScanned = product.status == ProductStatus.SCANNED,
            )
        }
    }
}
