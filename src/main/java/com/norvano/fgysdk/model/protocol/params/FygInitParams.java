/*
 * Init request body; Gson serializes the device snapshot as a nested device object.
 */
package com.norvano.fgysdk.model.protocol.params;

import com.norvano.model.data.DeviceInfo;

public class FygInitParams {
    private final DeviceInfo device;

    public FygInitParams(DeviceInfo device) {
        this.device = device;
    }
}
