/*
 * Holds composable lambdas for the merchandise-group selector: two icons, the apply-button label
 * and a preview sample. Because each lambda is a val of an object, it is built once when the
 * object initializes and then shared by every caller. The preview sample builds a State with one
 * root group that has two leaf children. The root is expanded and one child is selected. It passes
 * that State, a bare Modifier and remembered no-op callbacks to GroupsContent. That sample is an
 * extension on FlowColumnScope, so it can only be invoked inside a flow column.
 */
package ru.x5.aura.mgk.features.goods.presentation.merchandisegroup

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import brilerel.features.goods.presentation.generated.resources.Res
import brilerel.features.goods.presentation.generated.resources.goods_group_apply

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.goods.domain.model.MerchandiseGroup
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$MerchandiseGroupSelectorComponentContentKt` {
    /**
     * Draws the X24 ArrowLeft icon from HaloIcons. The lambda takes no parameters, so any slot
     * that expects a plain composable can use it.
     */
    internal val `lambda$575497606`: @Composable () -> Unit =
        {
            HaloIcons.X24.ArrowLeft.Icon()
        }

    /**
     * Uses the same pattern as the arrow lambda, but draws the X24 Search icon.
     */
    internal val `lambda$-1051210693`: @Composable () -> Unit =
        {
            HaloIcons.X24.Search.Icon()
        }

    /**
     * Reads the apply label through stringResource, so the text is resolved from the current
     * resources each time it composes.
     */
    internal val `lambda$1858475717`: @Composable () -> Unit =
        {
            Text(text = stringResource(Res.string.goods_group_apply))
        }

    // Preview sample for GroupsContent
    internal val `lambda$1040730617`: @Composable FlowColumnScope.() -> Unit =
        {
            val state =
                MerchandiseGroupSelectorComponent.State(
                    merchandiseGroups =
                        listOf(
                            MerchandiseGroup(
                                id = "1",
                                name = "База",
                                parentId = null,
                                children =
                                    listOf(
                                        MerchandiseGroup(
                                            id = "FD0000000",
                                            name = "FOOD",
                                            parentId = "1",
                                            children = emptyList(),
                                        ),
                                        MerchandiseGroup(
                                            id = "FR0000000",
                                            name = "FRESH",
                                            parentId = "1",
                                            children = emptyList(),
                                        ),
                                    ),
                            ),
                        ),
                    expandedGroupIds = setOf("1"),
                    selectedGroupIds = setOf("FD0000000"),
                )
            val modifier = Modifier
            val onApplyClick: () -> Unit =
                remember {
                    {
                    }
                }
            val itemClick = remember<(String) -> Unit> { { it: String -> } }
            val expandClick = remember<(String) -> Unit> { { it: String -> } }
            GroupsContent(
                state,
                modifier,
                onApplyClick,
                itemClick,
                expandClick,
            )
        }
}
