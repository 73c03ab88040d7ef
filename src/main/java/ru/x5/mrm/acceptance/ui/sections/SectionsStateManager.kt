/*
 * Builds the sections list from user permissions. update asks UserPermissionProvider, once for
 * each SectionType, whether the matching acceptance permission is granted, and stores the result
 * in state. Every type always appears in the list, and isEnabled carries its permission result.
 */
package ru.x5.mrm.acceptance.ui.sections

import ru.x5.mrm.acceptance.ui.sections.model.Section
import ru.x5.mrm.acceptance.ui.sections.model.SectionType
import ru.x5.mrm.acceptance.ui.sections.model.SectionsUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.userPermission.permissions.acceptance.AcceptancePermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

internal class SectionsStateManager(private val userPermissionProvider: UserPermissionProvider) :
    BaseStateManager<SectionsUIState>() {

  /**
   * Empty until update runs.
   */
  override var state: SectionsUIState = SectionsUIState(sections = listOf())

  /**
   * Queries the permissions again on every call, so the result reflects the grants at that moment;
   * callers use the returned copy.
   */
  fun update(): SectionsUIState {
    val sections = mapToSections()
    state = state.copy(sections = sections)

    return state
  }

  private fun mapToSections(): List<Section> {
    // For example, with only the DC permission granted, DIRECT_SUPPLIER gets isEnabled false and
    // DC_SUPPLIER gets true.
    return SectionType.entries.map { sectionType ->
      val isEnabled =
          userPermissionProvider.isUserPermissionGranted(
              permissionType = sectionType.resolvePermissionType()
          )
      Section(type = sectionType, isEnabled = isEnabled)
    }
  }

  /**
   * Each section type checks exactly one acceptance permission.
   */
  private fun SectionType.resolvePermissionType(): AcceptancePermissionType {
    return when (this) {
      SectionType.DIRECT_SUPPLIER -> AcceptancePermissionType.PALLET_ACCEPTANCE_DIRECT
      SectionType.DC_SUPPLIER -> AcceptancePermissionType.PALLET_ACCEPTANCE_DC
    }
  }
}
