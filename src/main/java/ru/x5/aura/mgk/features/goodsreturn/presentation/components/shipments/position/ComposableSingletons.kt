/*
 * Keeps a fixed set of composable lambdas as stored values inside a nested object, so each read
 * returns the same instance rather than a new lambda. They fall into four groups. The first holds
 * icon and fake-hardware-button slot contents. The second holds empty slots and loading skeletons
 * built from placeholder boxes. The rest are sample renderings of the list, single and multiple
 * position rows, top bar and bottom bar, fed by the preview helpers. No value holds state, and
 * every callback literal written here is empty, so the samples draw but ignore any events.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlinx.datetime.LocalDate

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Being an object, it is created once on first access, and all the lambdas below are built then
 * and shared by every caller in the module.
 */
internal object ComposableSingletons {
    /**
     * The nested object only groups the values. It has no members other than the lambda vals and
     * no initialization order between them.
     */
    object ShipmentPositionOverviewComponentContentKt {
        internal val lambda_neg2121170595: @Composable (() -> Unit) =
            @Composable {
                Icon(HaloIcons.X24.ArrowLeft)
            }

        /**
         * Same shape as lambda_neg2121170595, but with the 24-size Sorting icon.
         */
        internal val lambda_neg2116737710: @Composable (() -> Unit) =
            @Composable {
                Icon(HaloIcons.X24.Sorting)
            }

        /**
         * The AnimatedVisibilityScope receiver means this can only be passed where that scope is
         * supplied, such as AnimatedVisibility content. The body ignores the receiver and draws
         * the left-side fake button.
         */
        internal val lambda_1289350552: @Composable (AnimatedVisibilityScope.() -> Unit) =
            @Composable {
                FakeHardwareButton(isLeftSide = true)
            }

        /**
         * The counterpart of lambda_1289350552 with isLeftSide = false. The two must be placed as
         * separate slots to get both sides.
         */
        internal val lambda_neg936570097: @Composable (AnimatedVisibilityScope.() -> Unit) =
            @Composable {
                FakeHardwareButton(isLeftSide = false)
            }

        // Empty slot content
        internal val lambda_912656618: @Composable (() -> Unit) =
            @Composable {
            }

        /**
         * A second empty slot with the same behaviour as lambda_912656618 but held as its own val,
         * so each use site keeps a stable instance of its own.
         */
        internal val lambda_1063958976: @Composable (() -> Unit) =
            @Composable {
            }

        // Skeleton of the header block while loading
        internal val lambda_3408751: @Composable (() -> Unit) =
            @Composable {
                // The m8 padding applies on all four sides, so the skeleton bar and row are inset
                // from the surrounding container.
                Column(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
                    // The bar spans 60% of the available width and m10 in height. placeholder is
                    // called with a constant true, so the placeholder styling is always on here.
                    Box(
                        Modifier
                            .fillMaxWidth(0.6f)
                            .height(HaloTheme.spacings.m10)
                            .placeholder(true),
                    )
                    // Fixed m6 vertical gap between the title-like bar and the field row beneath
                    // it.
                    Spacer(Modifier.height(HaloTheme.spacings.m6))
                    // SkeletonFieldRow is called with no arguments, so its look depends only on
                    // its own defaults.
                    SkeletonFieldRow()
                }
            }

        /**
         * The same 60%-width, m10-high placeholder bar as in lambda_3408751, used alone, without
         * the padding, gap or field row.
         */
        internal val lambda_1281601914: @Composable (() -> Unit) =
            @Composable {
                Box(
                    Modifier
                        .fillMaxWidth(0.6f)
                        .height(HaloTheme.spacings.m10)
                        .placeholder(true),
                )
            }

        /**
         * A third empty slot, kept as a separate stable instance like lambda_912656618 and
         * lambda_1063958976.
         */
        internal val lambda_12931835: @Composable (() -> Unit) =
            @Composable {
            }

