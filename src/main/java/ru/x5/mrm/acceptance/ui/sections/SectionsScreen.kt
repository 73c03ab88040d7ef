package ru.x5.mrm.acceptance.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.acceptance.ui.directSupplierList.DSListScreen
import ru.x5.mrm.acceptance.ui.distributionCenterList.DCListScreen
import ru.x5.mrm.acceptance.ui.sections.model.SectionType
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.resources.R

@Composable
private fun SectionType.resolveTitle(): String {
  // Exhaustive when: a new SectionType will not compile here until it gets a title, a description
  // and a screen.
  return when (this) {
    SectionType.DIRECT_SUPPLIER -> stringResource(id = R.string.direct_arrivals)
    SectionType.DC_SUPPLIER -> stringResource(id = R.string.distribution_center_arrivals)
  }
}

@Composable
private fun SectionType.resolveDescription(): String {
  return when (this) {
    SectionType.DIRECT_SUPPLIER -> stringResource(id = R.string.outer_arrivals)
    SectionType.DC_SUPPLIER -> stringResource(id = R.string.inner_arrivals)
  }
}

@Preview
@Composable
fun SectionsScreenPreview() {
  AppTheme(darkTheme = false) { SectionsScreen() }
}

@Preview
@Composable
fun SectionsScreenPreviewDark() {
  AppTheme(darkTheme = true) { SectionsScreen() }
}

/**
 * This is not composable, so it can be called outside composition, such as from a click handler.
 * Each call builds a new navigation node.
 */
private fun SectionType.resolveScreen(): NavigationNode {
  return when (this) {
    SectionType.DIRECT_SUPPLIER -> DSListScreen()
    SectionType.DC_SUPPLIER -> DCListScreen()
  }
}
