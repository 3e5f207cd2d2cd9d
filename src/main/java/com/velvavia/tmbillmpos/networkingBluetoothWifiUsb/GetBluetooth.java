/*
 * Holds one printer address and at most one open socket. getBOSString looks the device up by
 * address, opens an RFCOMM socket to it and returns that socket's output stream, and
 * closeBluetoothSocket closes the socket and clears the field. The socket stays in the field
 * between the two calls, so callers write through the stream and then call closeBluetoothSocket.
 * Any failure is logged, the half-opened socket is closed, and null is returned.
 */
package com.velvavia.tmbillmpos.networkingBluetoothWifiUsb;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Connects to a paired Bluetooth printer over the serial port profile and hands out its stream.
 */
public class GetBluetooth {

    /**
     * The service UUID given to createRfcommSocketToServiceRecord; the printer has to offer a
     * service under it, or connect fails.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final String macAddress;
    private BluetoothSocket socket;

    public GetBluetooth(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Connects and returns the printer's output stream, or null when there is no adapter or the
     * printer can't be reached.
     */
    public OutputStream getBOSString() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return null;
            }
            // An address that BluetoothAdapter rejects as invalid throws IllegalArgumentException,
            // which the RuntimeException branch turns into null.
            BluetoothDevice device = adapter.getRemoteDevice(macAddress);
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // Discovery is cancelled first because a running device discovery slows down or
            // disturbs connect.
            adapter.cancelDiscovery();
            // Blocks until the link is up or throws IOException, so this call belongs off the UI
            // thread.
            socket.connect();
            return socket.getOutputStream();
        } catch (IOException | RuntimeException e) {
            Log.e("GetBluetooth", "printer not reachable at " + macAddress, e);
            closeBluetoothSocket();
            return null;
        }
    }

    public void closeBluetoothSocket() {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            Log.e("GetBluetooth", "close failed", e);
        }
        socket = null;
    }
}
