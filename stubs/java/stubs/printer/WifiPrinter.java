package stubs.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for a network (Wi-Fi/LAN) receipt printer: listens on loopback like a raw port 9100
 * printer and keeps the bytes of each connection (one print job per connection) without
 * interpreting them.
 */
public class WifiPrinter {

    private final ServerSocket server;
    private final List<byte[]> jobs = new ArrayList<>();

    /**
     * Listens on 127.0.0.1 at the given port; 0 picks a free port.
     */
    public WifiPrinter(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "wifi-printer-" + server.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public String host() {
        return server.getInetAddress().getHostAddress();
    }

    public int port() {
        return server.getLocalPort();
    }

    /**
     * Waits until at least count jobs are complete (their connection closed), then returns all jobs
     * so far in the order they finished.
     */
    public synchronized List<byte[]> awaitJobs(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (jobs.size() < count) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                break;
            }
            wait(left);
        }
        return new ArrayList<>(jobs);
    }

    public synchronized List<byte[]> jobs() {
        return new ArrayList<>(jobs);
    }

    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> readJob(socket), "wifi-printer-job");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * A job is recorded only once its connection closes, and nothing is ever written back, whereas
     * a real ESC/POS printer prints bytes as they arrive and answers status queries such as DLE
     * EOT.
     */
    private void readJob(Socket socket) {
        ByteArrayOutputStream job = new ByteArrayOutputStream();
        try (Socket s = socket; InputStream in = s.getInputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                job.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // a reset connection still ends the job with what arrived
        }
        synchronized (this) {
            jobs.add(job.toByteArray());
            notifyAll();
        }
    }

    public static void main(String[] args) throws Exception {
        WifiPrinter printer = new WifiPrinter(args.length > 0 ? Integer.parseInt(args[0]) : 9100);
        System.out.println("Wi-Fi printer stand-in on " + printer.host() + ":" + printer.port());
        Thread.currentThread().join();
    }
}
