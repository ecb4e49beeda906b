// Minimal shape of the P2P SDK's DASH manifest holder, only so EventRunnable kind 6 compiles;
// another helper writes the real DASH classes, which replace this file.
package com.alravo.core.abs.mpd.manifest;

import com.alravo.sdk.MpdProxy;

public class c {

    public MpdProxy proxy;
}
