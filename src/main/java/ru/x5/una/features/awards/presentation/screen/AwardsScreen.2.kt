package ru.x5.una.features.awards.presentation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.awards.presentation.R
import ru.x5.una.features.awards.presentation.components.AwardPicture
import ru.x5.una.features.awards.presentation.model.UiAward
import ru.x5.una.features.awards.presentation.model.UiAwardGroup
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme

private const val KEY_AWARD_GROUP_PREFIX = "AWARD_GROUP_"
private const val MAX_AWARDS_LOADING_ITEMS = 4

fun screenAwards(awardsScreenData: AwardsScreenData): NavigationNode = AwardsScreen(awardsScreenData)

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AwardGroupBlock(
    awardGroup: UiAwardGroup?,
    onAwardClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null group is the loading state. It drives the placeholders below and hides the award
    // count.
    val isLoading = awardGroup == null

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UnaTheme.dimens.offset.side),
        ) {
            Text(
                text = AnnotatedString(
                    awardGroup?.name
                        ?: if (isLoading) {
                            // While loading, a real string sits under the placeholder so it has
                            // text to size itself on. The dash below shows only for a loaded group
                            // whose name is null.
                            stringResource(R.string.features_awards__group_name)
                        } else {
                            "—"
                        },
                ),
                style = UnaTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Medium,
                ),
                modifier = Modifier.placeholder(
                    visible = isLoading,
                ),
            )

            if (awardGroup != null) {
                Text(
                    text = (awardGroup.awards?.size ?: 0).toString(),
                    color = UnaTheme.colors.contentSecondary,
                    style = UnaTheme.typography.labelMedium,
                )
            }
        }

        Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp16))

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(
                UnaTheme.dimens.offset.dp2,
            ),
            verticalArrangement = Arrangement.spacedBy(
                UnaTheme.dimens.offset.dp2,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = UnaTheme.dimens.offset.side - 4.dp,
                ),
        ) {
            if (isLoading) {
                // A fixed number of skeleton tiles is shown while loading. The real count is
                // unknown until the group arrives.
                repeat(MAX_AWARDS_LOADING_ITEMS) {
                    AwardBlock(award = null, onAwardClick = {})
                }
            } else {
                awardGroup?.awards?.forEach { award ->
                    AwardBlock(
                        award = award,
                        onAwardClick = onAwardClick,
                    )
                }
            }
        }
    }
}

@Composable
private fun AwardBlock(
    award: UiAward?,
    onAwardClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .clip(
                shape = UnaTheme.shapes.medium,
            )
            .then(
                if (award != null) {
                    Modifier
                        .clickable {
                            onAwardClick(award.id)
                        }
                } else {
                    Modifier
                },
            ),
    ) {
        AwardPicture(
            pictureUrl = award?.pictureUrl,
            modifier = Modifier.padding(
                horizontal = UnaTheme.dimens.offset.dp4,
                vertical = UnaTheme.dimens.offset.dp4,
            ),
            isLoading = award == null,
        )
    }
}
