package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.uicomponents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__plu
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__for_markdown
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__expiration_date
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__markdown_percent
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__checkout_price
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__new_price
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__total_stock

import org.jetbrains.compose.resources.stringResource

import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x16.arrowDown
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.mapper.ProductTypeToColorMapper
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.model.MarkdownApplicationViewProductViewItem

/**
 * Used only for the chevron rotation. AnimatedVisibility below keeps its default specs, so
 * changing this value does not retime the expand or collapse of the details.
 */
private const val EXPAND_DURATION = 300
private const val CHEVRON_DEFAULT = 0f
/**
 * Degrees. Turning arrowDown by 180 makes it point up, which marks the expanded state.
 */
private const val CHEVRON_UPSIDE_UP = 180f

@Deprecated("")
@Composable
fun ProductView(
    modifier: Modifier = Modifier,
    item: MarkdownApplicationViewProductViewItem,
    onClick: (Boolean) -> Unit,
) {

    // The chevron is turned upside down while the details are expanded
    val rotationAngle by animateFloatAsState(
        targetValue = if (item.isExpanded) {
            CHEVRON_UPSIDE_UP
        } else {
            CHEVRON_DEFAULT
        },
        animationSpec = tween(
            durationMillis = EXPAND_DURATION,
            easing = FastOutLinearInEasing
        )
    )

    // The bottom padding is m3 while the other sides are m1, which leaves a wider gap below each
    // card than around it.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m1,
                top = HaloTheme.spacings.m1,
                end = HaloTheme.spacings.m1,
                bottom = HaloTheme.spacings.m3,
            )
            .background(HaloTheme.colors.surface),
        shape = RoundedCornerShape(HaloTheme.spacings.m1),
        elevation = CardDefaults.cardElevation(defaultElevation = HaloTheme.spacings.m2),
        border = BorderStroke(HaloTheme.spacings.m0, HaloTheme.colors.shadow),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = HaloTheme.colors.surface)
                    .padding(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top
            ) {
                PhotoItem(
                    imageUrl = item.photoUrl
                )
                // weight(1f) lets the text column take all width left after the photo.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(HaloTheme.spacings.m4)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The horizontal padding here adds to the m4 padding of the outer column,
                        // so text starts further in than the photo spacing alone suggests.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = HaloTheme.spacings.m8)
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // weight(1f) lets long names wrap while the chevron keeps its
                                // fixed size at the end of the row.
                                Text(
                                    text = item.name,
                                    style = MaterialTheme.typography.bodyMedium,
                                    modifier = Modifier
                                        .weight(1f)
                                )
                                // Modifier order matters: size sets the whole box, padding shrinks
                                // what is drawn, rotate turns only the drawn arrow, and clickable
                                // sits inside the padding, so the touch target is smaller than the
                                // box. The unbounded ripple with radius m10 is drawn past that
                                // target.
                                Icon(
                                    modifier = Modifier
                                        .size(HaloTheme.spacings.m12)
                                        .padding(
                                            start = HaloTheme.spacings.m2,
                                            end = HaloTheme.spacings.m2,
                                            bottom = HaloTheme.spacings.m4
                                        )
                                        .rotate(rotationAngle)
                                        .clickable(
                                            indication = ripple(
                                                bounded = false,
                                                radius = HaloTheme.spacings.m10
                                            ),
                                            interactionSource = remember { MutableInteractionSource() },
                                            onClick = remember(onClick, item) {
                                                {
                                                    // Expansion state is not kept here: the click
                                                    // reports the wanted new state and the caller must
                                                    // pass back an item with isExpanded changed. The
                                                    // lambda is remembered with item as a key, so it
                                                    // reads the current isExpanded; without that key a
                                                    // stale item would send the same value on every tap
                                                    // and the card would never toggle back.
                                                    onClick(!item.isExpanded)
                                                }
                                            }
                                        ),
                                    imageVector = LegacyIcons.X16.arrowDown,
                                    contentDescription = null,
                                    tint = HaloTheme.colors.outline
                                )
                            }
                            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The PLU label and value are joined with a single space into one
                                // text, so both take the primary colour.
                                Text(
                                    text = "${stringResource(Res.string.features_markdown__plu)} ${item.pluString}",
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = HaloTheme.colors.primary
                                )
                                // The prefix is muted and the quantity uses the main text colour.
                                // buildAnnotatedString is inline, so stringResource can be called
                                // inside it during composition.
                                Text(
                                    text = buildAnnotatedString {
                                        val quantityValue = item.markdownQuantity
                                        val prefix = stringResource(Res.string.features_markdown_indigo__for_markdown)
                                        withStyle(
                                            style = SpanStyle(
                                                color = HaloTheme.colors.onSurfaceVariant
                                            )
                                        ) {
                                            append(prefix)
                                        }
                                        // Kept outside both styles, so the gap takes the base text
                                        // colour.
                                        append(" ")
                                        withStyle(
                                            style = SpanStyle(
                                                color = HaloTheme.colors.onSurface
                                            )
                                        ) {
                                            append(quantityValue)
                                        }
                                    },
                                    style = HaloTheme.typography.bodyMedium
                                )
                            }
                            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                            // Separates the name, PLU and quantity header from the detail rows
                            // below.
                            Divider(
                                modifier = Modifier.fillMaxWidth(),
                                color = Color.LightGray
                            )
                            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                            // The state line and its spacer appear only when state is non-null, so
                            // the collapsed card height changes with it.
                            item.state?.let {
                                Text(
                                    text = it,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = ProductTypeToColorMapper(item.stateColorType),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                            }
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = stringResource(Res.string.features_markdown_indigo__expiration_date),
                                    style = MaterialTheme.typography.bodySmall,
                                    color = Color.Gray
                                )
                                // A missing value shows a dash so the label row keeps its
                                // right-hand text.
                                Text(
                                    text = item.expirationDate ?: "—",
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = stringResource(Res.string.features_markdown_indigo__markdown_percent),
                                    style = MaterialTheme.typography.bodySmall,
                                    color = Color.Gray
                                )
                                Text(
                                    text = item.markdownPercent ?: "—",
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                            // Only checkout price, new price, stock and comment collapse.
                            // Expiration date and markdown percent stay visible in both states.
                            AnimatedVisibility(
                                visible = item.isExpanded,
                                enter = expandVertically() + fadeIn(),
                                exit = shrinkVertically() + fadeOut()
                            ) {
                                // Every row inside starts with its own spacer, so the block adds
                                // no gap when hidden.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                ) {
                                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Text(
                                            text = stringResource(Res.string.features_markdown_indigo__checkout_price),
                                            style = MaterialTheme.typography.bodySmall,
                                            color = Color.Gray
                                        )
                                        Text(
                                            text = item.currentPrice ?: "—",
                                            style = MaterialTheme.typography.bodySmall,
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Text(
                                            text = stringResource(Res.string.features_markdown_indigo__new_price),
                                            style = MaterialTheme.typography.bodySmall,
                                            color = Color.Gray
                                        )
                                        Text(
                                            text = item.newPrice ?: "—",
                                            style = MaterialTheme.typography.bodySmall,
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Text(
                                            text = stringResource(Res.string.features_markdown_indigo__total_stock),
                                            style = MaterialTheme.typography.bodySmall,
                                            color = Color.Gray
                                        )
                                        // A missing stock shows "0", not the dash used for the
                                        // other missing values, so an absent stock reads the same
                                        // as a stock of zero.
                                        Text(
                                            text = item.stock ?: "0",
                                            style = MaterialTheme.typography.bodySmall,

                                            )
                                    }
                                    // The gap before this divider is m6, wider than the m4 between
                                    // detail rows.
                                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
                                    Divider(
                                        modifier = Modifier.fillMaxWidth(),
                                        color = Color.LightGray
                                    )
                                    // The spacer lives inside let so that no empty gap is left
                                    // under the divider when there is no comment.
                                    item.comment?.let {
                                        // Matches the m6 gap above the divider, so the comment is
                                        // spaced like the rows before it.
                                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
                                        Text(
                                            text = it,
                                            modifier = Modifier.fillMaxWidth(),
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}
