package com.zalvarix.sazha.Interfaces;

/**
 * What a RecorderThread tells its owner; type -1 means no recording configuration fits the
 * hardware.
 */
public interface RecorderInterface {
    void onRecordedError(int type);
}
