package app.home

import app.headset.RogerProductId
import logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores each product info from upstream on the presenter and
 * emits a success result for it.
 */
class ProductInfoFlow(
    private val upstream: Flow<RogerProductId>,
    private val presenter: HomePresenter
) : Flow<Result<Unit>> {

    override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        upstream.collect {
            // connectionInfo is set before updateRevision runs, so the presenter already holds the
            // new info then.
            presenter.connectionInfo = it
            presenter.firmwareInteractor.setProductId(it.firmwareRevision)
            Logger.debug("Wrote ${it.firmwareRevision}")
            // One success per upstream item; an upstream failure propagates out of collect.
            collector.emit(Result.success(Unit))
        }
    }
}
