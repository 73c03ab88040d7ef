/*
 * Provides three composable lambdas. The first is a cross icon tinted with iconSecondary. The
 * second is a BoxScope caption in the attention color with the product_in_LI string. The third
 * stacks five WriteOffDocumentPositionCard samples with dividers between them:
 * UiManualCountPosition twice, then UiAlcoholPosition, UiAlcoholSetPosition and
 * UiExternalMarkingPosition, each wrapping a UiProduct with a null barcode. Every card gets empty
 * lambdas for its five callbacks, so no action on a card reaches any code outside it.
 */
@file:Suppress("ktlint:standard:class-naming", "ktlint:standard:filename")

package ru.x5.mrm.writeOffGk.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

/**
 * Each lambda is an internal val of this object, so it is built once when the object initializes
 * and the same instance is returned afterwards. The caption lambda has a BoxScope receiver, so it
 * can only be invoked inside a BoxScope such as a Box's content.
 */
object ComposableSingletonsWriteOffDocumentPositionCard {
    // Cross icon in the secondary icon color.
    internal val lambda226577974: @Composable () -> Unit = {
        Icon(icon = AppTheme.icons.x24.crossFilled,
            tint = AppTheme.colors.iconSecondary,
            contentDescription = null)
    }

    // Attention caption for a product that is in the list.
    internal val lambdaMinus1817718362: @Composable BoxScope.() -> Unit = {
        Text(text = stringResource(R.string.product_in_LI),
            color = AppTheme.colors.attention,
            style = AppTheme.typography.caption)
    }

    // Sample content showing position cards of every position kind.
    internal val lambdaMinus1559428537: @Composable () -> Unit = {
        Column(modifier = Modifier
            .background(AppTheme.colors.background5)
            .fillMaxWidth()
            .wrapContentHeight(),
        ) {
            // The first manual-count sample uses the piece unit ST, a count of 100.0 and an
            // unconfirmed reason (confirmedWriteOffReason = false), with actionsHidden = true. Its
            // id is null, so this position type accepts a position without an id.
            WriteOffDocumentPositionCard(position =
                UiWriteOffDocumentTypedPosition.UiManualCountPosition(id = null,
                    product =
                        UiWriteOffDocumentTypedPosition.UiProduct(code = "1860",
                            name = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                            barcode = null,
                            unit = ProductUnit.ST),
                    writeOffCount = 100.0f,
                    writeOffReason = "внешний брак (глубокие царапины)",
                    confirmedWriteOffReason = false,
                    actionsHidden = true),
                onActionClick = {  },
                onProductClick = {  },
                onWriteOffCountChanged = {  },
                onWriteOffReasonChanged = {  },
                onDeleteClick = {  })
            // The dividers use default arguments and sit between every pair of cards, four in
            // total.
            ContentDivider(
            )
            // The second manual-count sample uses the KG unit, a fractional count of 999.99 and a
            // confirmed reason, and keeps its actions hidden. The two manual samples therefore
            // differ in unit, count and confirmation.
            WriteOffDocumentPositionCard(position =
                UiWriteOffDocumentTypedPosition.UiManualCountPosition(id = null,
                    product =
                        UiWriteOffDocumentTypedPosition.UiProduct(code = "133",
                            name = "Виноград красный Ред Глоб 1кг",
                            barcode = null,
                            unit = ProductUnit.KG),
                    writeOffCount = 999.99f,
                    writeOffReason = "неустранимый дефект пошива (возврат от покупателя)",
                    confirmedWriteOffReason = true,
                    actionsHidden = true),
                onActionClick = {  },
                onProductClick = {  },
                onWriteOffCountChanged = {  },
                onWriteOffReasonChanged = {  },
                onDeleteClick = {  })
            ContentDivider(
            )
            // The alcohol sample gives id 1 and sets a volume of 997 on its UiProduct, which the
            // manual samples leave out. Its count is a whole 3 stored as a Float.
            WriteOffDocumentPositionCard(position =
                UiWriteOffDocumentTypedPosition.UiAlcoholPosition(id = 1,
                    product =
                        UiWriteOffDocumentTypedPosition.UiProduct(code = "4177039",
                            name = "Вино CH.DE VEN.C.BL.BR.иг.б.бр.п/у 0.75л",
                            barcode = null,
                            unit = ProductUnit.ST,
                            volume = 997f),
                    writeOffCount = 3f,
                    writeOffReason = "неустранимый дефект пошива (возврат от покупателя)",
                    confirmedWriteOffReason = true),
                onActionClick = {  },
                onProductClick = {  },
                onWriteOffCountChanged = {  },
                onWriteOffReasonChanged = {  },
                onDeleteClick = {  })
            ContentDivider(
            )
            // The alcohol set sample reuses id 1 from the previous card and sets isOffline = true.
            // It also sets alcoholSetProductsCount to 2, with a volume of 999 and a count of 999.
            WriteOffDocumentPositionCard(position =
                UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition(id = 1,
                    product =
                        UiWriteOffDocumentTypedPosition.UiProduct(code = "3505473",
                            name = "Виски ВИЛЬЯМ ЛОУСОНС 40% п/у 2х0.5л",
                            barcode = null,
                            unit = ProductUnit.ST,
                            volume = 999f),
                    writeOffCount = 999f,
                    writeOffReason = "изменение цвета",
                    confirmedWriteOffReason = true,
                    isOffline = true,
                    alcoholSetProductsCount = 2),
                onActionClick = {  },
                onProductClick = {  },
                onWriteOffCountChanged = {  },
                onWriteOffReasonChanged = {  },
                onDeleteClick = {  })
            ContentDivider(
            )
            // The external-marking sample goes back to a null id and is the only sample with
            // nomenclatureRequestReason = true. Its count is 1 with the unit ST.
            WriteOffDocumentPositionCard(position =
                UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition(id = null,
                    product =
                        UiWriteOffDocumentTypedPosition.UiProduct(code = "4016",
                            name = "СПм Кость пищевая 1кг",
                            barcode = null,
                            unit = ProductUnit.ST),
                    writeOffCount = 1f,
                    writeOffReason = "внешний брак (глубокие царапины)",
                    confirmedWriteOffReason = true,
                    nomenclatureRequestReason = true),
                onActionClick = {  },
                onProductClick = {  },
                onWriteOffCountChanged = {  },
                onWriteOffReasonChanged = {  },
                onDeleteClick = {  })
        }
    }
}
