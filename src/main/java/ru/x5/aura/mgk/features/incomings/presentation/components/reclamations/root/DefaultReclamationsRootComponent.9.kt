/*
 * Declares a Decompose root component for reclamations that forwards its ComponentContext to the
 * one it receives and keeps the launch purpose. A companion helper turns that purpose into a
 * starting config, and a private serializable sealed Config lists the destination configs with the
 * data each one carries.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation

class DefaultReclamationsRootComponent(
  componentContext: ComponentContext,
  private val purpose: ReclamationsRootComponent.Purpose
) : ReclamationsRootComponent,
  ComponentContext by componentContext {

  companion object {
    // Maps the launch purpose to the initial navigation config.
    private fun getConfigByPurpose(purpose: ReclamationsRootComponent.Purpose): Config {
      // Home carries no receipt id, so it maps to null; LinkedReclamations forwards its receiptId.
      return when (purpose) {
        ReclamationsRootComponent.Purpose.Home -> Config.ReclamationsHome(null)
        is ReclamationsRootComponent.Purpose.LinkedReclamations -> Config.ReclamationsHome(purpose.receiptId)
      }
    }
  }

  /**
   * Serializable configs let Decompose save and restore navigation state.
   */
  @Serializable
  private sealed interface Config {

    @Serializable
    data object ReclamationAlcoholBoxScanner : Config

    @Serializable
    data object ReclamationIncomingsList : Config

    @Serializable
    data object ReclamationIncomingsListScanner : Config

    /**
     * All three fields are nullable, so a creation config can be built with any of them absent.
     */
    @Serializable
    data class ReclamationCreation(
      val receipt: Receipt?,
      val pallet: ReceiptPosition?,
      val reclamation: Reclamation?
    ) : Config

    /**
     * Unlike creation, attachments always need a non-null reclamation.
     */
    @Serializable
    data class ReclamationAttachments(
      val reclamation: Reclamation
    ) : Config
  }
}
