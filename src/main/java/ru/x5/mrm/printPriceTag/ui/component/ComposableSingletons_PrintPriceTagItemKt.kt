/*
 * Holds two composable lambdas as object properties. One draws a trash icon, and the other stacks
 * three PrintPriceTagItem rows in a Column with callbacks that do nothing. The rows differ in
 * whether typeName, printerName and isPromoIconVisible are set or null, and all pass empty photo
 * URLs. Together they show the item with every field filled, with no optional fields, and with
 * type and printer but no promo flag.
 */
package ru.x5.mrm.printPriceTag.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object `ComposableSingletons$PrintPriceTagItemKt` {
  // Trash icon tinted with the secondary icon colour
  internal val `lambda$1462781108`: @Composable () -> Unit = @Composable {
      Icon(
        icon = AppTheme.icons.x24.trash,
        contentDescription = null,
        tint = AppTheme.colors.iconSecondary
      )
    }

  // Sample column of price tag items with and without type, printer and promo flag
  internal val `lambda$-1017657020`: @Composable () -> Unit = @Composable {
        // Column places the three rows top to bottom, with no modifier or spacing between them.
        Column {
          // First row fills every optional field and sets the promo flag to true.
          PrintPriceTagItem(
            item = UiPrintPriceTagItem(
              id = "id",
              name = "Вода СВЯТОЙ ИСТОЧНИК б/г  0,33л",
              plu = "PLU 32529",
              photoUrl = "",
              fullSizePhotoUrl = "",
              typeName = "А4",
              printerName = "Термо",
              isPromoIconVisible = true
            ),
            onDeleteButtonClick = {  },
            onTypeButtonClick = {  },
            onPrinterButtonClick = {  }
          )

          // Second row is the bare case: type, printer and promo flag are all null.
          PrintPriceTagItem(
            item = UiPrintPriceTagItem(
              id = "id",
              name = "Вода СВЯТОЙ ИСТОЧНИК б/г  0,33л",
              plu = "PLU 32529",
              photoUrl = "",
              fullSizePhotoUrl = "",
              typeName = null,
              printerName = null,
              isPromoIconVisible = null
            ),
            onDeleteButtonClick = {  },
            onTypeButtonClick = {  },
            onPrinterButtonClick = {  }
          )

          // Third row keeps type and printer, leaves the promo flag null and uses a different
          // product name.
          PrintPriceTagItem(
            item = UiPrintPriceTagItem(
              id = "id",
              name = "Чипсы Pringles Original",
              plu = "PLU 32529",
              photoUrl = "",
              fullSizePhotoUrl = "",
              typeName = "А4",
              printerName = "Термо",
              isPromoIconVisible = null
            ),
            onDeleteButtonClick = {  },
            onTypeButtonClick = {  },
            onPrinterButtonClick = {  }
          )
        }
      }
}
