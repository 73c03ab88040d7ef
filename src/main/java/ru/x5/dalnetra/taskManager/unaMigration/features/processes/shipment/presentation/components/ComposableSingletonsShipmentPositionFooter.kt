/*
 * Holds ready-made composable lambdas for the shipment position footer as fixed properties of one
 * object, so each piece of slot content is built once and the same instance is handed out on every
 * composition. Most entries are small slot bodies: an icon tinted from the theme, a single label
 * text, or an empty box-scoped block. Several small groups repeat the same pattern: an empty box
 * block, then a scanner icon, then a ready-state label. The last property lays out a column of
 * sample footers, one per position kind, all with no-op callbacks. In that column only the
 * kilogram sample passes a counted quantity, an automatic weight of 1.5 against a planned quantity
 * of 5; every other sample passes null, and all samples share uid "0".
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__correction
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__quantity
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ready_state
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__save
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__sum
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_be_shipped
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_be_shipped_total

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.pencil
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.model.UiShipmentProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

/**
 * Suppresses lint warnings about members the IDE sees as unused and about property names that
 * break naming style, which the backticked names here would otherwise trigger; the object is
 * internal, so these lambdas are visible only inside this module.
 */
@Suppress("unused", "ObjectPropertyName")
internal object `ComposableSingletons$ShipmentPositionFooterKt` {
    /**
     * Pencil icon tinted with onSurfaceVariant. The colour is read when the lambda runs, not when
     * the object is created, so it follows whatever theme is current at the call site. Because the
     * lambda takes no parameters, it cannot vary per position, and one instance can serve every
     * footer.
     */
    val `lambda$-1259322580`: @Composable () -> Unit = {

        Icon(
            HaloIcons.X24.pencil,
            tint = HaloTheme.colors.onSurfaceVariant
        )
    }
    /**
     * An empty block with BoxScope as receiver. It draws nothing, so passing it where box content
     * is expected leaves that box visually empty while still satisfying a non-null slot parameter.
     */
    val `lambda$-1845230289`: @Composable BoxScope.() -> Unit = {
    }
    /**
     * Barcode scanner icon tinted with the primary colour. The identical icon body appears in
     * several other properties below, so changing its tint here changes only the places that
     * receive this exact instance.
     */
    val `lambda$-659188719`: @Composable () -> Unit = {

        Icon(
            HaloIcons.X24.scannerBarcodeRay,
            tint = HaloTheme.colors.primary
        )
    }
    /**
     * Ready-state label. stringResource is itself a composable call, so the string can only be
     * resolved inside composition, and that is why the text lookup sits in the lambda body rather
     * than in a plain property.
     */
    val `lambda$1230396674`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__ready_state))
    }
    /**
     * Second empty box-scoped block, with the same empty body as the one above but held as a
     * separate instance.
     */
    val `lambda$-2120379077`: @Composable BoxScope.() -> Unit = {
    }
    /**
     * Scanner icon in the primary colour, repeating the body of the earlier scanner property; it
     * is paired with the ready-state label that follows.
     */
    val `lambda$2106062493`: @Composable () -> Unit = {

        Icon(
            HaloIcons.X24.scannerBarcodeRay,
            tint = HaloTheme.colors.primary
        )
    }
    /**
     * Ready-state label, identical in content to the earlier ready-state property but a distinct
     * object, so the two are not interchangeable by reference.
     */
    val `lambda$1896941774`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__ready_state))
    }
    /**
     * Third empty box-scoped block; like the others it renders nothing when invoked.
     */
    val `lambda$-1371488325`: @Composable BoxScope.() -> Unit = {
    }
    /**
     * Scanner icon tinted with the primary colour, forming the icon half of another icon-and-label
     * pair.
     */
    val `lambda$-1854456392`: @Composable () -> Unit = {

        Icon(
            HaloIcons.X24.scannerBarcodeRay,
            tint = HaloTheme.colors.primary
        )
    }
    /**
     * Ready-state label for the pair above; the text comes from the generated resource table at
     * composition time, so a locale change shows up on the next recomposition.
     */
    val `lambda$1195096398`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__ready_state))
    }
    /**
     * Fourth empty box-scoped block, again with no content.
     */
    val `lambda$750530979`: @Composable BoxScope.() -> Unit = {
    }
    /**
     * Scanner icon tinted with the primary colour, for the last of the repeated box, icon and
     * label groups.
     */
    val `lambda$32079328`: @Composable () -> Unit = {

        Icon(
            HaloIcons.X24.scannerBarcodeRay,
            tint = HaloTheme.colors.primary
        )
    }
    /**
     * Ready-state label that closes the last repeated group.
     */
    val `lambda$-234065674`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__ready_state))
    }
    /**
     * To-be-shipped label with default text styling, so it inherits the surrounding text style and
     * wraps freely if the translation is long.
     */
    val `lambda$-1812936515`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__to_be_shipped))
    }
    /**
     * Quantity label in small body type and onSurfaceVariant colour, capped at one line. Text that
     * does not fit is cut with an ellipsis rather than pushing the layout taller, so a long
     * translation stays on a single row.
     */
    val `lambda$-22484108`: @Composable () -> Unit = {

        Text(
            text = stringResource(Res.string.features_shipment__quantity),
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
    /**
     * Save label, a bare text whose styling comes entirely from the component that places it, for
     * example a button's content colour and typography.
     */
    val `lambda$-1937625580`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__save))
    }
    /**
     * Correction label with default styling, resolved through the generated string resources like
     * the other labels.
     */
    val `lambda$-1350949809`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__correction))
    }
    /**
     * Sum label with default styling; it carries no number itself, so any value shown next to it
     * has to come from the caller.
     */
    val `lambda$934180033`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__sum))
    }
    /**
     * To-be-shipped label, the same text as the earlier to-be-shipped property and also unstyled.
     */
    val `lambda$1395545692`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__to_be_shipped))
    }
    /**
     * Quantity label without the single-line cap or ellipsis used by the styled quantity label
     * above, so this one wraps onto extra lines when space runs out.
     */
    val `lambda$-1886531885`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__quantity))
    }
    /**
     * Scanner icon tinted with the primary colour, the same drawing as the other scanner
     * properties.
     */
    val `lambda$-1010278420`: @Composable () -> Unit = {

        Icon(
            HaloIcons.X24.scannerBarcodeRay,
            tint = HaloTheme.colors.primary
        )
    }
    /**
     * Ready-state label, one more separate instance carrying the same resource as the earlier
     * ready-state properties.
     */
    val `lambda$1329115421`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__ready_state))
    }
    /**
     * Label for the total still to be shipped, a different resource from the plain to-be-shipped
     * text.
     */
    val `lambda$-53945013`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__to_be_shipped_total))
    }
    /**
     * Ready-state label, the last such instance before the column of sample footers that follows.
     */
    val `lambda$198390529`: @Composable () -> Unit = {

        Text(text = stringResource(Res.string.features_shipment__ready_state))
    }

    // Footer shown for each kind of shipment position
    val `lambda$-956589388`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(HaloTheme.colors.background).fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,

            content = {
                Text(
                    text = "Без подсчета вручную",
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8).padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m4)
                )
                val pos0 = UiShipmentPosition.UiUnmarkedAlcoholPosition(
                    uid = "0",
                    product = UiShipmentProduct(
                        productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                        sku = "1860",
                        image = null,
                        specificUnit = ProductUnit.ST,
                        prices = null
                    ),
                    plannedQuantity = 320f,
                    plannedWeight = 0f,
                    expiredBatchesList = emptyList(),
                    isExpiredBatchesListLoading = false,
                    isPartialConfirmationAllowed = false
                )
                ShipmentPositionFooter(
                    position = pos0,
                    countedQuantity = null,
                    onAction = {  },
                    onAddItem = {  },
                    onRemoveItem = {  },
                    onDeleteItem = {  },
                    onSetProducts = {  },
                    onAddPhoto = {  },
                    onRevisionClick = {  }
                )
                Text(
                    text = "Подсчет вручную",
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8).padding(top = HaloTheme.spacings.m4, bottom = HaloTheme.spacings.m4)
                )
                val pos1 = UiShipmentPosition.UiSimplePosition(
                    uid = "0",
                    product = UiShipmentProduct(
                        productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                        sku = "1860",
                        image = null,
                        specificUnit = ProductUnit.ST,
                        prices = null
                    ),
                    plannedQuantity = 320f,
                    plannedWeight = 0f
                )
                ShipmentPositionFooter(
                    position = pos1,
                    countedQuantity = null,
                    onAction = {  },
                    onAddItem = {  },
                    onRemoveItem = {  },
                    onDeleteItem = {  },
                    onSetProducts = {  },
                    onAddPhoto = {  },
                    onRevisionClick = {  }
                )
                Text(
                    text = "Подсчет (Автосуммирование)",
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8).padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m4)
                )
                val pos2 = UiShipmentPosition.UiSimplePosition(
                    uid = "0",
                    product = UiShipmentProduct(
                        productName = "Грейпфрут красный  1кг",
                        sku = "1530",
                        image = null,
                        specificUnit = ProductUnit.KG,
                        prices = null
                    ),
                    plannedQuantity = 5f,
                    plannedWeight = 0f
                )
                ShipmentPositionFooter(
                    position = pos2,
                    countedQuantity = CountedQuantity.Auto(weight = 1.5f),
                    onAction = {  },
                    onAddItem = {  },
                    onRemoveItem = {  },
                    onDeleteItem = {  },
                    onSetProducts = {  },
                    onAddPhoto = {  },
                    onRevisionClick = {  }
                )
                Text(
                    text = "Маркировка (ФК, ЧЗ, Икра)",
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8).padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m4)
                )
                val pos3 = UiShipmentPosition.UiExternalMarkingPosition(
                    uid = "0",
                    product = UiShipmentProduct(
                        productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                        sku = "1860",
                        image = null,
                        specificUnit = ProductUnit.ST,
                        prices = null
                    ),
                    plannedQuantity = 320f,
                    plannedWeight = 0f
                )
                ShipmentPositionFooter(
                    position = pos3,
                    countedQuantity = null,
                    onAction = {  },
                    onAddItem = {  },
                    onRemoveItem = {  },
                    onDeleteItem = {  },
                    onSetProducts = {  },
                    onAddPhoto = {  },
                    onRevisionClick = {  }
                )
                val pos4 = UiShipmentPosition.UiInternalMarkingPosition(
                    uid = "0",
                    product = UiShipmentProduct(
                        productName = "Икра ВОЛГА черная 150 гр",
                        sku = "4201500",
                        image = null,
                        specificUnit = ProductUnit.ST,
                        prices = null
                    ),
                    plannedQuantity = 320f,
                    plannedWeight = 0f
                )
                ShipmentPositionFooter(
                    position = pos4,
                    countedQuantity = null,
                    onAction = {  },
                    onAddItem = {  },
                    onRemoveItem = {  },
                    onDeleteItem = {  },
                    onSetProducts = {  },
                    onAddPhoto = {  },
                    onRevisionClick = {  }
                )
                Text(
                    text = "Штучный алкоголь",
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8).padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m4)
                )
                val pos5 = UiShipmentPosition.UiAlcoholPosition(
                    uid = "0",
                    product = UiShipmentProduct(
                        productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                        sku = "1860",
                        image = null,
                        specificUnit = ProductUnit.ST,
                        prices = null
                    ),
                    plannedQuantity = 320f,
                    plannedWeight = 0f,
                    isListLoading = true,
                    isConfirmationAllowed = true
                )
                ShipmentPositionFooter(
                    position = pos5,
                    countedQuantity = null,
                    onAction = {  },
                    onAddItem = {  },
                    onRemoveItem = {  },
                    onDeleteItem = {  },
                    onSetProducts = {  },
                    onAddPhoto = {  },
                    onRevisionClick = {  }
                )
                Text(
                    text = "Алкогольный набор",
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8).padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m4)
                )
                val pos6 = UiShipmentPosition.UiAlcoholSetPosition(
                    uid = "0",
                    product = UiShipmentProduct(
                        productName = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                        sku = "1860",
                        image = null,
                        specificUnit = ProductUnit.ST,
                        prices = null
                    ),
                    plannedQuantity = 320f,
                    plannedWeight = 0f,
                    childProductsRatio = 1,
                    actualChildProductsCount = 4,
                    isListLoading = true,
                    isConfirmationAllowed = true
                )
                ShipmentPositionFooter(
                    position = pos6,
                    countedQuantity = null,
                    onAction = {  },
                    onAddItem = {  },
                    onRemoveItem = {  },
                    onDeleteItem = {  },
                    onSetProducts = {  },
                    onAddPhoto = {  },
                    onRevisionClick = {  }
                )
            },
        )
    }
}
