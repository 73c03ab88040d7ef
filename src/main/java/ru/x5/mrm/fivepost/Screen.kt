/*
 * Declares the app's navigation destinations as one sealed hierarchy, where each destination's
 * Content builds the matching screen class and renders it by calling that screen's Content.
 * Destinations without arguments are data objects; destinations with arguments are data classes
 * that pass themselves to their screen, so the screen reads its inputs from the destination's
 * properties. @Parcelize generates a Parcelable implementation for every destination, including
 * its constructor properties.
 */
package ru.x5.mrm.fivepost

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.fivepost.ui.inventory.FivePostInventoryScreen
import ru.x5.mrm.fivepost.ui.menu.FivePostMenuScreen
import ru.x5.mrm.fivepost.ui.obtainBags.FivePostObtainBagsScreen
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.FivePostObtainBagsBagDetailsScreen
import ru.x5.mrm.fivepost.ui.obtainCargoes.FivePostObtainCargoesScreen
import ru.x5.mrm.fivepost.ui.receiveBags.FivePostReceiveBagsScreen
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.FivePostReturnToDistributionCenterBagDetailsScreen
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.FivePostReturnToDistributionCenterBagDetailsParcelsScreen
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.FivePostReturnToDistributionCenterPrepareScreen
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.FivePostReturnToDistributionCenterReturnScreen
import ru.x5.mrm.fivepost.ui.shipment.FivePostShipmentScreen
import ru.x5.mrm.fivepost.ui.status.FivePostStatusScreen
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode

/**
 * Being sealed, every destination is declared here, including those nested under ObtainBags and
 * ReturnToDistributionCenter, so a when over Screen can be exhaustive.
 */
sealed class Screen : ComposableNavigationNode {

    @Parcelize
    data object Menu : Screen() {

        @Composable
        override fun Content() {
            // A new screen instance is created on every call to Content, with nothing passed in.
            FivePostMenuScreen().Content()
        }
    }

    @Parcelize
    data object Inventory : Screen() {

        @Composable
        override fun Content() {
            FivePostInventoryScreen().Content()
        }
    }

    @Parcelize
    data object ObtainBags : Screen() {

        /**
         * Extends Screen directly rather than ObtainBags, so nesting only scopes the name, as in
         * Screen.ObtainBags.BagDetails("123").
         */
        @Parcelize
        data class BagDetails(
            val barcode: String,
        ) : Screen() {

            @Composable
            override fun Content() {
                // Passing this hands the screen the barcode it was opened with.
                FivePostObtainBagsBagDetailsScreen(this).Content()
            }
        }

        @Composable
        override fun Content() {
            FivePostObtainBagsScreen().Content()
        }
    }

    @Parcelize
    data object ObtainCargoes : Screen() {

        @Composable
        override fun Content() {
            FivePostObtainCargoesScreen().Content()
        }
    }

    @Parcelize
    data object ReceiveBags : Screen() {

        @Composable
        override fun Content() {
            FivePostReceiveBagsScreen().Content()
        }
    }

    // Grouping for the return flow; not a screen itself
    data object ReturnToDistributionCenter {

        /**
         * Prepare() with no arguments means no opened-bag highlight and no sealed bag id.
         */
        @Parcelize
        data class Prepare(
            val needToHighlightOpenedBag: Boolean = false,
            val sealedBagId: String? = null
        ) : Screen() {

            @Composable
            override fun Content() {
                FivePostReturnToDistributionCenterPrepareScreen(this).Content()
            }
        }

        @Parcelize
        data class Return(
            val bagIdToHighlight: String? = null,
            val openedBagId: String? = null
        ) : Screen() {

            @Composable
            override fun Content() {
                FivePostReturnToDistributionCenterReturnScreen(this).Content()
            }
        }

        @Parcelize
        data class BagDetails(
            val bagId: String,
        ) : Screen() {

            /**
             * Takes its own bagId because a nested, non-inner class holds no reference to the
             * enclosing BagDetails instance.
             */
            @Parcelize
            data class Parcels(
                val bagId: String,
            ) : Screen() {

                @Composable
                override fun Content() {
                    FivePostReturnToDistributionCenterBagDetailsParcelsScreen(this).Content()
                }
            }

            @Composable
            override fun Content() {
                FivePostReturnToDistributionCenterBagDetailsScreen(this).Content()
            }
        }
    }

    @Parcelize
    data object Shipment : Screen() {

        @Composable
        override fun Content() {
            FivePostShipmentScreen().Content()
        }
    }

    @Parcelize
    data class Status(
        val barcode: String? = null,
    ) : Screen() {

        @Composable
        override fun Content() {
            FivePostStatusScreen(this).Content()
        }
    }
}
