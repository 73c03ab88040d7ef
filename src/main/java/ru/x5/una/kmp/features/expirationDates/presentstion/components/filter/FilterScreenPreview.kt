/*
 * Builds a fixed sample State with four MerchantId entries and renders FilterContent with it
 * inside UnaTheme for a preview.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.filter

import androidx.compose.runtime.Composable

import ru.x5.una.kmp.features.expirationDates.domain.model.MerchantId
import ru.x5.una.kmp.ui.theme.UnaTheme

private val filterList = listOf(
  MerchantId(
    "UI1",
    "2",
    false,
    true,
    "Молочка"
  ),
  MerchantId(
    "UI2",
    "3",
    false,
    false,
    "Молочка"
  ),
  MerchantId(
    "UI3",
    "4",
    false,
    true,
    "Молочка"
  ),
  MerchantId(
    "UI4",
    "6",
    false,
    false,
    "Молочка"
  )
)

/**
 * Internal, so other files in the module can reuse this sample state; MY_ONLY is preselected.
 */
internal val uiState = ExpirationDateFilterComponent.State(
    isError = false,
    isLoading = false,
    selectedOption = ExpirationDateFilterComponent.SelectOption.MY_ONLY,
    filters = filterList
  )

@Composable
private fun FilterComponentPreview() = UnaTheme {
  // The remaining arguments are an empty list and four no-op lambdas, so interactions in the
  // preview change nothing.
  FilterContent(uiState, emptyList(), {}, {}, {}, {})
}
