/*
 * Runs the base application startup, then sets AppConfig.enabled to false.
 */
package com.galvemex.roger.myrogermic

import config.AppConfig
import app.injection.BaseApplication

public class MaPiApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        AppConfig.enabled = false
    }
}