        /**
         * The ColumnScope receiver restricts this to Column-style content. The two rows are laid
         * out vertically by the caller's column, not by a column created here.
         */
        internal val lambda_neg1305578222: @Composable (ColumnScope.() -> Unit) =
            @Composable {
                SkeletonFieldRow()
                // The m4 gap is smaller than the m6 gap used under the header skeleton, so these
                // rows sit closer together than the header and its row.
                Spacer(Modifier.height(HaloTheme.spacings.m4))
                SkeletonFieldRow()
            }

        internal val lambda_neg603937610: @Composable (() -> Unit) =
            @Composable {
                // Both arguments are empty lambdas, passed by position, so any action the top bar
                // exposes does nothing in this sample.
                TopBar({}, {})
            }

        internal val lambda_1369613114: @Composable (() -> Unit) =
            @Composable {
                // The shipment is built with orderInventoryList = false and the rows come from
                // previewItems(). The list is not loading, and the bottom sheet is marked as
                // opened.
                val sh = previewShipment(orderInventoryList = false)
                val items =
                    previewItems()
                ListContent(
                    shipment = sh,
                    items = items,
                    isLoading = false,
                    isBottomSheetOpened = true,
                    onInventoryResultsEntered = {},
                    onVisitationIndexIncreased = { _, _ -> },
                )
            }

        internal val lambda_72429634: @Composable (() -> Unit) =
            @Composable {
                // Identical to lambda_1369613114 except for orderInventoryList = true, so the two
                // samples side by side isolate what that flag changes in ListContent.
                val sh = previewShipment(orderInventoryList = true)
                val items =
                    previewItems()
                ListContent(
                    shipment = sh,
                    items = items,
                    isLoading = false,
                    isBottomSheetOpened = true,
                    onInventoryResultsEntered = {},
                    onVisitationIndexIncreased = { _, _ -> },
                )
            }

        /**
         * Passes an empty item list with isLoading = false, which covers the case of a loaded
         * shipment that has no positions.
         */
        internal val lambda_neg1614239785: @Composable (() -> Unit) =
            @Composable {
                ListContent(
                    shipment = previewShipment(orderInventoryList = false),
                    items = emptyList(),
                    isLoading = false,
                    isBottomSheetOpened = true,
                    onInventoryResultsEntered = {},
                    onVisitationIndexIncreased = { _, _ -> },
                )
            }

        /**
         * Passes isLoading = true with an empty list and the bottom sheet closed, which covers the
         * loading state before any rows exist.
         */
        internal val lambda_1491304684: @Composable (() -> Unit) =
            @Composable {
                ListContent(
                    shipment = previewShipment(orderInventoryList = false),
                    items = emptyList(),
                    isLoading = true,
                    isBottomSheetOpened = false,
                    onInventoryResultsEntered = {},
                    onVisitationIndexIncreased = { _, _ -> },
                )
            }

        /**
         * A partly accepted piece-counted position: 100 ordered and 60 accepted. No certificate,
         * GIS or excise arguments are given, so previewPosition falls back to its own defaults for
         * them.
         */
        internal val lambda_545474688: @Composable (() -> Unit) =
            @Composable {
                SinglePositionItem(
                    position =
                        previewPosition(
                            id = 1L,
                            productNumber = "3611111",
                            name = "Пакет-майка 30×60",
                            uom = UomCode.ST,
                            productQuantity = 100.0,
                            acceptedQuantity = 60.0,
                        ),
                    onVisitationIndexIncreased = { _, _ -> },
                )
            }

