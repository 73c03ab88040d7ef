/*
 * Sends the merchandise groups given at construction to the root's filter component as a
 * GroupsSelected intent on every call, whatever the two Config stacks hold.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goods.domain.model.MerchandiseGroup
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.GoodsReturnFilterComponent

internal class GroupSelectorObserver(
    private val root: DefaultGoodsReturnRootComponent,
    private val groups: List<MerchandiseGroup>
) : (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
            // при возврате назад с селектора групп
        }
        // Ids and names are mapped from the same list in the same order, so index i of each refers
        // to one group; an empty groups list posts two empty lists, and a null filterComponent
        // posts nothing.
        root.filterComponent?.postIntent(
            GoodsReturnFilterComponent.Intent.GroupsSelected(
                groups.map { it.id },
                groups.map { it.name },
            )
        )
    }
}
