/*
 * Wraps a DefaultReportDetailsComponent as a no-argument function value whose invocation calls its
 * goToMaterialsStep, carrying the name and signature for reflection and equality.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToMaterialsStep(
    component: DefaultReportDetailsComponent
) : FunctionReferenceImpl(
    0,
    component,
    DefaultReportDetailsComponent::class.java,
    "goToMaterialsStep",
    "goToMaterialsStep()V",
    0,
), () -> Unit {
    override fun invoke() {
        (receiver as DefaultReportDetailsComponent).goToMaterialsStep()
    }
}
