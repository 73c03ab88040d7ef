/*
 * Holds the bound roll cages UI state and supplies the localized texts used around it. update maps
 * a PalletWithRollCages into roll cage rows, a scanned percent and the completion flag, then
 * replaces the stored state and returns it. getDistributeRollCageMessage builds a multi-line text
 * that lists cage numbers grouped by the action to take. All texts come from ResourceDelegate,
 * most of them resolved lazily on first access.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.PalletWithRollCages
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCage
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCageAction
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.BoundRollCagesUIState
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.UiBoundRollCage

private const val PERCENT_100 = 100f

class BoundRollCagesStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<BoundRollCagesUIState>() {
    /**
     * The first state shows no cages, 0 percent and a disabled complete button until update is
     * called.
     */
    override var state = BoundRollCagesUIState(emptyList(), 0f, false)

    /**
     * These texts are public so callers can build messages from them; each one is resolved the
     * first time it is read.
     */
    val payAttention by resourceDelegate.lazyString(R.string.pay_attention)
    val notAllProductsScanned by resourceDelegate.lazyString(R.string.not_all_products_are_scanned)
    val rcNotCompatibleForPallet by resourceDelegate.lazyString(R.string.rc_is_not_compatible_for_this_pallet)
    val unknownProductOrRcWasScanned by resourceDelegate.lazyString(R.string.unknown_product_or_rc_was_scanned)
    val productNotInSupply by resourceDelegate.lazyString(R.string.product_is_not_in_supply)
    val needToPutProductInRc by resourceDelegate.lazyString(R.string.need_to_put_product_to_rc)
    val distributeRc by resourceDelegate.lazyString(R.string.distribute_rc)
    val confirm by resourceDelegate.lazyString(R.string.confirm)
    val ok by resourceDelegate.lazyString(R.string.ok)
    private val bullet by resourceDelegate.lazyString(R.string.bullet)

    /**
     * Fields are passed to copy by position: rows, then percent, then the completion flag.
     */
    fun update(palletWithRollCages: PalletWithRollCages): BoundRollCagesUIState {
        // Scanned share is stored as a fraction, the UI shows percents
        state = state.copy(
            mapToUiRollCages(palletWithRollCages.rollCages),
            palletWithRollCages.totalScanned * PERCENT_100,
            palletWithRollCages.isCompletionAvailable,
        )
        return state
    }

    /**
     * groupBy keeps the order in which each action first appears; for example, cages 1 PLACING, 2
     * ON_STOCK and 3 PLACING give the placing header with lines for 1 and 3, then the storage
     * header with a line for 2. An empty list gives an empty string.
     */
    fun getDistributeRollCageMessage(rollCages: List<RollCage>): String {
        return buildString {
            val groupedByAction = rollCages.groupBy { it.action }
            groupedByAction.forEach { (action, cages) ->
                append(resolveText(action)).append('\n')

                cages.forEach { rollCage ->
                    val pulletNumber = resourceDelegate.getString(
                        R.string.number_prefix,
                        rollCage.number,
                    )
                    // Each number line starts with a space and the bullet text, and every line
                    // ends with a newline, so the result always ends with one.
                    append(" $bullet $pulletNumber").append('\n')
                }
            }
        }
    }

    /**
     * Picks the header line for each action group shown in the distribution message.
     */
    private fun resolveText(action: RollCageAction) =
        when (action) {
            RollCageAction.PLACING -> resourceDelegate.getString(R.string.in_placing_zone)
            RollCageAction.ON_STOCK -> resourceDelegate.getString(R.string.leave_at_storage)
        }

    /**
     * Only id, number, category and subCategories are carried into the UI rows.
     */
    private fun mapToUiRollCages(rollCages: List<RollCage>): List<UiBoundRollCage> {
        return rollCages.map {
            UiBoundRollCage(
                it.id,
                it.number,
                it.category,
                it.subCategories
            )
        }
    }
}
