package app.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a read failure in place of the product info when the upstream flow fails.
 */
internal suspend fun ReadProductInfoFailure(collector: FlowCollector<Result<Unit>>, cause: Throwable) {
    // Every upstream failure maps to the same message, so collectors see one failure kind.
    collector.emit(Result.failure(Error("Could not read data")))
}
