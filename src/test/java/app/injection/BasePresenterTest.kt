/*
 * Checks BasePresenter's coroutine scope through a minimal subclass and a view that records
 * errors. Attaching starts work in job, detaching cancels it and clears job, and a failing
 * coroutine reaches onError.
 */
package app.injection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.onMainLooper

@RunWith(RobolectricTestRunner::class)
class BasePresenterTest {
    class View : ErrorHandler {
        val errors = mutableListOf<Throwable>()
        override fun onError(error: Throwable) { errors += error }
        override fun onComplete() {}
    }

    class Presenter : BasePresenter<View, BaseView>(Dispatchers.Main) {
        var work: Job? = null
        override fun onViewAttached() {
            // awaitCancellation keeps this coroutine alive until its scope is cancelled, so its
            // state mirrors the scope's.
            work = job!!.launch { awaitCancellation() }
        }
    }

    private val presenter = Presenter()
    private val view = View()

    @Test
    fun detachingTheViewCancelsThePresenterScope() {
        presenter.setView(view)
        // Lets the launched coroutine start on the main looper before its state is checked.
        onMainLooper { }
        assertTrue(presenter.work!!.isActive)
        presenter.detachView(view)
        assertTrue(presenter.work!!.isCancelled)
        assertNull(presenter.job)
    }

    @Test
    fun anErrorInAPresenterCoroutineReachesTheViewAndTheScopeGoesOn() {
        presenter.setView(view)
        // Passes only if the failure goes to onError while work, a sibling in the same scope,
        // stays active.
        presenter.job!!.launch { throw IllegalStateException("lost") }
        onMainLooper { }
        assertEquals("lost", view.errors.single().message)
        assertTrue(presenter.work!!.isActive)
    }
}
