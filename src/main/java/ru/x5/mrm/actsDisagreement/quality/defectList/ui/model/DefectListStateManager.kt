/*
 * Builds and holds the defect list screen state from a product and its defects. Strings and
 * dimensions come lazily from the resource delegate, and the footer button is created once and
 * placed in the initial state. Each update call replaces the stored item list with a product
 * header, then, only when defects exist, a titled separator followed by one row per defect. It
 * returns the new items wrapped as data.
 */
package ru.x5.mrm.actsDisagreement.quality.defectList.ui.model

import ru.x5.mrm.actsDisagreement.quality.defectList.domain.ProductWithDefects
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.actsDisagreement.DefectListItem
import ru.x5.mrm.delegates.v1.product.ShortProductItem
import ru.x5.mrm.delegates.v1.separator.TitleSeparatorItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

class DefectListStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<DefectListUIState>() {

    private val addDefectButtonTitle by resourceDelegate.lazyString(R.string.add_defect_title)
    private val defectListTitle by resourceDelegate.lazyString(R.string.act_defects)
    private val marginHorizontal by resourceDelegate.lazyDimension(R.dimen.default_margin_v1)
    private val marginHalf by resourceDelegate.lazyDimension(R.dimen.default_margin_half_v1)
    /**
     * Computed once on first use from the two resolved dimensions: equal start and end margins
     * plus a half-size top margin.
     */
    private val separatorMargins by mainLazy {
        Margins(
            start = marginHorizontal,
            end = marginHorizontal,
            top = marginHalf
        )
    }

    /**
     * Created lazily, so its title string is read only when the initial state is first built.
     */
    private val button: ButtonFooterV1.SecondaryButton by lazy {
        ButtonFooterV1.SecondaryButton(0, title = addDefectButtonTitle, icon = R.drawable.ic_add)
    }

    /**
     * Starts with no items. Because update copies this state, the footer button stays in the
     * stored state across updates.
     */
    override var state: DefectListUIState =
        DefectListUIState(footerButtons = button)

    /**
     * Items are rebuilt from scratch on every call, so no earlier items remain. A product with no
     * defects yields just the single header item.
     */
    fun update(productWithDefects: ProductWithDefects): ResultWrapper<DefectListUIState> {
        state = state.copy(
            items = buildList {
                add(
                    ShortProductItem(
                        id = productWithDefects.id,
                        name = productWithDefects.name,
                        plu = resourceDelegate.getString(R.string.plu, productWithDefects.plu),
                        photo = productWithDefects.thumbnail
                    )
                )
                // The separator is skipped for an empty defect list, so no heading appears above
                // an empty section.
                if(productWithDefects.defects.isNotEmpty()) {
                    add(
                        TitleSeparatorItem(
                            title = defectListTitle,
                            margins = separatorMargins
                        )
                    )
                    // Rows keep the order of productWithDefects.defects. The quantity is formatted
                    // with its unit by getStockString, which resolves string ids through the
                    // resource delegate.
                    productWithDefects.defects.forEach { goalDefect ->
                        add(
                            DefectListItem(
                                id = goalDefect.id,
                                name = goalDefect.name,
                                photo = goalDefect.photo,
                                quantity = getStockString(
                                    goalDefect.quantity,
                                    goalDefect.unit
                                ) { resourceDelegate.getString(it) }
                            )
                        )
                    }
                }
            }
        )
        // The returned state is built from the items alone rather than copied from the stored
        // state.
        return ResultWrapper.Data(DefectListUIState(state.items))
    }
}
