package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Search

// Search icon shown inside the employee id UnaDigitTextField
internal val searchIcon: @Composable RowScope.() -> Unit = {
    Icon(UnaIcons.x24.Search)
}
