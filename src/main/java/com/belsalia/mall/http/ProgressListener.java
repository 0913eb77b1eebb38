/*
 * Callback reporting how many bytes of a URL have arrived out of the total, with a flag marking
 * the final update.
 */
package com.belsalia.mall.http;

public interface ProgressListener {
    void onProgressChanged(String url, long completeLength, long totalLength, boolean isCompleted);
}