        /**
         * Fully accepted, with 12 of 12 and a from/to date range. The certificate status is EXIST,
         * with a certificate-accepted quantity equal to the accepted 12.
         */
        internal val lambda_neg1341930539: @Composable (() -> Unit) =
            @Composable {
                SinglePositionItem(
                    position =
                        previewPosition(
                            id = 1L,
                            productNumber = "3612345",
                            name = "Молоко «Домик в деревне» 3.2% 950мл",
                            uom = UomCode.ST,
                            productQuantity = 12.0,
                            acceptedQuantity = 12.0,
                            fromDate = LocalDate(2026, 7, 10),
                            toDate = LocalDate(2026, 8, 10),
                            certificateStatus = ShipmentPosition.VeterinaryCertificateStatus.EXIST,
                            certificateAcceptedQuantity = 12.0,
                        ),
                    onVisitationIndexIncreased = { _, _ -> },
                )
            }

        /**
         * A weight-based (KG) position with 3.5 ordered and 3.0 accepted. It combines a REFUSED
         * certificate with a NOT_APPROVED GIS status, so both negative states show in one row.
         */
        internal val lambda_512374356: @Composable (() -> Unit) =
            @Composable {
                SinglePositionItem(
                    position =
                        previewPosition(
                            id = 1L,
                            productNumber = "3698765",
                            name = "Колбаса варёная «Докторская»",
                            uom = UomCode.KG,
                            productQuantity = 3.5,
                            acceptedQuantity = 3.0,
                            certificateStatus = ShipmentPosition.VeterinaryCertificateStatus.REFUSED,
                            certificateAcceptedQuantity = 3.0,
                            gisStatus = ShipmentPosition.PositionGisStatus.NOT_APPROVED,
                        ),
                    onVisitationIndexIncreased = { _, _ -> },
                )
            }

        /**
         * An APPROVED GIS status with exciseStampsCount = 3 and 24 of 24 accepted. It is the only
         * sample here that passes an excise stamp count.
         */
        internal val lambda_neg822291110: @Composable (() -> Unit) =
            @Composable {
                SinglePositionItem(
                    position =
                        previewPosition(
                            id = 1L,
                            productNumber = "3612345",
                            name = "Водка «Пшеничная» 0.5л",
                            uom = UomCode.ST,
                            productQuantity = 24.0,
                            acceptedQuantity = 24.0,
                            gisStatus = ShipmentPosition.PositionGisStatus.APPROVED,
                            exciseStampsCount = 3,
                        ),
                    onVisitationIndexIncreased = { _, _ -> },
                )
            }

        /**
         * Two entries share productNumber, name and unit and differ only in id and quantities:
         * 100/60 and 50/40. This is the plain grouped case with no certificate or GIS arguments.
         */
        internal val lambda_1953507272: @Composable (() -> Unit) =
            @Composable {
                MultiplePositionItem(
                    item =
                        ShipmentPositionListItem.Multiple(
                            listOf(
                                previewPosition(id = 1L, productNumber = "3611111", name = "Пакет-майка 30×60", uom = UomCode.ST, productQuantity = 100.0, acceptedQuantity = 60.0),
                                previewPosition(id = 2L, productNumber = "3611111", name = "Пакет-майка 30×60", uom = UomCode.ST, productQuantity = 50.0, acceptedQuantity = 40.0),
                            ),
                        ),
                    onVisitationIndexIncreased = { _, _ -> },
                )
            }

        /**
         * Both grouped entries carry EXIST certificates, one fully accepted at 12 of 12 and one
         * partly accepted at 6 of 8. Each certificate-accepted quantity equals its own accepted
         * quantity.
         */
        internal val lambda_623112514: @Composable (() -> Unit) =
            @Composable {
                MultiplePositionItem(
                    item =
                        ShipmentPositionListItem.Multiple(
                            listOf(
                                previewPosition(
                                    id = 1L,
                                    productNumber = "3612345",
                                    name = "Молоко «Домик в деревне» 3.2%",
                                    uom = UomCode.ST,
                                    productQuantity = 12.0,
                                    acceptedQuantity = 12.0,
                                    certificateStatus = ShipmentPosition.VeterinaryCertificateStatus.EXIST,
                                    certificateAcceptedQuantity = 12.0,
                                ),
                                previewPosition(
                                    id = 2L,
                                    productNumber = "3612345",
                                    name = "Молоко «Домик в деревне» 3.2%",
                                    uom = UomCode.ST,
                                    productQuantity = 8.0,
                                    acceptedQuantity = 6.0,
                                    certificateStatus = ShipmentPosition.VeterinaryCertificateStatus.EXIST,
                                    certificateAcceptedQuantity = 6.0,
                                ),
                            ),
                        ),
                    onVisitationIndexIncreased = { _, _ -> },
                )
            }

