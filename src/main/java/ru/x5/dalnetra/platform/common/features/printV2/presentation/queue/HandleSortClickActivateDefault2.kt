package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

/** No-op callback taking two arguments */
class HandleSortClickActivateDefault2 : Function2<Any?, Any?, Unit> {
    /**
     * Both arguments are ignored, so any call has no effect.
     */
    override fun invoke(p1: Any?, p2: Any?) {}
}
