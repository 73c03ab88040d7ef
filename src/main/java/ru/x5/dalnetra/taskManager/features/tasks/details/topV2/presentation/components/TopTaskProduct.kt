/*
 * Draws one task product as a rounded card with a status label, a content row and a button row,
 * and holds no state of its own. TopTaskProduct stacks these blocks. ProductContentRow shows the
 * name, PLU, stock, prices and a clickable photo. ButtonRow shows a print button and then, through
 * ProductActionButtons, a set of action buttons chosen by the product's action type. Every click
 * calls a lambda from UiProductIntents with the product, or with its PLU for moves. The loading
 * flag passes down as a placeholder modifier on the text and button blocks.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components.product.BUTTON_WHITE_M_MIN_HEIGHT
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components.product.ProductStatusLabel
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components.product.TemporaryWhiteButton
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components.product.TopTaskProductPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiProductIntents
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProductActionType
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.productActionType

private const val FINISHED = "Готово"
private const val PLU = "PLU"
private const val ON_SHELF = "В наличии"
private const val NOT_ON_SHELF = "Нет на полке"
private const val NO_PRODUCT = "Нет товара"
/**
 * Used as a dp width for two gaps: between the PLU and stock texts, and between the selling and
 * struck-through regular prices.
 */
private const val PLU_AND_UNIT_SPACE = 12
private const val EXAMPLE_REGULAR_PRICE = 999.0
private const val EXAMPLE_SELLING_PRICE = 1001.0
private const val EXAMPLE_STOCK = -42.0

/**
 * Entry point for the card. By default it is not loading, and it uses a freshly built
 * UiProductIntents when the caller passes none.
 */
@Composable
internal fun TopTaskProduct(
  uiTopTaskProduct: UiTopTaskProduct,
  modifier: Modifier = Modifier,
  loading: Boolean = false,
  uiProductIntents: UiProductIntents = UiProductIntents(),
) {
  // The modifier order matters. Clip comes before background so the fill follows the rounded
  // shape, and padding comes after background so the fill also covers the padded area.
  Column(
    modifier = modifier
      .clip(HaloTheme.shapes.xxLarge)
      .background(HaloTheme.colors.surfaceContainerLow)
      .padding(HaloTheme.spacings.m8),
    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    horizontalAlignment = Alignment.Start,
  ) {
    Row {
      // Only the label gets the placeholder here. The wrapping Row keeps it at content width
      // instead of stretching.
      ProductStatusLabel(uiTopTaskProduct, Modifier.placeholder(loading))
    }

    // Only the photo callback goes down to the content row. All other intents go to ButtonRow.
    ProductContentRow(uiTopTaskProduct, uiProductIntents.photoClick, loading = loading)
    ButtonRow(uiTopTaskProduct, uiProductIntents, loading)
  }
}

@Composable
private fun ProductContentRow(
  uiTopTaskProduct: UiTopTaskProduct,
  onPhotoClick: (uiTopTaskProduct: UiTopTaskProduct) -> Unit,
  modifier: Modifier = Modifier,
  loading: Boolean = false,
) {
  Row(
    modifier = modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // A weight of 1f lets the text column take whatever width is left after the photo on the right
    // is measured.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
      Text(
        text = uiTopTaskProduct.name,
        modifier = Modifier.placeholder(loading),
        style = HaloTheme.typography.bodyMedium
      )

      Row(
        modifier = Modifier.placeholder(loading),
        verticalAlignment = Alignment.Top
      ) {
        // Keyed on the PLU, so the string is rebuilt only when the PLU changes. For example,
        // "123456789" becomes "123456789 PLU".
        val pluText = remember(uiTopTaskProduct.plu) { "${uiTopTaskProduct.plu} $PLU" }
        // Unlike the PLU text, this is recomputed on every recomposition from the current stock
        // and unit.
        val productUnitText = StockString(uiTopTaskProduct.stock, uiTopTaskProduct.unit)
        Text(
          text = pluText,
          color = HaloTheme.colors.outlineVariant,
          style = HaloTheme.typography.bodyMedium
        )
        Spacer(Modifier.width(PLU_AND_UNIT_SPACE.dp))
        Text(
          text = productUnitText,
          color = HaloTheme.colors.onSurface,
          style = HaloTheme.typography.labelLarge
        )
      }

      Row(
        modifier = Modifier.placeholder(loading),
        verticalAlignment = Alignment.Top,
      ) {
        Text(
          text = priceString(uiTopTaskProduct.sellingPrice, true),
          color = HaloTheme.colors.onSurface,
          style = HaloTheme.typography.labelLarge
        )

        // The regular price is shown crossed out only when it exists and differs from the selling
        // price. A selling price of 100 against a regular price of 1111 shows both. Equal prices,
        // or a null regular price, show only the selling price.
        if (uiTopTaskProduct.regularPrice != null && uiTopTaskProduct.sellingPrice != uiTopTaskProduct.regularPrice) {
          Spacer(Modifier.width(PLU_AND_UNIT_SPACE.dp))
          Text(
            text = priceString(uiTopTaskProduct.regularPrice, true),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.labelLarge,
            textDecoration = TextDecoration.LineThrough
          )
        }
      }
    }

    // A missing photo or thumbnail falls back to an empty string. The photo gets no loading
    // placeholder and stays clickable while loading.
    TopTaskProductPhoto(
      uiTopTaskProduct.photo?.thumbnail.orEmpty(),
      Modifier.clickable { onPhotoClick(uiTopTaskProduct) },
    )
  }
}

