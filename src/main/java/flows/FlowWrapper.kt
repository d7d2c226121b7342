package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A cold flow whose body is the block: each collection runs it with the collector. */
class FlowWrapper<T>(block: suspend (FlowCollector<T>) -> Unit) : Flow<T> by flow({ block(this) })
