package com.galvemex.roger.myrogermic.ui.settings;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What a tap on a paired device's status icon does. */
public interface DeviceStatusHandler extends Function1<MapiDevice, Unit> {
}
