package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.database.entities.FivePostPointInfoEntity

// Passes on only the point infos that the wrapped collector maps to a non-null value.
class FivePostPointInfoMapNotNullFlow(private val flow: Flow<FivePostPointInfoEntity?>) : Flow<FivePostPointInfoEntity> {

    /**
     * Every collect call collects the wrapped flow again through a fresh
     * FivePostPointInfoNotNullCollector around the downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<FivePostPointInfoEntity>) {
        flow.collect(FivePostPointInfoNotNullCollector(collector))
    }
}
