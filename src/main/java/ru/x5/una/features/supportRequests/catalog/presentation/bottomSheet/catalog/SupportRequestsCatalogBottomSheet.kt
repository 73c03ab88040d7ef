package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog

import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme

private const val LOADING_ITEMS_COUNT = 20

/**
 * Argument order differs from the constructor, which takes theme and levels first and options
 * last. Defaults give a sheet with no theme and no levels.
 */
fun supportRequestsCatalogBottomSheet(
    options: BottomSheetM3Options? = null,
    theme: UiSupportRequestsCatalogTheme? = null,
    catalogLevels: List<UiSupportRequestsCatalogLevel> = emptyList(),
): BottomSheetM3 = SupportRequestsCatalogBottomSheet(theme, catalogLevels, options)
