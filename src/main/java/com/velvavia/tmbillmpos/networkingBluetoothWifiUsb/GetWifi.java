/*
 * Keeps one host and port and at most one socket. getWifiOSString opens the socket with a bounded
 * connect and returns its output stream, and closeWifiSocket flushes, closes and forgets it.
 * Callers write through the stream and then call closeWifiSocket; a failed connect is logged, the
 * socket is closed and null is returned.
 */
package com.velvavia.tmbillmpos.networkingBluetoothWifiUsb;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Opens a raw TCP connection to a network printer (usually port 9100) and hands out its stream.
 */
public class GetWifi {

    /**
     * After 5 seconds an unreachable address ends in SocketTimeoutException, which is an
     * IOException, so the caller gets null.
     */
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final String ipAddress;
    private final int port;
    private Socket socket;

    public GetWifi(String ipAddress, int port) {
        this.ipAddress = ipAddress;
        this.port = port;
    }

    /**
     * Connects and returns the printer's output stream, or null when the printer can't be reached.
     */
    public OutputStream getWifiOSString() {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(ipAddress, port), CONNECT_TIMEOUT_MS);
            return socket.getOutputStream();
        } catch (IOException e) {
            Log.e("GetWifi", "printer not reachable at " + ipAddress + ":" + port, e);
            closeWifiSocket();
            return null;
        }
    }

    public void closeWifiSocket() {
        if (socket == null) {
            return;
        }
        try {
            // getOutputStream throws on a socket that never connected, so the flush is tried only
            // after a successful connect.
            if (socket.isConnected()) {
                socket.getOutputStream().flush();
            }
            socket.close();
        } catch (IOException e) {
            Log.e("GetWifi", "close failed", e);
        }
        // Clearing the field makes a second close call return at once.
        socket = null;
    }
}
