/*
 * Renders an employee profile card of grouped label/value rows. InfoList wraps all groups in one
 * themed Surface and tells each group whether it is the last one. InfoListItem draws the group
 * header and its rows. It puts a ProfileDivider under every row except the final row of the final
 * group, which gets a spacer instead. A preview builds sample data through getInfoGroupList and
 * getInfoGroupItem.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.employee.presentation.model.InfoGroupList
import ru.x5.dalnetra.aura.features.employee.presentation.model.InfoListItem
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

@Composable
internal fun InfoList(
    state: InfoGroupList,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.padding(vertical = HaloTheme.spacings.m8),
        shape = HaloTheme.shapes.large,
        color = HaloTheme.colors.surface,
        contentColor = HaloTheme.colors.onSurface
    ) {
        Column {
            // Only the group whose index equals lastIndex gets isLastGroup true. With three
            // groups, that is index 2. An empty groupList draws an empty Surface.
            state.groupList.forEachIndexed { index, group ->
                InfoListItem(
                    state = group,
                    isLastGroup = index == state.groupList.lastIndex
                )
            }
        }
    }
}

@Composable
private fun InfoListItem(
    state: InfoListItem,
    isLastGroup: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
    ) {
        Text(
            text = state.header,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m8),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge
        )
        state.infoList.forEachIndexed { index, info ->
            val isLastIndex = isLastGroup && index == state.infoList.lastIndex
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = HaloTheme.spacings.m8)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is held to one line and cut with an ellipsis. The padding keeps a
                    // gap before the value text.
                    Text(
                        text = info.first,
                        modifier = Modifier.padding(end = HaloTheme.spacings.m8),
                        color = HaloTheme.colors.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = HaloTheme.typography.textLineLarge
                    )
                    // The value is nullable and goes through getOrDummy before display. It has no
                    // maxLines, so a long value can wrap.
                    Text(
                        text = info.second.getOrDummy(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.textLineLarge
                    )
                }
                // The divider runs between rows and also between groups. The spacer appears only
                // once, at the very bottom of the card.
                if (!isLastIndex) {
                    ProfileDivider()
                } else {
                    // padding after last item
                    Spacer(modifier = Modifier.padding(top = HaloTheme.spacings.m8))
                }
            }
        }
    }
}

/**
 * The sample group includes a null value, so the preview shows how getOrDummy renders a missing
 * entry.
 */
private fun getInfoGroupItem(): List<InfoListItem> {
    return listOf(
        InfoListItem(
            header = "Личные данные",
            infoList = listOf(
                "Таб. номер" to "00000888",
                "Моб. номер" to "9000000000",
                "Почта" to "employee@mail.example",
                "Отпуск" to null
            )
        )
    )
}

private fun getInfoGroupList(): InfoGroupList = InfoGroupList(
    id = 10,
    groupList = getInfoGroupItem()
)

@Preview
@Composable
private fun InfoListPreview() {
    InfoList(
        state = getInfoGroupList()
    )
}
