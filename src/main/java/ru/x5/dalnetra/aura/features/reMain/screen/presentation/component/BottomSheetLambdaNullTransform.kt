/*
 * Private transform that maps any configuration, including null, to null.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

private class BottomSheetLambdaNullTransform : Function1<Any?, Any?> {
    override fun invoke(configuration: Any?): Any? {
        return null
    }
}
