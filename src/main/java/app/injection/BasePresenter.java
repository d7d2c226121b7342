/*
 * Base presenter that holds its view and router through weak references and gives the view a
 * coroutine scope for as long as it is attached. setView detaches any previous view, stores the
 * new one, creates the scope on the UI dispatcher with a PresenterExceptionHandler, then calls the
 * onViewAttached hook. detachView runs onViewDetached, then cancels and clears the scope. The
 * router is tracked the same way but has no scope. Because the references are weak, getView and
 * getRouter return null once the object is collected.
 */
package app.injection;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.dialog.ui.ScopesKt;
import app.dialog.ui.WeakHolder;
import app.eventloop.FlowBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KProperty;

public class BasePresenter<V extends ErrorHandler, R extends BaseView> {
    public final CoroutineDispatcher dispatcher;
    public CoroutineScope job;
    public final WeakHolder viewRef = new WeakHolder();
    public final WeakHolder routerRef = new WeakHolder();
    public static final KProperty[] properties = {
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(BasePresenter.class, "view", "getView()Lcom/galvemex/roger/myrogermic/ViewCallbacks;", 0)),
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(BasePresenter.class, "router", "getRouter()Lcom/galvemex/roger/myrogermic/Router;", 0))
    };

    public BasePresenter(CoroutineDispatcher uiDispatcher) {
        Intrinsics.checkNotNullParameter(uiDispatcher, "uiDispatcher");
        this.dispatcher = uiDispatcher;
    }

    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    public void onRouterAttached() {
    }

    public final void setView(V view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Setting the same view again does nothing, so neither the scope nor onViewAttached is
        // repeated.
        if (getView() != view) {
            V currentView = getView();
            if (currentView != null) {
                detachView(currentView);
            }
            viewRef.reference = new WeakReference<>(view);
            // Detaching the old view above nulls the scope, so a newly attached view normally gets
            // a fresh scope; an old scope is reused only when the previous view was collected
            // without detachView being called.
            if (this.job == null) {
                PresenterExceptionHandler exceptionHandler = new PresenterExceptionHandler(this);
                this.job = ScopesKt.createScope(this, this.dispatcher, exceptionHandler);
            }
            onViewAttached();
        }
    }

    /** The scope of the attached view, or null while none is attached. */
    public final CoroutineScope getScope() {
        return job;
    }

    public final V getView() {
        Reference reference = viewRef.reference;
        return (V) (reference != null ? reference.get() : null);
    }

    public final void detachView(V view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the current view can detach; a stale view passed in is ignored, so a late call from
        // an old screen cannot cancel the new view's scope.
        if (getView() == view) {
            onViewDetached();
            CoroutineScope job = this.job;
            if (job != null) {
                FlowBuilder.cancel(job);
            }
            this.job = null;
            viewRef.reference = new WeakReference<>(null);
        }
    }

    public final void setRouter(R router) {
        Intrinsics.checkNotNullParameter(router, "router");
        // This uses the same identity check as setView, so setting the current router again skips
        // onRouterAttached.
        if (getRouter() != router) {
            R currentRouter = getRouter();
            if (currentRouter != null) {
                unsetRouter(currentRouter);
            }
            routerRef.reference = new WeakReference<>(router);
            onRouterAttached();
        }
    }

    public final R getRouter() {
        Reference reference = routerRef.reference;
        return (R) (reference != null ? reference.get() : null);
    }

    public final void unsetRouter(R router) {
        Intrinsics.checkNotNullParameter(router, "router");
        if (getRouter() == router) {
            routerRef.reference = new WeakReference<>(null);
        }
    }
}
