/*
 * Caches a view binding for one view lifecycle. The first read binds the fragment's current view
 * and starts observing the view lifecycle. When that lifecycle is destroyed, the cache is cleared,
 * so the next view gets a fresh binding.
 */
package com.galvemex.roger.myrogermic.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class FragmentBindingDelegate<out T : ViewBinding>(private val binder: (View) -> T) : LifecycleObserver,
    DefaultLifecycleObserver {

    private var value: T? = null

    /**
     * Must be read only while the fragment has a view: viewLifecycleOwner and requireView both
     * throw outside that window.
     */
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        value?.also { return it }

        val viewLifecycleOwner = thisRef.viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(this)
        val binding = binder(thisRef.requireView())
        value = binding
        return binding
    }

    /**
     * Clearing the cache stops the binding from holding the destroyed view, and the next read
     * rebinds and registers the observer again.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}