        /**
         * A KG group where both entries have an EMPTY certificate status, with accepted quantities
         * of 4 of 5 and 2 of 3.
         */
        internal val lambda_535203448: @Composable (() -> Unit) =
            @Composable {
                MultiplePositionItem(
                    item =
                        ShipmentPositionListItem.Multiple(
                            listOf(
                                previewPosition(
                                    id = 1L,
                                    productNumber = "3612345",
                                    name = "Сыр «Российский»",
                                    uom = UomCode.KG,
                                    productQuantity = 5.0,
                                    acceptedQuantity = 4.0,
                                    certificateStatus = ShipmentPosition.VeterinaryCertificateStatus.EMPTY,
                                    certificateAcceptedQuantity = 4.0,
                                ),
                                previewPosition(
                                    id = 2L,
                                    productNumber = "3612345",
                                    name = "Сыр «Российский»",
                                    uom = UomCode.KG,
                                    productQuantity = 3.0,
                                    acceptedQuantity = 2.0,
                                    certificateStatus = ShipmentPosition.VeterinaryCertificateStatus.EMPTY,
                                    certificateAcceptedQuantity = 2.0,
                                ),
                            ),
                        ),
                    onVisitationIndexIncreased = { _, _ -> },
                )
            }

        /**
         * The only grouped sample whose entries differ in certificate status: the first is REFUSED
         * at 3.0 of 3.5 and the second is EXIST at 2.0 of 2.0.
         */
        internal val lambda_1832273820: @Composable (() -> Unit) =
            @Composable {
                MultiplePositionItem(
                    item =
                        ShipmentPositionListItem.Multiple(
                            listOf(
                                previewPosition(
                                    id = 1L,
                                    productNumber = "3698765",
                                    name = "Колбаса варёная «Докторская»",
                                    uom = UomCode.KG,
                                    productQuantity = 3.5,
                                    acceptedQuantity = 3.0,
                                    certificateStatus = ShipmentPosition.VeterinaryCertificateStatus.REFUSED,
                                    certificateAcceptedQuantity = 3.0,
                                ),
                                previewPosition(
                                    id = 2L,
                                    productNumber = "3698765",
                                    name = "Колбаса варёная «Докторская»",
                                    uom = UomCode.KG,
                                    productQuantity = 2.0,
                                    acceptedQuantity = 2.0,
                                    certificateStatus = ShipmentPosition.VeterinaryCertificateStatus.EXIST,
                                    certificateAcceptedQuantity = 2.0,
                                ),
                            ),
                        ),
                    onVisitationIndexIncreased = { _, _ -> },
                )
            }

        internal val lambda_neg1540601786: @Composable (() -> Unit) =
            @Composable {
                // let only names the list from previewButtons before handing it to BottomBar.
                // isFinalSubmit = false gives the intermediate button set.
                previewButtons(isFinalSubmit = false).let { buttons -> BottomBar(buttons) }
            }

        /**
         * Same as lambda_neg1540601786 but with isFinalSubmit = true, so comparing the two shows
         * the bottom bar in its final-submit state.
         */
        internal val lambda_949762362: @Composable (() -> Unit) =
            @Composable {
                previewButtons(isFinalSubmit = true).let { buttons -> BottomBar(buttons) }
            }
    }
}
