/*
 * Brings up the default FirebaseApp through androidx.startup, turning a null result from
 * initializeApp into an IllegalStateException.
 */
package com.galvemex.roger.myrogermic.model.interactor.analytics

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp

class FirebaseInitializer : Initializer<Any> {

    override fun create(context: Context) : Any {
        return FirebaseApp.initializeApp(context) ?: throw IllegalStateException("Failed to initialize firebase")
    }

    /**
     * No other initializers need to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return emptyList()
    }
}
