/*
 * Bundles a seal action type, an optional accompanying sheet number and the seal numbers for
 * creating a seal action.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class SealControlCreateActionParameters(
  val actionType: SealControlActionType,
  val accompanyingSheetNumber: String?,
  val sealNumbers: List<String>,
)
