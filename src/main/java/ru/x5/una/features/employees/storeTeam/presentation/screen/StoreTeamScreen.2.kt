package ru.x5.una.features.employees.storeTeam.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.employees.storeTeam.presentation.model.UiStoreTeamMember
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.shape.onlyBottom
import ru.x5.una.ui.utils.shape.onlyTop

private const val KEY_FILTER_ROW = "FILTER_ROW"

/**
 * Создает экран списка сотрудников магазина
 */
fun screenStoreTeam(): NavigationNode = StoreTeamScreen()

@Composable
internal fun LazyItemScope.StoreTeamListItem(
    onMemberClick: (Long) -> Unit,
    item: UiStoreTeamMember,
    areShiftsEnabled: Boolean,
    searchQuery: String,
    index: Int,
    totalSize: Int
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .animateItem()
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.side)
    ) {
        val modifier = Modifier
            .fillMaxWidth()

        // Rounded corners only at the outer edges of the group
        val shape = when {
            // Checked first because a single item is both first and last and needs all four
            // corners rounded.
            totalSize == 1 -> UnaTheme.shapes.large
            index == 0 -> UnaTheme.shapes.large.onlyTop()
            index == totalSize - 1 -> UnaTheme.shapes.large.onlyBottom()
            else -> RectangleShape
        }
        // Keyed on both the callback and the item, so the same click lambda is kept across
        // recompositions and is rebuilt only when either of them changes.
        val onClick = remember(onMemberClick, item) { { onMemberClick(item.id) } }
        StoreTeamMemberCard(
            item = item,
            areShiftsEnabled = areShiftsEnabled,
            onClick = onClick,
            modifier = modifier,
            searchQuery = searchQuery,
            shape = shape,
        )
        // No divider after the last item; the rounded bottom edge closes the group.
        if (index != totalSize - 1) {
            Box(
                modifier = Modifier
                    .background(UnaTheme.colors.surface),
                contentAlignment = Alignment.TopStart
            ) {
                // The divider starts after the photo and the padding on both sides of it. For
                // example, 12dp padding and a 40dp photo give a 64dp start inset.
                val offset = (UnaTheme.dimens.offset.employeeContentPadding * 2 +
                        UnaTheme.dimens.size.photoSizeMedium)
                HorizontalDivider(
                    color = UnaTheme.colors.divider,
                    modifier = Modifier.padding(start = offset)
                )
            }
        }
    }
}
