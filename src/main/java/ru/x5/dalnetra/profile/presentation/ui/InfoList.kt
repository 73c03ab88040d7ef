/*
 * Shows grouped label/value rows of profile data inside one themed surface card. InfoList goes
 * through the groups of an InfoGroupList and passes each one to InfoListItem, along with a flag
 * that marks the final group. InfoListItem draws the group header and then one row per entry. It
 * combines that flag with the row index to decide whether a row ends with a divider or a spacer.
 * Hard-coded sample groups at the bottom feed the preview.
 */
package ru.x5.dalnetra.profile.presentation.ui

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow

import aura.features.profile.presentation.generated.resources.Res
import aura.features.profile.presentation.generated.resources.features_profile__dummy

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.profile.presentation.model.InfoGroupList
import ru.x5.dalnetra.profile.presentation.model.InfoListItem
import ru.x5.dalnetra.profile.presentation.model.InfoListRow

@Composable
fun InfoList(
    state: InfoGroupList,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.padding(vertical = HaloTheme.spacings.m8),
        shape = HaloTheme.shapes.large,
        color = HaloTheme.colors.surface,
        contentColor = HaloTheme.colors.onSurface,
    ) {
        Column {
            // isLastGroup is true only when the index equals lastIndex. With two groups, index 0
            // gets false and index 1 gets true. An empty groupList renders an empty surface.
            state.groupList.forEachIndexed { index, group ->

                InfoListItem(
                    state = group,
                    isLastGroup = index == state.groupList.lastIndex,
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
        // The header Text is tagged with the group's headerTestTag so tests can find it, and its
        // top padding separates it from the previous group's last row.
        Text(
            text = state.header,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m8)
                .testTag(state.headerTestTag),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge
        )

        state.infoList.forEachIndexed { index, info ->
            val isLastIndex = isLastGroup && index == state.infoList.lastIndex

            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .padding(top = HaloTheme.spacings.m8)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is limited to one ellipsized line and has end padding so it does
                    // not touch the value. The value Text has no line limit and can wrap.
                    Text(
                        text = info.label,
                        modifier = Modifier.padding(end = HaloTheme.spacings.m8),
                        color = HaloTheme.colors.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = HaloTheme.typography.textLineLarge
                    )

                    // A null value is replaced by a string resource, so the row still shows a
                    // value Text that carries its test tag.
                    val value = info.value ?: stringResource(Res.string.features_profile__dummy)
                    Text(
                        text = value,
                        modifier = Modifier.testTag(info.testTag),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.textLineLarge
                    )
                }

                // The final row gets a spacer instead of a divider. This adds bottom padding
                // inside the card without drawing a closing line.
                if (!isLastIndex)
                    ProfileDivider()
                else
                    Spacer(Modifier.padding(top = HaloTheme.spacings.m8))
            }

        }

    }
}

/**
 * The sample data includes a row with a null value, so the preview exercises the string-resource
 * fallback.
 */
private fun getInfoGroupItem(): List<InfoListItem> {
    return listOf(
        InfoListItem(
            header = "Личные данные",
            infoList = listOf(
                InfoListRow(
                    label = "Таб. номер",
                    value = "00000888"
                ),
                InfoListRow(
                    label = "Моб. номер",
                    value = "9000000000"
                ),
                InfoListRow(
                    label = "Почта",
                    value = "director@mail.example"
                ),
                InfoListRow(
                    label = "Отпуск",
                    value = null
                )
            )
        ),
        InfoListItem(
            header = "Супермаркет (СМ)",
            infoList = listOf(
                InfoListRow(
                    label = "Название",
                    value = "Будапешт"
                ),
                InfoListRow(
                    label = "SAP CODE",
                    value = "2025"
                ),
                InfoListRow(
                    label = "Телефон",
                    value = "4950000000"
                ),
                InfoListRow(
                    label = "Почта",
                    value = "store@mail.example"
                )
            )
        )
    )
}

/**
 * The id is set here but InfoList never reads it; only groupList affects rendering.
 */
private fun getInfoGroupList() = InfoGroupList(
    id = 10,
    groupList = getInfoGroupItem()
)

/**
 * The preview renders the full card from the sample data, with two groups of four rows each.
 */
@Preview
@Composable
private fun InfoListPreview() = InfoList(
    state = getInfoGroupList()
)