@Composable
private fun ButtonRow(
  uiTopTaskProduct: UiTopTaskProduct,
  uiProductIntents: UiProductIntents,
  loading: Boolean,
  modifier: Modifier = Modifier
) {
  // Here the placeholder covers the whole row, so all buttons are masked together while loading.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .placeholder(loading),
    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    verticalAlignment = Alignment.Top
  ) {
    // This print button is always the first child, whatever the action type. Its content lambda is
    // empty.
    TemporaryWhiteButton(
      onClick = { uiProductIntents.productPrintClick(uiTopTaskProduct) },
      colors = ButtonDefaults.buttonColors(
        containerColor = HaloTheme.colors.surfaceContainerLowest,
        contentColor = HaloTheme.colors.onSurface,
      ),
      minHeight = BUTTON_WHITE_M_MIN_HEIGHT
    ) {}

    ProductActionButtons(uiTopTaskProduct, uiProductIntents)
  }
}

@Composable
private fun ProductActionButtons(
  uiTopTaskProduct: UiTopTaskProduct,
  uiProductIntents: UiProductIntents
) {
  // The when covers all four action types. OTHER adds nothing, so that card shows only the print
  // button.
  when (uiTopTaskProduct.productActionType) {
    UiTopTaskProductActionType.SCAN -> {
      // The scan case needs only the not-on-shelf callback, so it gets just that lambda instead of
      // the whole intents object.
      ScanTypeButtons(
        uiTopTaskProduct,
        uiProductIntents.notOnShelfClick
      )

    }

    UiTopTaskProductActionType.MARK_AVAILABILITY -> {
      MarkAvailabilityButtons(
        uiTopTaskProduct,
        uiProductIntents
      )
    }

    UiTopTaskProductActionType.PUT_ON_SHELF -> {
      PutOnShelfButtons(
        uiTopTaskProduct,
        uiProductIntents
      )
    }

    UiTopTaskProductActionType.OTHER -> {}
  }
}

/**
 * Rounds only the left corners. Paired with endButtonShape, two adjacent buttons make one rounded
 * pill with square inner edges.
 */
@Composable
private fun startButtonShape(): RoundedCornerShape {
  return RoundedCornerShape(
    topStart = HaloTheme.spacings.m8,
    topEnd = 0.dp,
    bottomEnd = 0.dp,
    bottomStart = HaloTheme.spacings.m8
  )
}

/**
 * The mirror of startButtonShape: only the right corners are rounded.
 */
@Composable
private fun endButtonShape(): RoundedCornerShape {
  return RoundedCornerShape(
    topStart = 0.dp,
    topEnd = HaloTheme.spacings.m8,
    bottomEnd = HaloTheme.spacings.m8,
    bottomStart = 0.dp
  )
}

/**
 * Emits one full-width button with error-coloured content. It reports the product as not on the
 * shelf.
 */
@Composable
private fun ScanTypeButtons(
  uiTopTaskProduct: UiTopTaskProduct,
  notOnShelfClick: (uiTopTaskProduct: UiTopTaskProduct) -> Unit
) {
  // Сейчас одна кнопка Нет товара на полке
  HaloPrimarySmallButton(
    modifier = Modifier.fillMaxWidth(),
    colors = ButtonDefaults.buttonColors(
      containerColor = HaloTheme.colors.surfaceContainerLowest,
      contentColor = HaloTheme.colors.error,
    ),
    onClick = { notOnShelfClick(uiTopTaskProduct) }
  ) {}
}

