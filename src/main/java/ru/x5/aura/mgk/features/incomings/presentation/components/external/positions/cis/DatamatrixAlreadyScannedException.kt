package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

/** if we scan one datamatrix more than once */
class DatamatrixAlreadyScannedException: Exception() {
}
