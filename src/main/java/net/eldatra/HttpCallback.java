/*
 * Single-method callback through which a fetch hands back its text.
 */
package net.eldatra;

/**
 * Receives the body text of a PageFetcher request, or null when it failed or the network is not
 * allowed.
 */
public interface HttpCallback {
    void onResponse(String text);
}