@Composable
private fun MarkAvailabilityButtons(
  uiTopTaskProduct: UiTopTaskProduct,
  uiProductIntents: UiProductIntents
) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    verticalAlignment = Alignment.Top
  ) {
    // The in-stock half of the pair. Both halves have weight 1f, so they split the row width
    // equally.
    HaloPrimarySmallButton(
      modifier = Modifier.weight(1f),
      colors = ButtonDefaults.buttonColors(
        containerColor = HaloTheme.colors.surfaceContainerLowest,
        contentColor = HaloTheme.colors.onPrimaryContainer,
      ),
      shape = startButtonShape(),
      onClick = { uiProductIntents.isInStockClick(uiTopTaskProduct) }
    ) {}

    // The not-on-shelf half uses error colour and the right-rounded shape.
    HaloPrimarySmallButton(
      modifier = Modifier.weight(1f),
      colors = ButtonDefaults.buttonColors(
        containerColor = HaloTheme.colors.surfaceContainerLowest,
        contentColor = HaloTheme.colors.error,
      ),
      shape = endButtonShape(),
      onClick = { uiProductIntents.notOnShelfClick(uiTopTaskProduct) }
    ) {}
  }
}

/**
 * Emits the move button and a Row as siblings. Since it is called inside ButtonRow's Row, both sit
 * horizontally after the print button.
 */
@Composable
private fun PutOnShelfButtons(
  uiTopTaskProduct: UiTopTaskProduct,
  uiProductIntents: UiProductIntents
) {
  // Сейчас одна кнопка Переместить
  TemporaryWhiteButton(
    onClick = {
      uiProductIntents.movementsClick(uiTopTaskProduct.plu)
    },
    colors = ButtonDefaults.buttonColors(
      containerColor = HaloTheme.colors.surfaceContainerLowest,
      contentColor = HaloTheme.colors.onSurface,
    ),
    minHeight = BUTTON_WHITE_M_MIN_HEIGHT
  ) {}

  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    verticalAlignment = Alignment.Top
  ) {
    // Если весовой товар — показываем 2 кнопки, иначе — одну
    if (uiTopTaskProduct.unit == ProductUnit.KG) {
      // Rendered only for the KG unit. It marks placing on the shelf as finished and takes the
      // left-rounded shape.
      HaloPrimarySmallButton(
        modifier = Modifier.weight(1f),
        colors = ButtonDefaults.buttonColors(
          containerColor = HaloTheme.colors.surfaceContainerLowest,
          contentColor = HaloTheme.colors.onPrimaryContainer,
        ),
        shape = startButtonShape(),
        onClick = { uiProductIntents.putOnShelfFinished(uiTopTaskProduct) }
      ) {}
    }

    // Always rendered. For non-KG units it is the only button in the Row, so it fills the Row
    // alone but keeps the right-only rounded shape.
    HaloPrimarySmallButton(
      modifier = Modifier.weight(1f),
      colors = ButtonDefaults.buttonColors(
        containerColor = HaloTheme.colors.surfaceContainerLowest,
        contentColor = HaloTheme.colors.error,
      ),
      shape = endButtonShape(),
      onClick = { uiProductIntents.notInStockButtonClick(uiTopTaskProduct) },
    ) {}
  }
}

/**
 * Builds one sample product with positional constructor arguments, using unit ST and status
 * NOT_PROCESSED. The previews copy it with other values.
 */
private fun getTaskProductForPreview(): UiTopTaskProduct {
  return UiTopTaskProduct(
    "1",
    "123456789",
    "Пример товара",
    null,
    ProductUnit.ST,
    UiProductStatusShelf.NOT_PROCESSED,
    false,
    true,
    true,
    100f,
    1f,
    1111f
  )
}

@Composable
private fun Preview() {
  val uiTopTaskProduct = getTaskProductForPreview()
  // The four variants cross the ST and KG units with two shelf statuses. The unit decides whether
  // PutOnShelfButtons shows one button or two, and the action type is taken from each product.
  val products = listOf(
    uiTopTaskProduct.copy(
      unit = ProductUnit.ST,
      statusShelf = UiProductStatusShelf.NOT_PROCESSED
    ),
    uiTopTaskProduct.copy(
      unit = ProductUnit.KG,
      statusShelf = UiProductStatusShelf.NOT_PROCESSED
    ),
    uiTopTaskProduct.copy(
      unit = ProductUnit.ST,
      statusShelf = UiProductStatusShelf.CHECK_THE_AVAILABILITY
    ),
    uiTopTaskProduct.copy(
      unit = ProductUnit.KG,
      statusShelf = UiProductStatusShelf.CHECK_THE_AVAILABILITY
    )
  )
  HaloTheme {
    Column(
      verticalArrangement = Arrangement.spacedBy(10.dp),
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
    ) {
      products.forEach {
        // Each card uses the default intents and loading set to false.
        TopTaskProduct(it)
      }
    }
  }
}

@Composable
private fun PreviewLoading() {
  val uiTopTaskProduct = getTaskProductForPreview()
  // Renders the same sample with loading set to true, so the text and button blocks show
  // placeholders but the photo does not.
  TopTaskProduct(uiTopTaskProduct, loading = true)
}
