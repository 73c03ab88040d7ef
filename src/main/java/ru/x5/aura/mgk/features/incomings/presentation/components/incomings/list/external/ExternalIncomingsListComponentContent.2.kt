/*
 * Renders a list of incoming receipts in Compose, or a centered empty-state view when there is
 * nothing to show. ExternalIncomingsListContent reads the groups in the state and flattens them
 * into one sequence of date dividers and receipt rows. It shows that sequence in a lazy column
 * keyed by item id. Each receipt row gets its badge and its click handlers from the receipt's type
 * and flags, and every handler that takes an argument is bound to the receipt's inbound number.
 * NoDataContent is shown both when the state holds no groups and when every group is empty.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_caption
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_description
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Square edge length of the rounded container that frames the empty-state icon.
 */
private val ICON_CONTAINER_SIZE = HaloDimens.XXXL

/**
 * Shows the receipts grouped under their dates, or an empty-state view when there is nothing to show.
 */
@Composable
@Suppress("ModifierReused")
fun ExternalIncomingsListContent(
    state: ExternalIncomingsListComponent.State,
    onClickItem: (String) -> Unit,
    onClickLinkedReclamations: (String) -> Unit,
    onClickContactlessAcceptance: (String) -> Unit,
    onClickTransportViolation: (String) -> Unit,
    onVeterinaryCertificateClick: (String) -> Unit,
    onEvsdReturnClick: () -> Unit,
) {
    // Two empty checks are needed. This one catches a null or empty group list, and the check
    // after flattening catches a list whose groups all report isEmpty.
    when {
        state.list.isNullOrEmpty() -> NoDataContent()
        else -> {
            // Each non-empty group becomes a date divider followed by its receipts
            val dataList = remember(state.list) {
                // remember keyed on state.list recomputes the flat list only when a different list
                // arrives, not on every recomposition. For example, groups A with r1, r2 and B
                // with r3 give divider A, r1, r2, divider B, r3.
                state.list.filterNot { it.isEmpty }
                    .flatMap {
                        // The spread turns the mapped receipt array into varargs, so each divider
                        // and its receipts form one list that flatMap concatenates in group order.
                        listOf(
                            DividerItem(it.date),
                            *it.data.map { item -> ReceiptItem(item) }.toTypedArray()
                        )
                    }
            }

            when {
                // This branch is reached when every group reports isEmpty, so the screen still
                // shows the empty state instead of a blank column.
                dataList.isEmpty() -> NoDataContent()
                else -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = HaloTheme.spacings.m8),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    ) {
                        // Keys come from each item's id, taken across dividers and receipts
                        // together. The lazy list requires them to be unique, and they let item
                        // state and animateItem follow a row when the list changes.
                        items(
                            count = dataList.size,
                            key = {
                                dataList[it].id
                            },
                        ) { index ->
                            val item: ListItemType = dataList[index]
                            // Selection is tested with the index into the flattened list, which
                            // counts divider rows too. In the example above, r3 sits at index 4.
                            when (item) {
                                is DividerItem -> DividerItem(item)
                                is ReceiptItem ->
                                    ReceiptComponentContent(
                                        modifier = Modifier.animateItem(),
                                        title = item.receipt.inboundNumber,
                                        date = item.receipt.document.date.formatDate(
                                            "dd.MM.yy HH:mm", isUtc = false
                                        ),
                                        numberTitle = stringResource(MokoRes.strings.common_number),
                                        documentNumber = item.receipt.document.number,
                                        isSelected = index in state.selectedItems,
                                        isLinkedFiles = item.receipt.isHasRelatedDocument,
                                        isContactlessAcceptance = item.receipt.isContactlessReceipt,
                                        isCrossDock = item.receipt.isCrossDock,
                                        isTransportViolation = item.receipt.isTransportViolation,
                                        isBlankReturn = item.receipt.isBlankReturn,
                                        productsCount = item.receipt.positionCount.toString(),
                                        componentSize = ReceiptComponentSize.Small,
                                        isVeterinaryCertificate = item.receipt.isVeterinaryCertificate,
                                        badge = when (item.receipt.type) {
                                            // This when has no else branch, so it must cover every
                                            // ReceiptType, and a new type needs its own branch
                                            // here.
                                            ExternalReceiptListModelDTO.ReceiptType.EVSD_RETURN -> Badge(
                                                text = stringResource(MokoRes.strings.incoming_list_type_returns_title),
                                                color = HaloTheme.colors.secondaryContainer,
                                                contentColor = HaloTheme.colors.onSecondaryContainer,
                                            )

                                            // Counting receipts get the error colors, while
                                            // returns get the secondary container colors.
                                            ExternalReceiptListModelDTO.ReceiptType.INVENTORY_COUNTING -> Badge(
                                                text = stringResource(MokoRes.strings.incoming_list_type_counting_title),
                                                color = HaloTheme.colors.error,
                                                contentColor = HaloTheme.colors.onError,
                                            )

                                            // A DEFAULT receipt gets no badge.
                                            ExternalReceiptListModelDTO.ReceiptType.DEFAULT -> null
                                        },
                                        onIncomingParamsClick = onClickItem.takeIf {
                                            // Each handler follows one pattern. takeIf keeps the
                                            // callback only when the condition holds and otherwise
                                            // passes null, and let wraps a kept callback in a
                                            // no-argument lambda that supplies this receipt's
                                            // inbound number. Here the condition accepts the three
                                            // types named in the badge branches.
                                            item.receipt.type == ExternalReceiptListModelDTO.ReceiptType.DEFAULT
                                                    || item.receipt.type == ExternalReceiptListModelDTO.ReceiptType.EVSD_RETURN
                                                    || item.receipt.type == ExternalReceiptListModelDTO.ReceiptType.INVENTORY_COUNTING
                                        }?.let { { it(item.receipt.inboundNumber) } },
                                        onLinkedReclamationsClick = onClickLinkedReclamations.takeIf {
                                            // The next four handlers are gated on the same flags
                                            // that feed isLinkedFiles, isContactlessAcceptance,
                                            // isTransportViolation and isVeterinaryCertificate
                                            // above, so a handler is present only when its flag is
                                            // set.
                                            item.receipt.isHasRelatedDocument
                                        }?.let { { it(item.receipt.inboundNumber) } },
                                        onContactlessAcceptanceClick = onClickContactlessAcceptance.takeIf {
                                            item.receipt.isContactlessReceipt
                                        }?.let { { it(item.receipt.inboundNumber) } },
                                        onTransportViolationClick = onClickTransportViolation.takeIf {
                                            item.receipt.isTransportViolation
                                        }?.let { { it(item.receipt.inboundNumber) } },
                                        onVeterinaryCertificateClick = onVeterinaryCertificateClick.takeIf {
                                            item.receipt.isVeterinaryCertificate
                                        }?.let { { it(item.receipt.inboundNumber) } },
                                        onEvsdReturnClick = onEvsdReturnClick.takeIf {
                                            // Unlike the others, this callback takes no argument
                                            // and is passed unchanged, and only for EVSD_RETURN
                                            // receipts.
                                            item.receipt.type == ExternalReceiptListModelDTO.ReceiptType.EVSD_RETURN
                                        },
                                    )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun NoDataContent() {
    // The column fills the screen and centers its content. verticalScroll lets the icon and texts
    // scroll when they do not fit the available height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = HaloTheme.spacings.m20),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(ICON_CONTAINER_SIZE)
                .clip(HaloTheme.shapes.xLarge)
                .background(color = HaloTheme.colors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and read only the two texts below.
            Icon(
                imageVector = HaloIcons.X24.SearchCrossed,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant,
            )
        }
        // The m8 gap separates the icon from the caption, and the m3 gap below separates the
        // caption from the description.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        Text(
            text = stringResource(Res.string.incomings_list_no_data_caption),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
        // The description reuses the muted outlineVariant color of the icon, while the caption
        // above uses onSurface.
        Text(
            text = stringResource(Res.string.incomings_list_no_data_description),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
        )
    }
}
