/*
 * Bundles the defect type list, the product stock and the product's existing defects into one
 * result.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.data

class CreateDefectResponseWrapper(val defectTypes: List<String>,
                                  val productStock: Float,
                                  val productDefects: List<ProductDefect>
)
