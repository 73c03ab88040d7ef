/*
 * A state class with no fields, so every instance carries the same information.
 */
package ru.x5.mrm.actsDisagreement.quality.ui.model

class ActsDisagreementSectionUIState()
